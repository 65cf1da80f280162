package ar.bramevan.custom.challenge.emailAddress.results;

import ar.bramevan.communication.CMMError;
import unnamed.ErrorResponse;
import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * Reply of "deleteCustomerTypeOfAttempts" (clears the failed-attempts count of a challenge). The
 * service returns no data: a reply without an error part is a Success. A reply with one is an
 * AttemptsErrorResult holding the server's error; anything else is Unknown.
 */
public abstract class DeleteCustomerTypeOfAttemptsRes {

    public static DeleteCustomerTypeOfAttemptsRes parse(JsonObject response) {
        if (response == null) {
            return new Unknown();
        }
        if (!response.has("service_error") && !response.has("NS1:Detail")) {
            return new Success();
        }
        try {
            return new ErrorResponse(CMMError.fromJson(response));
        } catch (WrappedException2 e) {
            return new Unknown();
        }
    }

    public static final class Success extends DeleteCustomerTypeOfAttemptsRes {
    }

    public abstract static class Failure extends DeleteCustomerTypeOfAttemptsRes {
    }

    /** The server's error; ErrorResponse holds it. */
    public abstract static class AttemptsErrorResult extends Failure {
    }

    public static final class Unknown extends Failure {
    }
}
