package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;

public class AccountUpdateRequest extends JsonBuilderBase {

    public Account account;
    public MutualFund mutualFund;
    public Fund fund;
    public GenericParamsBuilder generic = null;



    /**
     * accountUpdateRequired is sent inside the generic params block, not as a top-level field.
     */
    public AccountUpdateRequest( final Account account, final Fund fund, final MutualFund mutualFund, final String accountUpdateRequired ) {
        this.account = account;
        this.mutualFund = mutualFund;
        this.fund = fund;
        GenericParamsBuilder genericParams = new GenericParamsBuilder();
        genericParams.setStringParam("accountUpdateRequired", accountUpdateRequired);
        this.generic = genericParams;

    }

    @Override
    public void buildJson() {
        // generic is always set by the constructor; account, mutualFund and fund may be null and
        // are then left out. The entities go in as their JSON, as in the other fund requests.
        putValue("generic", generic );
        putObject("account", account);
        putObject("mutualFund", this.mutualFund);
        putObject("fund", this.fund);
    }
}
