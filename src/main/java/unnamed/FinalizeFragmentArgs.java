/*
 * Holds the arguments for a navigation destination in a raw HashMap that fromBundle fills from an
 * Android Bundle. Each of the four keys is copied only when the bundle has it. The three strings
 * must be non-null when present, and the boolean is stored boxed. The getters cast map entries
 * back to their types. equals and hashCode compare presence first and value second, guarding the
 * boolean so an absent flag is never unboxed.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FinalizeFragmentArgs implements NavArgs {
  /**
   * Keys are the exact bundle key names. A missing entry means the argument was not supplied, and
   * it is not a default value.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  public static FinalizeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FinalizeFragmentArgs __result = new FinalizeFragmentArgs();
    // The DescriptionMessage presence check goes through CommonHelpers.containsKeyWithClassLoader
    // with this class. The other three keys use bundle.containsKey directly.
    if (CommonHelpers.containsKeyWithClassLoader(FinalizeFragmentArgs.class, bundle, "DescriptionMessage")) {
      String DescriptionMessage;
      DescriptionMessage = bundle.getString("DescriptionMessage");
      // A key that is present with a null value is rejected here, so a stored string is never
      // null. An absent key simply leaves no entry.
      if (DescriptionMessage == null) {
        throw new IllegalArgumentException("Argument \"DescriptionMessage\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("DescriptionMessage", DescriptionMessage);
    }
    if (bundle.containsKey("ExtraMessage")) {
      String ExtraMessage;
      ExtraMessage = bundle.getString("ExtraMessage");
      if (ExtraMessage == null) {
        throw new IllegalArgumentException("Argument \"ExtraMessage\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ExtraMessage", ExtraMessage);
    }
    if (bundle.containsKey("ButtonDoneLabel")) {
      String ButtonDoneLabel;
      ButtonDoneLabel = bundle.getString("ButtonDoneLabel");
      if (ButtonDoneLabel == null) {
        throw new IllegalArgumentException("Argument \"ButtonDoneLabel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ButtonDoneLabel", ButtonDoneLabel);
    }
    if (bundle.containsKey("ShowGoToBegin")) {
      boolean ShowGoToBegin;
      // Read only after the presence check. If the key holds a non-boolean value,
      // Bundle.getBoolean yields false rather than throwing.
      ShowGoToBegin = bundle.getBoolean("ShowGoToBegin");
      __result.arguments.put("ShowGoToBegin", ShowGoToBegin);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getButtonDoneLabel() {
    // Returns null when the bundle had no ButtonDoneLabel key, because the map then has no entry.
    // The same holds for the other two string getters.
    return (String) arguments.get("ButtonDoneLabel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDescriptionMessage() {
    return (String) arguments.get("DescriptionMessage");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getExtraMessage() {
    return (String) arguments.get("ExtraMessage");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowGoToBegin() {
    // Unboxes the stored value. Call this only when ShowGoToBegin was in the bundle; otherwise
    // unboxing null throws NullPointerException. equals and hashCode call this only when present.
    return (boolean) arguments.get("ShowGoToBegin");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || FinalizeFragmentArgs.class != object.getClass()) {
        return false;
    }
    FinalizeFragmentArgs that = (FinalizeFragmentArgs) object;
    // For each key, presence must match before values are compared. An object lacking a key
    // therefore never equals one holding it, even though both getters could return null. The
    // string checks after each presence test are null-safe.
    if (arguments.containsKey("DescriptionMessage") != that.arguments.containsKey("DescriptionMessage")) {
      return false;
    }
    if (getDescriptionMessage() != null ? !getDescriptionMessage().equals(that.getDescriptionMessage()) : that.getDescriptionMessage() != null) {
      return false;
    }
    if (arguments.containsKey("ExtraMessage") != that.arguments.containsKey("ExtraMessage")) {
      return false;
    }
    if (getExtraMessage() != null ? !getExtraMessage().equals(that.getExtraMessage()) : that.getExtraMessage() != null) {
      return false;
    }
    if (arguments.containsKey("ButtonDoneLabel") != that.arguments.containsKey("ButtonDoneLabel")) {
      return false;
    }
    if (getButtonDoneLabel() != null ? !getButtonDoneLabel().equals(that.getButtonDoneLabel()) : that.getButtonDoneLabel() != null) {
      return false;
    }
    if (arguments.containsKey("ShowGoToBegin") != that.arguments.containsKey("ShowGoToBegin")) {
      return false;
    }
    // The presence test runs first, so getShowGoToBegin is never called on an absent flag.
    if (arguments.containsKey("ShowGoToBegin") && getShowGoToBegin() != that.getShowGoToBegin()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual multiply-by-31 mix. With all four arguments absent: 1 → 31 → 961 → 29791 →
    // 923521. A true flag adds 1, giving 923522.
    result = 31 * result + (getDescriptionMessage() != null ? getDescriptionMessage().hashCode() : 0);
    result = 31 * result + (getExtraMessage() != null ? getExtraMessage().hashCode() : 0);
    result = 31 * result + (getButtonDoneLabel() != null ? getButtonDoneLabel().hashCode() : 0);
    // An absent flag and a false flag both contribute 0. They hash alike while equals still tells
    // them apart, which the hashCode contract allows.
    result = 31 * result + (arguments.containsKey("ShowGoToBegin") && getShowGoToBegin() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads the flag with arguments.get rather than the getter, so printing an object without
    // ShowGoToBegin does not hit the unboxing failure.
    return CommonHelpers.newBuilderWithString("FinalizeFragmentArgs{")
        .append("DescriptionMessage=")
        .append(getDescriptionMessage())
        .append(", ")
        .append("ExtraMessage=")
        .append(getExtraMessage())
        .append(", ")
        .append("ButtonDoneLabel=")
        .append(getButtonDoneLabel())
        .append(", ")
        .append("ShowGoToBegin=")
        .append(arguments.get("ShowGoToBegin"))
        .append("}")
        .toString();
  }

}
