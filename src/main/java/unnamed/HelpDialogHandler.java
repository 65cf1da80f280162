package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ar.bramevan.R;

/**
 * The "keep in mind" help of the identity capture screens: tips for photographing the document
 * or, for the selfie step, the face.
 */
public class HelpDialogHandler {
    public final Activity activity;
    public final boolean isSelfie;

    public HelpDialogHandler(Activity activity, boolean isSelfie) {
        this.activity = activity;
        this.isSelfie = isSelfie;
    }

    public void show() {
        View content = LayoutInflater.from(activity).inflate(
                isSelfie ? R.layout.dialog_tene_en_cuenta_selfie : R.layout.dialog_tene_en_cuenta_dni, null);
        new AlertDialog.Builder(activity)
                .setView(content)
                .setPositiveButton(R.string.global_accept, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
