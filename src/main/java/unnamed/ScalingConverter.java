/*
 * Stateless value reader that reads a float from the JSON source and multiplies it by scale.
 */
package unnamed;

import java.io.IOException;

public class ScalingConverter implements ValueReader {
  public static final ScalingConverter INSTANCE = new ScalingConverter();

  @Override
  public Object read(JsonReader source, float scale) throws IOException {
    return JsonValues.readFloat(source) * scale;
  }
}
