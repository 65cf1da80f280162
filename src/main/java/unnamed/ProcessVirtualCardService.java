/*
 * Describes one call of the processVirtualCardSaetaInsertAndAssociateToCustomer service, version
 * 1.0, whose only content is a body; security and metadata are returned as null. The constructor
 * wraps its arguments in an anonymous JsonBuilderBase. When buildJson runs, that builder writes
 * the card flag, the card number, and the customer, device and institution values under dotted
 * paths.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.custom.saeta.data.$AutoValue_SaetaContextRequired;
import ar.bramevan.custom.saeta.data.SaetaContextRequired;

@SuppressWarnings("ConstantConditions")
public class ProcessVirtualCardService extends MessageBuilder {

    public static final String SERVICE_NAME = "processVirtualCardSaetaInsertAndAssociateToCustomer";
    public static final String VERSION = "1.0";

    public final JsonBuilderBase body;

    public ProcessVirtualCardService(String customerId, Card card, boolean hasVirtualCard, SaetaContextRequired context) {
        // The anonymous builder captures the constructor arguments, so it reads card and context
        // each time buildJson runs, not once here.
        this.body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("generic.hasVirtualCard", hasVirtualCard);

                // card is dereferenced only when hasVirtualCard is true, so a caller without a
                // virtual card may pass a null card and still get an empty card number.
                if (hasVirtualCard)
                    putValue("virtualCard.cardNumber", card.cardNumber);
                else
                    putValue("virtualCard.cardNumber", "");
                putValue("virtualCard.customer.identificationNumber", customerId);
                // Each context read casts to $AutoValue_SaetaContextRequired. context must
                // therefore be an instance of that class or a subclass, or buildJson throws
                // ClassCastException.
                putValue("virtualCard.customer.lastName1", (($AutoValue_SaetaContextRequired) context).lastName);
                putValue("virtualCard.customer.electronicsContact.emailAddressComplete", (($AutoValue_SaetaContextRequired) context).email);
                putValue("virtualCard.customer.firstName1", (($AutoValue_SaetaContextRequired) context).firstName);
                putValue("virtualCard.customer.contactPhone.phoneNumber", (($AutoValue_SaetaContextRequired) context).phoneNumber);
                putValue("virtualCard.device.description", (($AutoValue_SaetaContextRequired) context).deviceDescription);
                putValue("virtualCard.device.sDeviceId", (($AutoValue_SaetaContextRequired) context).deviceId);
                putValue("institution.sIntitutionId", (($AutoValue_SaetaContextRequired) context).institutionId);
            }
        };
    }

    @Nullable
    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Nullable
    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }


    @Override
    public JsonBuilderBase getBody() {
        return body;
    }
}
