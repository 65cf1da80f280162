/*
 * Shows pending movements for the card passed in the fragment arguments. loadContent sends a
 * request for that card. On success, or on either of two "movements not found" error codes,
 * loadCards fills a RecyclerView from card data read from ConfigManager3; any other error goes to
 * showFailure. generalMessage is the text shown when no cards are listed. It is set to a generic
 * fetch-error string when the view is created and replaced by the server's message for the
 * not-found codes. loadCards and handleFailure are static and receive the fragment explicitly from
 * the anonymous callback.
 */
package unnamed;

import ar.bramevan.communication.$AutoValue_CMMError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.common.CardItem;

import java.util.ArrayList;

public class CardMovementsFragment extends ContentStateFragment
{

    public String generalMessage = "";
    public CardItem mCardItem;

    public CardMovementsFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // Without arguments mCardItem stays null, and loadContent then fails when it reads the
            // selected card's fields.
            mCardItem = getArguments().getParcelable(CARD_ITEM);
        }
    }

    @Override
    public void loadContent() {
        CardItem selectedCard = mCardItem;
        MacroAppCompatActivity macroActivity = (MacroAppCompatActivity) getActivity();

        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                // The response body is not read here; the cards listed come from ConfigManager3
                // inside loadCards.
                loadCards(CardMovementsFragment.this);
            }

            @Override
            public void onError(JsonObject error) {
                final CMMError error2 = CMMError.fromJsonOrNull(error);

                // Both not-found codes are treated as an empty result rather than a failure. The
                // server's message replaces generalMessage, so the empty state shows it. The cast
                // to $AutoValue_CMMError is what exposes cmmCode.
                if(error2 != null && ("MOVEMENTS_NOT_FOUND".equals((($AutoValue_CMMError) error2).cmmCode) || "MOVEMENTS_NOT_FOUND_2".equals((($AutoValue_CMMError) error2).cmmCode)))
                {
                    generalMessage = error2.getMessage().toString();
                    loadCards(CardMovementsFragment.this);
                }
                else
                {
                    handleFailure(CardMovementsFragment.this, error);
                }
            }
        };

        // Send the request!
        MassiveSelectCreditCardRequest transfersSelectRequest = new MassiveSelectCreditCardRequest(
                selectedCard.accountCustomerOpId,
                selectedCard.brand,
                selectedCard.customerOperationId,
                selectedCard.entityNumber,
                Boolean.toString(selectedCard.isCompanyCard()), BanelcoSessionHelper.getUserId());

        // The host activity must be a MacroAppCompatActivity, whose screen title goes with the
        // request. The callback is wrapped in CreditCardsTrackingCallback before sending.
        transfersSelectRequest.send(macroActivity.getScreenTitle(), new CreditCardsTrackingCallback(callback));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_card_movements, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Default empty-state text; a later not-found error overwrites it.
        generalMessage = getString(R.string.general_fetch_error_reason);
    }

    public static void loadCards(CardMovementsFragment fragment)
    {
        // A response can arrive after the view is gone; in that case nothing is updated.
        if(fragment.getView() != null)
        {
            View view = fragment.getView();

            view.findViewById(R.id.card_movements_progress).setVisibility(View.GONE);

            ArrayList<CardItem> cards = new ArrayList<>();
            try
            {
                ConfigManager3 configManager = ConfigManager3.getInstance();
                // Two lookups: the value under "wf.creditCardsPendAuth", or the given default when
                // absent, is itself used as the key for the card array.
                JsonArray allCardsArray = (JsonArray) configManager.getValue(configManager.getValue("wf.creditCardsPendAuth", "RF-01-05.RF-01-10"));

                for (int i = 0; i < allCardsArray.size(); i++)
                {
                    JsonObject card = allCardsArray.getObject(i).getObject("creditCard");

                    CardItem item = new CardItem();
                    item.customerOperationId = (String) JsonUtils.getByPath("customerOperationPermission.customerOperation.operationId", card);
                    item.pendingAuthorizations = item.parseMovements(card.getArray("creditCardMovs"));
                    item.authorizedNumber = card.getString("authorizedNumber", "");
                    cards.add(item);
                }
            }
            catch (Exception e)
            {
                // Any exception, such as a missing or mistyped array, is only printed. Cards added
                // before the failure are kept, so the list may be partial or empty.
                e.printStackTrace();
            }

            // An empty list, including one left empty by an exception, shows generalMessage
            // instead of the recycler view.
            if(cards.isEmpty())
            {
                fragment.showInfo(fragment.generalMessage);
            }
            else
            {
                RecyclerView recyclerView = fragment.getView().findViewById(R.id.card_movement_recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
                recyclerView.setAdapter(new CardMovementsAdapter(cards, fragment.mCardItem));
                recyclerView.setLayoutManager(new ScrollLinearLayoutManager(view.getContext()));
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void handleFailure(CardMovementsFragment fragment, JsonObject error)
    {
        fragment.showFailure(error);
    }


    /**
     * Bundle key under which callers must store the CardItem Parcelable read in onCreate.
     */
    public static final String CARD_ITEM = "cardItem";

}
