/*
 * Navigation action carrying one required selectedCard string. The constructor rejects null and
 * stores the string in a HashMap, and getArguments copies it into a new Bundle under the same key.
 * equals, hashCode and toString read it back from that map together with the fixed action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class SelectCardDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public SelectCardDirections(@NonNull String selectedCard) {
    if (selectedCard == null) {
      throw new IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("selectedCard", selectedCard);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outArguments = new Bundle();
    if (arguments.containsKey("selectedCard")) {
      String selectedCard = (String) arguments.get("selectedCard");
      __outArguments.putString("selectedCard", selectedCard);
    }
    return __outArguments;
  }

  @Override
  public int getActionId() {
    // Fixed integer id; equals and hashCode both include it, so instances match only for this one
    // action.
    return 2131362141;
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
    if (object == null || SelectCardDirections.class != object.getClass()) {
        return false;
    }
    SelectCardDirections that = (SelectCardDirections) object;
    // Presence is compared before the value, so an instance whose map entry was removed never
    // equals one that still has it.
    if (arguments.containsKey("selectedCard") != that.arguments.containsKey("selectedCard")) {
      return false;
    }
    if (getSelectedCard() != null ? !getSelectedCard().equals(that.getSelectedCard()) : that.getSelectedCard() != null) {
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
    // Example: for selectedCard "A" (hash 65), 31*1+65 = 96. The next line computes 31*96 = 2976
    // plus the action id, which gives 2131365117 and still fits in an int.
    result = 31 * result + (getSelectedCard() != null ? getSelectedCard().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The label text is fixed; only the action id and the card value vary between instances.
    return "ActionSuccesCardNumberFragmentToRechargeSelectAmountFragment(actionId=" + getActionId() + "){"
        + "selectedCard=" + getSelectedCard()
        + "}";
  }
}
