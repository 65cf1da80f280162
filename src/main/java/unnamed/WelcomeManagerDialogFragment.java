package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import org.jetbrains.annotations.NotNull;

public class WelcomeManagerDialogFragment extends DialogFragment {

    // the fragment initialization parameters
    public static final String FULL_SCREEN = "fullScreen";

    // host activity listener
    public OnWelcomeManagerInteractionListener mlistener;
    // whether the dialog is shown full screen
    public boolean mFullScreen;

    // Required empty public constructor
    public WelcomeManagerDialogFragment() {}


    /**
     * Read when the dialog is built, which happens after onCreate has set mFullScreen from the
     * arguments. Outside full-screen mode the default theme is used.
     */
    @Override
    public int getTheme() {
        // the full-screen theme depends on the device flags
        if (mFullScreen) {
            // Flags Q and P share one theme. R is checked only when neither of them is set, and
            // the last id is the fallback.
            if (BanelcoSessionHelper.isSelecta() || BanelcoSessionHelper.isEmpresaSelecta()) {
                return 2132017434;
            } else if (BanelcoSessionHelper.isSegmentFlag()) {
                return 2132017435;
            } else {
                return 2132017433;
            }
        } else {
            return super.getTheme();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // check that the host activity implements the right interface
        if (context instanceof OnWelcomeManagerInteractionListener) {
            mlistener = (OnWelcomeManagerInteractionListener) context;
        } else {
            // Fails fast on attach, so the click handlers can call mlistener without a null check
            // while the fragment is attached.
            throw new IllegalFragmentException(context + " must implement OnWelcomeManagerInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // get the arguments
        if (getArguments() != null) {
            // Without arguments mFullScreen stays false. With arguments but no FULL_SCREEN key it
            // defaults to true.
            mFullScreen = getArguments().getBoolean(FULL_SCREEN, true);
        }
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // remove dialog title
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must run before the dialog's content view is set, which happens after this method
        // returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GoToManagerBinding binding = DataBindingUtil.inflate(inflater, R.layout.modo_welcome_admin_products,container, false);

        binding.subtitle2.setText(HtmlHighlight.highlightText(requireActivity(), getString(2131954394), "Cuentas:"));
        binding.subtitle.setText(HtmlHighlight.highlightText(requireActivity(), getString(2131954392), "Tarjetas:"));

        // The listener is told first. In full-screen mode the dismiss is posted 300 ms later, and is
        // skipped if the fragment has left its activity by then; otherwise this fragment never
        // dismisses itself.
        View.OnClickListener goToManager = v -> {
            mlistener.onManagerChoice(true);
            //do the dismiss after the previous listener
            if (mFullScreen) new Handler().postDelayed(() -> { if (isAdded()) dismissAllowingStateLoss(); },300);
        };

        binding.btnGoToManager.setOnClickListener(goToManager);


        //create the listener
        View.OnClickListener closeListener =  v -> {
            // Same order as goToManager, but it reports false.
            mlistener.onManagerChoice(false);
            //do the dismiss after the previous listener
            if (mFullScreen) new Handler().postDelayed(() -> { if (isAdded()) dismissAllowingStateLoss(); },300);
        };

        binding.close.setOnClickListener(closeListener);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that the fragment keeps no reference to the activity after detach.
        mlistener = null;
    }

    /** This interface must be implemented by activities that contain this
     * fragment */
    public interface OnWelcomeManagerInteractionListener {
        /**
         * True when the manager button was pressed, false when the dialog was closed.
         */
        void onManagerChoice(Boolean hasToRedirectToManager);
    }
}
