/*
 * Immutable text for a retry dialog: a title, a message, and a button label that the constructor
 * stores as retryButton.
 */
package unnamed;

import androidx.annotation.NonNull;

public class RetryDialogContent {
    public RetryDialogContent(@NonNull String title, @NonNull String message, @NonNull String buttonMsg) {
        this.title = title;
        this.message = message;
        this.retryButton = buttonMsg;
    }

    @NonNull
    public final String title;

    @NonNull
    public final String message;

    @NonNull
    public final String retryButton;
}
