package unnamed;

import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

/**
 * Body of the autodebit accession requests: the selected accession written under "eftAccessions"
 * with the same keys its model is read from.
 */
public final class AutodebitBody extends JsonBuilderBase {

    @NotNull
    public final EftAccessionsAccessions autodebitsSelected;

    public AutodebitBody(@NotNull EftAccessionsAccessions autodebitsSelected) {
        this.autodebitsSelected = autodebitsSelected;
    }

    @Override
    public void buildJson() {
        // The model serializes to {"eftAccessions": {...}} through its SerializedName keys.
        JsonObject selected = new JsonObject(new Gson().toJson(autodebitsSelected));
        putValue("eftAccessions", selected.opt("eftAccessions"));
    }
}
