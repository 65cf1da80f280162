package co.ralbevio.mobile.push.sdk.util.json;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonArray;
import unnamed.WrappedException2;

/**
 * Utils to help write collections to JSON and read them from JSON
 *
 *
 */
public class JsonUtil {
	public static class ListTemplate<T> {
		/**
		 * Writes a list to JSONArray
		 */
		public JsonArray toJsonArray(List<T> inputValues, JsonTemplate<T> template) throws WrappedException2 {
			// A null list maps to null rather than to an empty array, so a null list stays null on
			// reading back. An empty list gives an empty array.
			if (inputValues != null) {
				JsonArray array = new JsonArray();
				for (T value : inputValues) {
					array.n(template.toJSON(value));
				}
				return array;
			} else {
				return null;
			}
		}

		/**
		 * Reads a list from JSONArray
		 */
		public List<T> fromJSONArray(JsonArray array, JsonTemplate<T> template) throws WrappedException2 {
			if (array != null) {
				// Elements keep their array order. An exception from fromJSON on any element
				// aborts the whole list.
				List<T> inputValues = new ArrayList<>(array.h());
				for (int i = 0; i < array.h(); i++) {
					T value = template.fromJSON(array.e(i));
					inputValues.add(value);
				}
				return inputValues;
			} else {
				return null;
			}
		}
	}

	/**
	 * Writes list of Strings into JSON
	 */
	public static JsonArray toJsonStringArray(List<String> strings) throws WrappedException2 {
		if (strings != null) {
			return new JsonArray(strings);
		} else {
			return null;
		}
	}

	/**
	 * Writes list of Integers into JSON
	 */
	public static JsonArray toJsonIntArray(List<Integer> ints) throws WrappedException2 {
		if (ints != null) {
			return new JsonArray(ints);
		} else {
			return null;
		}
	}

	/**
	 * Read list of Strings from JSON
	 */
	public static List<String> fromJsonStringArray(JsonArray jsonStrings) throws WrappedException2 {
		// Null in gives null out, as with the other helpers here.
		if (jsonStrings != null) {
			List<String> strings = new ArrayList<>(jsonStrings.h());
			for (int i = 0; i < jsonStrings.h(); i++) {
				strings.add(jsonStrings.getString(i));
			}
			return strings;
		} else {
			return null;
		}
	}

	/**
	 * Read list of Integers from JSON
	 */
	public static List<Integer> fromJsonIntArray(JsonArray jsonInts) throws WrappedException2 {
		if (jsonInts != null) {
			List<Integer> ints = new ArrayList<>(jsonInts.h());
			for (int i = 0; i < jsonInts.h(); i++) {
				ints.add(jsonInts.getInt(i));
			}
			return ints;
		} else {
			return null;
		}
	}
}
