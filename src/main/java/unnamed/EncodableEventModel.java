/*
 * A Firebase-encodable base type that exposes an abstract encoded payload and one shared encoder,
 * built once when the class loads, from the settings EventEncoderConfig applies.
 */
package unnamed;

import com.google.firebase.encoders.annotations.Encodable;

import java.util.HashMap;

@Encodable
public abstract class EncodableEventModel {

    public abstract EventPayload getEncodedPayload();

    public static final EventEncoder ENCODER;

    static {
        EventEncoder.Builder dataEncoderBuilder = new EventEncoder.Builder();
        EventEncoderConfig.CONFIG.configure(dataEncoderBuilder);
        // The builder's maps are copied into new HashMaps, so later changes to the builder leave
        // ENCODER unaffected.
        ENCODER = new EventEncoder(new HashMap(dataEncoderBuilder.objectEncoders), new HashMap(dataEncoderBuilder.valueEncoders), dataEncoderBuilder.fallbackEncoder);
    }
}
