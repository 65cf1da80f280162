/*
 * Reads two numbers, optionally inside a JSON array, and turns them into a ScaleFactor by treating
 * them as percentages of the given scale.
 */
package unnamed;

import java.io.IOException;

public class PointFTypeAdapter implements ValueReader<ScaleFactor> {
  public static final PointFTypeAdapter INSTANCE = new PointFTypeAdapter();


  @Override
  public ScaleFactor read(JsonReader2 reader, float scale) throws IOException {
    boolean isArray = reader.peek() == JsonReader2.Token.BEGIN_ARRAY;
    if (isArray) {
      reader.beginArray();
    }
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    // Elements after the first two are skipped so that endArray finds the array's end.
    while (reader.hasNext()) {
      reader.skipValue();
    }
    if (isArray) {
      reader.endArray();
    }
    // Each value is divided by 100, then multiplied by scale: [50, 200] with scale 2 gives (1.0,
    // 4.0).
    return new ScaleFactor((x / 100f) * scale, (y / 100f) * scale);
  }
}
