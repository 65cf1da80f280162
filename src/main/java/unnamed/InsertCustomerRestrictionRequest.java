/*
 * Describes a call to the insertCustomerRestrictionForApplication service, version 1.0, through
 * the MessageBuilder contract. The constructor checks its three identification strings for null
 * and packs them into a CustomerRestrictionEntity. getBody returns that entity as the payload. The
 * metadata and security sections are both null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InsertCustomerRestrictionRequest extends MessageBuilder {
    @NotNull
    public static final Defaults Companion = new Defaults((DefaultConstructorMarker) null);
    @NotNull
    public static final String SERVICE_NAME = "insertCustomerRestrictionForApplication";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public final CustomerRestrictionEntity body;

    public InsertCustomerRestrictionRequest(@NotNull String identificationNumber, @NotNull String identificationType, @NotNull String flowId) {
        Intrinsics.checkNotNullParameter(identificationNumber, "identificationNumber");
        Intrinsics.checkNotNullParameter(identificationType, "identificationType");
        Intrinsics.checkNotNullParameter(flowId, "flowId");
        // The entity is built once, so every getBody call returns this same instance.
        this.body = new CustomerRestrictionEntity(identificationNumber, identificationType, flowId);
    }

    @Override
    @Nullable
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    @NotNull
    public String getVersion() {
        // Returns a literal rather than VERSION, so the two must be kept equal by hand.
        return "1.0";
    }

    @Override
    @NotNull
    public String getServiceName() {
        return "insertCustomerRestrictionForApplication";
    }

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    @Nullable
    public JsonBuilderBase getBody() {
        return this.body;
    }

    public static final class Defaults {
        public Defaults(DefaultConstructorMarker $constructor_marker) {
        }
    }
}
