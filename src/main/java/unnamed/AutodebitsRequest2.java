/*
 * Request body builder that serializes the list of EftAccessions with Gson and stores it under the
 * eftAccessions key when buildJson runs.
 */
package unnamed;

import ar.bramevan.custom.autodebit.data.model.EftAccessions;

import com.google.gson.Gson;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AutodebitsRequest2 extends JsonBuilderBase {
    @NotNull
    public final List<EftAccessions> autodebits;

    public AutodebitsRequest2(@NotNull List<EftAccessions> autodebits) {
        super();
        Intrinsics.checkNotNullParameter(autodebits, "autodebits");
        this.autodebits = autodebits;
    }

    @Override
    public void buildJson() {
        Gson gson = new Gson();
        // The list is first rendered to a JSON string, which is then handed to the JsonArray
        // constructor before putValue.
        putValue("eftAccessions", new JsonArray(gson.toJson(this.autodebits)));
    }
}
