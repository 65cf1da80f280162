/*
 * Shows a confirmation dialog for an e-check that cannot be cancelled, and reports the user's
 * answer as a boolean. ECheckDialogLauncher creates the dialog fragment unless one with the same
 * tag is already shown. The fragment keeps the check detail and an optional account in its
 * arguments and builds the dialog in onCreateDialog. The buttons call this handler, which
 * dismisses the dialog and passes true or false to notifyListeners. That method sends the result
 * to each fragment in the same manager that implements BooleanCallback2.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.values.ECheckAccount;

import java.util.List;

public class ECheckConfirmationHandler {
  public final Context ctx;
  public BooleanCallback2 listener;

  public ECheckConfirmationHandler(Context ctx, BooleanCallback2 listener) {
    this.ctx = ctx;
    this.listener = listener;
  }

  /**
   * Confirm dismisses first, then reports true.
   */
  public void onConfirm(DialogInterface dialogInterface, int cancel) {
    dialogInterface.dismiss();
    this.listener.onToggled(true);
  }

  /**
   * Cancel dismisses first, then reports false.
   */
  public void onCancel(DialogInterface dialogInterface, int cancel) {
    dialogInterface.dismiss();
    this.listener.onToggled(false);
  }

  public static class ECheckDialogLauncher {
    public final FragmentManager manager;
    /**
     * Tag used both to find an existing dialog and to show a new one; it is static and not final.
     */
    public static String TAG = "ConfirmECheckDialog";

    public ECheckDialogLauncher(Fragment frag) {
      this.manager = frag.getFragmentManager();
    }

    public void show3(CheckDetail checkDetail, @Nullable ECheckAccount account) {


      // Looking up the tag first keeps repeated calls from stacking a second dialog.
      boolean shouldShow = manager.findFragmentByTag(TAG) == null;

      if (shouldShow) {
        DialogFragment checkDialog = ConfirmECheckDialogFragment.newInstance(checkDetail, account);
        // The fragment cannot be cancelled, so only the two buttons end the dialog and produce a
        // result.
        checkDialog.setCancelable(false);
        checkDialog.show(manager, TAG);
      }
    }
  }

  public static class ConfirmECheckDialogFragment extends DialogFragment {
    public static String CHECK_DETAIL_KEY = "checkDetail";
    public static String ACCOUNT = "account";

    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     *
     * @param checkDetail The check details
     * @param account The debit account
     * @return A new instance of {@link ConfirmECheckDialogFragment}.
     */
    public static ConfirmECheckDialogFragment newInstance(CheckDetail checkDetail,
                                                          @Nullable ECheckAccount account) {
      Bundle args = new Bundle();
      args.putParcelable(CHECK_DETAIL_KEY, checkDetail);
      args.putParcelable(ACCOUNT, account);
      ConfirmECheckDialogFragment fragment = new ConfirmECheckDialogFragment();
      fragment.setArguments(args);
      return fragment;
    }


    /**
     * Sends the result to every fragment in this fragment's manager that implements
     * BooleanCallback2. When the fragment is not attached and the manager is null, it does
     * nothing.
     */
    public final void notifyListeners(boolean result) {
      FragmentManager fm = getFragmentManager();
      if (fm == null) {
        return;
      }
      List<Fragment> fragments = fm.getFragments();
      for (Fragment fragment : fragments) {
        if (fragment instanceof BooleanCallback2) {
          BooleanCallback2 listener = (BooleanCallback2) fragment;
          listener.onToggled(result);
        }
      }
    }


    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      Bundle bundle = getArguments();
      CheckDetail checkDetail = bundle.getParcelable(CHECK_DETAIL_KEY);
        ECheckAccount account = bundle.getParcelable(ACCOUNT);

      // The handler's listener is notifyListeners, so a button press reaches every matching
      // fragment.
      ECheckConfirmationHandler handler = new ECheckConfirmationHandler(getActivity(), this::notifyListeners);

      // Inflated with no parent because the view is then handed to the dialog through setView.
      CheckDetailBinding7 rc = DataBindingUtil.inflate(
          LayoutInflater.from(handler.ctx), R.layout.check_detail_view, null, false);
      rc.setCheckDetail(checkDetail);
      // The account row is made visible and filled only when an account was passed; otherwise it
      // stays as the layout defines it.
      if (account!=null){
          rc.accountLinear.setVisibility(View.VISIBLE);
          rc.titleAccount.setText(handler.ctx.getText(2131952781));
          rc.account.setText(account.getDescription());
      }

      // Builder.show() creates the dialog, shows it and returns it.
      return new AlertDialog.Builder(handler.ctx)
          .setTitle(2131952730)
          .setCancelable(false)
          .setView(rc.getRoot())
          .setPositiveButton(R.string.confirm, handler::onConfirm)
          .setNegativeButton(R.string.btn_cancel, handler::onCancel)
          .show();
    }
  }
}
