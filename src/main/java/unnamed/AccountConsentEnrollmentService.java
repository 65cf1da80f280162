/*
 * Builds the request message for the processAccountConsentEnrollment service, version 1.0, from an
 * auth code, its code verifier, a central bank code, the user's CUIT and the user session. Only a
 * body is produced: getBody returns a builder whose buildJson writes each value at a dotted path,
 * while the security and metadata sections are null.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.UserSession;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountConsentEnrollmentService extends MessageBuilder {
    @NotNull
    public static final String SERVICE_NAME = "processAccountConsentEnrollment";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final String authCode;
    @NotNull
    public final String centralBankCode;
    @NotNull
    public final String codeVerifier;
    @NotNull
    public final String userCuit;
    @NotNull
    public final UserSession userSession;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Every argument is checked before any field is assigned, so a null argument throws at once
     * and no partly filled object is created.
     */
    public AccountConsentEnrollmentService(@NotNull String authCode, @NotNull String codeVerifier, @NotNull String centralBankCode, @NotNull String userCuit, @NotNull UserSession userSession) {
        Intrinsics.checkNotNullParameter(authCode, "authCode");
        Intrinsics.checkNotNullParameter(codeVerifier, "codeVerifier");
        Intrinsics.checkNotNullParameter(centralBankCode, "centralBankCode");
        Intrinsics.checkNotNullParameter(userCuit, "userCuit");
        Intrinsics.checkNotNullParameter(userSession, "userSession");
        this.authCode = authCode;
        this.codeVerifier = codeVerifier;
        this.centralBankCode = centralBankCode;
        this.userCuit = userCuit;
        this.userSession = userSession;
    }

    @Override
    @NotNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NotNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        // Each call returns a new anonymous builder, which reads this object's final fields when
        // buildJson runs, so repeated calls write the same values.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("generic.code", AccountConsentEnrollmentService.this.authCode);
                putValue("generic.codeVerifier", AccountConsentEnrollmentService.this.codeVerifier);
                putValue("accountConsent.bank.centralBankCode", AccountConsentEnrollmentService.this.centralBankCode);
                putValue("accountConsent.customer.cuit.identificationNumber", AccountConsentEnrollmentService.this.userCuit);
                // The session is cast to $AutoValue_UserSession to read its idNumber and idType
                // fields, so a UserSession of any other class throws ClassCastException here.
                // putValue skips null values, so a null id leaves its path out of the JSON.
                putValue("accountConsent.customer.identificationNumber",
                        (($AutoValue_UserSession) AccountConsentEnrollmentService.this.userSession).idNumber);
                putValue("accountConsent.customer.identificationType.mnemonic",
                        (($AutoValue_UserSession) AccountConsentEnrollmentService.this.userSession).idType);
            }
        };
    }

    @Override
    @Nullable
    public JsonBuilderBase getMetadata() {
        return null;
    }
}
