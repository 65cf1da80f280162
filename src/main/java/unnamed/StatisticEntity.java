/*
 * Mutable holder of statistic fields that, in buildJson, writes each under a key beginning
 * statistic.: the Account, CreditCard, Currency and Product objects go through mergeFrom, the
 * strings through putValue. No constructor sets anything, so whatever callers have assigned when
 * buildJson runs is what gets written.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.CreditCard;
import ar.bramevan.communication.services.common.entities.Currency;
import ar.bramevan.communication.services.common.entities.Product;

public class StatisticEntity extends JsonBuilderBase {

    /**
     * Every key in buildJson is this prefix plus a dot and the field name, e.g.
     * statistic.errorMsg; changing it moves all entries.
     */
    public static final String ROOT_PATH = "statistic";

    public Account account;

    public CreditCard creditCard;

    public Currency currency;

    public String error;

    public String generateKey;

    public String operationId;

    public String statusExecution;

    public String transactionValue;

    public String errorMsg;

    public String errorNumber;

    public String lrtn;

    public String generateDate;

    public String key;

    public Product product;

    /**
     * Entries are written in this order; generateKey and key are distinct fields with their own
     * keys.
     */
    @Override
    public void buildJson() {
        mergeFrom(ROOT_PATH + ".account", account);

        mergeFrom(ROOT_PATH + ".creditCard", creditCard);

        mergeFrom(ROOT_PATH + ".currency", currency);

        putValue(ROOT_PATH + ".error", error);

        putValue(ROOT_PATH + ".generateKey", generateKey);

        putValue(ROOT_PATH + ".lrtn", lrtn);

        mergeFrom(ROOT_PATH + ".product", product);

        putValue(ROOT_PATH + ".statusExecution", statusExecution);

        putValue(ROOT_PATH + ".transactionValue", transactionValue);

        putValue(ROOT_PATH + ".errorMsg", errorMsg);

        putValue(ROOT_PATH + ".errorNumber", errorNumber);

        putValue(ROOT_PATH + ".generateDate", generateDate);

        putValue(ROOT_PATH + ".key", key);

        putValue(ROOT_PATH + ".operationId", operationId);
    }
}
