/*
 * Gson adapter that maps an identity-document value to a JSON object whose keys are spaced phrases
 * such as "family name", and back. write always emits all nine keys in a fixed order, with null
 * fields as JSON null. read fills an IdentityDocumentBuilder from whatever keys appear, in any
 * order, and then builds AutoValue_Data only when the five required fields are present. Issuing
 * date, nationality, expiration date and national identification number may be absent. All nine
 * fields share one cached String adapter.
 */
package ar.bramevan.simple.open.rnp_challenge.selfie.results.toc;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import unnamed.$AutoValue_Data;
import unnamed.CheckDetailValue;

public final class AutoValue_Data extends $AutoValue_Data {

 public AutoValue_Data(
     @Nullable String issuingDate,
     @Nullable String nationality,
     @Nullable String expirationDate,
     String familyName,
     String gender,
     @Nullable String nationalIdentificationNumber,
     String name,
     String documentNumber,
     String dateOfBirth) {
   super(issuingDate, nationality, expirationDate, familyName, gender, nationalIdentificationNumber, name, documentNumber, dateOfBirth);
 }

 /**
  * The registered type is CheckDetailValue, but write only works on $AutoValue_Data instances, and
  * read always returns an AutoValue_Data or null.
  */
 public static final class GsonTypeAdapter extends TypeAdapter<CheckDetailValue> {

   public final Gson gson;
   /**
    * Shared by all nine fields, fetched from gson on first use and cached. It is volatile so other
    * threads see it; a race may fetch it twice, and the later store is kept.
    */
   public volatile TypeAdapter<String> string_adapter;

   public GsonTypeAdapter(Gson gson) {
     this.gson = gson;
   }

   @Override
   public String toString() {

   return "TypeAdapter("
        + "Data"
        + ")";
   }

   @Override
   public void write(JsonWriter jsonWriter, CheckDetailValue object) throws IOException {
     if (object == null) {
       jsonWriter.nullValue();
       return;
     }
     jsonWriter.beginObject();
     // Keys are written in the constructor's parameter order. A reader must match these exact
     // spaced names, not the Java field names.
     jsonWriter.name("issuing date");
     // The cast requires the object to be a $AutoValue_Data; any other CheckDetailValue throws
     // ClassCastException here.
     $AutoValue_Data value = ($AutoValue_Data) object;
     // A null optional field still produces its key, with a JSON null value, so the output has the
     // same shape whichever fields are set.
     if (value.issuingDate == null) {
       jsonWriter.nullValue();
     } else {
       TypeAdapter<String> string_adapter = this.string_adapter;
       if (string_adapter == null) {
         string_adapter = this.string_adapter = gson.getAdapter(String.class);
       }
       string_adapter.write(jsonWriter, value.issuingDate);
     }
     jsonWriter.name("nationality");
     if (value.nationality == null) {
       jsonWriter.nullValue();
     } else {
       TypeAdapter<String> string_adapter = this.string_adapter;
       if (string_adapter == null) {
         string_adapter = this.string_adapter = gson.getAdapter(String.class);
       }
       string_adapter.write(jsonWriter, value.nationality);
     }
     jsonWriter.name("expiration date");
     if (value.expirationDate == null) {
       jsonWriter.nullValue();
     } else {
       TypeAdapter<String> string_adapter = this.string_adapter;
       if (string_adapter == null) {
         string_adapter = this.string_adapter = gson.getAdapter(String.class);
       }
       string_adapter.write(jsonWriter, value.expirationDate);
     }
     jsonWriter.name("family name");
     // Required fields get the same null handling here, because write itself does not reject a
     // null.
     if (value.familyName == null) {
       jsonWriter.nullValue();
     } else {
       TypeAdapter<String> string_adapter = this.string_adapter;
       if (string_adapter == null) {
         string_adapter = this.string_adapter = gson.getAdapter(String.class);
       }
       string_adapter.write(jsonWriter, value.familyName);
     }
     jsonWriter.name("gender");
     if (value.gender == null) {
       jsonWriter.nullValue();
     } else {
       TypeAdapter<String> string_adapter = this.string_adapter;
       if (string_adapter == null) {
         string_adapter = this.string_adapter = gson.getAdapter(String.class);
       }
       string_adapter.write(jsonWriter, value.gender);
     }
     jsonWriter.name("national identification number");
     if (value.nationalIdentificationNumber == null) {
       jsonWriter.nullValue();
     } else {
       TypeAdapter<String> string_adapter = this.string_adapter;
       if (string_adapter == null) {
         string_adapter = this.string_adapter = gson.getAdapter(String.class);
       }
       string_adapter.write(jsonWriter, value.nationalIdentificationNumber);
     }
     jsonWriter.name("name");
     if (value.name == null) {
       jsonWriter.nullValue();
     } else {
       TypeAdapter<String> string_adapter = this.string_adapter;
       if (string_adapter == null) {
         string_adapter = this.string_adapter = gson.getAdapter(String.class);
       }
       string_adapter.write(jsonWriter, value.name);
     }
     jsonWriter.name("document number");
     if (value.documentNumber == null) {
       jsonWriter.nullValue();
     } else {
       TypeAdapter<String> string_adapter = this.string_adapter;
       if (string_adapter == null) {
         string_adapter = this.string_adapter = gson.getAdapter(String.class);
       }
       string_adapter.write(jsonWriter, value.documentNumber);
     }
     jsonWriter.name("date of birth");
     if (value.dateOfBirth == null) {
       jsonWriter.nullValue();
     } else {
       TypeAdapter<String> string_adapter = this.string_adapter;
       if (string_adapter == null) {
         string_adapter = this.string_adapter = gson.getAdapter(String.class);
       }
       string_adapter.write(jsonWriter, value.dateOfBirth);
     }
     jsonWriter.endObject();
   }

