/*
 * Shows a non-cancelable error dialog with a severity icon, a message and one button that starts a
 * retry. ErrorDialogPresenter turns a CMMError into an icon resource and a resolved message, then
 * shows an ErrorDialogFragment under a fixed tag unless one already exists. The fragment rebuilds
 * its content from its arguments in onCreateDialog, so the content survives recreation. Its retry
 * callback refreshes the fragments beside it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.widget.CustomFontTextView;

public class ErrorDialogHelper
{
    public final Context ctx;
    public RetryListener listener;

    public interface RetryListener
    {
        void onRetry();
    }

    private ErrorDialogHelper(Context ctx, RetryListener listener)
    {
        this.ctx = ctx;
        this.listener = listener;
    }

    public void onButtonClick(DialogInterface dialogInterface, int i)
    {
        // The dialog is dismissed before the listener runs, so a retry that shows a new error will
        // not find this one still open.
        dialogInterface.dismiss();
        this.listener.onRetry();
    }

    public static class ErrorDialogFragment extends DialogFragment
    {
        public static String SEVERITY_KEY = "severity";
        public static String MESSAGE_KEY = "message";

        /**
         * res is later used as an image resource for the severity icon.
         */
        public static ErrorDialogFragment newInstance(int res, String message)
        {
            Bundle args = new Bundle();
            args.putInt(SEVERITY_KEY, res);
            args.putString(MESSAGE_KEY, message);
            ErrorDialogFragment fragment = new ErrorDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public class DialogContent
        {
            public final int severityResId;
            public final String message;

            private DialogContent(int resId, String message)
            {
                this.severityResId = resId;
                this.message = message;
            }
        }

        @Override
        @NonNull
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
        {
            Bundle args = this.getArguments();
            // Relies on the arguments set by newInstance; a fragment built another way has none
            // and fails here.
            DialogContent content = new DialogContent(args.getInt(SEVERITY_KEY), args.getString(MESSAGE_KEY));
            // The host activity serves as the context, and the retry button ends in
            // refreshFragments.
            ErrorDialogHelper helper = new ErrorDialogHelper(getActivity(), this::refreshFragments);
            return helper.createDialog(content.severityResId, content.message);
        }

        public final void refreshFragments()
        {
            FragmentManager manager = this.getFragmentManager();
            // A detached fragment has no manager, so nothing gets refreshed.
            if (manager==null) return;
            // A fragment that implements both interfaces gets refresh first and then onRetry.
            for(Fragment fragment : manager.getFragments())
            {
                if (fragment instanceof Refreshable2)
                    ((Refreshable2) fragment).refresh();
                if (fragment instanceof RetryListener)
                    ((RetryListener) fragment).onRetry();
            }
        }
    }

    private AlertDialog createDialog(int severity, String message)
    {
        // Inflated without a parent because the AlertDialog hosts the view.
        View layout = LayoutInflater.from(this.ctx).inflate(2131558686, null);
        CustomFontTextView textView = (CustomFontTextView)layout.findViewById(2131363462);
        textView.setText(message);
        ImageView image = (ImageView)layout.findViewById(R.id.ivErrorSeverity);
        image.setImageResource(severity);
        // setCancelable(false) leaves the positive button as the only way out, and that button
        // always triggers the retry.
        return new androidx.appcompat.app.AlertDialog.Builder(this.ctx).setView(layout).setCancelable(false)
                .setPositiveButton(2131952248, this::onButtonClick).show();
    }

    public static class ErrorDialogPresenter
    {
        public static String TAG = "ErrorDialog";
        public final FragmentManager manager;
        public ErrorDialogPresenter(Fragment fragment)
        {
            // Captured once; if the fragment is not attached yet this is null and showError
            // throws.
            this.manager = fragment.getFragmentManager();
        }

        public void showError(Context context, CMMError error)
        {
            int resId = error.getIconRes();
            // The error must be the $AutoValue_CMMError subclass or this cast throws
            // ClassCastException.
            String message = (($AutoValue_CMMError) error).message.resolve(context);
            // The tag lookup keeps a second dialog from stacking on one that is already showing.
            boolean showDialog = this.manager.findFragmentByTag(ErrorDialogPresenter.TAG)==null;
            if (showDialog)
            {
                ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(resId, message);
                dialog.setCancelable(false);
                dialog.show(manager, ErrorDialogPresenter.TAG);
            }
        }
    }
}
