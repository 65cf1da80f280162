package unnamed;

/**
 * Content descriptions of credit card movement names for screen readers: the "*" that joins a
 * payment processor and the commerce is read as a pause, an installment "03/12" as "03 de 12".
 */
public final class AmountDescriptionHelper {

    private AmountDescriptionHelper() {
    }

    public static String describe(String text) {
        if (text == null) {
            return "";
        }
        return text.replace('*', ' ').replaceAll("(\\d+)/(\\d+)", "$1 de $2").trim();
    }

    public static String toContentDescription(String text) {
        return describe(text);
    }

    public static String toAccessibleText(String text) {
        return describe(text);
    }
}
