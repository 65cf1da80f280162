/*
 * Dismisses the dialog on any button click; the constructor argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener6 implements DialogInterface.OnClickListener {
    public DismissClickListener6(DismissHandler dismissHandler) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
