package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.creditCard.creditCardDetail.CreditCardMovementItem;

/**
 * Pages through a credit card's last movements (massiveSelectCreditCardLastMovements). Each reply
 * replaces the page kept here and its paginationInfo; a new card starts again from the first page,
 * the same card asks for the next one while the server still returns a paginationInfo. Each reply's
 * totals and cards are stored for the movements tab (RF-01-05.RF-01-06).
 */
public final class CreditCardMovementsLoader {
    private static List<CreditCardMovementItem> movements = new ArrayList<>();
    private static String paginationInfo = "";
    private static String cardId;

    private CreditCardMovementsLoader() {
    }

    /** The page of the last reply, as a fresh list the caller may change. */
    public static List<CreditCardMovementItem> getMovements() {
        return new ArrayList<>(movements);
    }

    /** True while the last reply announced more pages. */
    public static boolean isPaginationEnabled() {
        return !TextUtils.isEmpty(paginationInfo);
    }

    public static void loadMovements(final CardItem card, MacroAppCompatActivity activity, final ReceiptCallback callback) {
        if (cardId == null || !cardId.equals(card.customerOperationId)) {
            cardId = card.customerOperationId;
            paginationInfo = "";
            movements = new ArrayList<>();
        }
        MassiveSelectCreditCardLastMovementsRequest request = new MassiveSelectCreditCardLastMovementsRequest(
                card.accountCustomerOpId, card.customerOperationId, card.entityNumber, card.brandMnemonic,
                new PaginationBody(paginationInfo), card.isCompany);
        request.sendTo(activity.getScreenTitle(), new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                // The movements tab reads the totals ("generic") and each card's purchases ("creditCards") from here.
                KeysMapping keysMapping = new KeysMapping();
                keysMapping.keysMapping.put("generic", "wf.generic");
                keysMapping.keysMapping.put("creditCards", "wf.creditCards");
                ConfigManager3.getInstance().storeMapped(keysMapping.keysMapping, response, "RF-01-05.RF-01-06");
                JsonObject creditCard = response.optJsonObject("creditCard");
                movements = card.parseMovements(creditCard != null ? creditCard.optJsonArray("creditCardMovs") : null);
                JsonObject metadata = response.optJsonObject("metadata");
                paginationInfo = metadata != null ? metadata.optString(PaginationBody.PAG_INFO, "") : "";
                callback.onReceiptReady(response);
            }

            @Override
            public void onError(JsonObject error) {
                paginationInfo = "";
                callback.onError(error);
            }
        });
    }
}
