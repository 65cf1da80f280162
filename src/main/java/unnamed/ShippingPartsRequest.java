/*
 * Request message for the massiveSelectPartsShippingByCustomer service, version 1.0, whose body
 * identifies the customer from the stored UserData. getBody returns a new JsonBuilderBase on each
 * call. Its buildJson writes the identification type mnemonic and number under dotted keys, plus a
 * fixed mail provider code. Metadata and security are returned as null.
 */
package unnamed;

import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShippingPartsRequest extends MessageBuilder {
    @NotNull
    public static final String SERVICE_NAME = "massiveSelectPartsShippingByCustomer";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final ShippingCompanion Companion = new ShippingCompanion(null);
    @NotNull
    public UserData userData;

    public ShippingPartsRequest(@NotNull UserData userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        this.userData = userData;
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // userData is cast to $AutoValue_UserData to read its fields, so it must be an
                // instance of that class. The values are read when buildJson runs, not when
                // getBody is called.
                this.putValue("customer.identificationType.mnemonic", (($AutoValue_UserData) ShippingPartsRequest.this.userData).idTypeMnemonic);
                this.putValue("customer.identificationNumber", (($AutoValue_UserData) ShippingPartsRequest.this.userData).idNumber);
                this.putValue("mailProvider.mailProviderCode", "TODOS");
            }
        };
    }


    @Override
    @Nullable
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        return null;
    }


    /**
     * Returns the same literals as SERVICE_NAME and VERSION, so a change to either value has to be
     * made in both places.
     */
    @Override
    @NotNull
    public String getServiceName() {
        return "massiveSelectPartsShippingByCustomer";
    }

    @Override
    @NotNull
    public String getVersion() {
        return "1.0";
    }

    public static final class ShippingCompanion {
        public ShippingCompanion(DefaultConstructorMarker marker) {
        }

    }
}
