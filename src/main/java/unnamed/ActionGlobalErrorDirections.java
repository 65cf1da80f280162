/*
 * Carries the two arguments of one navigation action, an error description and a flag, in a
 * HashMap keyed by argument name, and turns them into a Bundle when navigation asks for it. The
 * constructor fills both keys, so the getters, equals, hashCode and toString read values that are
 * present for any instance built through it. Equality and hashing cover both arguments and the
 * fixed action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ActionGlobalErrorDirections implements NavDirections {
  /**
   * Keys are the argument names, which are reused as the Bundle keys; values are boxed, so the
   * flag is unboxed from Boolean on each read.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalErrorDirections(@NonNull String errorDesc, boolean showGoToServicesPayment) {
    // A null description is rejected here so that getErrorDesc, declared non-null, cannot return
    // null for a constructed instance.
    if (errorDesc == null) {
      throw new IllegalArgumentException("Argument \"errorDesc\" is marked as non-null but was passed a null value.");
    } else {
      this.arguments.put("errorDesc", errorDesc);
      this.arguments.put("showGoToServicesPayment", showGoToServicesPayment);
    }
  }

  @NonNull
  public String getErrorDesc() {
    return (String)this.arguments.get("errorDesc");
  }

  public boolean isShowGoToServicesPayment() {
    return (Boolean)this.arguments.get("showGoToServicesPayment");
  }

  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (object != null && ActionGlobalErrorDirections.class == object.getClass()) {
      ActionGlobalErrorDirections that = (ActionGlobalErrorDirections)object;
      // Key presence is compared before values, so an instance missing a key never equals one
      // holding it.
      if (this.arguments.containsKey("errorDesc") != that.arguments.containsKey("errorDesc")) {
        return false;
      } else if (this.getErrorDesc() != null ? !this.getErrorDesc().equals(that.getErrorDesc()) : that.getErrorDesc() != null) {
        return false;
      } else if (this.arguments.containsKey("showGoToServicesPayment") != that.arguments.containsKey("showGoToServicesPayment")) {
        return false;
      } else if (this.isShowGoToServicesPayment() != that.isShowGoToServicesPayment()) {
        return false;
      } else {
        return this.getActionId() == that.getActionId();
      }
    } else {
      return false;
    }
  }

  @NonNull
  public Bundle getArguments() {
    Bundle result = new Bundle();
    // Only keys present in the map go into the Bundle; with this constructor both are present.
    if (this.arguments.containsKey("errorDesc")) {
      result.putString("errorDesc", (String)this.arguments.get("errorDesc"));
    }

    if (this.arguments.containsKey("showGoToServicesPayment")) {
      result.putBoolean("showGoToServicesPayment", (Boolean)this.arguments.get("showGoToServicesPayment"));
    }

    return result;
  }

  public int hashCode() {
    int result = 1;
    // Example fold for description "x" (hash 120) and a false flag: 31+120=151, then
    // 31*151+0=4681, then 31*4681+id gives 145111+id.
    result = 31 * result + (this.getErrorDesc() != null ? this.getErrorDesc().hashCode() : 0);
    result = 31 * result + (this.isShowGoToServicesPayment() ? 1 : 0);
    result = 31 * result + this.getActionId();
    return result;
  }

  public String toString() {
    StringBuilder builder = CommonHelpers.newStringBuilder("ActionGlobalError(actionId=");
    return builder.append(this.getActionId()).append("){errorDesc=").append(this.getErrorDesc()).append(", showGoToServicesPayment=").append(this.isShowGoToServicesPayment()).append("}").toString();
  }
  /**
   * Fixed action id; it also feeds equals, hashCode and toString.
   */
  @Override
  public int getActionId() {
    return 2131362025;
  }
}
