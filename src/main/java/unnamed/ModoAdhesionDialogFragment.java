/*
 * Dialog fragment that shows one of two layouts, chosen by the "hasModo" argument, and reports the
 * user's choices to its host. onAttach requires the host context to implement AdhesionListener,
 * onCreate reads the flag, and onCreateView binds the chosen layout. In full-screen mode, each
 * button calls the listener and then dismisses the dialog 300 ms later on the main thread. Outside
 * full screen, the close button is hidden.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import org.jetbrains.annotations.NotNull;

public class ModoAdhesionDialogFragment extends BaseWalletDialogFragment {
    public ModoAdhesionDialogFragment.AdhesionListener mlistener;
    public static final String HAS_MODO = "hasModo";
    /**
     * Stays false when there is no arguments Bundle. A Bundle that lacks the key yields true, so
     * these two cases pick different layouts.
     */
    public boolean mHasModo;

    public ModoAdhesionDialogFragment() {
        super(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not an AdhesionListener fails here with ListenerNotImplementedException,
        // so the click handlers can use mlistener without a type check while the fragment is
        // attached.
        if (context instanceof ModoAdhesionDialogFragment.AdhesionListener) {
            mlistener = (ModoAdhesionDialogFragment.AdhesionListener) context;
        } else {
            throw new ListenerNotImplementedException(context.getClass().getName() + " must implement" + " OnWalletDialogInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mHasModo = getArguments().getBoolean(HAS_MODO, true);
        }

    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mHasModo) {
            ModoAdhesionDialogFragmentBinding binding = DataBindingUtil.inflate(inflater, com.ar.macro.custom.R.layout.modo_adhesion_dialog_fragment, container, false);
            binding.subtitle.setText(HtmlHighlight.highlightText(requireActivity(), getString(R.string.modoadhesion_subtitle), getString(R.string.modo)));
            binding.subtitle2.setText(HtmlHighlight.highlightText(requireActivity(), getString(R.string.modoadhesion_subtitle2), getString(R.string.modo_bold)));
            // Ticking the checkbox reports onDialogClosed(true). The close button reports
            // onDialogClosed(false).
            binding.checkboxDontShowAgain.setOnClickListener(v -> {
                mlistener.onDialogClosed(true);
                if (isFullScreen) {
                    // The Handler posts to the main Looper, so dismiss runs on the UI thread 300
                    // ms after the click. Outside full screen this handler does not dismiss.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> dismiss(), 300);
                }
            });
            binding.btnGoToManager.setOnClickListener(v -> {
                mlistener.onAdhesionResult(true);
                if (isFullScreen) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> dismiss(), 300);
                }
            });

            // Outside full screen, the close button is hidden and gets no listener.
            if (!isFullScreen) binding.close.setVisibility(View.GONE);
            else {
                binding.close.setOnClickListener(view -> {
                    mlistener.onDialogClosed(false);
                    if (isFullScreen) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> dismiss(), 300);
                    }
                });
            }
            return binding.getRoot();
        } else {
            NoModoAdhesionDialogFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.no_modo_adhesion_dialog_fragment, container, false);
            // Logs an analytics event before reporting onAdhesionResult(false). The other layout's
            // manager button reports true.
            binding.btnValidate.setOnClickListener(v -> {
                Context context = requireActivity();
                AnalyticsTracker2.Companion.trackEvent(context, "Inicio_AdhesionCarrousel_MODO");
                mlistener.onAdhesionResult(false);
                if (isFullScreen) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> dismiss(), 300);
                }
            });
            binding.subtitle.setText(HtmlHighlight.highlightText(requireActivity(), getString(R.string.modoadhesion_subtitle), getString(R.string.modo)));
            binding.subtitle2.setText(HtmlHighlight.highlightText(requireActivity(), getString(R.string.modoadhesion_subtitle2), getString(R.string.modo_bold)));
            // Only this layout has a third subtitle, which is highlighted with the modo_bold2
            // string.
            binding.subtitle3.setText(HtmlHighlight.highlightText(requireActivity(), getString(R.string.modoadhesion_subtitle3), getString(R.string.modo_bold2)));

            if (!isFullScreen) binding.close.setVisibility(View.GONE);
            else {
                binding.close.setOnClickListener(view -> {
                    mlistener.onDialogClosed(false);
                    // Dismisses without checking isFullScreen, which is always true here because
                    // this listener is only set in the full-screen branch.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> dismiss(), 300);
                });
            }
            return binding.getRoot();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer holds a reference to the host after detaching.
        mlistener = null;
    }

    public interface AdhesionListener extends DialogInteractionListener {
        /**
         * Called with true by the manager button and with false by the validate button of the
         * other layout.
         */
        void onAdhesionResult(boolean result);
    }
}
