package unnamed;

/**
 * Texts made from a loan restriction reply.
 */
public class ResponseMessages {

    /**
     * The code shown after the "not current offer" message for the reply's error.sourceCode:
     * "(Cod. 1)" for the creation limit, "(Cod. 2)" for the password limit, "(Cod. 3)" for the
     * token limit (ignoring case, like LoanCheckCallback); "" for any other or a missing code.
     */
    public static String formatRestrictionCode(JsonObject response) {
        JsonObject error = response == null ? null : response.optJsonObject("error");
        String sourceCode = error == null ? "" : error.optString("sourceCode", "");
        if ("PRESTAMO_LIMITE_CREACION".equalsIgnoreCase(sourceCode)) {
            return "(Cod. 1)";
        }
        if ("PRESTAMO_LIMITE_CLAVE".equalsIgnoreCase(sourceCode)) {
            return "(Cod. 2)";
        }
        if ("PRESTAMO_LIMITE_TOKEN".equalsIgnoreCase(sourceCode)) {
            return "(Cod. 3)";
        }
        return "";
    }
}
