/*
 * Pending result for a possibly null API client whose failure path cannot build a result object,
 * because createFailedResult always throws UnsupportedOperationException instead of wrapping the
 * status.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class NonCreatablePendingResult<R extends Result> extends BasePendingResult<R> {

    public NonCreatablePendingResult(@Nullable GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final R createFailedResult(Status status) {
        throw new UnsupportedOperationException("Creating failed results is not supported");
    }
}
