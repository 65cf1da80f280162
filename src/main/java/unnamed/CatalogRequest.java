package unnamed;

import ar.bramevan.model.EnumItem;

import java.util.ArrayList;

/**
 * A catalogue read from its cached JSON array: each object of the array becomes one item of
 * modelClass, read from the object under the item's enum type (e.g. {"identificationType": {...}})
 * or, without that wrapper, from the entry itself. A null array gives an empty list; an entry that
 * is not an object is skipped.
 */
public class CatalogRequest<T extends EnumItem> {
    public final ArrayList<T> list = new ArrayList<>();

    public CatalogRequest(JsonArray catalog, Class<T> modelClass) {
        if (catalog == null) {
            return;
        }
        for (int i = 0; i < catalog.length(); i++) {
            JsonObject json = catalog.optJsonObject(i);
            if (json == null) {
                continue;
            }
            try {
                T item = modelClass.getDeclaredConstructor().newInstance();
                JsonObject wrapped = json.optJsonObject(item.getEnumType());
                item.loadFromJson(wrapped != null ? wrapped : json);
                list.add(item);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + modelClass.getName(), e);
            }
        }
    }
}
