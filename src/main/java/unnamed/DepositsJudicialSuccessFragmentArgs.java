/*
 * Carries one navigation argument for the judicial deposit success screen: a
 * ProcessAccountJudicialPaymentResponse stored under the key "autodebitsProcessed". fromBundle
 * copies it out of a Bundle and rejects a missing or null value. getAutodebitsProcessed casts it
 * back out of the shared arguments map, and equals and hashCode compare that same map entry.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ar.bramevan.custom.depositsJudicial.data.model.ProcessAccountJudicialPaymentResponse;

import java.io.Serializable;
import java.util.HashMap;

public class DepositsJudicialSuccessFragmentArgs implements NavArgs {
    /**
     * Maps argument keys to values; fromBundle puts only "autodebitsProcessed" into it.
     */
    public final HashMap arguments = new HashMap<>();

    @NonNull
    public static DepositsJudicialSuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DepositsJudicialSuccessFragmentArgs depositsJudicialSuccessFragmentArgs = new DepositsJudicialSuccessFragmentArgs();
        // The key must be present because the argument has no default value; a present key with a
        // null value is rejected separately below.
        if (!CommonHelpers.bundleHasKey(DepositsJudicialSuccessFragmentArgs.class, bundle, "autodebitsProcessed")) {
            throw new IllegalArgumentException("Required argument \"autodebitsProcessed\" is missing and does not have an android:defaultValue");
        }
        // This check gives the same answer on every call; a response type that is neither
        // Parcelable nor Serializable could not travel in a Bundle, so the else branch throws.
        if (Parcelable.class.isAssignableFrom(ProcessAccountJudicialPaymentResponse.class) || Serializable.class.isAssignableFrom(ProcessAccountJudicialPaymentResponse.class)) {
            // Reads with the untyped Bundle.get and then casts, so a stored value of another type
            // fails here with a ClassCastException.
            ProcessAccountJudicialPaymentResponse processAccountJudicialPaymentResponse = (ProcessAccountJudicialPaymentResponse) bundle.get("autodebitsProcessed");
            if (processAccountJudicialPaymentResponse == null) {
                throw new IllegalArgumentException("Argument \"autodebitsProcessed\" is marked as non-null but was passed a null value.");
            } else {
                depositsJudicialSuccessFragmentArgs.arguments.put("autodebitsProcessed", processAccountJudicialPaymentResponse);
                return depositsJudicialSuccessFragmentArgs;
            }
        } else {
            throw new UnsupportedOperationException(CommonHelpers.appendClassName(ProcessAccountJudicialPaymentResponse.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    @NonNull
    public ProcessAccountJudicialPaymentResponse getAutodebitsProcessed() {
        return (ProcessAccountJudicialPaymentResponse) this.arguments.get("autodebitsProcessed");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null && DepositsJudicialSuccessFragmentArgs.class == obj.getClass()) {
                DepositsJudicialSuccessFragmentArgs depositsJudicialSuccessFragmentArgs = (DepositsJudicialSuccessFragmentArgs) obj;
                // Two instances differ when only one holds the key. Otherwise their stored
                // responses are compared, and two nulls count as equal.
                if (this.arguments.containsKey("autodebitsProcessed") != depositsJudicialSuccessFragmentArgs.arguments.containsKey("autodebitsProcessed")) {
                    return false;
                } else {
                    if (getAutodebitsProcessed() != null) {
                        return getAutodebitsProcessed().equals(depositsJudicialSuccessFragmentArgs.getAutodebitsProcessed());
                    } else {
                        return depositsJudicialSuccessFragmentArgs.getAutodebitsProcessed() == null;
                    }
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = 31;
        // Yields 31 when no response is stored, otherwise 31 plus the response's hash.
        if (getAutodebitsProcessed() != null) {
            result = 31 + getAutodebitsProcessed().hashCode();
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = CommonHelpers.newBuilderWithString("DepositsJudicialSucessFragmentArgs{autodebitsProcessed=");
        builder.append(getAutodebitsProcessed());
        builder.append("}");
        return builder.toString();
    }
}
