/*
 * Shows the selected loan's installments as a checkable list with a running total, or an empty
 * screen when the shared static list is null or empty. loadInstallments shows a progress dialog
 * and sends an async request whose callbacks hold the fragment. onViewCreated later builds the
 * list, dismisses that dialog and reapplies the positions in selectedItems. onInstallmentToggled
 * changes amount and the adapter's selection, then rewrites the total text. The static dialog
 * helpers do nothing when the fragment has no activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.common.LoanItem;
import ar.bramevan.custom.loan.payment.LoanInstallmentItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * loan payment list select loan installments screen
 * <p>
 * Activities containing this fragment must implement the {@link OnInstallmentSelectedListener} interface
 * to handle interaction events.
 */
public class LoanInstallmentsFragment2 extends Fragment implements LoanInstallmentsView {
    /**
     * Shared by every instance and read only in onViewCreated. It must be filled before the view
     * is created, because null or empty selects the empty screen.
     */
    public static List<LoanInstallmentItem> loanInstallmentItems;
    /**
     * Set only in onViewCreated's content branch. onInstallmentToggled dereferences it, so a
     * toggle before that point fails.
     */
    public LoanInstallmentAdapter2 adapter;
    public CustomFontTextView totalAmount;
    public String currencySymbol;
    /**
     * Running sum of checked installment amounts. It is reset to 0 each time the content view is
     * built, before saved positions are reapplied.
     */
    public double amount;
    /**
     * positions checked again when the view is created
     */
    public List<Integer> selectedItems = new ArrayList<Integer>();
    /**
     * Host activity. It is set in onAttach and cleared in onDetach, so it is null while detached.
     */
    public OnInstallmentSelectedListener mListener;

