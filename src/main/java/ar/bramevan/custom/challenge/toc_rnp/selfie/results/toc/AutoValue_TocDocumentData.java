/*
 * Converts the top-level document result between JSON and objects with Gson, and supplies the
 * concrete subclass that reading creates. Writing emits the keys toc_token, "information from
 * document", "biometric result" and status in that order, and hands the nested document
 * information to whatever adapter Gson returns for its type. Reading fills a builder from keys in
 * any order and ignores unknown keys. It then requires the token, the document information and the
 * status before constructing the result. Nested adapters are fetched from Gson on first use and
 * cached in volatile fields that both directions share.
 */
package ar.bramevan.custom.challenge.toc_rnp.selfie.results.toc;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

import unnamed.AbstractTocDocumentData;
import unnamed.AutoValueHolder2;
import unnamed.ParsedModel;
import com.google.gson.TypeAdapter;

public final class AutoValue_TocDocumentData extends AbstractTocDocumentData {

  public AutoValue_TocDocumentData(
      String tocToken,
      AutoValueHolder2 informationFromDocument,
      @Nullable String biometricResult,
      int status) {
    super(tocToken, informationFromDocument, biometricResult, status);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ParsedModel> {

    public final Gson gson;
    /**
     * Shared by tocToken and biometricResult, so whichever is handled first fills the cache for
     * both.
     */
    public volatile TypeAdapter<String> string_adapter;
    public volatile TypeAdapter<AutoValueHolder2> informationFromDocument_adapter;
    public volatile TypeAdapter<Integer> int__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void write(JsonWriter jsonWriter, ParsedModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON key differs from the field name, and keys containing spaces are written verbatim,
      // so readers must use exactly the same strings.
      jsonWriter.name("toc_token");
      if (((AbstractTocDocumentData) object).tocToken == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, ((AbstractTocDocumentData) object).tocToken);
      }
      jsonWriter.name("information from document");
      if (((AbstractTocDocumentData) object).informationFromDocument == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<AutoValueHolder2> informationFromDocument_adapter = this.informationFromDocument_adapter;
        if (informationFromDocument_adapter == null) {
          this.informationFromDocument_adapter = informationFromDocument_adapter = gson.getAdapter(AutoValueHolder2.class);
        }
        informationFromDocument_adapter.write(jsonWriter, ((AbstractTocDocumentData) object).informationFromDocument);
      }
      // biometricResult is optional and is written as a JSON null when absent.
      jsonWriter.name("biometric result");
      if (((AbstractTocDocumentData) object).biometricResult == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, ((AbstractTocDocumentData) object).biometricResult);
      }
      jsonWriter.name("status");
      TypeAdapter<Integer> int__adapter = this.int__adapter;
      if (int__adapter == null) {
        this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
      }
      // status has no null branch and is handed to the Integer adapter as it is.
      int__adapter.write(jsonWriter, ((AbstractTocDocumentData) object).status);
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ParsedModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AbstractTocDocumentData.TocDocumentDataBuilder builder = new AbstractTocDocumentData.TocDocumentDataBuilder();

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null member values are skipped, so a JSON null for a required key is reported by the
        // missing-property check, not by the NullPointerException branches below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "toc_token": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            String tocToken = string_adapter.read(jsonReader);
            if (tocToken == null) {
              throw new NullPointerException("Null tocToken");
            }
            builder.tocToken = tocToken;
            break;
          }
          case "information from document": {
            TypeAdapter<AutoValueHolder2> informationFromDocument_adapter = this.informationFromDocument_adapter;
            if (informationFromDocument_adapter == null) {
              this.informationFromDocument_adapter = informationFromDocument_adapter = gson.getAdapter(AutoValueHolder2.class);
            }
            AutoValueHolder2 informationFromDocument = informationFromDocument_adapter.read(jsonReader);
            // Guards against the nested adapter yielding null for a non-null token.
            if (informationFromDocument == null) {
              throw new NullPointerException("Null informationFromDocument");
            }
            builder.informationFromDocument = informationFromDocument;
            break;
          }
          case "biometric result": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            // There is no null check here: biometricResult may stay null, and it is the one field
            // the missing-property check does not cover.
            String biometricResult = string_adapter.read(jsonReader);
            builder.biometricResult = biometricResult;
            break;
          }
          case "status": {
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
            }
            // Unboxing runs only on a non-null token because of the skip above, and builder.status
            // is compared with null later, so a status of 0 still counts as present.
            int status = int__adapter.read(jsonReader).intValue();
            builder.status = status;
            break;
          }
          default: {
            // Skipping covers whole nested structures; for example, an unknown key holding an
            // object is consumed up to its closing brace.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"toc_token":"t","status":1} lacks the document information and fails with
      // "Missing required properties: informationFromDocument".
      String missing = "";
      if (builder.tocToken == null) {
        missing += " tocToken";
      }
      if (builder.informationFromDocument == null) {
        missing += " informationFromDocument";
      }
      if (builder.status == null) {
        missing += " status";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // biometricResult passes through as null when its key was absent or null.
      return new AutoValue_TocDocumentData(builder.tocToken, builder.informationFromDocument,
          builder.biometricResult, builder.status);
    }

    @Override
    public String toString() {
      return "TypeAdapter(TocDocumentData)";
    }
  }
}
