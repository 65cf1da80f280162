/*
 * Named step labels, each held in a public static String whose value is the upper-case label, with
 * a space between words as in "ERROR SMS".
 */
package unnamed;

public class EnrollmentSteps {
    public static String CLAVE_REPETIDA = "CLAVE REPETIDA";
    public static String ERROR_SMS = "ERROR SMS";
    public static String TOKEN = "TOKEN";
    public static String TOKEN_SMS = "TOKEN SMS";
    public static String CLAVE_ATM = "CLAVE ATM";
    public static String RENAPER = "RENAPER";
    public static String ENROLAMIENTO = "ENROLAMIENTO";
    public static String LOGIN = "LOGIN";
    public static String AUTOGESTION = "AUTOGESTION";
}
