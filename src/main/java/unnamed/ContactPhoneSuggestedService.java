/*
 * Request for a fixed service name and version whose body carries only the wallet access token,
 * typed as Bearer; metadata and security are null. The token comes from the constructor or from
 * setSession and is read only when the body builds, so the last value set is the one sent.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContactPhoneSuggestedService extends MessageBuilder implements SessionHolder {
    @NotNull
    public static final String SERVICE_NAME = "massiveSelectContactPhoneSuggested";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final Companion Companion = new Companion(null);

    @Nullable
    public String accessToken;

    @Override
    public void setSession(@Nullable AuthToken authToken) {
        String token;
        // A null auth token or a null access token is stored as an empty string; the cast throws
        // ClassCastException for any token that is not an AccessToken.
        if (authToken == null || (token = ((AccessToken) authToken).accessToken) == null) {
            token = "";
        }
        this.accessToken = token;
    }

    public ContactPhoneSuggestedService(@Nullable String accessToken) {
        this.accessToken = accessToken;
    }

    @NotNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NotNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @NotNull
    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // A null token, which the constructor allows, is written as an empty string.
                String token = ContactPhoneSuggestedService.this.accessToken;
                putValue("walletToken.accessToken", token != null ? token : "");
                putValue("walletToken.tokenType", "Bearer");
            }
        };
    }

    @Nullable
    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Nullable
    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker o) {
        }
    }
}
