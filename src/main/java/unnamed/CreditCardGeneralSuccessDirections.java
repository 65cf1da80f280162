/*
 * A navigation action to the general credit card result screen. It carries typeMessage, message
 * and an optional reportingCode in a string-keyed map. getArguments copies the keys that are
 * present into a Bundle for the navigation framework, and equals and hashCode compare those values
 * plus the fixed action id. The constructor fills only typeMessage and message, so reportingCode
 * reads null unless that key is put into the public map.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class CreditCardGeneralSuccessDirections implements NavDirections {
  /**
   * Stores key presence separately from value. A key mapped to null differs from a missing key in
   * equals and in getArguments.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  public String getMessage() {
    return (String) this.arguments.get("message");
  }

  @Nullable
  public String getReportingCode() {
    return (String) this.arguments.get("reportingCode");
  }

  @NonNull
  public String getTypeMessage() {
    return (String) this.arguments.get("typeMessage");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || CreditCardGeneralSuccessDirections.class != object.getClass()) {
      return false;
    }
    CreditCardGeneralSuccessDirections creditCardGeneralSuccessDirections = (CreditCardGeneralSuccessDirections) object;
    // Key presence is compared before values because both getters return null for a missing key
    // and for a key holding null.
    if (this.arguments.containsKey("typeMessage") != creditCardGeneralSuccessDirections.arguments.containsKey("typeMessage")) {
      return false;
    }
    if (this.getTypeMessage() != null ? !this.getTypeMessage().equals(creditCardGeneralSuccessDirections.getTypeMessage()) : creditCardGeneralSuccessDirections.getTypeMessage() != null) {
      return false;
    }
    if (this.arguments.containsKey("message") != creditCardGeneralSuccessDirections.arguments.containsKey("message")) {
      return false;
    }
    if (this.getMessage() != null ? !this.getMessage().equals(creditCardGeneralSuccessDirections.getMessage()) : creditCardGeneralSuccessDirections.getMessage() != null) {
      return false;
    }
    if (this.arguments.containsKey("reportingCode") != creditCardGeneralSuccessDirections.arguments.containsKey("reportingCode")) {
      return false;
    }
    if (this.getReportingCode() != null ? !this.getReportingCode().equals(creditCardGeneralSuccessDirections.getReportingCode()) : creditCardGeneralSuccessDirections.getReportingCode() != null) {
      return false;
    }
    // getActionId returns a constant, so this check can only fail against a subclass with a
    // different action id.
    return this.getActionId() == creditCardGeneralSuccessDirections.getActionId();
  }

  @Override
  public int getActionId() {
    return R.id.action_global_creditCardGeneralSuccessFragment;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    // Only keys present in the map are written, so an unset reportingCode is absent from the
    // Bundle rather than stored as null.
    Bundle bundle = new Bundle();
    if (this.arguments.containsKey("typeMessage")) {
      bundle.putString("typeMessage", (String) this.arguments.get("typeMessage"));
    }
    if (this.arguments.containsKey("message")) {
      bundle.putString("message", (String) this.arguments.get("message"));
    }
    if (this.arguments.containsKey("reportingCode")) {
      bundle.putString("reportingCode", (String) this.arguments.get("reportingCode"));
    }
    return bundle;
  }

  @Override
  public int hashCode() {
    // The fields are mixed in the order typeMessage, message, reportingCode, then the action id.
    // For example, with reportingCode null its term adds 0 before the final multiply by 31. Key
    // presence is ignored here, which is allowed because equal objects still get equal hashes.
    int typeMessageHash = (this.getTypeMessage() != null ? this.getTypeMessage().hashCode() : 0) + 31;
    int messageHash = this.getMessage() != null ? this.getMessage().hashCode() : 0;
    int reportingCodeHash = this.getReportingCode() != null ? this.getReportingCode().hashCode() : 0;
    return ((typeMessageHash * 31 + messageHash) * 31 + reportingCodeHash) * 31 + this.getActionId();
  }

  @Override
  public String toString() {
    return CommonHelpers.newBuilderWithString("ActionGlobalCreditCardGeneralSuccessFragment(actionId=").append(this.getActionId())
        .append("){typeMessage=").append(this.getTypeMessage())
        .append(", message=").append(this.getMessage())
        .append(", reportingCode=").append(this.getReportingCode())
        .append("}").toString();
  }

  /** The general result screen opened as an error screen: its type and message. */
  public static CreditCardGeneralSuccessDirections actGoToCreditCardGeneralErrorScreen(String typeMessage, String message) {
    // Passes null for the marker, so reportingCode is not set.
    return new CreditCardGeneralSuccessDirections(typeMessage, message, null);
  }

  /**
   * Each required value is checked before it is stored. A null for either throws
   * IllegalArgumentException and the caller gets no instance.
   */
  public CreditCardGeneralSuccessDirections(String typeMessage, String message, DirectionsMarker directionsMarker) {
    if (typeMessage == null) {
      throw new IllegalArgumentException("Argument \"typeMessage\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("typeMessage", typeMessage);
    if (message == null) {
      throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("message", message);
  }
}
