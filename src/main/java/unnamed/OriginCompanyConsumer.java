package unnamed;

import ar.bramevan.custom.pmc.model.EftOriginCompany;

/**
 * Receives the company picked in an EftOriginCompanyAdapter list.
 */
public interface OriginCompanyConsumer {
    void setOriginCompany(EftOriginCompany company);
}
