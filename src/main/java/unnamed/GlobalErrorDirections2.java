/*
 * Navigation directions for the global error action. Arguments live in one map keyed by name. The
 * constructor stores only message, and other keys count only if something else puts them into the
 * public map. getArguments copies whichever keys are present into a Bundle with the matching type.
 * equals, hashCode and toString all walk the same seven keys plus the fixed action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class GlobalErrorDirections2 implements NavDirections {
   /**
    * Raw map, so readers cast: message, title and qrEcomModoCallback are String, icon and
    * buttonText are Integer, and the two flags are Boolean. A value of another type fails with
    * ClassCastException when it is read.
    */
   public final HashMap arguments;

   @Override
   public int getActionId() {
      // Constant destination; it is also compared in equals and mixed into hashCode and toString.
      return R.id.action_global_error;
   }

   // Only the message is stored.
   public GlobalErrorDirections2(String message) {
      this.arguments = new HashMap();
      // A null message is still stored as a present key, so getArguments writes it and equals
      // treats it as present.
      this.arguments.put("message", message);
   }

   @Override
   @NonNull
   public Bundle getArguments() {
      // Only keys present in the map are copied. For example, a fresh instance built with "x"
      // yields a Bundle holding just message="x".
      Bundle bundle = new Bundle();
      if(this.arguments.containsKey("message")) {
         bundle.putString("message", (String)this.arguments.get("message"));
      }

      if(this.arguments.containsKey("title")) {
         bundle.putString("title", (String)this.arguments.get("title"));
      }

      if(this.arguments.containsKey("icon")) {
         // Unboxed, so this key must hold a non-null Integer; the same applies to buttonText and
         // the two Boolean flags below.
         bundle.putInt("icon", ((Integer)this.arguments.get("icon")).intValue());
      }

      if(this.arguments.containsKey("buttonText")) {
         bundle.putInt("buttonText", ((Integer)this.arguments.get("buttonText")).intValue());
      }

      if(this.arguments.containsKey("finishOnClose")) {
         bundle.putBoolean("finishOnClose", ((Boolean)this.arguments.get("finishOnClose")).booleanValue());
      }

      if(this.arguments.containsKey("fromEcommerce")) {
         bundle.putBoolean("fromEcommerce", ((Boolean)this.arguments.get("fromEcommerce")).booleanValue());
      }

      if(this.arguments.containsKey("qrEcomModoCallback")) {
         bundle.putString("qrEcomModoCallback", (String)this.arguments.get("qrEcomModoCallback"));
      }

      return bundle;
   }

   public int getIcon() {
      // Unboxes with no presence check, so an icon entry holding an Integer must exist. The next
      // three getters follow the same rule.
      return ((Integer)this.arguments.get("icon")).intValue();
   }

   public int getButtonText() {
      return ((Integer)this.arguments.get("buttonText")).intValue();
   }

   public boolean getFinishOnClose() {
      return ((Boolean)this.arguments.get("finishOnClose")).booleanValue();
   }

   public boolean getFromEcommerce() {
      return ((Boolean)this.arguments.get("fromEcommerce")).booleanValue();
   }

   @Nullable
   public String getQrEcomModoCallback() {
      // Unlike the unboxing getters, this returns null when the key is absent.
      return (String)this.arguments.get("qrEcomModoCallback");
   }

   @Override
   public boolean equals(Object object) {
      if(this == object) {
         return true;
      }
      if(object == null || GlobalErrorDirections2.class != object.getClass()) {
         return false;
      }
      GlobalErrorDirections2 other = (GlobalErrorDirections2)object;
      // For each key, presence is compared before value, so an instance with title mapped to null
      // differs from one with no title key at all. Values are then compared null-safely.
      if(this.arguments.containsKey("message") != other.arguments.containsKey("message")) {
         return false;
      }
      if(this.getMessage() != null ? !this.getMessage().equals(other.getMessage()) : other.getMessage() != null) {
         return false;
      }
      if(this.arguments.containsKey("title") != other.arguments.containsKey("title")) {
         return false;
      }
      if(this.getTitle() != null ? !this.getTitle().equals(other.getTitle()) : other.getTitle() != null) {
         return false;
      }
      if(this.arguments.containsKey("icon") != other.arguments.containsKey("icon")) {
         return false;
      }
      if(this.arguments.get("icon") != null ? !this.arguments.get("icon").equals(other.arguments.get("icon")) : other.arguments.get("icon") != null) {
         return false;
      }
      if(this.arguments.containsKey("buttonText") != other.arguments.containsKey("buttonText")) {
         return false;
      }
      if(this.arguments.get("buttonText") != null ? !this.arguments.get("buttonText").equals(other.arguments.get("buttonText")) : other.arguments.get("buttonText") != null) {
         return false;
      }
      if(this.arguments.containsKey("finishOnClose") != other.arguments.containsKey("finishOnClose")) {
         return false;
      }
      if(this.arguments.get("finishOnClose") != null ? !this.arguments.get("finishOnClose").equals(other.arguments.get("finishOnClose")) : other.arguments.get("finishOnClose") != null) {
         return false;
      }
      if(this.arguments.containsKey("fromEcommerce") != other.arguments.containsKey("fromEcommerce")) {
         return false;
      }
      if(this.arguments.get("fromEcommerce") != null ? !this.arguments.get("fromEcommerce").equals(other.arguments.get("fromEcommerce")) : other.arguments.get("fromEcommerce") != null) {
         return false;
      }
      if(this.arguments.containsKey("qrEcomModoCallback") != other.arguments.containsKey("qrEcomModoCallback")) {
         return false;
      }
      if(this.getQrEcomModoCallback() != null ? !this.getQrEcomModoCallback().equals(other.getQrEcomModoCallback()) : other.getQrEcomModoCallback() != null) {
         return false;
      }
      // The action id is a constant for this class, so once the class check has passed this final
      // comparison is always true.
      return this.getActionId() == other.getActionId();
   }

   @Override
   public int hashCode() {
      // A 31-multiplier fold over the same fields equals checks, in the same order; int overflow
      // wraps silently.
      int result = 1;
      result = result * 31 + (this.getMessage() != null ? this.getMessage().hashCode() : 0);
      result = result * 31 + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
      result = result * 31 + (this.arguments.get("icon") != null ? this.arguments.get("icon").hashCode() : 0);
      result = result * 31 + (this.arguments.get("buttonText") != null ? this.arguments.get("buttonText").hashCode() : 0);
      // A flag adds 1 only for TRUE, so false and absent both add 0. Equal objects still hash
      // alike because equals is the stricter check.
      result = result * 31 + (Boolean.TRUE.equals(this.arguments.get("finishOnClose")) ? 1 : 0);
      result = result * 31 + (Boolean.TRUE.equals(this.arguments.get("fromEcommerce")) ? 1 : 0);
      result = result * 31 + (this.getQrEcomModoCallback() != null ? this.getQrEcomModoCallback().hashCode() : 0);
      result = result * 31 + this.getActionId();
      return result;
   }

   @Override
   public String toString() {
      // The label names the action, not the class. Absent entries print as null, so a message-only
      // instance shows title=null, icon=null and so on.
      StringBuilder builder = CommonHelpers.newBuilderWithString("ActionGlobalError(actionId=");
      builder.append(this.getActionId());
      builder.append("){");
      builder.append("message=");
      builder.append(this.getMessage());
      builder.append(", ");
      builder.append("title=");
      builder.append(this.getTitle());
      builder.append(", ");
      builder.append("icon=");
      builder.append(this.arguments.get("icon"));
      builder.append(", ");
      builder.append("buttonText=");
      builder.append(this.arguments.get("buttonText"));
      builder.append(", ");
      builder.append("finishOnClose=");
      builder.append(this.arguments.get("finishOnClose"));
      builder.append(", ");
      builder.append("fromEcommerce=");
      builder.append(this.arguments.get("fromEcommerce"));
      builder.append(", ");
      builder.append("qrEcomModoCallback=");
      builder.append(this.getQrEcomModoCallback());
      builder.append("}");
      return builder.toString();
   }

   @Nullable
   public String getMessage() {
      // Returns null both when message is absent and when it was stored as null.
      return (String)this.arguments.get("message");
   }

   @Nullable
   public String getTitle() {
      return (String)this.arguments.get("title");
   }
}
