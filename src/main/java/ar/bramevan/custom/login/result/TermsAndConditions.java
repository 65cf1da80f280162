/*
 * Builds a TermsAndConditions value from the object under the termsAndConditions key of the given
 * JSON. It reads six strings and passes them through the builder in $AutoValue_TermsAndConditions.
 */
package ar.bramevan.custom.login.result;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.JsonObject;
import unnamed.WrappedException2;

@AutoValue
public abstract class TermsAndConditions implements Parcelable {

    /**
     * A WrappedException2 thrown while walking the JSON is printed and leaves the result null.
     * Other exceptions, such as an IllegalStateException from build, reach the caller.
     */
    public static TermsAndConditions fromJson(JsonObject raw) {
        TermsAndConditions result = null;
        try {
            JsonObject termsJson = raw.getObject("termsAndConditions");
            String termsAndConditionsId = termsJson.getObject("channel").getObject("identificationChannel").getString("mnemonic");
            // Text, version and createDate are read directly from termsJson, and the language
            // mnemonic from its nested language object; createDate stays an unparsed string.
            String termsAndConditionsText = termsJson.getString("termsAndConditionsText");
            String termsAndConditionsVersion = termsJson.getString("termsAndConditionsVersion");
            String channelMnemonic = termsJson.getObject("channel").getObject("identificationChannel").getString("mnemonic");
            String createDate = termsJson.getString("createDate");
            String languageMnemonic = termsJson.getObject("language").getString("mnemonic");

            $AutoValue_TermsAndConditions.AutoValueTermsAndConditionsBuilder builder = new $AutoValue_TermsAndConditions.AutoValueTermsAndConditionsBuilder();
            builder.termsAndConditionsId = termsAndConditionsId;
            builder.termsAndConditionsText = termsAndConditionsText;
            builder.termsAndConditionsVersion = termsAndConditionsVersion;
            builder.channelMnemonic = channelMnemonic;
            builder.createDate = createDate;
            builder.languageMnemonic = languageMnemonic;
            result = builder.build();
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }

        return result;
    }

    @AutoValue.Builder
    public abstract static class TermsAndConditionsBuilder {
        public abstract TermsAndConditions build();
    }
}
