package unnamed;

/**
 * One entry of the massiveSelectAccountConsentActive reply, parsed by Gson.
 */
public final class AccountConsentItem {
    public AccountConsent accountConsent;
}
