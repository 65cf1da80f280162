/*
 * Builds the request message that registers a customer's account as a commerce for acceptance. The
 * body takes the chosen account's product mnemonic and customer operation id, plus the user's MIS
 * entity, identification and email. The metadata carries the role as featureId. The security
 * header is optional and passed through as given. All fields are fixed at construction and read
 * when the anonymous builders run buildJson.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommerceRegistrationRequest extends MessageBuilder {
    @NotNull
    public static final String SERVICE_NAME = "processCommerceRegistrationToAcceptance";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final UserData userData;
    @NotNull
    public final AccountItem account;
    @Nullable
    public final SecurityHeader securityHeader;
    public final boolean updateMail;
    @NotNull
    public final String rol;

    /**
     * userData, account and rol are checked for null, but securityHeader may be null and is
     * returned unchanged by getSecurity.
     */
    public CommerceRegistrationRequest(@NotNull UserData userData, @NotNull AccountItem account, @Nullable SecurityHeader securityHeader, boolean updateMail, @NotNull String rol) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(rol, "rol");
        this.userData = userData;
        this.account = account;
        this.securityHeader = securityHeader;
        this.updateMail = updateMail;
        this.rol = rol;
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // Both account keys come from the AccountItem passed in, so the request always
                // names exactly one account.
                putValue("account.customerOperationPermission.customerOperation.subproduct.product.mnemonic", account.productTypeMnemonic);
                putValue("account.customerOperationPermission.customerOperation.customerOperationId", account.customerOperationId);
                // Each user field is read through the concrete $AutoValue_UserData type. A
                // different UserData implementation throws ClassCastException when the body is
                // built.
                putValue("customer.entityMIS", (($AutoValue_UserData) userData).entityMIS);
                putValue("customer.identificationType.mnemonic", (($AutoValue_UserData) userData).idTypeMnemonic);
                putValue("customer.identificationNumber", (($AutoValue_UserData) userData).idNumber);
                putValue("customer.electronicsContact.emailAddressComplete", (($AutoValue_UserData) userData).emailAddressComplete);
                // The flag is sent as a boolean next to the email address above, telling the
                // service whether the email should be updated.
                putValue("generic.emailCheckUpdate", updateMail);
            }
        };
    }

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("featureId", rol);
            }
        };
    }

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        // This can return null when no header was given to the constructor.
        return securityHeader;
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

    /**
     * Holds no state. The marker argument is ignored.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
