/*
 * Describes the massiveSelectAccountConsentActive service, version 1.0, to MessageBuilder. Each
 * getBody call returns a fresh ConsentStep, while metadata and security are null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConsentService extends MessageBuilder {

    @NotNull
    public static final String SERVICE_NAME = "massiveSelectAccountConsentActive";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final ServiceCompanion Companion = new ServiceCompanion(null);

    @Override
    @NotNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NotNull
    public  String getVersion() {
        return VERSION;
    }

    @Nullable
    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @NotNull
    @Override
    public JsonBuilderBase getBody() {
        return new ConsentStep();
    }

    @Nullable
    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    /**
     * Holder with no members; its constructor ignores the marker argument, which is passed null
     * above.
     */
    public static final class ServiceCompanion {
        public ServiceCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
