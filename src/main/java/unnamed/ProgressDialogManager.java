/*
 * Keeps one lazily created, application-wide instance that owns a single full-screen,
 * non-cancelable progress dialog with a Lottie animation. Each show call first dismisses any
 * current dialog, then builds a new one for the given context and shows it only while that
 * Activity is not finishing. The context must be an Activity, since it is cast to one. Every
 * failure is printed and swallowed, so callers never see an exception.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public class ProgressDialogManager {
    public static ProgressDialogManager instance;
    public Dialog progressDialog;

    public static ProgressDialogManager getInstance() {
        if (instance == null) {
            instance = new ProgressDialogManager();
        }
        return instance;
    }

    public final void createProgressDialog(Context context) {
        try {
            this.progressDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            // Colour 0 is fully transparent, so only the layout's own content is visible.
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            this.progressDialog.setCancelable(false);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setContentView(2131559204);
            LottieAnimationView animationView = (LottieAnimationView) this.progressDialog.getWindow().findViewById(2131362334);
            animationView.cancelAnimation();
            animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destroy() {
        try {
            dismissDialog();
            // Clearing instance makes the next getInstance build a fresh manager.
            this.progressDialog = null;
            instance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDialog() {
        try {
            // The dialog is dismissed even while its Activity is finishing, so its window is
            // released before the Activity is destroyed.
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialog(Context context) {
        try {
            dismissDialog();
            createProgressDialog(context);
            // When the Activity is finishing, the new dialog is built but left unshown.
            if (!((Activity) context).isFinishing()) {
                this.progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialogWithMessage(Context context, String msg) {
        try {
            dismissDialog();
            createProgressDialog(context);
            ((TextView) this.progressDialog.getWindow().findViewById(2131364317)).setText(msg);
            // The message is set before this check, so a missing text view throws and the dialog
            // is not shown.
            if (!((Activity) context).isFinishing()) {
                this.progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
