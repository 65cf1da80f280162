/*
 * Rebuilds a navigation argument set from a Bundle and keeps it in a map keyed by argument name.
 * fromBundle checks the "process" string first and then the "autodebitAccession" object. Each must
 * be present and non-null, or an IllegalArgumentException is thrown, so a returned instance always
 * holds both keys. The getters read the map and cast, and equals, hashCode and toString all go
 * through those getters.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class AutodebitReversaDetailFragmentArgs implements NavArgs {
   /**
    * Keys are "process" and "autodebitAccession". Values are stored untyped, so the getters cast
    * them on read.
    */
   public final HashMap arguments = new HashMap();

   @SuppressWarnings("unchecked")
   @NonNull
   public static AutodebitReversaDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
      AutodebitReversaDetailFragmentArgs __result = new AutodebitReversaDetailFragmentArgs();
      String process;
      // Presence is checked through CommonHelpers.bundleHasKey, and a missing key fails here
      // before any value is read.
      if (CommonHelpers.bundleHasKey(AutodebitReversaDetailFragmentArgs.class, bundle, "process")) {
         process = bundle.getString("process");
      } else {
         throw new IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue");
      }
      // A key that is present but holds null is also rejected, which keeps getProcess consistent
      // with its non-null declaration.
      if (process == null) {
         throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
      } else {
         __result.arguments.put("process", process);
         if (bundle.containsKey("autodebitAccession")) {
            // The check tests the class, not the stored value, so its outcome is the same on every
            // call. When it fails, UnsupportedOperationException is thrown instead of an argument
            // error.
            if (!Parcelable.class.isAssignableFrom(EftAccessionsReversaHist.class) && !Serializable.class.isAssignableFrom(EftAccessionsReversaHist.class)) {
               throw new UnsupportedOperationException(CommonHelpers.appendClassName(EftAccessionsReversaHist.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            } else {
               // bundle.get returns the stored object, which is cast here. A value of another type
               // makes the cast throw ClassCastException.
               EftAccessionsReversaHist autodebitAccession = (EftAccessionsReversaHist)bundle.get("autodebitAccession");
               if (autodebitAccession == null) {
                  throw new IllegalArgumentException("Argument \"autodebitAccession\" is marked as non-null but was passed a null value.");
               } else {
                  __result.arguments.put("autodebitAccession", autodebitAccession);
                  return __result;
               }
            }
         } else {
            throw new IllegalArgumentException("Required argument \"autodebitAccession\" is missing and does not have an android:defaultValue");
         }
      }
   }

   @NonNull
   public EftAccessionsReversaHist getAutodebitAccession() {
      return (EftAccessionsReversaHist)this.arguments.get("autodebitAccession");
   }

   @NonNull
   public String getProcess() {
      return (String)this.arguments.get("process");
   }

   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && AutodebitReversaDetailFragmentArgs.class == object.getClass()) {
         AutodebitReversaDetailFragmentArgs that = (AutodebitReversaDetailFragmentArgs)object;
         // Key presence is compared before the values, so an instance that lacks a key never
         // equals one that has it, even when both getters return null.
         if (this.arguments.containsKey("process") != that.arguments.containsKey("process")) {
            return false;
         } else if (this.getProcess() != null ? this.getProcess().equals(that.getProcess()) : that.getProcess() == null) {
            if (this.arguments.containsKey("autodebitAccession") != that.arguments.containsKey("autodebitAccession")) {
               return false;
            } else {
               return this.getAutodebitAccession() != null ? this.getAutodebitAccession().equals(that.getAutodebitAccession()) : that.getAutodebitAccession() == null;
            }
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      int result = 1;
      // Uses the 31-multiplier combination. With process hash p and accession hash a, the result
      // is 31*(31+p)+a, which is 961+31p+a. A null value contributes 0.
      result = 31 * result + (this.getProcess() != null ? this.getProcess().hashCode() : 0);
      result = 31 * result + (this.getAutodebitAccession() != null ? this.getAutodebitAccession().hashCode() : 0);
      return result;
   }

   public String toString() {
      return CommonHelpers.newBuilderWithString("AutodebitReversaDetailFragmentArgs{")
       .append("process=").append(this.getProcess()).append(", ")
       .append("autodebitAccession=").append(this.getAutodebitAccession())
       .append("}").toString();
   }
}
