/*
 * Describes a massiveSelectTracePartsShipping request, version 1.0, that carries a part number and
 * a mail provider code in its body.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TracePartsShippingRequest extends MessageBuilder {
    @NotNull
    public static final String SERVICE_NAME = "massiveSelectTracePartsShipping";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public final String mailProviderCode;
    @NotNull
    public final String partNumber;
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public TracePartsShippingRequest(@NotNull String partNumber, @NotNull String mailProviderCode) {
        Intrinsics.checkNotNullParameter(partNumber, "partNumber");
        Intrinsics.checkNotNullParameter(mailProviderCode, "mailProviderCode");
        this.partNumber = partNumber;
        this.mailProviderCode = mailProviderCode;
    }

    @Override
    @NotNull
    public JsonBuilderBase getBody() {
        // A new builder is created on each call and reads the two fields only when buildJson runs,
        // putting each value under its dotted path key.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("partsShipping.partNumber", TracePartsShippingRequest.this.partNumber);
                putValue("mailProvider.mailProviderCode", TracePartsShippingRequest.this.mailProviderCode);
            }
        };
    }

    @Override
    @Nullable
    public JsonBuilderBase getMetadata() {
        // Metadata and security are both null here; how a missing part is filled in is left to the
        // code that builds the message.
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
        // Same literal as SERVICE_NAME.
        return "massiveSelectTracePartsShipping";
    }

    @Override
    @NotNull
    public String getVersion() {
        return VERSION;
    }
}
