/*
 * A confirmation screen for a transfer insert, modify or delete: the "action" argument picks the
 * notice text, and the confirm and cancel buttons report to the hosting context, which must
 * implement OnTransferConfirmationFragmentInteractionListener. The listener is taken in onAttach
 * and cleared in onDetach, so button callbacks reach the host only while the fragment is attached.
 * Both clicks are wrapped in click-tracking start and end calls.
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

public class TransferConfirmationFragment3 extends Fragment {

    public static final String FUNCTIONALITY = "functionality";
    public static final String ACTION = "action";

    public String mFunctionality;
    public String action;
    public OnTransferConfirmationFragmentInteractionListener mListener;

    public interface OnTransferConfirmationFragmentInteractionListener {
        void onConfirm();

        void onCancel();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnTransferConfirmationFragmentInteractionListener) {
            mListener = (OnTransferConfirmationFragmentInteractionListener) context;
        } else {
            // Failing here exposes a host without the interface at attach time rather than at the
            // first click.
            throw new RuntimeException(context.toString()
                    + " must implement OnTransferConfirmationFragmentInteractionListener");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null.
        if (getArguments() != null) {
            mFunctionality = getArguments().getString(FUNCTIONALITY);
            action = getArguments().getString(ACTION);
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_transfer_confirmation, container, false);
        CustomFontTextView tvNotice = v.findViewById(R.id.tv_notice);

        // action must be non-null, because switching on a null String throws NullPointerException;
        // values other than the three leave the notice text as inflated.
        switch (action) {
            case "insert": {
                tvNotice.setText(getString(R.string.PE_TRANSFER_CONFIRMATION_INSERT));
                break;
            }
            case "modify": {
                tvNotice.setText(getString(R.string.PE_TRANSFER_CONFIRMATION_UPDATE));
                break;
            }
            case "delete": {
                tvNotice.setText(getString(R.string.PE_TRANSFER_CONFIRMATION_DELETE));
                break;
            }
        }
        Button btnConfirm = v.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                ClickTracker.onClickStart(v2);
                try {
                    // The finally block ends tracking even when the host's onConfirm throws.
                    TransferConfirmationFragment3.this.mListener.onConfirm();
                } finally {
                    ClickTracker.onClickEnd(ClickTracker.ClickEvent.Clicked);
                }
            }
        });

        Button btnCancel = v.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClickStart(v);
                try {
                    TransferConfirmationFragment3.this.mListener.onCancel();
                } finally {
                    ClickTracker.onClickEnd(ClickTracker.ClickEvent.Clicked);
                }
            }
        });

        // The result-actions area is always hidden on this screen.
        v.findViewById(R.id.result_actions).setVisibility(View.GONE);
        return v;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from holding the detached host.
        mListener = null;
    }
}
