/*
 * Dialog click listener that dismisses the dialog for any button; the fragment passed in is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener3 implements DialogInterface.OnClickListener {
    public DismissClickListener3(androidx.fragment.app.Fragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
