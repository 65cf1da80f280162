/*
 * Shows a list of installment payment statuses with confirm and retry buttons and forwards button
 * clicks to the hosting activity. Android calls onAttach, then onCreate, then onCreateView.
 * onAttach stores the host as the listener. onCreate sets the toolbar and reads the statuses and
 * the offline flag from the arguments. onCreateView builds the list and the buttons from that
 * state. onDetach drops the host reference.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.loan.model.TargetDataTransaction;

import com.qualevik.dmds.R;

import java.util.ArrayList;

public class LoanPaymentMultiErrorFragment extends Fragment {

    /**
     * Argument keys, used in onCreate to read the parcelable status list and the offline flag.
     */
    public static final String PAYMENT_STATUSES = "paymentStatuses";
    public static final String OFF_LINE = "offLine";
    public ArrayList<TargetDataTransaction> mInstallmentPaymentStatuses;
    public boolean mOffLine;
    public OnLoanPaymentMultiErrorFragmentInteractionListener mListener;

    public LoanPaymentMultiErrorFragment() {
        //DO NOTHING
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener interface, otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof OnLoanPaymentMultiErrorFragmentInteractionListener) {
            mListener = (OnLoanPaymentMultiErrorFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnLoanPaymentMultiErrorFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be a MacroAppCompatActivity.
        MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
        if(activity != null) {
            activity.setToolbarTitleRes(R.string.loan_payment_title);
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            if (toolbar != null) {
                // Clearing the subtitle stops text from an earlier screen remaining under this
                // title.
                toolbar.setSubtitle("");
            }
        }

        // Without arguments, the status list stays null and the offline flag stays false.
        if (getArguments() != null) {
            mInstallmentPaymentStatuses = getArguments().getParcelableArrayList(PAYMENT_STATUSES);
            mOffLine = getArguments().getBoolean(OFF_LINE);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_payment_multi_error, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.status_list);
        recyclerView.setLayoutManager(new ScrollLinearLayoutManager(getContext()));
        recyclerView.setAdapter(new InstallmentStatusAdapter(mInstallmentPaymentStatuses));

        Button mConfirmButton = view.findViewById(R.id.confirm_button);

        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onPaymentConfirm();
            }
        });

        // In offline mode the confirm button is hidden. Otherwise it is shown only for two or more
        // statuses. With one status, the visibility set in the layout is kept.
        if(mOffLine){
            mConfirmButton.setVisibility(View.GONE);
        } else if(mInstallmentPaymentStatuses.size() > 1){
            mConfirmButton.setVisibility(View.VISIBLE);
        }

        // The extra message is shown for any non-empty state other than "L". For example, "P"
        // shows it, while null, "" or "L" leave the layout's visibility.
        String state = LoanPaymentFlow.getExecutionState();
        if (!TextUtils.isEmpty(state) && !"L".equals(state)) {
            view.findViewById(R.id.no_confirm_buttons_message).setVisibility(View.VISIBLE);
        }

        Button confirmButton2 = view.findViewById(R.id.confirm_button2);
        // The second button always forwards to onRetry3, whatever the offline flag or execution
        // state.
        confirmButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onRetry3();
            }
        });
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnLoanPaymentMultiErrorFragmentInteractionListener {
        void onPaymentConfirm();
        void onRetry3();
    }
}
