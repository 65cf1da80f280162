package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

/**
 * Dialog button listener that enables the given button again, so the user can retry after
 * cancelling.
 */
public class ReEnableButtonListener implements DialogInterface.OnClickListener {
    public final Button button;

    public ReEnableButtonListener(Button button) {
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        button.setEnabled(true);
    }
}
