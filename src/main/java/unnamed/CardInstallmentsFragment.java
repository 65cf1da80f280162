/*
 * Fragment that shows a card's pending installments and accumulated purchase totals. onCreate
 * reads the card from its arguments, onCreateView picks a layout by card brand, and onViewCreated
 * sets the default empty-state message. loadContent sends a pending-payment request; a successful
 * receipt or a WITHOUT_PENDING_PAYMENT error leads to updateCardView. updateCardView reads the
 * totals and installment lists from ConfigManager3 and fills the screen, or shows the info message
 * when there is nothing to list. The host context must implement OnMovementClickListener, which
 * onAttach enforces.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.creditCard.creditCardDetail.CreditCardMovementItem;

import java.util.ArrayList;
import java.util.List;

public class CardInstallmentsFragment extends ContentStateFragment {

    /**
     * Argument key under which the parcelable CardItem is passed to this fragment.
     */
    public static final String CARD_ITEM = "cardItem";
    /**
     * Taken from the CARD_ITEM argument in onCreate; onCreateView, loadContent and updateCardView
     * dereference it without a null check, so the argument must be supplied.
     */
    public CardItem mCardItem;
    /**
     * Set in onAttach, cleared in onDetach, and handed to the adapter so clicks on installment
     * rows reach the host.
     */
    public OnMovementClickListener mListener;

    /**
     * Text shown by showInfo when nothing is listed: the string resource set in onViewCreated, or
     * the server message from a WITHOUT_PENDING_PAYMENT error.
     */
    public String generalMessage = "";

    public CardInstallmentsFragment() {
        // Required empty public constructor
    }

    @Override
    public void loadContent() {

        // Returns when the fragment is not attached, since the activity is cast and used below.
        if (this.getActivity() == null) {
            return;
        }
        String operationBackendId = mCardItem.accountCustomerOpId;
        String productId = mCardItem.customerOperationId;
        String productCodeValue = mCardItem.brand;
        // The value sent in this position is "true" or "false" from isCompanyCard(), not an alias
        // text.
        String cardAlias = String.valueOf(mCardItem.isCompanyCard());

        final MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();

        final ReceiptCallback receiptCallback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject e) {
                final CMMError cmmError = CMMError.fromJsonOrNull(e);
                // Only this error code counts as an empty state, and its message replaces
                // generalMessage before rendering; any other error, including one fromJsonOrNull
                // cannot parse into a CMMError, goes to showFailure.
                if (cmmError != null && "WITHOUT_PENDING_PAYMENT".equals((($AutoValue_CMMError) cmmError).cmmCode)) {
                    generalMessage = (($AutoValue_CMMError) cmmError).message.toString();
                    CardInstallmentsFragment.this.updateCardView();
                } else CardInstallmentsFragment.this.showFailure(e);
            }

            @Override
            public void onReceiptReady(JsonObject receipt) {
                // The receipt itself is not read; updateCardView takes its data from
                // ConfigManager3.
                CardInstallmentsFragment.this.updateCardView();
            }
        };

        final String buID = BanelcoSessionHelper.getUserId();

        final CreditCardPendingPaymentRequest request =
                new CreditCardPendingPaymentRequest(operationBackendId,
                        productId,
                        productCodeValue,
                        cardAlias,
                        buID);

        request.execute(activity.getScreenTitle(), new AnalyticsStepListener(receiptCallback));

    }

    private void updateCardView() {

        // The response can arrive after the view is destroyed, so nothing is touched then.
        if (getView() == null) {
            return;
        }

        getView().findViewById(R.id.ll_list_container).setVisibility(View.GONE);

        double purchaseAcum;
        // A missing key, a non-String value or unparsable text falls into the catch and counts as
        // 0, which hides that total; for example "1500.50" gives 1500.5.
        try {
            final ConfigManager3 configManager = ConfigManager3.getInstance();
            purchaseAcum = Double.parseDouble((String) configManager.getValue(
                    configManager.buildKey("wf.purchaseAcum", "RF-01-05.RF-01-07")));
        } catch (Exception e) {
            e.printStackTrace();
            purchaseAcum = 0d;
        }

        double purchaseAcumUsd;
        try {
            final ConfigManager3 configManager = ConfigManager3.getInstance();
            purchaseAcumUsd = Double.parseDouble((String) configManager.getValue(
                    configManager.buildKey("wf.purchaseAcumUsd", "RF-01-05.RF-01-07")));
        } catch (Exception e) {
            e.printStackTrace();
            purchaseAcumUsd = 0d;
        }

        // MASTER cards use the layout with totals only; every other brand also gets a list of
        // per-card installments.
        if ("MASTER".equals(mCardItem.brand)) {

            // With no positive amount in either currency there is nothing to show, so the
            // empty-state message is used.
            if (purchaseAcum <= 0.0 && purchaseAcumUsd <= 0.0) {
                showInfo(generalMessage);
                return;
            }

            showPurchaseTotals(getView(), purchaseAcum, purchaseAcumUsd);

            getView().findViewById(R.id.cl_credit_card_man_installment).setVisibility(View.VISIBLE);

        } else {
            List<CardItem> cardItems = new ArrayList<>();
            try {
                final ConfigManager3 configManager = ConfigManager3.getInstance();
                final JsonArray creditCardsPendInstallment = (JsonArray) configManager.getValue(
                        configManager.buildKey("wf.creditCardsPendInstallment", "RF-01-05.RF-01-07"));
                // Each array element yields one CardItem built from its "creditCard" object; an
                // exception stops the loop but keeps the items already added.
                for (int i = 0; i < creditCardsPendInstallment.size(); i++) {
                    final JsonObject creditCard = creditCardsPendInstallment.getObject(i).getObject("creditCard");
                    final CardItem cardItem = new CardItem();
                    cardItem.loadPurchaseAccumulators(creditCard);
                    cardItem.pendingInstallments = cardItem.parseMovements(creditCard.getArray("creditCardMovs"));
                    cardItems.add(cardItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Empty when the config key is missing or the first element already failed to parse.
            if (cardItems.isEmpty()) {
                showInfo(generalMessage);
                return;
            }

            showPurchaseTotals(getView(), purchaseAcum, purchaseAcumUsd);

            final RecyclerView recyclerView = getView().findViewById(R.id.list);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getView().getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(new CardInstallmentsAdapter(cardItems, mCardItem, mListener));

            // The same pixel size is passed for both divider arguments.
            int itemDecorSize = getActivity().getResources().getDimensionPixelSize(R.dimen.recycler_divider_size);
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), itemDecorSize, itemDecorSize));
            // Replaces the LinearLayoutManager set above, so ScrollLinearLayoutManager is the one
            // in effect.
            recyclerView.setLayoutManager(new ScrollLinearLayoutManager(getView().getContext()));

            getView().findViewById(R.id.cl_credit_card_man_installment).setVisibility(View.VISIBLE);
        }

    }

    private void showPurchaseTotals(
            final View view,
            double purchaseAcum,
            double purchaseAcumUsd
    ) {

        // Company cards get a different title; other cards keep the layout's default.
        if (mCardItem.isCompanyCard()) {
            final TextView titleTextView = view.findViewById(R.id.tv_credit_card_man_installment_title);
            titleTextView.setText(R.string.title_credit_installment);
            titleTextView.setContentDescription(getString(R.string.title_credit_installment));
        }

        final TextView purchaseAcumTextView = view.findViewById(R.id.tv_purchase_acum);
        // A zero or negative total hides its TextView; a positive one is formatted into the string
        // resource and given a spoken content description.
        if (purchaseAcum <= 0.0) {
            purchaseAcumTextView.setVisibility(View.GONE);
        } else {
            String purchaseAcumText = getString(R.string.accumulated_shopping, MoneyFormat.formatAmount(purchaseAcum));
            purchaseAcumTextView.setText(purchaseAcumText);
            purchaseAcumTextView.setContentDescription(SpokenTextUtils.amountToSpeech(purchaseAcumTextView.getText().toString()));
        }

        final TextView purchaseAcumUsdTextView = view.findViewById(R.id.tv_purchase_acum_usd);
        if (purchaseAcumUsd <= 0.0) {
            purchaseAcumUsdTextView.setVisibility(View.GONE);
        } else {
            String purchaseAcumUsdText = getString(R.string.accumulated_usd_shopping, MoneyFormat.formatAmount(purchaseAcumUsd));
            purchaseAcumUsdTextView.setText(purchaseAcumUsdText);
            purchaseAcumUsdTextView.setContentDescription(SpokenTextUtils.amountToSpeech(purchaseAcumUsdTextView.getText().toString()));
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host cannot receive movement clicks.
        if (context instanceof OnMovementClickListener) {
            mListener = (OnMovementClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mCardItem = getArguments().getParcelable(CARD_ITEM);
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        if ("MASTER".equals(mCardItem.brand)) {
            return inflater.inflate(R.layout.fragment_card_credit_installment_man, container, false);
        } else {
            return inflater.inflate(R.layout.fragment_card_credit_installments, container, false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment stops referencing the host after detaching.
        mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here because getString needs the fragment to be attached to a context.
        generalMessage = getString(R.string.no_installments_message);
    }

    /**
     * Implemented by the host activity and called when an installment movement is clicked.
     */
    public interface OnMovementClickListener {
        void onMovementClick(CreditCardMovementItem item);
    }
}
