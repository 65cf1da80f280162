/*
 * Declares one generic method that takes a Gson instance and a TypeToken and returns a TypeAdapter
 * for that type.
 */
package unnamed;

import com.google.gson.Gson;

public interface TypeAdapterFactoryProvider {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
