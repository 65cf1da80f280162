/*
 * Writes an object as JSON to a Writer. Each call builds a fresh JsonEncoderContext from the
 * config's encoders and its null-skipping flag, so separate calls share no encoding state.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Writer;

public class JsonEncoder implements WriterEncoder {
    public final JsonEncoderConfig encoderConfig;

    public JsonEncoder(JsonEncoderConfig config) {
        this.encoderConfig = config;
    }

    public void encode(@NonNull Object value, @NonNull Writer writer) throws IOException {
        JsonEncoderContext ctx = new JsonEncoderContext(writer, this.encoderConfig.objectEncoders, this.encoderConfig.valueEncoders, this.encoderConfig.fallbackEncoder, this.encoderConfig.ignoreNullValues);
        ctx.add(value, false);
        ctx.finish();
        // The JSON writer is flushed so that buffered output reaches the caller's writer before
        // encode returns; the writer is left open.
        ctx.jsonWriter.flush();
    }
}
