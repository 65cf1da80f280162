package unnamed;

/**
 * Masks and formats the numbers and addresses shown on screen: card, account and operation
 * numbers show only their last four digits after "....", e-mail addresses hide their local part,
 * a CUIT/CUIL shows as 20-12345678-9.
 */
public final class EmailMasker {

    private static final String MASK = "....";
    private static final int VISIBLE_DIGITS = 4;

    private EmailMasker() {
    }

    /** "....1234" for "0000111122221234"; a value of four characters or less is shown as is, null as "". */
    public static String mask(String value) {
        if (value == null) {
            return "";
        }
        String trimmed = value.trim();
        if (trimmed.length() <= VISIBLE_DIGITS) {
            return trimmed;
        }
        return MASK + trimmed.substring(trimmed.length() - VISIBLE_DIGITS);
    }

    public static String maskNumber(String number) {
        return mask(number);
    }

    public static String maskAccountNumber(String accountNumber) {
        return mask(accountNumber);
    }

    public static String maskOperationId(String operationId) {
        return mask(operationId);
    }

    /** A value without '@' is masked like a number. */
    public static String maskEmail(String email) {
        return maskEmail(email, Integer.MAX_VALUE);
    }

    /**
     * Keeps the first character of the local part and the domain; the rest of the local part
     * becomes '*', at most maxStars of them: "juan.perez@mail.com" gives "j*********@mail.com".
     */
    public static String maskEmail(String email, int maxStars) {
        if (email == null) {
            return "";
        }
        int at = email.indexOf('@');
        if (at < 0) {
            return mask(email);
        }
        if (at <= 1) {
            return email;
        }
        int stars = Math.min(at - 1, maxStars);
        StringBuilder sb = new StringBuilder(email.length());
        sb.append(email.charAt(0));
        for (int i = 0; i < stars; i++) {
            sb.append('*');
        }
        return sb.append(email.substring(at)).toString();
    }

    /** The institution id as the services take it: trimmed, null as "". */
    public static String format(String institutionId) {
        return institutionId == null ? "" : institutionId.trim();
    }

    /** Groups of four digits: "123456789012" gives "1234 5678 9012". */
    public static String formatOperationId(String operationId) {
        if (operationId == null) {
            return "";
        }
        String digits = operationId.replace(" ", "");
        StringBuilder sb = new StringBuilder(digits.length() + digits.length() / VISIBLE_DIGITS);
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % VISIBLE_DIGITS == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /** An eleven-digit CUIT/CUIL as 20-12345678-9; anything else is returned as is (null as ""). */
    public static String formatIdentificationNumber(String number) {
        if (number == null) {
            return "";
        }
        String digits = number.replace("-", "").trim();
        if (digits.length() != 11 || !digits.matches("\\d+")) {
            return number;
        }
        return digits.substring(0, 2) + "-" + digits.substring(2, 10) + "-" + digits.substring(10);
    }
}