   @Override
   public CheckDetailValue read(JsonReader jsonReader) throws IOException {
     // A top-level JSON null yields null instead of an object.
     JsonToken peek = jsonReader.peek();
     if (peek == JsonToken.NULL) {
       jsonReader.nextNull();
       return null;
     }
     jsonReader.beginObject();
     // Each key found fills one builder slot, and a repeated key overwrites the earlier value.
     $AutoValue_Data.IdentityDocumentBuilder builder = new $AutoValue_Data.IdentityDocumentBuilder();
     while (jsonReader.hasNext()) {
       String _name = jsonReader.nextName();
       // Explicit nulls are skipped before the switch, so "name": null counts as missing for a
       // required field and simply leaves an optional field unset.
       if (jsonReader.peek() == JsonToken.NULL) {
         jsonReader.nextNull();
         continue;
       }
       switch (_name) {
         case "issuing date": {
           TypeAdapter<String> string_adapter = this.string_adapter;
           if (string_adapter == null) {
             string_adapter = this.string_adapter = gson.getAdapter(String.class);
           }
           // Optional fields store whatever the adapter returns, without a null check.
           String issuingDate = string_adapter.read(jsonReader);
           builder.issuingDate = issuingDate;
           break;
         }
         case "nationality": {
           TypeAdapter<String> string_adapter = this.string_adapter;
           if (string_adapter == null) {
             string_adapter = this.string_adapter = gson.getAdapter(String.class);
           }
           String nationality = string_adapter.read(jsonReader);
           builder.nationality = nationality;
           break;
         }
         case "expiration date": {
           TypeAdapter<String> string_adapter = this.string_adapter;
           if (string_adapter == null) {
             string_adapter = this.string_adapter = gson.getAdapter(String.class);
           }
           String expirationDate = string_adapter.read(jsonReader);
           builder.expirationDate = expirationDate;
           break;
         }
         case "family name": {
           TypeAdapter<String> string_adapter = this.string_adapter;
           if (string_adapter == null) {
             string_adapter = this.string_adapter = gson.getAdapter(String.class);
           }
           String familyName = string_adapter.read(jsonReader);
           // Guards a required field in case the String adapter returns null for a non-null token;
           // JSON nulls never reach this point because of the skip above.
           if (familyName == null) {
             throw new NullPointerException("Null familyName");
           }
           builder.familyName = familyName;
           break;
         }
         case "gender": {
           TypeAdapter<String> string_adapter = this.string_adapter;
           if (string_adapter == null) {
             string_adapter = this.string_adapter = gson.getAdapter(String.class);
           }
           String gender = string_adapter.read(jsonReader);
           if (gender == null) {
             throw new NullPointerException("Null gender");
           }
           builder.gender = gender;
           break;
         }
         case "national identification number": {
           TypeAdapter<String> string_adapter = this.string_adapter;
           if (string_adapter == null) {
             string_adapter = this.string_adapter = gson.getAdapter(String.class);
           }
           String nationalIdentificationNumber = string_adapter.read(jsonReader);
           builder.nationalIdentificationNumber = nationalIdentificationNumber;
           break;
         }
         case "name": {
           TypeAdapter<String> string_adapter = this.string_adapter;
           if (string_adapter == null) {
             string_adapter = this.string_adapter = gson.getAdapter(String.class);
           }
           String name = string_adapter.read(jsonReader);
           if (name == null) {
             throw new NullPointerException("Null name");
           }
           builder.name = name;
           break;
         }
         case "document number": {
           TypeAdapter<String> string_adapter = this.string_adapter;
           if (string_adapter == null) {
             string_adapter = this.string_adapter = gson.getAdapter(String.class);
           }
           String documentNumber = string_adapter.read(jsonReader);
           if (documentNumber == null) {
             throw new NullPointerException("Null documentNumber");
           }
           builder.documentNumber = documentNumber;
           break;
         }
         case "date of birth": {
           TypeAdapter<String> string_adapter = this.string_adapter;
           if (string_adapter == null) {
             string_adapter = this.string_adapter = gson.getAdapter(String.class);
           }
           String dateOfBirth = string_adapter.read(jsonReader);
           if (dateOfBirth == null) {
             throw new NullPointerException("Null dateOfBirth");
           }
           builder.dateOfBirth = dateOfBirth;
           break;
         }
         default:
           // Unrecognized keys are skipped, including camel-case spellings such as familyName, so
           // input that uses them later fails as missing.
           jsonReader.skipValue();
           break;
       }
     }
     // endObject consumes the closing brace, which leaves the reader just after this object for
     // the caller.
     jsonReader.endObject();
     // Collects every absent required field at once. Example: an object holding only "name" and
     // "gender" gives "Missing required properties: familyName documentNumber dateOfBirth".
     String missing = "";
     if (builder.familyName == null) {
       missing += " familyName";
     }
     if (builder.gender == null) {
       missing += " gender";
     }
     if (builder.name == null) {
       missing += " name";
     }
     if (builder.documentNumber == null) {
       missing += " documentNumber";
     }
     if (builder.dateOfBirth == null) {
       missing += " dateOfBirth";
     }
     // An empty missing string means every required field was set; the leading space on each name
     // produces the spaced list.
     if (!missing.isEmpty()) {
       throw new IllegalStateException("Missing required properties:" + missing);
     }
     // Argument order matches the constructor: issuing date, nationality, expiration date, family
     // name, gender, national identification number, name, document number, date of birth.
     return new AutoValue_Data(builder.issuingDate, builder.nationality, builder.expirationDate, builder.familyName, builder.gender, builder.nationalIdentificationNumber, builder.name, builder.documentNumber, builder.dateOfBirth);
     }

 }

}
