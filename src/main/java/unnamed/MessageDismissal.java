/*
 * Keeps per-user "do not show again" flags for three dialogs, loan, renew_loan and biometric, in
 * MultiprocessPreferences. Each flag is stored under a fixed prefix followed by the masked user
 * id. shouldShowDialog reads a flag, markDismissed sets it to true and resetDismissed removes it,
 * so the prefixes written and removed must stay equal. markNewsShown sets a separate news flag the
 * same way. Any unlisted key makes shouldShowDialog return true and makes the other two methods do
 * nothing, while a null key throws NullPointerException from the String switch.
 */
package unnamed;

import ar.bramevan.ApplicationContext;
import ar.bramevan.util.MultiprocessPreferences;

import unnamed.AppSessionStore.PreferencesSessionStore;

public class MessageDismissal {

    public static final String LOAN = "loan";

    /**
     * Returns the inverse of the stored flag. For loan and renew_loan the flag is read through
     * PreferencesSessionStore methods; for biometric it is read straight from preferences with
     * false as default, so a user who never dismissed it sees the dialog.
     */
    public static boolean shouldShowDialog(String messageKey) {
        boolean dismissed = false;
        // A fresh store is built from the application context on each call; the other methods use
        // only its ctx to reach preferences.
        PreferencesSessionStore tokenHelper = new PreferencesSessionStore(ApplicationContext.getAppContext());
        String mail;
        switch (messageKey) {
            case LOAN:
                mail = EmailMasker.mask(BanelcoSessionHelper.getUserId());
                dismissed = tokenHelper.isDoNotShowLoanMsg(mail);
                break;
            case "renew_loan":
                mail = EmailMasker.mask(BanelcoSessionHelper.getUserId());
                dismissed = tokenHelper.isDoNotShowRenewLoanMsg(mail);
                break;
            case "biometric":
                mail = EmailMasker.mask(BanelcoSessionHelper.getUserId());
                dismissed = MultiprocessPreferences.getInstance(tokenHelper.ctx).getBoolean("do_not_show_biometric_face_msg" + mail, false);
                break;
        }
        return !dismissed;
    }
    /**
     * Removing the key, rather than writing false, returns the flag to its absent default so the
     * dialog shows again.
     */
    public static void resetDismissed(String messageKey) {
        PreferencesSessionStore tokenHelper = new PreferencesSessionStore(ApplicationContext.getAppContext());
        String mail;
        switch (messageKey) {
            case LOAN:
                mail = EmailMasker.mask(BanelcoSessionHelper.getUserId());
                MultiprocessPreferences.getInstance(tokenHelper.ctx).remove("do_not_show_loan_msg" + mail);
                break;
            case "renew_loan":
                mail = EmailMasker.mask(BanelcoSessionHelper.getUserId());
                MultiprocessPreferences.getInstance(tokenHelper.ctx).remove("do_not_show_renew_loan_msg" + mail);
                break;
            case "biometric":
                mail = EmailMasker.mask(BanelcoSessionHelper.getUserId());
                MultiprocessPreferences.getInstance(tokenHelper.ctx).remove("do_not_show_biometric_face_msg" + mail);
                break;
        }
    }
    public static void markDismissed(String messageKey) {
        PreferencesSessionStore tokenHelper = new PreferencesSessionStore(ApplicationContext.getAppContext());
        String mail;
        switch (messageKey) {
            case LOAN:
                mail = EmailMasker.mask(BanelcoSessionHelper.getUserId());
                MultiprocessPreferences.getInstance(tokenHelper.ctx).putBoolean("do_not_show_loan_msg" + mail, true);
                break;
            case "renew_loan":
                mail = EmailMasker.mask(BanelcoSessionHelper.getUserId());
                MultiprocessPreferences.getInstance(tokenHelper.ctx).putBoolean("do_not_show_renew_loan_msg" + mail, true);
                break;
            case "biometric":
                mail = EmailMasker.mask(BanelcoSessionHelper.getUserId());
                MultiprocessPreferences.getInstance(tokenHelper.ctx).putBoolean("do_not_show_biometric_face_msg" + mail, true);
                break;
        }
    }
    public static void markNewsShown() {
        PreferencesSessionStore tokenHelper = new PreferencesSessionStore(ApplicationContext.getAppContext());
        String mail = EmailMasker.mask(BanelcoSessionHelper.getUserId());
        MultiprocessPreferences.getInstance(tokenHelper.ctx).putBoolean("newsAlreadyShowed"+mail, true);
    }
}
