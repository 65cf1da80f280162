/*
 * Builds and reads events whose concrete form is EventData, made through its builder. The static
 * builder and toBuilder both hand out an EventData.Builder with its own metadata map, which
 * addMetadata fills before build. Every method here casts this to EventData, so every instance
 * must be one.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class EventInternal {
  public static Builder builder() {
    EventData.Builder builder = new EventData.Builder();
    builder.autoMetadata = new HashMap<>();
    return builder;
  }

  public final String getMetadataValue(String name) {
    String result = ((EventData) this).autoMetadata.get(name);
    // A missing name reads as an empty string instead of null.
    return (result == null) ? "" : result;
  }


  public final int getMetadataInt(String name) {
    String result = ((EventData) this).autoMetadata.get(name);
    // A missing name gives 0. A stored value that is not a decimal integer makes Integer.valueOf
    // throw NumberFormatException.
    return (result == null) ? 0 : Integer.valueOf(result).intValue();
  }

  /**
   * Returns an unmodifiable map of the auto metadata for the event.
   */
  public final Map<String, String> getAutoMetadata() {
    return Collections.unmodifiableMap(((EventData) this).autoMetadata);
  }

  public Builder toBuilder() {
    EventData.Builder builder = new EventData.Builder();
    EventData event = (EventData) this;
    builder.setTransportName(event.transportName);
    builder.code = event.code;
    builder.setEncodedPayload(event.encodedPayload);
    builder.setEventMillis(event.eventMillis);
    builder.setUptimeMillis(event.uptimeMillis);
    // Copied into a new map, so metadata added through the new builder leaves this event's map
    // unchanged.
    builder.autoMetadata = new HashMap<>(event.autoMetadata);
    return builder;
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setTransportName(String value);

    public abstract Builder setEncodedPayload(EventPayload value);

    public abstract Builder setEventMillis(long value);

    public abstract Builder setUptimeMillis(long value);

    public abstract Map<String, String> getAutoMetadata();

    public final Builder addMetadata(String key, String value) {
      getAutoMetadata().put(key, value);
      return this;
    }

    public abstract EventInternal build();
  }
}
