/*
 * Parses a JSON string into a ParsedModel. It builds a new Gson on every call with the AutoValue
 * adapter factory registered; that factory is what supplies a concrete type for the abstract
 * class.
 */
package unnamed;

import com.google.gson.GsonBuilder;

import ar.bramevan.custom.challenge.toc_rnp.selfie.results.toc.AutoValueGson_MyAdapterFactory;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ParsedModel {

    public static ParsedModel fromJson(final String json) {
        GsonBuilder b = new GsonBuilder();
        AutoValueGson_MyAdapterFactory taf = new AutoValueGson_MyAdapterFactory();
        b.registerTypeAdapterFactory(taf);
        return b.create().fromJson(json, ParsedModel.class);
    }

    @AutoValue.Builder
    public abstract static class Builder {

    }
}
