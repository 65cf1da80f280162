/*
 * Base for Google API calls whose result is a bare Status: on failure, createFailedResult returns
 * the given Status itself as the result.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class StatusResult extends CommonApiCall {
   public StatusResult(GoogleApiClient client) {
      super(client);
   }

   @Override
   public final Result createFailedResult(Status status) {
      return status;
   }
}
