package unnamed;

import ar.bramevan.custom.challenge.toc_rnp.selfie.results.toc.AutoValueGson_MyAdapterFactory;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ParsedModel {

    public static ParsedModel fromJson(final String str) {
        GsonBuilderWrapper b = new GsonBuilderWrapper();
        AutoValueGson_MyAdapterFactory taf = new AutoValueGson_MyAdapterFactory();
        b.factories.add(taf);
        // Gson cannot build an abstract class on its own, so the generated AutoValue adapter
        // factory is registered before create().
        return (ParsedModel) TypeHelpers.wrapPrimitiveType(ParsedModel.class).cast(b.create().fromJson(str, ParsedModel.class));
    }

    @AutoValue.Builder
    public abstract static class Builder {

    }
}
