/*
 * Navigation directions from the add-card screen to the CVV input screen, carrying one goToPay
 * flag. The flag lives in a raw map that getArguments copies into a Bundle and that equals,
 * hashCode and toString read, so two instances with the same flag compare equal.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class AddCardToInputCvvAction implements NavDirections {
    public final HashMap arguments;

    @SuppressWarnings("unchecked")
    public AddCardToInputCvvAction(boolean goToPay)
    {
        // The constructor always stores the key, so the containsKey checks in equals and
        // getArguments are true for every instance built here.
        this.arguments = new HashMap();
        this.arguments.put("goToPay", goToPay);
    }

    public boolean isGoToPay()
    {
        return ((boolean) this.arguments.get("goToPay"));
    }

    @SuppressWarnings("rawtypes")
    public boolean equals(Object object)
    {
        Class otherClass;
        // The labelled block is left with break only when the classes match exactly, so a subclass
        // instance compares unequal.
        sameClass: {
            if(this == object)
            {
                return true;
            }
            else if(object != null)
            {
                otherClass = object.getClass();
                if(AddCardToInputCvvAction.class == otherClass)
                {
                    break sameClass;
                }
            }
            return false;
        }

        AddCardToInputCvvAction action = (AddCardToInputCvvAction) object;
        if(this.arguments.containsKey("goToPay") != action.arguments.containsKey("goToPay"))
        {
            return false;
        }
        else if(this.isGoToPay() != action.isGoToPay())
        {
            return false;
        }
        else if(this.getActionId() != action.getActionId())
        {
            return false;
        }
        else return true;
    }

    public int getActionId()
    {
        return R.id.action_addCardFragment_to_inputCVVFragment;
    }

    @NonNull
    public Bundle getArguments()
    {
        Bundle action = new Bundle();
        if(this.arguments.containsKey("goToPay"))
        {
            boolean goToPay = (boolean) ((Boolean) this.arguments.get("goToPay"));
            action.putBoolean("goToPay", goToPay);
        }
        return action;
    }

    public int hashCode()
    {
        // Example: goToPay true gives 31 * (1 + 31) = 992 plus the action id, and false gives 31 *
        // 31 = 961 plus the action id.
        int goToPayHash = this.isGoToPay() != false ? 1 : 0;
        byte prime = 31;
        int result = prime * (goToPayHash + prime);
        return this.getActionId() + result;
    }

    public String toString()
    {
        // Produces text shaped like
        // ActionAddCardFragmentToInputCVVFragment(actionId=<id>){goToPay=true}.
        StringBuilder builder = CommonHelpers.newBuilderWithString("ActionAddCardFragmentToInputCVVFragment(actionId=");
        StringBuilder next = builder.append(this.getActionId());
        builder = next.append("){");
        next = builder.append("goToPay=");
        boolean goToPay = this.isGoToPay();
        next.append(goToPay);
        next = builder.append("}");
        return builder.toString();
    }
}
