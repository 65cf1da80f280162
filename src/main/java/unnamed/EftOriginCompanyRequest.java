/*
 * Builds request JSON holding the company category code and the EFT origin company id, at two
 * paths nested under eftOriginCompany.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class EftOriginCompanyRequest extends JsonBuilderBase {

    @NotNull
    public String code;
    @NotNull
    public String eftOriginCompanyId;
    
    public EftOriginCompanyRequest(@NotNull String code, @NotNull String eftOriginCompanyId) {
        super();
        // These Kotlin null checks make a null argument fail at construction, not later when the
        // JSON is built.
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(eftOriginCompanyId, "eftOriginCompanyId");

        this.code = code;
        this.eftOriginCompanyId = eftOriginCompanyId;
    }

    @Override
    public void buildJson() {
        this.putValue("eftOriginCompany.companyCategory.code", code);
        this.putValue("eftOriginCompany.eftOriginCompanyId", eftOriginCompanyId);
    }
}
