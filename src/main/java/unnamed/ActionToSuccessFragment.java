/*
 * Carries the arguments for one navigation action to the success screen in a single string-keyed
 * map, and turns them into a Bundle when the Navigation library calls getArguments. The
 * constructor always stores "message", and setTitle adds "title" and returns this for chaining.
 * "icon", "buttonText" and "finishOnClose" reach the Bundle only if some code puts them into the
 * public map. equals, hashCode and toString all read the same map and check whether each key is
 * present as well as its value.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionToSuccessFragment implements NavDirections {
   /**
    * Values must be a String under "message" and "title", an Integer under "icon" and
    * "buttonText", and a Boolean under "finishOnClose", because the getters and getArguments cast
    * them to those types; any other type makes the cast throw ClassCastException.
    */
   public final HashMap arguments = new HashMap();

   public ActionToSuccessFragment(String message) {
      // The key is stored even for a null message, so getArguments always writes "message",
      // possibly as a null string.
      this.arguments.put("message", message);
   }

   @NonNull
   public ActionToSuccessFragment setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
   }

   public int getButtonText() {
      // Unboxes the stored Integer, so calling this when "buttonText" was never put throws
      // NullPointerException; getIcon and isFinishOnClose behave the same, and equals and hashCode
      // call them only after containsKey returns true.
      return (Integer)this.arguments.get("buttonText");
   }

   public boolean isFinishOnClose() {
      return (Boolean)this.arguments.get("finishOnClose");
   }

   @Override
   @NonNull
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // Only keys present in the map are copied, so an absent icon is left out of the Bundle
      // rather than written as 0.
      if (this.arguments.containsKey("message")) {
         bundle.putString("message", (String)this.arguments.get("message"));
      }

      if (this.arguments.containsKey("title")) {
         bundle.putString("title", (String)this.arguments.get("title"));
      }

      if (this.arguments.containsKey("icon")) {
         bundle.putInt("icon", (Integer)this.arguments.get("icon"));
      }

      if (this.arguments.containsKey("buttonText")) {
         bundle.putInt("buttonText", (Integer)this.arguments.get("buttonText"));
      }

      if (this.arguments.containsKey("finishOnClose")) {
         bundle.putBoolean("finishOnClose", (Boolean)this.arguments.get("finishOnClose"));
      }

      return bundle;
   }

   @Override
   public int getActionId() {
      // The id is a constant, so the final check in equals is always true for two instances of
      // this class.
      return R.id.action_qrPaymentAnnulmentDetailFragment_to_successFragment;
   }

   public int getIcon() {
      return (Integer)this.arguments.get("icon");
   }

   @Nullable
   public String getMessage() {
      return (String)this.arguments.get("message");
   }

   @Nullable
   public String getTitle() {
      return (String)this.arguments.get("title");
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other != null) {
         Class otherClass = other.getClass();
         if (ActionToSuccessFragment.class == otherClass) {
            ActionToSuccessFragment that = (ActionToSuccessFragment)other;
            if (this.arguments.containsKey("message") != that.arguments.containsKey("message")) {
               return false;
            }
            // Null-safe comparison: two null messages match, while one null and one non-null
            // message do not.
            if (this.getMessage() != null ? !this.getMessage().equals(that.getMessage()) : that.getMessage() != null) {
               return false;
            }
            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
               return false;
            }
            if (this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null) {
               return false;
            }
            if (this.arguments.containsKey("icon") != that.arguments.containsKey("icon")) {
               return false;
            }
            // Presence already agrees at this point, so the values are compared only when both
            // instances hold the key, where getIcon cannot throw.
            if (this.arguments.containsKey("icon") && this.getIcon() != that.getIcon()) {
               return false;
            }
            if (this.arguments.containsKey("buttonText") != that.arguments.containsKey("buttonText")) {
               return false;
            }
            if (this.arguments.containsKey("buttonText") && this.getButtonText() != that.getButtonText()) {
               return false;
            }
            if (this.arguments.containsKey("finishOnClose") != that.arguments.containsKey("finishOnClose")) {
               return false;
            }
            if (this.arguments.containsKey("finishOnClose") && this.isFinishOnClose() != that.isFinishOnClose()) {
               return false;
            }
            return this.getActionId() == that.getActionId();
         }
      }
      return false;
   }

   @Override
   public int hashCode() {
      int titleHash = 0;
      int messageHash;
      if (this.getMessage() != null) {
         messageHash = this.getMessage().hashCode();
      } else {
         messageHash = 0;
      }

      if (this.getTitle() != null) {
         titleHash = this.getTitle().hashCode();
      }

      int icon = this.arguments.containsKey("icon") ? this.getIcon() : 0;
      int buttonText = this.arguments.containsKey("buttonText") ? this.getButtonText() : 0;
      byte finishOnClose;
      // An absent finishOnClose and a stored false both contribute 0, so such instances share a
      // hash while equals tells them apart.
      if (this.arguments.containsKey("finishOnClose") && this.isFinishOnClose()) {
         finishOnClose = 1;
      } else {
         finishOnClose = 0;
      }

      // Absent icon, buttonText and finishOnClose count as zero and false. With
      // null message and title, zero ints and false, the result is 887503681 + actionId.
      return (((((messageHash + 31) * 31 + titleHash) * 31 + icon) * 31 + buttonText) * 31 + finishOnClose) * 31 + this.getActionId();
   }

   @Override
   public String toString() {
      StringBuilder builder = CommonHelpers.newBuilderWithString("ActionQrPaymentAnnulmentDetailFragmentToSuccessFragment(actionId=");
      builder.append(this.getActionId());
      builder.append("){message=");
      builder.append(this.getMessage());
      builder.append(", title=");
      builder.append(this.getTitle());
      builder.append(", icon=");
      // Reads the map directly instead of through the getters, so absent entries print as "null"
      // instead of throwing.
      builder.append(this.arguments.get("icon"));
      builder.append(", buttonText=");
      builder.append(this.arguments.get("buttonText"));
      builder.append(", finishOnClose=");
      builder.append(this.arguments.get("finishOnClose"));
      builder.append("}");
      return builder.toString();
   }
}
