/*
 * Static factory for the single navigation action out of the CVV screen, carrying the success
 * message; the private constructor prevents instances.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Navigation actions leaving the card-management CVV screen (InputCVVMgrFragment).
 */
public class InputCVVMgrFragmentDirections {

    private InputCVVMgrFragmentDirections() {
    }

    @NonNull
    public static ActionInputCVVMgrToSuccessFragment actionInputCVVMgrToSuccessFragment(@NonNull String message) {
        return new ActionInputCVVMgrToSuccessFragment(message);
    }
}
