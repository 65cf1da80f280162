/*
 * ConfirmDialog shows the dialog fragment under a fixed tag in the fragment manager of the
 * fragment it was built with. The fragment keeps the EmitCheckParams in its arguments bundle and
 * reads them back when it builds the AlertDialog. Neither the fragment nor the dialog can be
 * cancelled, so the user can leave only through one of the two buttons. Each button dismisses the
 * dialog and then notifies listeners.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ar.bramevan.custom.echeck.ui.emit_check.$AutoValue_EmitCheckFormData;
import ar.bramevan.custom.echeck.ui.emit_check.$AutoValue_EmitCheckParams;
import ar.bramevan.custom.echeck.ui.emit_check.EmitCheckParams;

import java.util.List;

/**
 * Confirmation dialog of the e-check emission. Confirm reports true and cancel reports false to the
 * BooleanCallback2 fragments of the manager.
 */
public class ConfirmDialogHelper {

    public static class ConfirmDialog {
        public static final String TAG = "ConfirmEmitCheckDialog";
        public final FragmentManager manager;

        public ConfirmDialog(Fragment fragment) {
            this.manager = fragment.getFragmentManager();
        }

        public void show(EmitCheckParams params) {
            // Shown only when no dialog with this tag exists, so repeated states do not stack it.
            if (manager.findFragmentByTag(TAG) == null) {
                DialogFragment dialog = ConfirmEmitCheckDialogFragment.newInstance(params);
                dialog.setCancelable(false);
                dialog.show(manager, TAG);
            }
        }
    }

    public static class ConfirmEmitCheckDialogFragment extends DialogFragment {
        public static final String PARAMS_KEY = "params";

        /**
         * The params must be Parcelable because they travel in the arguments bundle;
         * onCreateDialog reads them back under the same key.
         */
        public static ConfirmEmitCheckDialogFragment newInstance(EmitCheckParams params) {
            Bundle args = new Bundle();
            args.putParcelable(PARAMS_KEY, params);
            ConfirmEmitCheckDialogFragment fragment = new ConfirmEmitCheckDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Walks the fragments of the manager this dialog was shown in, so only fragments of that
         * manager that implement BooleanCallback2 get the result. If the fragment is detached, the
         * manager is null and no one is notified.
         */
        public final void notifyListeners(boolean result) {
            FragmentManager fm = getFragmentManager();
            if (fm == null) {
                return;
            }
            List<Fragment> fragments = fm.getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof BooleanCallback2) {
                    ((BooleanCallback2) fragment).onToggled(result);
                }
            }
        }

        @Override
        @NonNull
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // The params and their form data are used as the generated AutoValue classes, so any
            // other EmitCheckParams implementation would fail these casts.
            $AutoValue_EmitCheckParams params = requireArguments().getParcelable(PARAMS_KEY);
            $AutoValue_EmitCheckFormData formData = ($AutoValue_EmitCheckFormData) params.formData;
            // The beneficiary and the amount to emit are shown for the user to confirm.
            String message = params.beneficiary.name + "\n" + formData.importe;
            return new AlertDialog.Builder(getActivity())
                    .setTitle(2131952730)
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(R.string.confirm, (DialogInterface dialog, int which) -> {
                        dialog.dismiss();
                        notifyListeners(true);
                    })
                    .setNegativeButton(R.string.btn_cancel, (DialogInterface dialog, int which) -> {
                        dialog.dismiss();
                        notifyListeners(false);
                    })
                    .create();
        }
    }
}
