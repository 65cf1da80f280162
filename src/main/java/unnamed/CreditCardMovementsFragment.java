/*
 * Fragment that shows one card's movements, two accumulated purchase totals and a list of cards.
 * loadContent asks CreditCardMovementsLoader for movements, and its callback runs bindMovements,
 * which reads the loader's stored result and several ConfigManager3 values and fills the views.
 * With pagination on, a null element at the end of the adapter's list stands for a loading row.
 * Scrolling to the bottom calls loadMoreMovements, which swaps that null for the next page plus a
 * fresh null. The fragment, its adapter's mValues and the loader's static state are shared across
 * these calls, so the trailing-null rule must hold between them.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.creditCard.creditCardDetail.CreditCardMovementItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class CreditCardMovementsFragment extends ContentStateFragment {

    /**
     * Created in bindMovements. loadMoreMovements and removeLoadingItem edit its mValues directly,
     * so it must exist before either runs.
     */
    public CreditCardMovementAdapter2 mAdapter;
    /**
     * Read from the arguments under CARD_ITEM in onCreate. It is passed to the loader, and its
     * brand is passed to the adapter.
     */
    public CardItem mCardItem;
    public OnMovementInteractionListener mListener;
    public static final String CARD_ITEM = "cardItem";
    /**
     * Text shown when there are no movements. It is filled from a string resource in onViewCreated
     * and replaced by the server message on MOVEMENTS_NOT_FOUND.
     */
    public String generalMessage = "";

    /**
     * Static and given the fragment, so the loader callbacks can bind it. It does nothing when the
     * fragment has no view.
     */
    public static void bindMovements(CreditCardMovementsFragment move) {
        if (move.getView() != null) {
            View view = move.getView();
            NestedScrollView scrollView = (NestedScrollView) view.findViewById(R.id.card_movement_scroll);

            RecyclerView loansListview = (RecyclerView) move.getView().findViewById(R.id.list);
            Context context = view.getContext();
            loansListview.setLayoutManager(new ScrollLinearLayoutManager(context));
            // This list is the one that gets the null placeholder appended and is then handed to
            // the adapter.
            List<CreditCardMovementItem> movements = CreditCardMovementsLoader.getMovements();
            if (CreditCardMovementsLoader.isPaginationEnabled()) {
                scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // Fires only at the exact bottom: child height minus viewport height. For
                    // example, with a child 2400 px tall and a viewport of 1600 px, it fires at
                    // scrollY 800.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        move.loadMoreMovements();
                    }
                });
            }

            // The load succeeded, so any failure section from an earlier attempt is hidden.
            move.getView().findViewById(R.id.fail_section).setVisibility(View.GONE);

            if (!movements.isEmpty()) {
                if (CreditCardMovementsLoader.isPaginationEnabled()) {
                    // The trailing null is the loading placeholder row. loadMoreMovements and
                    // removeLoadingItem both remove the last element, expecting it to be this
                    // null.
                    movements.add(null);
                }

                // Starts at 0, so a missing value, a non-String value or a non-numeric value ends
                // in a caught exception and the total shows as a zero amount.
                double accAmount = 0;

                try {
                    ConfigManager3 configManager = ConfigManager3.getInstance();
                    String key = configManager.resolveKey("wf.generic.purchaseAcum", "RF-01-05.RF-01-06");
                    String val = (String) configManager.getValue(key);

                    accAmount = Double.valueOf(val);


                } catch (Exception e) {
                    e.printStackTrace();
                }

                String accAmountFormatted = MoneyFormat.formatAmount(accAmount);

                // The USD total follows the same rule: any failure to read or parse it leaves 0.
                double accAmountUsd = 0;
                try {
                    String key = "wf.generic.purchaseAcumUsd";
                    ConfigManager3 configManager = ConfigManager3.getInstance();
                    String acumulator = (String) configManager.getValue(configManager.resolveKey(key, "RF-01-05.RF-01-06"));

                    accAmountUsd = Double.valueOf(acumulator);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                String accAmountUsdFormatted = MoneyFormat.formatAmount(accAmountUsd);


                CustomFontTextView totalAccAmount = (CustomFontTextView) view.findViewById(R.id.tv_acc_purchase);
                totalAccAmount.setText(move.getString(R.string.tv_acc_purchase, accAmountFormatted));

                // Set after setText, so the spoken description is built from the formatted text
                // actually shown.
                totalAccAmount.setContentDescription(
                        SpokenTextUtils.amountToSpeech(totalAccAmount.getText().toString())
                );

                CustomFontTextView totalAccAmountUsd = (CustomFontTextView) view.findViewById(R.id.tv_acc_purchase_usd);
                totalAccAmountUsd.setText(move.getString(R.string.tv_acc_purchase_usd, accAmountUsdFormatted));

                totalAccAmountUsd.setContentDescription(
                        SpokenTextUtils.amountToSpeech(totalAccAmountUsd.getText().toString())
                );


                view.findViewById(R.id.card_movement_scroll).setVisibility(View.VISIBLE);

                move.mAdapter = new CreditCardMovementAdapter2(movements,
                        move.mCardItem.brand,
                        move.mListener);
                loansListview.setAdapter(move.mAdapter);

                int dividerSize = move.getResources().getDimensionPixelSize(R.dimen.margin);
                loansListview.addItemDecoration(
                        new DividerItemDecoration(move.getActivity(), dividerSize, dividerSize)
                );


                RecyclerView cardsList = (RecyclerView) view.findViewById(R.id.cardList);
                Context cardsContext = view.getContext();
                cardsList.setLayoutManager(new ScrollLinearLayoutManager(cardsContext));


                // Declared outside the try, so if reading an entry throws, the loop stops and the
                // cards built so far are still given to the adapter.
                List<CardItem> cards = new ArrayList<CardItem>();
                try {
                    ConfigManager3 configManager = ConfigManager3.getInstance();
                    String key = configManager.resolveKey("wf.creditCards", "RF-01-05.RF-01-06");
                    JsonArray cardsJson = (JsonArray) configManager.getValue(key);

                    for (int i = 0; i < cardsJson.size(); i++) {

                        // Each array entry is expected to wrap its card data under a "creditCard"
                        // object.
                        JsonObject jsonCardItem = cardsJson.getObject(i).getJsonObject("creditCard");

                        CardItem card = new CardItem();
                        card.loadPurchaseAccumulators(jsonCardItem);
                        cards.add(card);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                cardsList.setAdapter(new CardAdapter(cards));

            } else {
                // With an empty list, only the info message is shown; totals, adapters and lists
                // are left untouched.
                move.showInfo(move.generalMessage); //Mostrar info de no hay movimientos
            }
        }

    }

    public static void refreshAfterError(CreditCardMovementsFragment move, JsonObject error) {
        move.showFailure(error);
    }

    public static void refreshAfterFailure(CreditCardMovementsFragment move, JsonObject error) {
        move.showFailure(error);
    }

    /**
     * Implemented by the host activity, as onAttach requires; the adapter receives it to report
     * selected movements.
     */
    public interface OnMovementInteractionListener {
        void onMovementSelected(CreditCardMovementItem movementItem);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_credit_card_movement_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        generalMessage = getString(R.string.creditCardMovementInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCardItem = getArguments().getParcelable(CARD_ITEM);
        }
    }

    @Override
    public void loadContent() {
        if (getActivity() != null) {
            // Skipped when the fragment is not attached, because the loader needs the activity.
            CreditCardMovementsLoader.loadMovements(mCardItem, (MacroAppCompatActivity) getActivity(), new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject receipt) {
                    bindMovements(CreditCardMovementsFragment.this);
                }

                @Override
                public void onError(JsonObject error) {
                    CMMError cmmError = CMMError.fromJsonOrNull(error);
                    // MOVEMENTS_NOT_FOUND is treated as an empty result instead of a failure: the
                    // server's message replaces generalMessage, and bindMovements then runs so it
                    // can be shown. Any other error goes to the failure view.
                    if (cmmError != null && "MOVEMENTS_NOT_FOUND".equals((($AutoValue_CMMError) cmmError).cmmCode)) {
                        generalMessage = (($AutoValue_CMMError) cmmError).message.toString();
                        bindMovements(CreditCardMovementsFragment.this);
                    } else {
                        refreshAfterError(CreditCardMovementsFragment.this, error);
                    }
                }
            });
        }
    }

    public void loadMoreMovements() {

        if (CreditCardMovementsLoader.isPaginationEnabled()) {
            CreditCardMovementsLoader.loadMovements(mCardItem, (MacroAppCompatActivity) getActivity(), new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject receipt) {
                    CreditCardMovementAdapter2 adapter = mAdapter;
                    List<CreditCardMovementItem> newItems = CreditCardMovementsLoader.getMovements();

                    // Position of the placeholder. For example, with 20 movements plus the null
                    // (size 21), index is 20. The null is removed, the 10 new items and a new null
                    // are appended, and 11 insertions are reported starting at 20.
                    int index = adapter.mValues.size() - 1;

                    adapter.mValues.remove(adapter.mValues.size() - 1);
                    adapter.notifyDataSetChanged();

                    adapter.mValues.addAll(newItems);
                    adapter.mValues.add(null);

                    adapter.notifyItemRangeInserted(index, newItems.size() + 1);

                }

                @Override
                public void onError(JsonObject error) {
                    refreshAfterFailure(CreditCardMovementsFragment.this, error);
                }
            });

        } else {
            // With pagination off, the last element is dropped 100 ms later on the current
            // thread's looper.
            Handler handler = new Handler();
            handler.postDelayed(this::removeLoadingItem, 100);
        }

    }

    /**
     * Removes the last element of the adapter's list, which is expected to be the placeholder, and
     * redraws all rows.
     */
    public void removeLoadingItem() {
        CreditCardMovementAdapter2 adapter = mAdapter;

        adapter.mValues.remove(adapter.mValues.size() - 1);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnMovementInteractionListener; any other context makes attaching
        // throw a RuntimeException.
        if (context instanceof OnMovementInteractionListener) {
            mListener = (OnMovementInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
