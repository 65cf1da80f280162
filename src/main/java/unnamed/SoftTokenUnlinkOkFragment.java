/*
 * Fragment that shows a message and a confirm button and reports the click to its host. The host
 * context must implement OnSoftTokenUnlinkOkListener, which onAttach checks. onCreate reads the
 * two texts from the arguments, onCreateView applies them, and onDetach drops the host reference
 * again.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.widget.CustomFontTextView;

public class SoftTokenUnlinkOkFragment extends Fragment {

    /**
     * Argument key for the message text shown in tvUnlinkMsg.
     */
    public static final String ARG_PARAM1 = "param1";
    /**
     * Argument key for the confirm button's label.
     */
    public static final String ARG_PARAM2 = "param2";
    public String mTextMsg;
    public String mBtnText;

    public OnSoftTokenUnlinkOkListener mListener;

    public interface OnSoftTokenUnlinkOkListener {
        void onUnlinkConfirmed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the listener, so a
        // click has a target while the fragment is attached.
        if (context instanceof OnSoftTokenUnlinkOkListener) {
            mListener = (OnSoftTokenUnlinkOkListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnSoftTokenUnlinkOkFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both texts stay null.
        if (getArguments() != null) {
            mTextMsg = getArguments().getString(ARG_PARAM1);
            mBtnText = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_softtoken_unlink, container, false);

        CustomFontTextView tvUnlinkMsg = view.findViewById(R.id.tvUnlinkMsg);
        tvUnlinkMsg.setText(mTextMsg);

        Button btnUnlinkConfirm = view.findViewById(R.id.btnConfirm);
        btnUnlinkConfirm.setText(mBtnText);

        // The click is routed through the static onConfirmClick, with this fragment passed
        // explicitly.
        btnUnlinkConfirm.setOnClickListener(clickedView -> onConfirmClick(this, clickedView));

        return view;
    }

    /**
     * Reports the click to instrumentation, then notifies the host. ClickTracker.exit runs in
     * finally, so the tracked click is closed even if the listener throws.
     */
    public static void onConfirmClick(SoftTokenUnlinkOkFragment fragment, final View clickedView) {
        DynatraceInstrumentation.onViewClicked(clickedView);
        try {
            fragment.mListener.onUnlinkConfirmed();
        } finally {
            ClickTracker.exit(ClickTracker.ActionType.Clicked);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host so the fragment keeps no reference to it after detaching.
        mListener = null;
    }

}
