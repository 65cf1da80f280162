/*
 * Request body listing mutual funds together with one selected fund's operation id. buildJson puts
 * the selection first, then has each Fund build its own JSON and collects those into an array
 * under mutualFund.funds.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Fund;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class FundListRequest extends JsonBuilderBase {
    @NotNull
    public final ArrayList<Fund> arrayMutualFunds;
    @Nullable
    public final String mutualFundSelected;

    public FundListRequest(@NotNull ArrayList<Fund> arrayMutualFunds, @Nullable String mutualFundSelected) {
        super();
        Intrinsics.checkNotNullParameter(arrayMutualFunds, "arrayMutualFunds");
        this.arrayMutualFunds = arrayMutualFunds;
        this.mutualFundSelected = mutualFundSelected;
    }

    @Override
    public void buildJson() {
        putValue("fund.operationId", this.mutualFundSelected);
        JsonArray fundsArray = new JsonArray();
        int size = this.arrayMutualFunds.size();
        for (int i = 0; i < size; i++) {
            Fund fund = this.arrayMutualFunds.get(i);
            // Each fund's json is filled by its own buildJson, so that call has to come before
            // json is read on the next line.
            fund.buildJson();
            fundsArray.add(fund.json);
        }
        putValue("mutualFund.funds", fundsArray);
    }
}
