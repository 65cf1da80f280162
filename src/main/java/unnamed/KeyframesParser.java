package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframesParser {
  public static JsonReader.Options VALUE_KEY_OPTIONS = JsonReader.Options.of("k");

  /**
   * Returns a list of keyframes.
   */
  public static <T> List<Keyframe<T>> parseKeyframes(
      JsonReader reader, ParseContext parseContext, float scale, ValueReader<T> valueReader,
      boolean isDp)
      throws IOException {
    List<Keyframe<T>> keyframes = new ArrayList<>();

    // An expression arrives as a string. The token is not consumed, and the empty list returns
    // without setEndFrames being called.
    if (reader.peek() == JsonReader.Token.STRING) {
      parseContext.addWarning("Lottie doesn't support expressions.");
      return keyframes;
    }

    reader.beginObject();
    while (reader.hasNext()) {
      // Only the "k" key is read. Every other value is skipped so the reader stays positioned
      // correctly.
      if (reader.selectName(VALUE_KEY_OPTIONS) == 0) {
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
          reader.beginArray();
          // An array that starts with a number is one static value, not a list of keyframes.
          if (reader.peek() == JsonReader.Token.NUMBER) {
            // For properties in which the static value is an array of numbers.
            keyframes.add(KeyframeParser.parseKeyframe(
                reader, parseContext, scale, valueReader, false, isDp));
          } else {
            while (reader.hasNext()) {
              keyframes.add(KeyframeParser.parseKeyframe(
                  reader, parseContext, scale, valueReader, true, isDp));
            }
          }
          reader.endArray();
        } else {
          keyframes.add(KeyframeParser.parseKeyframe(
              reader, parseContext, scale, valueReader, false, isDp));
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();

    setEndFrames(keyframes);

    return keyframes;
  }

  /**
   * Sets the endFrame and endValue of every keyframe in the list.
   *
   * @see Keyframe#endValue
   * @see Keyframe#endFrame
   */
  public static <T> void setEndFrames(List<? extends Keyframe<T>> keyframes) {
    // The list must not be empty, because the last-keyframe step reads index size - 1. Example:
    // start frames 0, 10, 25 give end frames 10 and 25 for the first two.
    int size = keyframes.size();
    for (int i = 0; i < size - 1; i++) {
      // The end frame of each keyframe is taken from the start frame of the next keyframe
      // in the list, i.e. i+1
      Keyframe<T> keyframe = keyframes.get(i);
      Keyframe<T> nextKeyframe = keyframes.get(i + 1);
      keyframe.endFrame = nextKeyframe.startFrame;
      if (keyframe.endValue == null && nextKeyframe.startValue != null) {
        keyframe.endValue = nextKeyframe.startValue;
        // A path keyframe is rebuilt now that its end value is known.
        if (keyframe instanceof PathKeyframe) {
          ((PathKeyframe) keyframe).initPath();
        }
      }
    }
    Keyframe<T> lastKeyframe = keyframes.get(size - 1);
    // A single keyframe is always kept, even without values.
    if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null)
        && keyframes.size() > 1) {
      // Drop a last keyframe that lacks its start or end value.
      keyframes.remove(lastKeyframe);
    }
  }
}
