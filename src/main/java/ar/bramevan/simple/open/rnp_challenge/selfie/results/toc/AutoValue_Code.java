/*
 * Gson adapter that turns a Code value into a JSON object with a single "data" key and back,
 * delegating the nested value to Gson's adapter for CheckDetailValue. read collects the field in a
 * builder and refuses to build when data is absent or null, so every AutoValue_Code it returns has
 * non-null data.
 */
package ar.bramevan.simple.open.rnp_challenge.selfie.results.toc;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import unnamed.$AutoValue_Code;
import unnamed.AutoValueContainer;
import unnamed.CheckDetailValue;

public final class AutoValue_Code extends $AutoValue_Code {

 public AutoValue_Code(
     CheckDetailValue data) {
   super(data);
 }

 public static final class GsonTypeAdapter extends TypeAdapter<AutoValueContainer> {

   public final Gson gson;
   /**
    * Looked up lazily from gson on first use and cached. It is volatile so a lookup made by one
    * thread is seen by others; two threads may both look it up, and the later store wins.
    */
   public volatile TypeAdapter<CheckDetailValue> data_adapter;

   public GsonTypeAdapter(Gson gson) {
     this.gson = gson;
   }

   @Override
   public String toString() {

   return "TypeAdapter("
        + "Code"
        + ")";
   }

   @Override
   public void write(JsonWriter jsonWriter, AutoValueContainer object) throws IOException {
     if (object == null) {
       jsonWriter.nullValue();
       return;
     }
     jsonWriter.beginObject();
     jsonWriter.name("data");
     // The cast requires the object to be a $AutoValue_Code so that its data field can be read.
     $AutoValue_Code value = ($AutoValue_Code) object;
     if (value.data == null) {
       jsonWriter.nullValue();
     } else {
       TypeAdapter<CheckDetailValue> data_adapter = this.data_adapter;
       if (data_adapter == null) {
         data_adapter = this.data_adapter = gson.getAdapter(CheckDetailValue.class);
       }
       data_adapter.write(jsonWriter, value.data);
     }
     jsonWriter.endObject();
   }

   @Override
   public AutoValueContainer read(JsonReader jsonReader) throws IOException {
     JsonToken peek = jsonReader.peek();
     if (peek == JsonToken.NULL) {
       jsonReader.nextNull();
       return null;
     }
     jsonReader.beginObject();
     $AutoValue_Code.Builder builder = new $AutoValue_Code.Builder();
     while (jsonReader.hasNext()) {
       String _name = jsonReader.nextName();
       // An explicit null value is skipped like an absent key, so {"data": null} ends in the
       // missing-properties error rather than a null field.
       if (jsonReader.peek() == JsonToken.NULL) {
         jsonReader.nextNull();
         continue;
       }
       switch (_name) {
         case "data":
           TypeAdapter<CheckDetailValue> data_adapter = this.data_adapter;
           if (data_adapter == null) {
             data_adapter = this.data_adapter = gson.getAdapter(CheckDetailValue.class);
           }
           CheckDetailValue data = data_adapter.read(jsonReader);
           if (data == null) {
             throw new NullPointerException("Null data");
           }
           builder.data = data;
           break;
         default:
           // Unknown keys are consumed and ignored so that extra fields do not break parsing.
           jsonReader.skipValue();
           break;
       }
     }
     jsonReader.endObject();
     String missing = "";
     if (builder.data == null) {
       missing += " data";
     }
     if (!missing.isEmpty()) {
       throw new IllegalStateException("Missing required properties:" + missing);
     }
     return new AutoValue_Code(builder.data);
     }

 }

}
