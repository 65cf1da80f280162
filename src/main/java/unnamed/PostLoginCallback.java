/*
 * Whatever the outcome of the earlier request, sends a DeleteCoordinatesCardRequest for the stored
 * customer and user, titled with the activity's screen title. Its reply goes to an
 * ActivityForwardingCallback built from the operator, confirmation flag, activity and outer
 * callback, so this class hands the caller's callback on only through that second request.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class PostLoginCallback implements ReceiptCallback {

    public final ExecutingOperatorBody operator;
    public final Customer customer;
    public final SystemUser user;
    public final boolean requireConfirmation;
    public final MacroAppCompatActivity activity;
    public final ReceiptCallback callback;

    public PostLoginCallback(
            final Customer customer,
            final SystemUser user,
            final ExecutingOperatorBody operator,
            final boolean requireConfirmation,
            final MacroAppCompatActivity activity,
            final ReceiptCallback callback

    ){
        this.customer = customer;
        this.user = user;
        this.operator = operator;
        this.requireConfirmation = requireConfirmation;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * The error receipt is ignored and leads to the same follow-up request as success, so a
     * failure here doesn't stop the flow.
     */
    @Override
    public void onError(final JsonObject r){
        DeleteCoordinatesCardRequest dialog = new DeleteCoordinatesCardRequest(customer, user);
        dialog.send(
                activity.getScreenTitle(),
                new ActivityForwardingCallback(
                        operator,
                        requireConfirmation,
                        activity,
                        callback
                )
        );
    }
    @Override
    public void onReceiptReady(final JsonObject r){
        // A new request is built on each call, so each reply sends its own follow-up request.
        DeleteCoordinatesCardRequest dialog = new DeleteCoordinatesCardRequest(customer, user);
        dialog.send(
                activity.getScreenTitle(),
                new ActivityForwardingCallback(
                        operator,
                        requireConfirmation,
                        activity,
                        callback
                )
        );
    }
}
