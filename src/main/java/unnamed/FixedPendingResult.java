/*
 * PendingResult whose failed result is always the single object fixed at construction;
 * createFailedResult ignores the Status it is given.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class FixedPendingResult<R extends Result> extends BasePendingResult<R> {

    public FixedPendingResult(GoogleApiClient client, final Result result) {
        super(client);
        this.result = result;
    }

    @Override
    public final R createFailedResult(final Status status) {
        // The cast to R is unchecked, so no type check happens at this point.
        return (R) result;
    }

    /**
     * Result object
     */
    public final Result result;
}
