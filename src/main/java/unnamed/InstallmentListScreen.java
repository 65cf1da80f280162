/*
 * Shows one loan's installments in an expandable list grouped by status. onAttach requires the
 * host to be an OnInstallmentSelectedListener, onCreate reads the LoanItem from the arguments, and
 * onCreateView finds the list. loadContent sends LoanInstallmentAllRequest behind a progress
 * dialog and passes the answer to showInstallments, or an error to showFailure. showInstallments
 * builds the status groups and an adapter, and each child click is forwarded to the host listener,
 * which onDetach clears.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.LoanItem;
import ar.bramevan.custom.loan.payment.LoanInstallmentItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Installments tab of the loan detail: loads all the installments of the loan passed under
 * "loanItem", groups them by status (the "normal" group opens expanded) and tells the host which
 * installment the user picked.
 */
public class InstallmentListScreen extends ContentStateFragment implements LoanInstallmentAdapter.InstallmentListener {

    public static final String LOAN_ITEM = "loanItem";

    public LoanItem mLoanItem;
    public ExpandableListView mExpandableListView;
    public OnInstallmentSelectedListener mListener;

    public InstallmentListScreen() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here at once means mListener is set for as long as the fragment is attached,
        // which the child click handler relies on.
        if (!(context instanceof OnInstallmentSelectedListener)) {
            throw new RuntimeException(context + " must implement InstallmentListScreen.OnInstallmentSelectedListener");
        }
        mListener = (OnInstallmentSelectedListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field drops the reference to the host activity once the fragment is
        // detached.
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The arguments must carry LOAN_ITEM, because loadContent and showInstallments read
            // fields of mLoanItem without a null check.
            mLoanItem = getArguments().getParcelable(LOAN_ITEM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_installment_list, container, false);
        mExpandableListView = view.findViewById(R.id.installments_expandable_list);
        return view;
    }

    @Override
    public void loadContent() {
        // The host must be a MacroAppCompatActivity, because its screen title is sent with the
        // request.
        MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
        ProgressDialogManager.getInstance().showDialog(activity);
        // The UVA flag is sent as the text form of the boolean, for example "true" or "false".
        MessageBuilder request = new LoanInstallmentAllRequest(mLoanItem.customerOperationId,
                String.valueOf(mLoanItem.isItUvaLoan), BanelcoSessionHelper.getUserId());
        request.send(activity.getScreenTitle(), new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                // Both branches close the dialog before going on, so it closes whichever way the
                // request ends.
                ProgressDialogManager.getInstance().dismissDialog();
                showInstallments(response);
            }

            @Override
            public void onError(JsonObject error) {
                ProgressDialogManager.getInstance().dismissDialog();
                showFailure(error);
            }
        });
    }

    /**
     * Groups the "loanInstallments" of the answer by status, in the order the statuses first
     * appear. An entry that cannot be read is left out.
     */
    public final void showInstallments(JsonObject response) {
        // The answer can arrive after the view is gone or the fragment is detached, and then
        // nothing is drawn.
        if (getContext() == null || mExpandableListView == null) {
            return;
        }
        // A LinkedHashMap keeps the statuses in the order they are first seen. For example,
        // entries with statuses A, B, A give group A with two items, then group B.
        final LinkedHashMap<String, List<LoanInstallmentItem>> groups = new LinkedHashMap<>();
        JsonArray installments = response.optJSONArray("loanInstallments");
        // When the array is missing, the map stays empty and an adapter with no groups is still
        // set.
        for (int i = 0; installments != null && i < installments.length(); i++) {
            try {
                JsonObject json = installments.getJsonObject(i).getJsonObject("loanInstallment");
                LoanInstallmentItem item = new LoanInstallmentItem();
                item.populateFromJson(json);
                // Each item keeps its whole array entry as text, including the loanInstallment
                // wrapper, not only the parsed inner object.
                item.loanInstallmentJson = installments.getJsonObject(i).toString();
                item.currency = mLoanItem.currencyShortDesc;
                // Items with the same status share one list. A null status is also a valid key
                // here, because LinkedHashMap accepts a null key.
                List<LoanInstallmentItem> group = groups.get(item.status);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(item.status, group);
                }
                group.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final LoanInstallmentAdapter adapter = new LoanInstallmentAdapter(getContext(), groups, mLoanItem,
                mLoanItem.totalNumberOfInstallments, this);
        mExpandableListView.setAdapter(adapter);
        // groupPosition and childPosition index into the adapter built from groups. Returning true
        // marks the click as handled.
        mExpandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            mListener.onInstallmentSelected((LoanInstallmentItem) adapter.getChild(groupPosition, childPosition));
            return true;
        });
    }

    public interface OnInstallmentSelectedListener {
        void onInstallmentSelected(LoanInstallmentItem installmentItem);
    }
}