    public LoanInstallmentsFragment2() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attach throw, so every host activity
        // must implement it.
        if (context instanceof OnInstallmentSelectedListener) {
            mListener = (OnInstallmentSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnLoanPaymentSelectInstallmentsFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(2131558975, container, false);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Needs at least one item. Otherwise only the visibility pair switches, and adapter,
        // totalAmount and currencySymbol stay unset.
        if (loanInstallmentItems != null && loanInstallmentItems.size() > 0) {
            currencySymbol = LoanPaymentFlow.getLoanCurrency();
            List<LoanInstallmentItem> items = loanInstallmentItems;
            amount = 0;
            // The cast requires a MacroAppCompatActivity host; the null check only covers a
            // detached fragment.
            final MacroAppCompatActivity activity = ((MacroAppCompatActivity) getActivity());
            if (activity != null) {
                activity.setToolbarTitleRes(R.string.loan_payment);
                activity.setToolbarSubtitle(getString(R.string.loan_payment_select_installments_subtitle, LoanPaymentFlow.getLoanOperationId()));
            }

            LoanItem item = LoanPaymentFlow.getSelectedLoan();
            // The alias view and its dot separator are touched only when an alias is present.
            if (!TextUtils.isEmpty(item.alias)) {
                CommonHelpers.setTextAndVisibility(
                        (CustomFontTextView) view.findViewById(R.id.loan_item_alias),
                        item.alias, view, R.id.dot_separator, View.VISIBLE);
            }

            ((CustomFontTextView) view.findViewById(R.id.loan_item_description)).setText(item.name);
            ((CustomFontTextView) view.findViewById(R.id.loan_item_amount)).setText(item.formatDueCapitalBalance());

            // get the list view and bind its adapter
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            // Stays "0" if reading the configured limit throws for any reason, such as a missing
            // value or a failed cast. The adapter receives it as a string.
            String maxCheckable = "0";
            try {
                ConfigManager3 configManager = ConfigManager3.getInstance();
                JsonObject configObject = (JsonObject) configManager.getValue(configManager.getKey("wf.numberOfInstallments", "RF-02-12"));
                maxCheckable = configObject.getString("numberOfInstallments");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Context context = recyclerView.getContext();
            recyclerView.setLayoutManager(new ScrollLinearLayoutManager(context));
            // The adapter gets the same list object as the static field, plus this fragment as its
            // view.
            adapter = new LoanInstallmentAdapter2(items, maxCheckable, LoanInstallmentsFragment2.this);
            recyclerView.setAdapter(adapter);

            // add divider decoration to the list view
            final Resources res = getResources();
            int height = res.getDimensionPixelSize(R.dimen.loan_payment_line_space_height);
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), height, height));

          Button b =  view.findViewById(R.id.loan_installment_to_be_paid_pay_btn);
          b.setOnClickListener(new PayClickListener(LoanInstallmentsFragment2.this));

            totalAmount = (CustomFontTextView) view.findViewById(R.id.total_amount);
            // Shows the total for amount 0 once, before any saved selection is added back.
            updateTotal();

            // Closes the progress dialog opened by loadInstallments, and only in this branch.
            ProgressDialogManager.getInstance().dismissDialog();

            // Each saved position is marked checked and passed through onInstallmentToggled, which
            // adds its amount and selects it. A position past the list end throws from get.
            if(!selectedItems.isEmpty() && adapter != null){
                for(int pos : selectedItems){
                    LoanInstallmentItem item2 = adapter.mValues.get(pos);
                    item2.checked = true;
                    onInstallmentToggled(item2,pos);
                }
            }
            CommonHelpers.setVisibilityPair(view, R.id.screen_content, View.VISIBLE, R.id.screen_empty, View.GONE);
        } else {
            // empty scenario
            CommonHelpers.setVisibilityPair(view, R.id.screen_empty, View.VISIBLE, R.id.screen_content, View.GONE);
        }
    }

    /**
     * Checked items add their amount and unchecked items subtract it. For example, checking 100
     * and 250 gives 350, and unchecking 250 leaves 100. The item's checked flag must already hold
     * its new state.
     */
    public void onInstallmentToggled(LoanInstallmentItem item, int position) {
        if (item.checked) {
            amount += item.amount;
            adapter.toggleSelection(position);
        } else {
            amount -= item.amount;

            // When the only remaining selection is unchecked, the whole selection is cleared and
            // amount is forced to 0. That way no rounding residue from double sums shows in the
            // total.
            if (adapter.selectedItems.size() == 1) {
                List<Integer> selection = adapter.getSelectedPositions();
                // Walks the selected positions from last to first, toggling each one off.
                for (int i = selection.size(); --i >= 0; ) {
                    final int selectedPosition = selection.get(i);
                    adapter.toggleSelection(selectedPosition);
                }
                adapter.selectedItems.clear();
                amount = 0;
                updateTotal();
            } else {
                adapter.toggleSelection(position);
            }
        }

        updateTotal();
    }

    /**
     * Needs totalAmount from onViewCreated's content branch. The text is the currency symbol
     * followed by the formatted amount.
     */
    public final void updateTotal() {
        String total = currencySymbol + MoneyFormat.formatAmount(amount);
        totalAmount.setText(total);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnInstallmentSelectedListener {
        void onInstallmentsSelected(ArrayList<LoanInstallmentItem> selectedItems, double totalAmount);
    }


    /**
     * Shows a non-cancelable message whose only button goes to NoInstallmentsClickListener.
     * Nothing is shown when the activity is missing or finishing.
     */
    public static void showNoInstallmentsDialog(LoanInstallmentsFragment2 fragment) {
        final Activity activity = (MacroAppCompatActivity) fragment.getActivity();
        if (activity == null) {
            return;
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.generic_dialog, null);

        CustomFontTextView messageTextField = (CustomFontTextView) contentView.findViewById(R.id.generic_msg_text);
        messageTextField.setText(fragment.getString(R.string.no_loan_installments_msg));

        if (!activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(contentView)
                    .setCancelable(false)
                    .setPositiveButton(R.string.go_back_button_text, new NoInstallmentsClickListener(fragment))
                    .show();
        }
    }

    /**
     * Uses the same layout with a retry message. Its positive and negative buttons go to two
     * separate listeners bound to the fragment.
     */
    public static void showRetryDialog(LoanInstallmentsFragment2 fragment) {
        final Activity activity = (MacroAppCompatActivity) fragment.getActivity();
        if (activity == null) {
            return;
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.generic_dialog, null);

        CustomFontTextView messageTextField = (CustomFontTextView) contentView.findViewById(R.id.generic_msg_text);
        messageTextField.setText(fragment.getString(R.string.retry_msg_error));

        if (!activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(contentView)
                    .setCancelable(false)
                    .setPositiveButton(R.string.retry_button_text, new DismissClickListener4(fragment))
                    .setNegativeButton(R.string.go_back_button_text, new DismissClickListener3(fragment))
                    .show();
        }
    }

    public static void loadInstallments(LoanInstallmentsFragment2 fragment) {
        // A null fragment throws NullPointerException before any dialog or request.
        if (fragment == null) {
            throw null;
        }

        // onViewCreated dismisses this dialog only in its content branch.
        ProgressDialogManager.getInstance().showDialog(fragment.getActivity());
        MacroAppCompatActivity activity = (MacroAppCompatActivity) fragment.getActivity();
        LoanInstallmentsCallback screen = new LoanInstallmentsCallback(fragment);
        ConfigManager3 configManager = ConfigManager3.getInstance();
        // A configured value that is not a JsonArray makes this cast throw.
        JsonArray jsonArray = (JsonArray) configManager.getValue(configManager.getKey("wf.loanInstallmentsToBePaid", "RF-02-12"));
        // load installments and refresh screen
        MassiveSelectInstallmentKeyMessage message = new MassiveSelectInstallmentKeyMessage(jsonArray);

        // The response goes to InstallmentsCallback, which wraps a LoanInstallmentsCallback
        // holding this fragment.
        BSRequestManager.sendRequestAsync(message.buildMessage("node106z@net.technisys.RF.02.12@PR.58@DB-MB-BI"), new InstallmentsCallback(screen));

    }

    /**
     * Hands the error component to the host's API error display with false; does nothing while
     * detached.
     */
    public static void openScreen(LoanInstallmentsFragment2 fragment, JsonObject component) {
        final MacroAppCompatActivity activity = (MacroAppCompatActivity) fragment.getActivity();
        if (activity != null) {
            activity.showApiError(component, false);
        }
    }

}
