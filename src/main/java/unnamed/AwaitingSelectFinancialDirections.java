/*
 * Carries the arguments for one navigation action. The constructor rejects null strings and stores
 * title, subtitle and showBtn in a HashMap under those names, and getArguments copies them into a
 * fresh Bundle on every call. The typed getters, equals, hashCode and toString all read back from
 * that same map. equals and hashCode also fold in the action id, so two instances match only when
 * every stored value and the action agree.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

/**
 * Navigation action with two required strings, title and subtitle, plus a showBtn flag; the bundle carries them
 * under the names AwaitConfirmationSellerFragment reads (mainText, secondaryText, dynamic).
 */
public class AwaitingSelectFinancialDirections implements NavDirections {
  /**
   * Keys are the Java-side names. The constructor fills all three, so while the map is left as
   * built, the containsKey checks in getArguments and equals pass.
   */
  public final HashMap arguments = new HashMap();

  public AwaitingSelectFinancialDirections(@NonNull String title, @NonNull String subtitle, boolean showBtn) {
    if (title == null) {
      throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("title", title);
    if (subtitle == null) {
      throw new IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("subtitle", subtitle);
    // showBtn is autoboxed to Boolean and getShowBtn unboxes it, so removing this entry would make
    // that getter throw a NullPointerException.
    this.arguments.put("showBtn", showBtn);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    // A new Bundle is built per call, so a caller changing the returned Bundle does not touch the
    // stored map.
    Bundle __outArguments = new Bundle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __outArguments.putString("mainText", title);
    }
    if (arguments.containsKey("subtitle")) {
      String subtitle = (String) arguments.get("subtitle");
      __outArguments.putString("secondaryText", subtitle);
    }
    if (arguments.containsKey("showBtn")) {
      boolean showBtn = (boolean) arguments.get("showBtn");
      __outArguments.putBoolean("dynamic", showBtn);
    }
    return __outArguments;
  }

  @Override
  public int getActionId() {
    return R.id.action_awaiting_select_financial;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSubtitle() {
    return (String) arguments.get("subtitle");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowBtn() {
    return (boolean) arguments.get("showBtn");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AwaitingSelectFinancialDirections.class != object.getClass()) {
        return false;
    }
    AwaitingSelectFinancialDirections that = (AwaitingSelectFinancialDirections) object;
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    // Null-safe comparison of the titles, although the constructor never stores a null one.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("subtitle") != that.arguments.containsKey("subtitle")) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (arguments.containsKey("showBtn") != that.arguments.containsKey("showBtn")) {
      return false;
    }
    if (getShowBtn() != that.getShowBtn()) {
      return false;
    }
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is a 31-based fold in a fixed order. For example, if title and subtitle both hash
    // to 0 and showBtn is true, the steps are 31*1+0 = 31, then 31*31+0 = 961, then 31*961+1 =
    // 29792. The last line then multiplies by 31 and adds the action id.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getShowBtn() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAwaitingSelectFinancial(actionId=" + getActionId() + "){"
        + "title=" + getTitle()
        + ", subtitle=" + getSubtitle()
        + ", showBtn=" + getShowBtn()
        + "}";
  }
}
