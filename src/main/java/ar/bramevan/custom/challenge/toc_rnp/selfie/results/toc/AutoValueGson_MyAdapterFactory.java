/*
 * Gson type adapter factory that picks the adapter for a requested type by checking its raw type
 * against five model types in a fixed order. The first type the raw type is assignable to wins,
 * and each call builds a new adapter around the given Gson instance.
 */
package ar.bramevan.custom.challenge.toc_rnp.selfie.results.toc;

import ar.bramevan.simple.open.rnp_challenge.selfie.results.toc.AutoValue_Code;
import ar.bramevan.simple.open.rnp_challenge.selfie.results.toc.AutoValue_Data;

import com.google.gson.Gson;

import unnamed.AutoValueContainer;
import unnamed.AutoValueHolder2;
import unnamed.AutoValueHolder3;
import unnamed.CheckDetailValue;
import unnamed.ParsedModel;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class AutoValueGson_MyAdapterFactory extends MyAdapterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    if (AutoValueContainer.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_Code.GsonTypeAdapter(gson);
    }
    if (CheckDetailValue.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_Data.GsonTypeAdapter(gson);
    }
    if (AutoValueHolder2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_InformationFromDocument.GsonTypeAdapter(gson);
    }
    if (AutoValueHolder3.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_Mrz.GsonTypeAdapter(gson);
    }
    if (ParsedModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_TocDocumentData.GsonTypeAdapter(gson);
    }
    // Returning null tells Gson this factory does not handle the type, so Gson moves on to its
    // other registered factories.
    return null;
  }
}
