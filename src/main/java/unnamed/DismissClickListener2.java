/*
 * Shared, stateless dialog listener that dismisses the dialog whichever button was pressed. Get it
 * through INSTANCE, because the constructor is private.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public static final DismissClickListener2 INSTANCE = new DismissClickListener2();

    private DismissClickListener2() { }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
