/*
 * Base for location API calls that turns a failed status into the call's result.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;

public abstract class LocationApiCall extends LocationServices.zza {
  public LocationApiCall(GoogleApiClient paramGoogleApiClient) {
    super(paramGoogleApiClient);
  }

  @Override
  public Result createFailedResult(Status paramStatus) {
    return paramStatus;
  }
}
