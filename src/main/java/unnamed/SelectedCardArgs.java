/*
 * Navigation arguments holding one required, non-null selectedCard string. fromBundle reads it
 * from a Bundle, and equality, hashing and printing depend on that value alone.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SelectedCardArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  public static SelectedCardArgs fromBundle(@NonNull Bundle bundle) {
    SelectedCardArgs __result = new SelectedCardArgs();
    // A missing key and a key mapped to null both throw IllegalArgumentException, so any instance
    // made by fromBundle holds a non-null card.
    if (CommonHelpers.bundleHasKey(SelectedCardArgs.class, bundle, "selectedCard")) {
      String selectedCard;
      selectedCard = bundle.getString("selectedCard");
      if (selectedCard == null) {
        throw new IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedCard", selectedCard);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedCard\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSelectedCard() {
    return (String) arguments.get("selectedCard");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || SelectedCardArgs.class != object.getClass()) {
        return false;
    }
    SelectedCardArgs that = (SelectedCardArgs) object;
    // Key presence is compared first, so an instance from fromBundle never equals one made by the
    // constructor with no card.
    if (arguments.containsKey("selectedCard") != that.arguments.containsKey("selectedCard")) {
      return false;
    }
    if (getSelectedCard() != null ? !getSelectedCard().equals(that.getSelectedCard()) : that.getSelectedCard() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so an absent card hashes to 31 and a card whose string hash is h hashes to 31
    // + h.
    result = 31 * result + (getSelectedCard() != null ? getSelectedCard().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // With no card set, this prints the prefix followed by null}.
    StringBuilder b = CommonHelpers.newBuilderWithString("RechargeSelectAmountFragmentArgs{selectedCard=");
    b.append(getSelectedCard())
        .append("}");
    return b.toString();
  }
}
