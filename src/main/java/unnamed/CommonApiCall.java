/*
 * Base for Google Play services API method calls bound to the Common API on the given client.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.service.Common;

public abstract class CommonApiCall extends BaseImplementation.ApiMethodImpl {
   public CommonApiCall(GoogleApiClient client) {
      super(Common.API, client);
   }
}
