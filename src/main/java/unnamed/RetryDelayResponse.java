package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

/** Value class holding the wait time before the next request, read from a JSON response. */
@AutoValue
public abstract class RetryDelayResponse {

  public static final String LOG_TAG = "LogResponseInternal";

  /**
   * Returns as soon as nextRequestWaitMillis is read. Fields before it are skipped and fields
   * after it are never read.
   */
  @NonNull
  public static RetryDelayResponse parse(@NonNull Reader response) throws IOException {
    JsonReader reader = new JsonReader(response);
    try {
      reader.beginObject();
      while (reader.hasNext()) {
        String name = reader.nextName();
        if (name.equals("nextRequestWaitMillis")) {
          long nextRequestWaitMillis;
          // The value may arrive either as a JSON string or as a number
          if (reader.peek() == JsonToken.STRING) {
            // "1500" and 1500 both give 1500. A non-numeric string throws NumberFormatException.
            nextRequestWaitMillis = Long.parseLong(reader.nextString());
          } else {
            nextRequestWaitMillis = reader.nextLong();
          }
          return new AutoValue_RetryDelayResponse(nextRequestWaitMillis);
        } else {
          reader.skipValue();
        }
      }
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      // Closing the JsonReader also closes the given Reader, on success and on error.
      reader.close();
    }
  }
}
