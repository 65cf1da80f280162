package unnamed;

/**
 * Body of massiveSelectEftOriginCompanyRecharge: the company filter under "eftOriginCompany" and the
 * amount value as the caller gives it.
 */
public class EftOriginCompanyRechargeBody extends JsonBuilderBase {
    public EftOriginCompany2 eftOriginCompany;
    public String amount;

    public EftOriginCompanyRechargeBody(EftOriginCompany2 eftOriginCompany, String amount) {
        this.eftOriginCompany = eftOriginCompany;
        this.amount = amount;
    }

    @Override
    public void buildJson() {
        mergeFrom("eftOriginCompany", eftOriginCompany);
        putValue("amount", amount);
    }
}
