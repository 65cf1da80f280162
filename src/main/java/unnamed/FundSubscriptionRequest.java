/*
 * Builds the body of a fund subscription request from the user, an account, the fund, the mutual
 * fund and a terms list. The constructor stores these entities and packs the amount, the share
 * amount and the message into generic string parameters. It also copies only the valuation of the
 * fund's quotation into a new quotation object. buildJson writes each part under its own key,
 * merging the generic parameters and putting the rest as objects or a raw value.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.FairShareQuotation;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class FundSubscriptionRequest extends JsonBuilderBase {

    public SystemUser systemUser;
    public GenericParamsBuilder generic;
    public Account account;
    public JsonArray tyc;
    public MutualFund mutualFund;
    public Fund fund;
    public FairShareQuotation fairShareQuotation;

    public FundSubscriptionRequest(SystemUser systemUser, Account account, Fund fund,
                                   MutualFund mutualFund, JsonArray termsAndConditions,
                                   String amount, String fairShareAmount, String messageToSend) {
        this.systemUser = systemUser;
        this.account = account;

        this.fund = fund;
        this.mutualFund = mutualFund;

        generic = new GenericParamsBuilder();
        generic.setStringParam("amount", amount);
        generic.setStringParam("messageForSusbcription", messageToSend);
        generic.setStringParam("fairShareAmount", fairShareAmount);

        fairShareQuotation = new FairShareQuotation();
        // fund.fairShareQuotation must be non-null; every other field of the new quotation keeps
        // its default value.
        fairShareQuotation.fairShareValuation = fund.fairShareQuotation.fairShareValuation;

        this.tyc = termsAndConditions;
    }

    @Override
    public void buildJson() {

        putObject("systemUser", systemUser);

        mergeFrom("generic", generic);

        putObject("account", account);

        // The terms go in as a ready-made JSON array rather than as a converted object.
        putValue("termsAndConditionsList", tyc);

        putObject("mutualFund", mutualFund);

        putObject("fund", fund);

        putObject("fairShareQuotation", fairShareQuotation);
    }


}
