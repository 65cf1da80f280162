package unnamed;

/**
 * The flow a challenge (SMS, e-mail, card, identity check) runs for. Screens switch on the
 * ordinal and pass it on as an int (smTypeInt), so the order of the constants is fixed:
 * 1-3 the loan flows, 4 and 8 the soft token (consolidated position / wallet), 5 login,
 * 6 adhesion, 7 and 9 password and user recovery.
 */
public enum SmsType {
    nan,
    salaryAdvance,
    personalLoans,
    renewLoans,
    consolidada,
    login,
    adhesion,
    olvidoClave,
    wallet,
    olvidoUser,
    menuBiometria;

    /**
     * The functionality code a guest user of this flow carries into the challenge screens. Every
     * flow reports the user-flow code "UFL", as RespondentUser.fromUserData's callers pass it.
     */
    public String getFunctionality() {
        return "UFL";
    }

    /** The functionality configuration of a guest user: none, as in RespondentUser.fromUserData. */
    public String getFunctionalityConfig() {
        return "";
    }
}
