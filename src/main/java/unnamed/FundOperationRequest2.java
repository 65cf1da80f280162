package unnamed;

import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;

/**
 * Request class to build Json json send to make a fund operation
 *
 */
public class FundOperationRequest2 extends BaseRequest {

    // Fields and maps to json

	/** Fund containing main Fund data */
    public Fund fund;

	/** Mutual Fund operation id */
	public MutualFund idAccountCuotapartista;

	/** generic elements to send the dates */
	public GenericParamsBuilder generic;

    /**
     * Constructor 
     * @param id the fund id
     * @param operation operation id
     * @param dateFrom date from 
     * @param dateTo   date to
     */    
    public FundOperationRequest2(String id, String operation, String dateFrom, String dateTo) {

	    this.fund = new Fund();
	    this.fund.fundId = id;

	    this.idAccountCuotapartista = new MutualFund();
	    this.idAccountCuotapartista.operationId = operation;
	    this.idAccountCuotapartista.putValue("mutualFund.operationId", operation);
	    
	    this.generic = new GenericParamsBuilder();
	    this.generic.setDateFrom(dateFrom);
	    this.generic.setDateTo(dateTo);
    }

    /**
     * Close the request building the json
     */
    @Override
    public void buildJson() {
	    this.mergeFrom("fund", this.fund);
	    this.mergeFrom("mutualFund.operationId", this.idAccountCuotapartista);
	    this.mergeFrom("generic", this.generic);
    } 

}
