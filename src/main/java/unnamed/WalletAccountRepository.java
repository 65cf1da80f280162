/*
 * Looks up the user's favourite virtual-wallet account with a wallet token, and defines the
 * success and error results that carry such a token. findFavouriteAccount sends the account
 * request through WalletServiceCaller, passing the token to it as well. It maps the response to a
 * real account, a marker account or null. The constructor builds its session store from the
 * application context, so that context must be available when the repository is created.
 */
package unnamed;

import ar.bramevan.ApplicationContext;
import ar.bramevan.communication.services.common.values.$AutoValue_WalletToken;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.custom.common.AccountItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class WalletAccountRepository {
   @NotNull
   public final UserSession userSession;
   @NotNull
   public final AppSessionStore persistentDataManager;
   @NotNull
   public final WalletServiceCaller autoRefreshClientWrapper;

   public final AccountItem findFavouriteAccount(String accountId, WalletToken token) throws CmmException {
      // A null token throws here before any request is made.
      Intrinsics.checkNotNull(token);
      // The token must be the $AutoValue_WalletToken implementation, or this cast throws
      // ClassCastException.
      String accessToken = (($AutoValue_WalletToken) token).accessToken;
      DefaultAccountRequest queryParams = new DefaultAccountRequest(accountId, "Bearer", accessToken);
      JsonObject response = this.autoRefreshClientWrapper.executeWithRefresh(token, queryParams);
      JsonObject statusHeaderJson = response.optJsonObject("statusHeader");
      // A missing statusHeader, or status code "204", returns null. A missing statusCode defaults
      // to "" and so goes on to parsing.
      if (statusHeaderJson != null && !Intrinsics.areEqual("204", statusHeaderJson.optString("statusCode", ""))) {
         try {
            JsonArray accounts = response.optJsonArray("accounts");
            // An absent or empty accounts array also returns null, which differs from a non-empty
            // list with no favourite.
            if (accounts != null && accounts.length() > 0) {
               int size = accounts.length();

               for(int i = 0; i < size; ++i) {
                  AccountItem accountItem = AccountItem.fromJson(accounts.getJsonObject(i));
                  // The first favourite in array order wins; for accounts [A, B*, C*], B is
                  // returned.
                  if (accountItem.isVirtualWalletFavourite) {
                     return accountItem;
                  }
               }

               // Marker meaning that accounts exist but none of them is the favourite.
               AccountItem none = new AccountItem();
               none.isNone = true;
               return none;
            }
         } catch (JsonException e) {
            e.printStackTrace();
         }
      }

      return null;
   }

   public WalletAccountRepository(@NotNull UserSession userSession) {
      Intrinsics.checkNotNullParameter(userSession, "userSession");
      this.userSession = userSession;
      AppSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(ApplicationContext.Companion.getAppContext());
      this.persistentDataManager = sessionStore;
      this.autoRefreshClientWrapper = new WalletServiceCaller();
   }

   /**
    * ErrorResult always reports a null token and SuccessResult always a null error, though a
    * SuccessResult's token may itself be null.
    */
   public interface WalletTokenResult {
      @Nullable
      WalletToken getToken();

      @Nullable
      CmmException getError();
   }

   public static final class ErrorResult implements WalletTokenResult {
      @NotNull
      public final CmmException internalError;

      @Override
      @Nullable
      public WalletToken getToken() {
         return null;
      }

      @Override
      @NotNull
      public CmmException getError() {
         return this.internalError;
      }

      public ErrorResult(@NotNull CmmException internalError) {
         Intrinsics.checkNotNullParameter(internalError, "internalError");
         this.internalError = internalError;
      }
   }

   public static final class SuccessResult implements WalletTokenResult {
      @Nullable
      public final WalletToken dataSuccess;

      @Override
      @Nullable
      public WalletToken getToken() {
         return this.dataSuccess;
      }

      @Override
      @Nullable
      public CmmException getError() {
         return null;
      }

      public SuccessResult(@Nullable WalletToken dataSuccess) {
         super();
         this.dataSuccess = dataSuccess;
      }
   }
}
