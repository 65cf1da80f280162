/*
 * Request message for the processEntityRevokeToken service, version 1.0. Its body holds a single
 * central bank code, and it has no security or metadata sections.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProcessEntityRevokeTokenRequest extends MessageBuilder {

    @NotNull
    public static final String SERVICE_NAME = "processEntityRevokeToken";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public final String centralBankCode;

    @Override
    @NotNull
    public String getServiceName() {
        // Returns the literal rather than SERVICE_NAME; the two must be kept equal, as
        // getVersion's literal must be with VERSION.
        return "processEntityRevokeToken";
    }

    @Override
    @NotNull
    public String getVersion() {
        return "1.0";
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        // A new builder is created on each call and reads centralBankCode when buildJson runs; the
        // field is final, so every builder writes the same value, which may be null.
        return (JsonBuilderBase) (new JsonBuilderBase() {
            @Override
            public void buildJson() {
                this.putValue("accountConsent.bank.centralBankCode", ProcessEntityRevokeTokenRequest.this.centralBankCode);
            }
        });
    }

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        return (JsonBuilderBase) null;
    }

    @Override
    @Nullable
    public JsonBuilderBase getMetadata() {
        return (JsonBuilderBase) null;
    }

    public ProcessEntityRevokeTokenRequest(@Nullable String centralBankCode) {
        this.centralBankCode = centralBankCode;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
