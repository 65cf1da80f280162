/*
 * Converts the MRZ result model to and from a JSON object with the keys data and checksum, and
 * provides the concrete subclass that reading builds. Writing emits data through the adapter Gson
 * has for its type, or as a JSON null, and emits checksum through the Integer adapter. Reading
 * fills a builder, rejects missing fields and then constructs the subclass. Nested adapters are
 * looked up from Gson on first use and cached in volatile fields.
 */
package ar.bramevan.custom.challenge.toc_rnp.selfie.results.toc;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import unnamed.AutoValueHolder3;
import unnamed.CheckDetailValue;
import unnamed.MrzResult2;
import com.google.gson.TypeAdapter;

public final class AutoValue_Mrz extends MrzResult2 {

  public AutoValue_Mrz(
      CheckDetailValue data,
      int checksum) {
    super(data, checksum);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AutoValueHolder3> {

    public final Gson gson;
    public volatile TypeAdapter<CheckDetailValue> data_adapter;
    /**
     * Used for checksum in both directions: the value is handed to the Integer adapter for
     * writing, and unboxed after reading.
     */
    public volatile TypeAdapter<Integer> int__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void write(JsonWriter jsonWriter, AutoValueHolder3 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("data");
      if (((MrzResult2) object).data == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<CheckDetailValue> data_adapter = this.data_adapter;
        if (data_adapter == null) {
          this.data_adapter = data_adapter = gson.getAdapter(CheckDetailValue.class);
        }
        data_adapter.write(jsonWriter, ((MrzResult2) object).data);
      }
      jsonWriter.name("checksum");
      TypeAdapter<Integer> int__adapter = this.int__adapter;
      if (int__adapter == null) {
        this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
      }
      // Unlike data, checksum has no null branch here, and its value is passed to the Integer
      // adapter as it is.
      int__adapter.write(jsonWriter, ((MrzResult2) object).checksum);
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public AutoValueHolder3 read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      MrzResult2.Builder builder = new MrzResult2.Builder();

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves the builder field unset, so {"checksum":null} is later reported as a
        // missing checksum instead of being unboxed.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "data": {
            TypeAdapter<CheckDetailValue> data_adapter = this.data_adapter;
            if (data_adapter == null) {
              this.data_adapter = data_adapter = gson.getAdapter(CheckDetailValue.class);
            }
            CheckDetailValue data = data_adapter.read(jsonReader);
            if (data == null) {
              throw new NullPointerException("Null data");
            }
            builder.data = data;
            break;
          }
          case "checksum": {
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
            }
            // Because null tokens were skipped above, the Integer adapter reads a non-null token
            // here before the result is unboxed.
            int checksum = int__adapter.read(jsonReader).intValue();
            builder.checksum = checksum;
            break;
          }
          default: {
            // Unrecognised keys are consumed and ignored.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"data":{...}} with no checksum leaves builder.checksum null and gives "Missing
      // required properties: checksum"; a checksum of 0 still counts as present.
      String missing = "";
      if (builder.data == null) {
        missing += " data";
      }
      if (builder.checksum == null) {
        missing += " checksum";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Mrz(builder.data, builder.checksum);
    }

    @Override
    public String toString() {
      return "TypeAdapter(Mrz)";
    }
  }
}
