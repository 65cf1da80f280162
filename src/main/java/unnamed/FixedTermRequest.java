/*
 * Builds the body of a fixed-term request. The constructor writes the account and the loan payload
 * at once under fixed keys and keeps the chosen type item and a generic block holding the key.
 * buildJson later adds that generic block and two message-type values read from the type item.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.custom.fixedTerm.FixedTermTypeItem;

/**
 * Prepare the request for a Fixed Term (Plazo Fijo).
 */

public class FixedTermRequest extends JsonBuilderBase {

    public static final String ACCOUNT_PATH = "account";
    public static final String FIXED_TERM_PATH = "loan";

    public FixedTermTypeItem fixedTermTypeItem;
    public GenericParamsBuilder generic;

    public FixedTermRequest(Account source, LoanPayload loanPayload, String key, FixedTermTypeItem fixedTermTypeItem){
        putObject(ACCOUNT_PATH, source);
        putObject(FIXED_TERM_PATH, loanPayload);
        // Kept rather than written now, because its fields are read only when buildJson runs.
        this.fixedTermTypeItem = fixedTermTypeItem;

        GenericParamsBuilder generic = new GenericParamsBuilder();
        generic.setKey(key);
        this.generic = generic;
    }

    @Override
    public void buildJson() {
        // The dotted keys below name a nested message-type object inside the subproduct range.
        // fixedTermTypeItem must be non-null by the time this runs.
        putObject("generic", this.generic);
        putValue("subproductRange.subproduct.fixedTermMessageType.mnemonic", fixedTermTypeItem.fixedTermMessageTypeMnemonic);
        putValue("subproductRange.subproduct.fixedTermMessageType.longDesc", fixedTermTypeItem.fixedTermMessageTypeLong);
    }
}
