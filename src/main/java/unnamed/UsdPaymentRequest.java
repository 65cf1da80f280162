/*
 * Combines seven request parts, including a second account tagged for USD payment. buildString
 * concatenates their string forms in a fixed order, and buildJson puts each part as an object
 * under its node name.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.CreditCard;
import ar.bramevan.communication.services.common.entities.Currency;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class UsdPaymentRequest extends JsonBuilderBase {
    public SystemUser systemUser;
    public CreditCard creditCard;
    public Account account;
    public Account accountForUSDPayment;
    public GenericParamsBuilder generic;
    public QuotationData quotation;
    public Currency currencyToCreditForUSDPayment;

    public UsdPaymentRequest(
            SystemUser systemUser,
            CreditCard creditCard,
            Account account,
            Account accountForUSDPayment,
            GenericParamsBuilder generic,
            QuotationData quotation,
            Currency currencyToCreditForUSDPayment
    ) {
        this.systemUser = systemUser;
        this.creditCard = creditCard;
        this.account = account;
        this.accountForUSDPayment = accountForUSDPayment;
        // Adds name="accountForUSDpayment" on the /account node of the dollar account so its node
        // carries that name. This changes the caller's Account instance itself, so passing one
        // object as both accounts would tag both.
        this.accountForUSDPayment.addAttribute("/account", new XmlNode.Attribute2("name", "accountForUSDpayment"));
        this.generic = generic;
        this.quotation = quotation;
        this.currencyToCreditForUSDPayment = currencyToCreditForUSDPayment;
    }

    @Override
    public String buildString() {
        // Each part's string is appended as it is, with no wrapper or separator. Every part must
        // be non-null, or a NullPointerException is thrown.
        return systemUser.buildString() +
                creditCard.buildString() +
                account.buildString() +
                accountForUSDPayment.buildString() +
                generic.buildString() +
                quotation.buildString() +
                currencyToCreditForUSDPayment.buildString();
    }

    /** The JSON form names each part by its node, as the XML form does (the dollar account as accountForUSDpayment). */
    @Override
    public void buildJson() {
        putObject("systemUser", systemUser);
        putObject("creditCard", creditCard);
        putObject("account", account);
        putObject("accountForUSDpayment", accountForUSDPayment);
        putObject("generic", generic);
        putObject("quotation", quotation);
        // The key spells USDpayment with a lower-case p, unlike the field name.
        putObject("currencyToCreditForUSDpayment", currencyToCreditForUSDPayment);
    }
}
