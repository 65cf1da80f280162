package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.UserContext;

import java.util.List;

/**
 * Request for service "massiveSelectWalletCardSummaryFromVirtualWallet", version "1.0": the
 * customer's debit and credit cards, with generic.hasProduct, for the cards chosen in the wallet
 * (the reply is read by WalletParser.parseCardsResponse). The chosen cards travel as cardDbs and
 * creditCards, like in the tokenization request.
 */
public class CardsSummaryRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectWalletCardSummaryFromVirtualWallet";
    public static final String VERSION = "1.0";

    public final String userId;
    public final CardsJsonHolder selectedCards;
    public final boolean onlySelected;

    /**
     * userContext must be the $AutoValue_UserContext implementation, or the cast throws.
     */
    public CardsSummaryRequest(UserContext userContext, List<WalletCard> selectedCards, boolean onlySelected) {
        this.userId = (($AutoValue_UserContext) userContext).systemUserId;
        this.selectedCards = new CardsJsonHolder(selectedCards);
        this.onlySelected = onlySelected;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("systemUser.userId", userId);
                // Booleans are sent as the strings "true" or "false".
                putValue("generic.onlySelected", String.valueOf(onlySelected));
                if (selectedCards.creditCardsJson != null) {
                    mergeFrom("creditCards", selectedCards.creditCardsJson);
                }
                if (selectedCards.debitCardsJson != null) {
                    mergeFrom("cardDbs", selectedCards.debitCardsJson);
                }
            }
        };
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return new ExecutingOperatorBody(userId);
    }
}
