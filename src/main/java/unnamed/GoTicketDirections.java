/*
 * Navigation directions for the goTicket action, carrying an optional title and message.
 * getArguments copies both into a new Bundle on every call. Equality and the hash cover the title,
 * the message and the action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Global action of the oauth-debit graph behind the goTicket menu item: opens the flow's questions
 * screen. Both arguments may be null; they are always written to the bundle.
 */
public class GoTicketDirections implements NavDirections {
  /**
   * The constructor stores both keys even when their values are null, so getArguments writes both
   * entries and a null value becomes a null string in the bundle.
   */
  public final HashMap arguments = new HashMap();

  public GoTicketDirections(@Nullable String title, @Nullable String message) {
    this.arguments.put("title", title);
    this.arguments.put("message", message);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    // A fresh bundle on each call, so changing the returned one does not touch these directions.
    Bundle __result = new Bundle();
    if (arguments.containsKey("title")) {
      __result.putString("title", (String) arguments.get("title"));
    }
    if (arguments.containsKey("message")) {
      __result.putString("message", (String) arguments.get("message"));
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.goTicket;
  }

  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @Nullable
  public String getMessage() {
    return (String) arguments.get("message");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GoTicketDirections that = (GoTicketDirections) object;
    // Two null titles count as equal; one null against a non-null title does not.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
      return false;
    }
    return getActionId() == that.getActionId();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With both values null, result goes 1, then 31, then 961, and the final line gives 29791 plus
    // the action id.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Null values print as the text null.
    return "GoTicket(actionId=" + getActionId() + "){title=" + getTitle() + ", message=" + getMessage() + "}";
  }
}
