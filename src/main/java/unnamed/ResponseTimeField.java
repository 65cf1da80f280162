/*
 * Tag with a fixed response-time name whose value is the optional response time as text.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResponseTimeField implements TagProvider {
    @Nullable
    public final Integer responseTime;

    public ResponseTimeField(@Nullable Integer responseTime) {
        this.responseTime = responseTime;
    }

    @Override
    @Nullable
    public String getTagValue() {
        // A null response time yields a null value; 250 yields "250".
        return responseTime != null ? responseTime.toString() : null;
    }

    @Override
    @NotNull
    public String getTagName() {
        return "tiempo_respuesta_servicio";
    }
}
