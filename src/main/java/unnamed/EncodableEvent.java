/*
 * Builds one shared event encoder when the class loads, using EventEncoderConfig's settings;
 * subclasses supply their payload through getPayload.
 */
package unnamed;

import com.google.firebase.encoders.annotations.Encodable;

import java.util.HashMap;

@Encodable
public abstract class EncodableEvent {
    public static final e37 ENCODER;

    static {
        e37.a builder = new e37.a();
        EventEncoderConfig.CONFIG.a(builder);
        // The builder's maps are copied into new HashMaps, so later changes to the builder do not
        // reach ENCODER.
        ENCODER = new e37(new HashMap<>(builder.objectEncoders), new HashMap<>(builder.valueEncoders), builder.fallbackEncoder);
    }

    public abstract Event5 getPayload();
}
