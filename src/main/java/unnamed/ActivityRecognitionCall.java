/*
 * An abstract base for activity recognition calls made through a GoogleApiClient, in which a
 * failed call yields its own Status as the result.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.ActivityRecognition;

public abstract class ActivityRecognitionCall extends ActivityRecognition.zza {
    public ActivityRecognitionCall(final GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }
    
    @Override
    public Result createFailedResult(final Status status) {
        // Status implements Result, so the failure Status is handed back unchanged and carries the
        // error code to the caller.
        return status;
    }
}
