/*
 * Request message for the "massiveSelectEftOriginCompanyByFilter" service at version "1.2". The
 * EftOriginCompany2 filter is the body and a PaginationBody is the metadata. There is no security
 * section.
 */
package unnamed;

import androidx.annotation.NonNull;

public class MassiveSelectEftOriginCompanyRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "massiveSelectEftOriginCompanyByFilter";
    public static final String VERSION = "1.2";

    public EftOriginCompany2 eftOriginCompany;
    public PaginationBody paginationInfo;

    public MassiveSelectEftOriginCompanyRequest(EftOriginCompany2 eftOriginCompany, String expand) {
        this.eftOriginCompany = eftOriginCompany;
        // The pagination metadata is built from the expand string passed to the constructor.
        this.paginationInfo = new PaginationBody(expand);
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return paginationInfo;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // Returns null, so the message has no security block.
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return eftOriginCompany;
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
}
