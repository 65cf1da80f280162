/*
 * Request message for the massiveSelectCreditCardHomeAddress service, version 1.0, carrying an
 * account operation id and a card brand mnemonic. getBody writes the two values under dotted key
 * paths, and metadata and security are null. The Companion holder has no members.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MassiveSelectCreditCardHomeAddressRequest extends MessageBuilder {
    @NotNull
    public static final String SERVICE_NAME = "massiveSelectCreditCardHomeAddress";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final Companion Companion = new Companion();

    @Nullable
    public final String accountOpId;
    @Nullable
    public final String cardBrand;

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        // A new builder is returned on each call. It reads the final fields when buildJson runs,
        // so its output is fixed by the constructor arguments.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // Either value may be null, and how a null is written is up to
                // JsonBuilderBase.putValue.
                putValue("creditCard.customerOperationPermission.customerOperation.operationId", accountOpId);
                putValue("creditCard.creditCardAccount.brand.mnemonic", cardBrand);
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

    public MassiveSelectCreditCardHomeAddressRequest(@Nullable String accountOpId, @Nullable String cardBrand) {
        this.accountOpId = accountOpId;
        this.cardBrand = cardBrand;
    }

    public static final class Companion {
    }
}
