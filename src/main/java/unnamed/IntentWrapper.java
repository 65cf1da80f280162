/*
 * Wraps a non-null Intent by passing it unchanged to IntentHolder, adding no behaviour of its own.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;

public class IntentWrapper extends IntentHolder {

    public IntentWrapper(@NonNull Intent intent) {
        super(intent);
    }
}
