package co.ralbevio.mobile.push.sdk.util.json;

import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * Interface to be implemented by classes that can be written or read to JSON
 *
 *
 * @param <T> type to implement
 */
public interface JsonTemplate<T> {
	/**
	 * Converts a single value. JsonUtil calls this once for each list element.
	 */
	JsonObject toJSON(T data) throws WrappedException2;

	T fromJSON(JsonObject json) throws WrappedException2;
}
