/*
 * Converts the document-information model between JSON and objects with Gson, and supplies the
 * concrete subclass that reading builds. The nested adapter writes an object with the keys code,
 * mrz and type. It reads those keys into a builder, then checks that code and type are present
 * before calling the constructor. Adapters for the nested values are fetched from the shared Gson
 * instance on first use and kept in fields, so both directions reuse them.
 */
package ar.bramevan.custom.challenge.toc_rnp.selfie.results.toc;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import unnamed.AutoValueContainer;
import unnamed.AutoValueHolder2;
import unnamed.AutoValueHolder3;
import unnamed.DocumentInformation;
import com.google.gson.TypeAdapter;

public final class AutoValue_InformationFromDocument extends DocumentInformation {

  public AutoValue_InformationFromDocument(
      AutoValueContainer code,
      @Nullable AutoValueHolder3 mrz,
      String type) {
    super(code, mrz, type);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AutoValueHolder2> {

    public final Gson gson;
    /**
     * Each use copies the field into a local, fills it from gson.getAdapter when it is null, and
     * then reuses it. volatile makes a stored adapter visible to other threads, and a race only
     * means the lookup runs twice.
     */
    public volatile TypeAdapter<AutoValueContainer> code_adapter;
    public volatile TypeAdapter<AutoValueHolder3> mrz_adapter;
    public volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void write(JsonWriter jsonWriter, AutoValueHolder2 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("code");
      // A null field is written as an explicit JSON null rather than left out, so the key is
      // always present in the output.
      if (((DocumentInformation) object).code == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<AutoValueContainer> code_adapter = this.code_adapter;
        if (code_adapter == null) {
          this.code_adapter = code_adapter = gson.getAdapter(AutoValueContainer.class);
        }
        code_adapter.write(jsonWriter, ((DocumentInformation) object).code);
      }
      jsonWriter.name("mrz");
      if (((DocumentInformation) object).mrz == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<AutoValueHolder3> mrz_adapter = this.mrz_adapter;
        if (mrz_adapter == null) {
          this.mrz_adapter = mrz_adapter = gson.getAdapter(AutoValueHolder3.class);
        }
        mrz_adapter.write(jsonWriter, ((DocumentInformation) object).mrz);
      }
      jsonWriter.name("type");
      if (((DocumentInformation) object).type == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, ((DocumentInformation) object).type);
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public AutoValueHolder2 read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object reads back as a null holder.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      DocumentInformation.Builder builder = new DocumentInformation.Builder();

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member value is skipped and leaves that builder field unset. For code or type
        // this ends in the missing-property check below, so {"code":null} fails with an
        // IllegalStateException, not a NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "code": {
            TypeAdapter<AutoValueContainer> code_adapter = this.code_adapter;
            if (code_adapter == null) {
              this.code_adapter = code_adapter = gson.getAdapter(AutoValueContainer.class);
            }
            AutoValueContainer code = code_adapter.read(jsonReader);
            // Reached only if the nested adapter itself returns null for a non-null token, because
            // JSON nulls were skipped above.
            if (code == null) {
              throw new NullPointerException("Null code");
            }
            builder.code = code;
            break;
          }
          case "mrz": {
            TypeAdapter<AutoValueHolder3> mrz_adapter = this.mrz_adapter;
            if (mrz_adapter == null) {
              this.mrz_adapter = mrz_adapter = gson.getAdapter(AutoValueHolder3.class);
            }
            AutoValueHolder3 mrz = mrz_adapter.read(jsonReader);
            // mrz is optional, so its value is stored without a null check.
            builder.mrz = mrz;
            break;
          }
          case "type": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            String type = string_adapter.read(jsonReader);
            if (type == null) {
              throw new NullPointerException("Null type");
            }
            builder.type = type;
            break;
          }
          // An unknown key is skipped whole, including any nested object or array, so extra fields
          // in the input do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Every absent required name is collected before failing; for example, an input with only
      // mrz yields "Missing required properties: code type".
      String missing = "";
      if (builder.code == null) {
        missing += " code";
      }
      if (builder.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_InformationFromDocument(builder.code, builder.mrz, builder.type);
    }

    @Override
    public String toString() {
      return "TypeAdapter(InformationFromDocument)";
    }
  }
}
