/*
 * Shows a single blocking alert whose positive button notifies Callback2 fragments. DialogShower
 * checks its fragment manager for the fixed tag and only then creates a MessageDialogFragment,
 * which stores the message, button text id and title id in its arguments. onCreateDialog reads
 * these back, inflates the alert layout and builds the dialog around a DialogHelper whose callback
 * is notifyListeners. Pressing the button dismisses the dialog and calls onDone on every fragment
 * in the same manager that implements Callback2.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.qualevik.dmds.R;

public class DialogHelper {

    /**
     * Context used both to inflate the layout and to build the dialog.
     */
    public final Context ctx;
    public DialogHelper.Callback2 listener;

    public DialogHelper(Context ctx, DialogHelper.Callback2 listener) {
        this.ctx = ctx;
        this.listener = listener;
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it can be passed as a method
     * reference; it dismisses first, then runs the callback.
     */
    public void onPositiveClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.listener.onDone();
    }

    /**
     * Material Dialog Fragment for alert messages.
     * Notifies all fragments that implement Callback2.
     */
    public static class MessageDialogFragment extends DialogFragment {

        /**
         * Argument keys; newInstance writes and onCreateDialog reads with the same keys.
         */
        public static String TITLE = "title";
        public static String MESSAGE_KEY = "message";
        public static String POSITIVE_BUTTON_KEY = "positiveButton";

        public static MessageDialogFragment newInstance(String message, int positiveButton, int title) {
            Bundle arguments = new Bundle();
            arguments.putString(MESSAGE_KEY, message);
            arguments.putInt(POSITIVE_BUTTON_KEY, positiveButton);
            arguments.putInt(TITLE, title);

            MessageDialogFragment fragment = new MessageDialogFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        public class MessageArgs {

            public final String message;
            public final int positiveButton;
            public final int title;


            public MessageArgs(String message, int positiveButton, int title) {
                this.message = message;
                this.positiveButton = positiveButton;
                this.title = title;
            }
        }

        /**
         * Returns without effect when the fragment has no manager. Otherwise every fragment in the
         * manager that implements Callback2 gets onDone, in list order.
         */
        public final void notifyListeners() {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager == null) return;

            for (Fragment f : fragmentManager.getFragments()) {
                if (f instanceof DialogHelper.Callback2) {
                    ((DialogHelper.Callback2) f).onDone();
                }
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // Back and outside touches do not close the dialog, so the positive button is the only
            // way out and the only path to onDone.
            this.setCancelable(false);

            Bundle arguments = getArguments();
            DialogHelper.MessageDialogFragment.MessageArgs args = new DialogHelper.MessageDialogFragment.MessageArgs(
                    arguments.getString(MESSAGE_KEY),
                    arguments.getInt(POSITIVE_BUTTON_KEY),
                    arguments.getInt(TITLE));

            // The helper's context is the hosting activity.
            DialogHelper helper = new DialogHelper(getActivity(), this::notifyListeners);

            String message = args.message;
            int positive = args.positiveButton;
            int title = args.title;

            View customView = LayoutInflater.from(helper.ctx).inflate(R.layout.dialog_alert, null);

            // With an empty message, neither the title nor the message view is set, so both keep
            // what the layout defines.
            if (!message.isEmpty()) {
                TextView messageTxv = customView.findViewById(R.id.tv_message);
                TextView titleTxv = customView.findViewById(R.id.dialog_title);
                // The title is a string resource id, resolved by setText(int).
                titleTxv.setText(title);
                messageTxv.setText(message);
            }

            AlertDialog.Builder mMaterialDialog = new AlertDialog.Builder(helper.ctx);
            mMaterialDialog.setView(customView).setPositiveButton(positive, helper::onPositiveClick);
            // Builder.show creates the dialog, shows it and returns it as the required Dialog.
            return mMaterialDialog
                    .show();
        }
    }

    /**
     * A Fragment representation that shows strings into a dialog.
     * Used by Fragments.
     */
    public static class DialogShower {

        /**
         * One tag is shared by every dialog shown through this class, which turns the check in
         * show2 into a single-dialog guard.
         */
        public static String TAG = "DatosEmailErrorDialog";

        public final FragmentManager manager; // current fragment manager

        /**
         * Constructor.
         *
         * @param fragment current scope
         */
        public DialogShower(Fragment fragment) {
            // The manager is captured once, when the shower is constructed.
            this.manager = fragment.getFragmentManager();
        }

        /**
         * Displays an alert.
         *
         * @param resourceStringId the message to show
         */
        public void show2(String resourceStringId, int positiveButton, int title) {

            // A call made while a dialog with this tag is still in the manager does nothing, so
            // repeated errors do not stack. The first argument is the message text itself and goes
            // into the arguments as is.
            if (manager.findFragmentByTag(TAG) == null) {
                DialogHelper.MessageDialogFragment.newInstance(resourceStringId, positiveButton, title)
                        .show(manager, TAG);
            }
        }
    }

    public interface Callback2 {

        void onDone();
    }
}
