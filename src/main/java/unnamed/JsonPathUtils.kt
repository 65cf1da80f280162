package unnamed

class JsonPathUtils {

    companion object {

        @JvmStatic
        fun getByPath(path: String, jsonFrom: JsonObject): Any? {
            // Splits on literal dots, so "a.b.c" becomes ["a", "b", "c"].
            val pathFragments = Regex("\\.").split(path, 0).toTypedArray()
            val size = pathFragments.size
            var result: Any? = null
            for (i in 0 until size) {
                if (i == 0) {
                    val jsonObject1 = jsonFrom[pathFragments[i]]
                    result = jsonObject1
                } else {
                    // Once a segment is missing, the result stays null for the remaining segments.
                    if (result != null) {
                        // Throws ClassCastException if an intermediate value is not a JsonObject.
                        val jsonObject2 = (result as JsonObject)[pathFragments[i]]
                        result = jsonObject2
                    }
                }
            }
            return result
        }

        /** The value at path as text, or null when a step of the path is missing. */
        @JvmStatic
        fun getJsonText(path: String, jsonFrom: JsonObject): String? = getByPath(path, jsonFrom)?.toString()

        /** Stores a label under its dotted key in the given store (objects are made on the way). */
        @JvmStatic
        fun putLabel(value: Any?, key: String, store: JsonObject) = JsonUtils.writeAtPath(value, key, store)
    }
}
