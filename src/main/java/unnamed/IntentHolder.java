/*
 * Holds a single non-null Intent in a final field, so the reference cannot be replaced after
 * construction.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Keeps one intent (see IntentWrapper).
 */
public class IntentHolder {
    @NonNull
    public final Intent intent;

    public IntentHolder(@NonNull Intent intent) {
        this.intent = intent;
    }
}
