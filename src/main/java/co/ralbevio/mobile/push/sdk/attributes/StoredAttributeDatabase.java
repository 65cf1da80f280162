/*
 * Keeps a local table of user attributes, keyed by attribute key and holding each attribute's JSON
 * text, and uses it to drop attributes and keys from outgoing JSON payloads when nothing would
 * change. The static filters parse a payload, ask the shared Helper whether each attribute differs
 * from its stored copy or whether each key is stored, and rebuild the payload from what remains.
 * Filtering only reads the table. Writing new values is left to storeAttribute and
 * storeAttributes, and removal to deleteAttribute, so a filter run before those calls compares
 * against the previous contents. StoredAttribute describes the rows of the single table, and
 * StoredAttributesAccess is the typed accessor that Helper fetches for every query.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.JsonArray;
import unnamed.WrappedException2;
import unnamed.JsonObject;

@Database(name = "mce.attributes",
        tables = {StoredAttributeDatabase.StoredAttribute.class})
public class StoredAttributeDatabase implements SdkTags {

    // Shared Helper created lazily by getHelper; once set, it is reused for every later call
    // whatever context is passed.
    public static Helper instance;
    public static final String TAG = "StoredAttributeDatabase";

    public static final String KEY_COLUMN = "key";
    public static final String ATTRIBUTE_JSON_COLUMN = "attributeJSON";

    // Goes through the delete inherited from DatabaseHelper, not Helper.clear, which removes rows
    // through the table accessor.
    public static void clear(Context context) {
        getHelper(context).delete();
    }


    // Builds the Helper on the first call only, so the context given on later calls is ignored.
    public static Helper getHelper(Context context) {
        if (instance == null) {
            instance = new Helper(context);
        }

        return instance;
    }

    // Returns the payload with its "attributes" array narrowed to attributes that have no stored
    // row or whose JSON differs from the stored copy, and returns null when none qualify. Other
    // top-level fields of the payload are kept. If attribute a matches its stored JSON and b has
    // no row, only b remains in the array. The result starts as the input, so a parse failure
    // returns the unchanged data.
    public static String filterAttributesData(Context context, String data) {
        String filteredAttributes = data;
        try {
            Logger.d(TAG, "Filtering attributes: " + data, "Attr");
            JsonObject attributesObject = new JsonObject(data);
            List<Attribute> receivedAttributes = AttributeJson.fromJSONArray(attributesObject.getJsonArray("attributes"));
            Helper helper = getHelper(context);
            LinkedList<Attribute> filteredList = new LinkedList<>();
            for (Attribute attr : receivedAttributes) {
                if (helper.isUpdated(attr)) {
                    filteredList.add(attr);
                }
            }

            // A null result means nothing changed, which the caller can tell apart from a parse
            // failure because that returns the original text.
            if (filteredList.isEmpty()) {
                filteredAttributes = null;
            } else {
                attributesObject.put("attributes", AttributeJson.toJSONArray(filteredList));
                filteredAttributes = attributesObject.toString();
                Logger.d(TAG, "After filter: " + filteredAttributes, "Attr");
            }
        } catch (WrappedException2 ex) {
            Logger.e(TAG, "Failed to filter attributes: " + data, ex, "Attr");
        }

        return filteredAttributes;
    }

    // Narrows the "keys" array to keys that have a stored row. It returns null when none remain
    // and the unchanged input when parsing fails. For keys ["a","b"] with only "b" stored, the
    // result carries ["b"].
    public static String filterAttributesKeysData(Context context, String data) {
        String filteredKeysData = data;
        try {
            Logger.d(TAG, "Filtering attributes keys: " + data, "Attr");
            JsonObject json = new JsonObject(data);
            JsonArray keysArray = json.getJsonArray("keys");
            Helper helper = getHelper(context);
            JsonArray filteredKeys = new JsonArray();
            for (int i = 0; i < keysArray.length(); i++) {
                String key = keysArray.getString(i);
                if (helper.hasKey(key)) {
                    filteredKeys.put(key);
                }
            }

            // The rebuilt text replaces the input only after the whole array has been checked, so
            // an exception on any element still yields the original data.
            if (filteredKeys.length() > 0) {
                json.put("keys", filteredKeys);
                filteredKeysData = json.toString();
                Logger.d(TAG, "After keys filter: " + filteredKeysData, "Attr");
            } else {
                filteredKeysData = null;
            }
        } catch (WrappedException2 ex) {
            Logger.e(TAG, "Failed to filter attributes: " + data, ex, "Attr");
        }

        return filteredKeysData;
    }

    // Row of the stored_attributes table: key is declared as the id column, and attributeJSON
    // holds the attribute serialized as JSON text.
    @Database.Table(name = "stored_attributes")
    public static class StoredAttribute {
        @Database.Column(name = KEY_COLUMN, id = true)
        public String key;

        @Database.Column(name = ATTRIBUTE_JSON_COLUMN)
        public String attributeJSON;

        // Needed for dynamic object creation
        public StoredAttribute() {
        }

        public StoredAttribute(String key, String attributeJSON) {
            this.key = key;
            this.attributeJSON = attributeJSON;
        }

        public String getAttributeJSON() {
            return this.attributeJSON;
        }

        public String getKey() {
            return this.key;
        }

        public void setAttributeJSON(String jSONString) {
            this.attributeJSON = jSONString;
        }

        public void setKey(String string) {
            this.key = string;
        }

        @Override
        public String toString() {
            return "StoredAttributeDatabase{" +
                    "key='" + key + '\'' +
                    ", attributeJSON='" + attributeJSON + '\'' +
                    '}';
        }
    }

    public static class StoredAttributesAccess extends DatabaseHelper.ClassAccess<StoredAttribute> {

        public StoredAttributesAccess(SdkDatabaseOpenHelper helper, Database.TableTemplate definition) {
            super(helper, definition);
        }
    }

    public static class Helper extends DatabaseHelper {

        /**
         * Updates write only the JSON column, so the key that identifies the row is left as it is.
         */
        public static final String[] UPDATE_COLUNMS = new String[]{ATTRIBUTE_JSON_COLUMN};

        public Helper(Context androidContext) {
            super(androidContext, StoredAttributeDatabase.class);
        }

        public void clear() {
            Logger.d(TAG, "Clearing stored attributes data", "Attr");
            getStoredAttributesAccess().deleteAll();
        }

        /**
         * Deletes one row per entry. An exception from getString stops the loop, and the rows for
         * earlier entries are already gone.
         */
        public void deleteAttribute(JsonArray keys) throws WrappedException2 {
            for (int i = 0; i < keys.length(); i++) {
                deleteAttribute(keys.getString(i));
            }
        }

        public List<StoredAttribute> getAllStoredAttributes() {
            return getStoredAttributesAccess().getAll("");
        }

        public StoredAttributesAccess getStoredAttributesAccess() {
            return (StoredAttributesAccess) getClassAccess(StoredAttributesAccess.class);
        }

        public boolean hasKey(String key) {
            return getStoredAttributesAccess().getInstance(key) != null;
        }

        /**
         * Reports true when no row exists for the key, when the stored JSON differs from the
         * attribute's current serialization, or when either side fails to parse. A doubtful case
         * therefore counts as changed, and the filter keeps that attribute.
         */
        public boolean isUpdated(Attribute attr) {
            boolean updated = true;
            StoredAttribute storedAttribute = getStoredAttributesAccess().getInstance(attr.getKey());
            if (storedAttribute != null) {
                try {
                    updated = !compareJSON(AttributeJson.toJSON(attr).toString(), storedAttribute.getAttributeJSON());
                } catch (WrappedException2 ignore) {
                }
            }

            return updated;
        }

        /**
         * Compares in one direction only: every key of json1 must have an equal value in json2,
         * and keys present only in json2 are never examined, so {"a":1} against {"a":1,"b":2}
         * gives true. Two nulls count as equal, and a single null counts as different.
         */
        private boolean compareJSON(String json1, String json2) throws WrappedException2 {
            Logger.d(TAG, "Comparing JSON: " + json1 + " , " + json2, "Attr");
            if (json1 != null) {
                JsonObject jsonObject1 = new JsonObject(json1);
                if (json2 != null) {
                    JsonObject jsonObject2 = new JsonObject(json2);
                    Iterator<String> iterator1 = jsonObject1.keys();
                    while (iterator1.hasNext()) {
                        String nextKey = iterator1.next();
                        if (!jsonObject1.get(nextKey).equals(jsonObject2.opt(nextKey))) {
                            Logger.d(TAG, "Missmatch on key " + nextKey + ". Returning false", "Attr");
                            return false;
                        }
                    }

                    Logger.d(TAG, "All keys match. Return true", "Attr");
                    return true;
                } else {
                    Logger.d(TAG, "JSON2 is null. Return false", "Attr");
                    return false;
                }
            } else if (json2 == null) {
                Logger.d(TAG, "Both JSON! & JSON2 are null. Return true", "Attr");
                return true;
            } else {
                Logger.d(TAG, "JSON1 is null. Return false", "Attr");
                return false;
            }
        }

        /**
         * Serializes the attribute, then inserts a row when the key is new or rewrites only its
         * JSON column otherwise. If serialization fails, nothing is written.
         */
        public void storeAttribute(Attribute attr) {
            StoredAttributesAccess access = getStoredAttributesAccess();
            StoredAttribute attribute = new StoredAttribute();
            attribute.setKey(attr.getKey());
            try {
                attribute.setAttributeJSON(AttributeJson.toJSON(attr).toString());
            } catch (WrappedException2 ex) {
                return;
            }

            // hasKey does its own lookup through the same accessor, so each store costs one read
            // before the write.
            if (!hasKey(attr.getKey())) {
                access.add(attribute);
            } else {
                access.update(attribute, UPDATE_COLUNMS);
            }
        }

        /**
         * Stores each element's JSON text exactly as received, without re-serializing it through
         * AttributeJson, and takes the row key from the element's "key" field. An exception on one
         * element stops the loop, leaving earlier elements already written.
         */
        public void storeAttributes(JsonArray attrs) throws WrappedException2 {
            StoredAttributesAccess access = getStoredAttributesAccess();
            for (int i = 0; i < attrs.length(); i++) {
                JsonObject attrJson = attrs.getJsonObject(i);
                String key = attrJson.getString(AttributeJson.Key.key.name());
                StoredAttribute attribute = new StoredAttribute(key, attrJson.toString());
                if (!hasKey(key)) {
                    access.add(attribute);
                } else {
                    access.update(attribute, UPDATE_COLUNMS);
                }
            }
        }

        public void deleteAttribute(String key) {
            StoredAttributesAccess access = getStoredAttributesAccess();
            StoredAttribute attribute = new StoredAttribute(key, null);
            access.delete(attribute);
        }


        /**
         * Empty: no extra setup is done when the database is configured.
         */
        @Override
        public void onConfigure(SdkDatabase db) {

        }


        /**
         * Empty: a downgrade triggers no change from this class.
         */
        @Override
        public void onDowngrade(SdkDatabase db, int oldVersion, int newVersion) {

        }

    }

}
