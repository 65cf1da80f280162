/*
 * Builds the action from the result screen back to the other-POS list, carrying the process and
 * the accession, which may be null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions;

/**
 * Navigation action from the stop-debit result back to the other-POS list.
 */
public class AutodebitResultFragmentDirections {
    private AutodebitResultFragmentDirections() {
    }

    @NonNull
    public static NavDirections toToOtherAutodebits(@NonNull String process, @Nullable EftAccessionsAccessions autodebitsSelected) {
        return new AutodebitResultToOtherPosDirections(process, autodebitsSelected);
    }
}
