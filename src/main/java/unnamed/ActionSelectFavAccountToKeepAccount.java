/*
 * Describes one navigation action, identified by the resource id returned from getActionId, that
 * carries an optional "selectedAccount" string. The public arguments map is the only state:
 * getArguments copies the entry into a Bundle for the navigation component, and getSelectedAccount
 * reads it back. Equality and hashing combine the argument with the action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionSelectFavAccountToKeepAccount implements NavDirections {
  /**
   * Raw map read by every getter; nothing here fills it, so callers put "selectedAccount"
   * directly, and its value must be a String or the casts below throw ClassCastException.
   */
  public final HashMap arguments = new HashMap();

  public ActionSelectFavAccountToKeepAccount() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // A missing key yields an empty Bundle, while a key mapped to null yields a Bundle holding a
    // null string.
    if (arguments.containsKey("selectedAccount")) {
      String selectedAccount = (String) arguments.get("selectedAccount");
      __outBundle.putString("selectedAccount", selectedAccount);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_selectFavAccount_to_keepAccount;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSelectedAccount() {
    return (String) arguments.get("selectedAccount");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionSelectFavAccountToKeepAccount.class != object.getClass()) {
        return false;
    }
    ActionSelectFavAccountToKeepAccount that = (ActionSelectFavAccountToKeepAccount) object;
    // Presence is checked apart from the value because a missing key and a key mapped to null both
    // read as null from getSelectedAccount.
    if (arguments.containsKey("selectedAccount") != that.arguments.containsKey("selectedAccount")) {
      return false;
    }
    if (getSelectedAccount() != null ? !getSelectedAccount().equals(that.getSelectedAccount()) : that.getSelectedAccount() != null) {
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
    result = 31 * result + (getSelectedAccount() != null ? getSelectedAccount().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSelectFavAccountToKeepAccount(actionId=" + getActionId() + "){"
        + "selectedAccount=" + getSelectedAccount()
        + "}";
  }
}
