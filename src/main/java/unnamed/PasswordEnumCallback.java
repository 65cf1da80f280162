/*
 * Reports to the owning fragment's mListener. On error it forwards the JSON with the flags true
 * and false. On success it ignores the JSON and instead reports the long description stored under
 * MM_MAX_ATTEMPT_PWD in the held enum result, with the flags false and true.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;

public class PasswordEnumCallback implements ReceiptCallback {
    public final ChangePasswordFragment owner;
    public final GetEnumRes.Success success;

    public PasswordEnumCallback(ChangePasswordFragment changePasswordFragment, GetEnumRes.Success success) {
        this.owner = changePasswordFragment;
        this.success = success;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        owner.mListener.onLoginResult(jsonObject, null, true, false);
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        String maxPasswordAttempts = BSEnumLookup.findLongDesc(this.success, "MM_MAX_ATTEMPT_PWD");
        owner.mListener.onLoginResult(null, maxPasswordAttempts, false, true);
    }
}
