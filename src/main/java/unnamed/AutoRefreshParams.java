/*
 * Immutable value holding four non-null references: a session holder, an API request, an auth
 * token and a token handler. The constructor rejects null for each one, so equals, hashCode and
 * toString can dereference every field without checks. Equality and hashing both cover all four
 * fields, so two instances built from equal parts compare equal and hash alike.
 */
package unnamed;

public final class AutoRefreshParams extends SealedValue {
   public final AuthToken accessToken;
   public final TokenHandler accessTokenHandler;
   public final ApiRequest refreshTokenService;
   public final SessionHolder serviceToCall;

   /**
    * Arguments are checked in the order serviceToCall, refreshTokenService, accessToken,
    * accessTokenHandler. The NullPointerException message names the first null one in that order.
    */
   public AutoRefreshParams(SessionHolder serviceToCall, ApiRequest refreshTokenService, AuthToken accessToken, TokenHandler accessTokenHandler) {
      if(serviceToCall != null) {
         this.serviceToCall = serviceToCall;
         if(refreshTokenService != null) {
            this.refreshTokenService = refreshTokenService;
            if(accessToken != null) {
               this.accessToken = accessToken;
               if(accessTokenHandler != null) {
                  this.accessTokenHandler = accessTokenHandler;
               } else {
                  throw new NullPointerException("Null accessTokenHandler");
               }
            } else {
               throw new NullPointerException("Null accessToken");
            }
         } else {
            throw new NullPointerException("Null refreshTokenService");
         }
      } else {
         throw new NullPointerException("Null serviceToCall");
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      StringBuilder prefix = builder.append("AutoRefreshParams{serviceToCall=");
      builder = prefix.append(this.serviceToCall).append(", refreshTokenService=");
      builder = builder.append(this.refreshTokenService).append(", accessToken=");
      builder = builder.append(this.accessToken).append(", accessTokenHandler=");
      builder = builder.append(this.accessTokenHandler).append("}");
      return builder.toString();
   }

   @Override
   public boolean equals(Object o) {
      boolean isEqual = true;
      if(o == this) {
         isEqual = true;
      } else {
         if(o instanceof SealedValue) {
            SealedValue other = (SealedValue)o;
            SessionHolder ownService = this.serviceToCall;
            SessionHolder otherService = ((AutoRefreshParams)other).serviceToCall;
            if(ownService.equals(otherService)) {
               ApiRequest ownRefreshService = this.refreshTokenService;
               ApiRequest otherRefreshService = ((AutoRefreshParams)other).refreshTokenService;
               if(ownRefreshService.equals(otherRefreshService)) {
                  AuthToken ownToken = this.accessToken;
                  AuthToken otherToken = ((AutoRefreshParams)other).accessToken;
                  if(ownToken.equals(otherToken)) {
                     TokenHandler ownHandler = this.accessTokenHandler;
                     TokenHandler otherHandler = ((AutoRefreshParams)other).accessTokenHandler;
                     if(ownHandler.equals(otherHandler)) {
                        return isEqual;
                     }
                  }
               }
            }

            isEqual = false;
         } else {
            isEqual = false;
         }
      }

      return isEqual;
   }

   @Override
   public int hashCode() {
      int serviceHash = this.serviceToCall.hashCode();
      int hash = (1000003 ^ serviceHash) * 1000003 ^ this.refreshTokenService.hashCode();
      int tokenHash = hash * 1000003 ^ this.accessToken.hashCode();
      return tokenHash * 1000003 ^ this.accessTokenHandler.hashCode();
   }
}
