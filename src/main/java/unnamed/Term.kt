/*
 * Reads term.termId from JSON into a Term, and any exception during lookup or cast yields a Term
 * with an empty termId.
 */
package unnamed

data class Term(val termId: String) {
    companion object {
        fun fromJson(json: JsonObject): Term {
            return try {
                Term(
                    JsonPathUtils.getByPath("term.termId", json) as String)
            } catch (exception: Exception) {
                exception.message
                Term("")
            }
        }
    }
}
