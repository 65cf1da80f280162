/*
 * Pairs a Google Play services ConnectionResult with an integer code. The constructor rejects a
 * null result through Preconditions.checkNotNull.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class ResultWithCode {
   public final ConnectionResult connectionResult;
   public final int errorCode;

   public ResultWithCode(final ConnectionResult connectionResult, final int errorCode) {
      Preconditions.checkNotNull(connectionResult);
      this.connectionResult = connectionResult;
      this.errorCode = errorCode;
   }
}
