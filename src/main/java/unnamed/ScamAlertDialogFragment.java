/*
 * Shows a dialog with one button that reports the "scam_alert" key to the host's
 * TextResultListener.onTextError. onAttach requires the host to implement that listener and throws
 * otherwise, and onDetach clears the reference.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ar.bramevan.custom.widget.CustomFontButton;

public class ScamAlertDialogFragment extends DialogFragment {

    public TextResultListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof TextResultListener) {
            mListener = (TextResultListener) context;
        } else {
            throw new AppRuntimeException(context.toString() + " must implement OnGenericCarouselInteractionListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scam_alert_dialog, container, false);
        CustomFontButton scamAlertButton = view.findViewById(R.id.cfb_fragment_scam_alert_button);
        // The tracker's enter and exit calls are paired through try/finally, so the exit is
        // recorded even if the listener throws.
        scamAlertButton.setOnClickListener(v -> {
            ClickTracker.onClickEnter(v);
            try {
                mListener.onTextError("scam_alert");
            } finally {
                ClickTracker.onActionExit(ClickTracker.EventType.Clicked);
            }
        });
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
