/*
 * Holds a JSON array of accounts, a system user and a scheduled-account flag, and writes all three
 * into one JSON payload when buildJson is called through the JsonBuilderBase helpers.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class AccountsQuery extends JsonBuilderBase {
    public JsonArray accounts;
    public SystemUser systemUser;
    /**
     * Kept as a String, not a boolean, and written out unchanged.
     */
    public String onlyOwnAccountScheduled;

    public AccountsQuery(JsonArray accounts, SystemUser systemUser, String onlyOwnAccountScheduled) {
        this.accounts = accounts;
        this.systemUser = systemUser;
        this.onlyOwnAccountScheduled = onlyOwnAccountScheduled;
    }

    @Override
    public void buildJson() {
        putValue("accounts", accounts);
        // The user goes through mergeFrom rather than putValue, because it is an entity object and
        // not a plain value.
        mergeFrom("systemUser", systemUser);
        putValue("onlyOwnAccountScheduled", onlyOwnAccountScheduled);
    }
}
