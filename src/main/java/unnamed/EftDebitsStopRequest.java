/*
 * Builds the request that stops EFT debits for a list of accessions. The list becomes the body,
 * the last identifier goes into executing-operator metadata, and no security part is sent. The
 * MessageBuilder base reads these parts through the overridden getters.
 */
package unnamed;

import ar.bramevan.custom.autodebit.data.model.EftAccessions;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EftDebitsStopRequest extends MessageBuilder {
    @NotNull
   public final ExecutingOperatorRequest metadata;
    @NotNull
    public final EftAccessionsRequest2 body;
    @NotNull
    public static final String SERVICE_NAME = "processEftDebitsStopAccount";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final Companion Companion = new Companion(null);

    public EftDebitsStopRequest(@Nullable String lastIdentifier, @NotNull List<EftAccessions> autodebits) {
        // Only autodebits is null-checked; a null lastIdentifier is passed into the metadata as it
        // is.
        Intrinsics.checkNotNullParameter(autodebits, "autodebits");
        this.metadata = new ExecutingOperatorRequest(new ExecutingOperatorBody(lastIdentifier));
        this.body = new EftAccessionsRequest2(autodebits);
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    @NotNull
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }

    @Override
    @Nullable
    public JsonBuilderBase getSecurity() {
        // Always null, so this message is built without a security header.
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


    /**
     * Holds no members; the constructor-marker argument is ignored.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
