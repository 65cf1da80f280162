package unnamed;

/**
 * Formats a customer identification: an 11-digit CUIT/CUIL is shown as XX-XXXXXXXX-X; any other
 * value is returned as it is, and null as an empty text.
 */
public final class CustomerOpPermissionFormatter {

    private CustomerOpPermissionFormatter() {
    }

    public static String format(String value) {
        if (value == null) {
            return "";
        }
        if (value.length() == 11 && value.matches("\\d{11}")) {
            return value.substring(0, 2) + "-" + value.substring(2, 10) + "-" + value.substring(10);
        }
        return value;
    }
}
