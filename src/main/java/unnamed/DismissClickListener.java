/*
 * Dialog click listener that dismisses the dialog it was clicked in, whatever the button. One
 * shared INSTANCE is built in the static initializer, and the constructor is private.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE;

    @Override
    public final void onClick(final DialogInterface it, int which) {
        it.dismiss();
    }

    private DismissClickListener() {
    }

    static {
        DismissClickListener listener = new DismissClickListener();
        INSTANCE = listener;
    }
}
