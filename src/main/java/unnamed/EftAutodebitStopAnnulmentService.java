/*
 * Request message for processEftDebitsStopAccountAnnulment, version 1.0: metadata carries the
 * session id as executing-operator data, the body carries the autodebit accessions list, and no
 * security section is sent. Both parts are built once in the constructor and returned unchanged by
 * the getters.
 */
package unnamed;

import ar.bramevan.custom.autodebit.data.model.EftAccessions;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EftAutodebitStopAnnulmentService extends MessageBuilder {
    @NotNull
    public static final String SERVICE_NAME = "processEftDebitsStopAccountAnnulment";
    @NotNull
    public static final String VERSION = "1.0";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final ExecutingOperatorData metadata;
    @NotNull
    public final AutodebitsRequest2 body;

    @NotNull
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Nullable
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NotNull
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }

    /**
     * A null session id is accepted here and handed to ExecutingOperatorBody as is.
     */
    public EftAutodebitStopAnnulmentService(@Nullable String sessionId, @NotNull List<EftAccessions> autodebits) {
        super();
        this.metadata = new ExecutingOperatorData(new ExecutingOperatorBody(sessionId));
        this.body = new AutodebitsRequest2(autodebits);
    }
    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }

    @NotNull
    public String getServiceName() {
        return "processEftDebitsStopAccountAnnulment";
    }


    @NotNull
    public String getVersion() {
        return "1.0";
    }
}
