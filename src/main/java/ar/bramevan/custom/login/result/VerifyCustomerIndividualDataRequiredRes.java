/*
 * Declares the Parcelable value type and its builder contract; the fields, equality and builder
 * implementation come from $AutoValue_VerifyCustomerIndividualDataRequiredRes.
 */
package ar.bramevan.custom.login.result;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class VerifyCustomerIndividualDataRequiredRes implements Parcelable {

    @AutoValue.Builder
    public abstract static class VerifyCustomerIndividualDataRequiredResBuilder {
        public abstract VerifyCustomerIndividualDataRequiredRes build();
    }
}
