/*
 * Unpacks the navigation arguments of the credit card complaint result screen from a Bundle into a
 * string map and reads them back through typed getters. Only fromBundle fills the map: typeMessage
 * and message are required and non-null, while reportingCode is optional. equals, hashCode and
 * toString all go through the getters, so instances compare by which keys are present and by their
 * string values.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CreditCardComplaintResultFragmentArgs implements NavArgs {
   /**
    * Keys are the argument names and each value is a String or null, so each getter casts. An
    * instance built with the bare constructor is empty, so every getter returns null.
    */
   public final HashMap arguments = new HashMap();

   @NonNull
   public static CreditCardComplaintResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
      // Arguments are checked in the order typeMessage, message, reportingCode. The first required
      // one that is missing or null throws IllegalArgumentException, and no instance is returned.
      CreditCardComplaintResultFragmentArgs __result = new CreditCardComplaintResultFragmentArgs();
      String value;
      if (CommonHelpers.bundleHasKey(CreditCardComplaintResultFragmentArgs.class, bundle, "typeMessage")) {
         value = bundle.getString("typeMessage");
         if (value == null) {
            throw new IllegalArgumentException("Argument \"typeMessage\" is marked as non-null but was passed a null value.");
         }

         __result.arguments.put("typeMessage", value);
      } else {
         throw new IllegalArgumentException("Required argument \"typeMessage\" is missing and does not have an android:defaultValue");
      }

      if (bundle.containsKey("message")) {
         value = bundle.getString("message");
         if (value == null) {
            throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
         }

         __result.arguments.put("message", value);
      } else {
         throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
      }

      // When the key is absent nothing is stored. When it is present its value is stored even if
      // null, so getReportingCode returns null in both cases.
      if (bundle.containsKey("reportingCode")) {
         value = bundle.getString("reportingCode");
         __result.arguments.put("reportingCode", value);
      }

      return __result;
   }

   @NonNull
   public String getMessage() {
      return (String)this.arguments.get("message");
   }

   @Nullable
   public String getReportingCode() {
      return (String)this.arguments.get("reportingCode");
   }

   @NonNull
   public String getTypeMessage() {
      return (String)this.arguments.get("typeMessage");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      if (object == null || CreditCardComplaintResultFragmentArgs.class != object.getClass()) {
         return false;
      }
      CreditCardComplaintResultFragmentArgs that = (CreditCardComplaintResultFragmentArgs)object;
      // Key presence is compared before the values, so an instance holding reportingCode mapped to
      // null is unequal to one without that key, although both getters return null.
      if (this.arguments.containsKey("typeMessage") != that.arguments.containsKey("typeMessage")) {
         return false;
      }
      if (getTypeMessage() != null ? !getTypeMessage().equals(that.getTypeMessage()) : that.getTypeMessage() != null) {
         return false;
      }
      if (this.arguments.containsKey("message") != that.arguments.containsKey("message")) {
         return false;
      }
      if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
         return false;
      }
      if (this.arguments.containsKey("reportingCode") != that.arguments.containsKey("reportingCode")) {
         return false;
      }
      if (getReportingCode() != null ? !getReportingCode().equals(that.getReportingCode()) : that.getReportingCode() != null) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      int result = 1;
      // Folds the three values with multiplier 31, with null counting as 0; when all three are
      // null the result is 31*(31*(31*1)) = 29791.
      result = 31 * result + (getTypeMessage() != null ? getTypeMessage().hashCode() : 0);
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + (getReportingCode() != null ? getReportingCode().hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return CommonHelpers.stringBuilderOf("CreditCardComplaintResultFragmentArgs{typeMessage=").append(getTypeMessage())
            .append(", message=").append(getMessage())
            .append(", reportingCode=").append(getReportingCode()).append("}").toString();
   }
}
