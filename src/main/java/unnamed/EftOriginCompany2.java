/*
 * Fluent builder that writes two string values under the eftOriginCompany path with putValue.
 * buildJson adds nothing, so these values appear only through the setters.
 */
package unnamed;

import android.text.TextUtils;

public class EftOriginCompany2 extends JsonBuilderBase {
    public static final String ROOT_PATH 				= "eftOriginCompany";
    private static final String	ELEMENT_ADDITIONAL_DATA_CODE = ROOT_PATH + ".additionalDataCode";
    private static final String	ELEMENT_EFT_ORIGIN_COMPANY_ID = ROOT_PATH + ".eftOriginCompanyId";

    public EftOriginCompany2() {

    }

    @Override
    public void buildJson() {

    }

    public EftOriginCompany2 setAdditionalDataCode(String additionalDataCode) {
        // A null or empty code is skipped, so its key stays absent. setEftOriginCompanyId writes
        // its value unconditionally.
        if (!TextUtils.isEmpty(additionalDataCode))
        putValue (ELEMENT_ADDITIONAL_DATA_CODE, additionalDataCode);
        return this;
    }

    public EftOriginCompany2 setEftOriginCompanyId(String eftOriginCompanyId) {
        putValue (ELEMENT_EFT_ORIGIN_COMPANY_ID, eftOriginCompanyId);
        return this;
    }
}
