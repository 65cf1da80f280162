package ar.bramevan.custom.changePassword;

/**
 * Web addresses the change-password screens link to.
 */
public final class Urls {
    /**
     * Branch locator, shown when the password cannot be changed in the app.
     */
    public static final String SUCU_URL_PROD = "http://127.0.0.1/sucursales";

    private Urls() {
    }
}
