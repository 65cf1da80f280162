/*
 * Navigation action from card selection to CVV input, carrying a selected card string and an
 * onlySaveCVV flag in an argument map. getArguments copies the map into a Bundle for navigation.
 * equals, hashCode and toString use the same two arguments plus the action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class SelectCardsToAddDirections implements NavDirections {
    /**
     * The constructor always puts both keys, so the getters' casts and unboxing find a value.
     */
    public final HashMap arguments = new HashMap();

    public boolean getOnlySaveCVV() {
        return (Boolean)this.arguments.get("onlySaveCVV");
    }

    @NonNull
    public String getSelectedCard() {
        return (String)this.arguments.get("selectedCard");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && SelectCardsToAddDirections.class == object.getClass()) {
            SelectCardsToAddDirections that = (SelectCardsToAddDirections)object;
            // Two instances are equal only if each key is present in both or in neither, the card
            // strings match, the flags match and the action ids match.
            if (this.arguments.containsKey("selectedCard") != that.arguments.containsKey("selectedCard")) {
                return false;
            } else if (this.getSelectedCard() != null ? this.getSelectedCard().equals(that.getSelectedCard()) : that.getSelectedCard() == null) {
                if (this.arguments.containsKey("onlySaveCVV") != that.arguments.containsKey("onlySaveCVV")) {
                    return false;
                } else if (this.getOnlySaveCVV() != that.getOnlySaveCVV()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public int getActionId() {
        return R.id.action_selectCardsToAdd_to_inputCVVMgr;
    }

    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Absent keys are skipped rather than written as defaults.
        if (this.arguments.containsKey("selectedCard")) {
            bundle.putString("selectedCard", (String)this.arguments.get("selectedCard"));
        }

        if (this.arguments.containsKey("onlySaveCVV")) {
            bundle.putBoolean("onlySaveCVV", (Boolean)this.arguments.get("onlySaveCVV"));
        }

        return bundle;
    }

    public int hashCode() {
        // Standard 31-multiplier fold. Card "A" (hash 65) with onlySaveCVV true gives 31*1+65 =
        // 96, then 31*96+1 = 2977, then 2977*31 = 92287 plus the action id.
        int result = 1;
        int selectedCardHash;
        if (this.getSelectedCard() != null) {
            selectedCardHash = this.getSelectedCard().hashCode();
        } else {
            selectedCardHash = 0;
        }

        result = 31 * result + selectedCardHash;
        int onlySaveCvvHash;
        if (this.getOnlySaveCVV()) {
            onlySaveCvvHash = 1;
        } else {
            onlySaveCvvHash = 0;
        }

        result = 31 * result + onlySaveCvvHash;
        return 31 * result + this.getActionId();
    }

    public String toString() {
        return "ActionSelectCardsToAddToInputCVVMgr(actionId=" + this.getActionId() + "){selectedCard=" + this.getSelectedCard() + ", onlySaveCVV=" + this.getOnlySaveCVV() + "}";
    }

    public SelectCardsToAddDirections(@NonNull String selectedCard, boolean onlySaveCVV, DirectionsMarker marker) {
        // A null card is rejected here because the argument is declared non-null.
        if (selectedCard == null) {
            throw new IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("selectedCard", selectedCard);
            this.arguments.put("onlySaveCVV", onlySaveCVV);
        }
    }
}
