/*
 * Implements the account service by building a request object for each wallet operation, sending
 * it asynchronously and translating the JSON reply through the shared WalletParser into the
 * caller's success or error function. Every error function passed in receives an Error built by
 * buildErrorFromResponse. The token-refresh flow also persists the returned wallet token, and both
 * refresh and onboarding send a statistic record on failure. Each public method returns
 * immediately; results arrive only through the callbacks.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.ApplicationContext;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.values.$AutoValue_WalletToken;
import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WalletRepository2 implements AccountsService {
   public static final String ACCOUNT_NOT_FOUND_DIMO = "ACCOUNT_NOT_FOUND_DIMO";
   /**
    * Application context captured at construction; only refreshToken uses it, to start the
    * asynchronous load.
    */
   public final Context ctx;
   /**
    * Caller-supplied session store; refreshToken writes each newly received wallet token into it.
    */
   public final AppSessionStore persistentDataManager;
   /**
    * One parser instance shared by every callback, both for turning replies into results and for
    * building Error values from failed replies.
    */
   public final WalletParser responseHandler;

   public WalletRepository2(AppSessionStore persistentDataManager) {
      this.ctx = ApplicationContext.getAppContext();
      this.persistentDataManager = persistentDataManager;
      this.responseHandler = new WalletParser();
   }

   /**
    * Posts a statistic record with status "EE" and error flag "S"; removeSession sends the same
    * record with "EJ" and "N" instead. The reply is ignored on both paths, so the caller cannot
    * learn whether it was stored. refreshToken and fetchAccountsForToken call it on failure.
    */
   public static void sendAccountReset(String systemUserId) {
      StatisticEntity ep = new StatisticEntity();
      ep.product = CommonHelpers.createProduct("18");
      ep.currency = CommonHelpers.createCurrency("80");
      ep.lrtn = "17758";
      ep.statusExecution = "EE";
      ep.error = "S";
      ep.transactionValue = "0";

      InsertStatisticRequest req = new InsertStatisticRequest(new RequestHeader(systemUserId), ep);

      // Both handlers are empty, so this call never reports back and never affects the calling
      // flow.
      ReceiptCallback callback = new ReceiptCallback() {
         @Override
         public void onError(JsonObject jsonObject) {
         }

         @Override
         public void onReceiptReady(JsonObject jsonObject) {
         }
      };

      req.send(callback);
   }

   /**
    * Sends a shipping-means query for the user and hands onSuccess the MailAccount list parsed
    * from the reply, or onError an Error built from the failed reply.
    */
   @Override
   public void listCards(@Nullable String systemUserId,
                         @NotNull Function1<? super ArrayList<MailAccount>,
                                 Unit> onSuccess,
                         @NotNull Function1<? super Error,
                                 Unit> onError) {

      MassiveSelectMeansShippingRequest message = new MassiveSelectMeansShippingRequest(systemUserId);
      ReceiptCallback callback = new ReceiptCallback() {
         @Override
         public void onError(JsonObject jsonObject) {
            onError.invoke(responseHandler.buildErrorFromResponse(jsonObject));
         }

         @Override
         public void onReceiptReady(JsonObject jsonObject) {
            onSuccess.invoke(responseHandler.parseMeansShippings(jsonObject));
         }
      };
      // Built with a fixed routing string and sent through BSRequestManager, whereas the other
      // service calls here use the request's own send or AppUtils.startAsyncLoad.
      BSRequestManager.sendRequestAsync(message.buildMessage("node57z@net.technisys.RF.78.06@PR.58@DB-MB-BI"), callback);
   }

   /**
    * Clears nothing locally: it only posts the statistic record with status "EJ" and flag "N",
    * ignores the reply, and takes no callbacks, so callers get no completion signal.
    */
   @Override
   public void removeSession(@NotNull String systemUserId) {

      StatisticEntity ep = new StatisticEntity();
      ep.product = CommonHelpers.createProduct("18");
      ep.currency = CommonHelpers.createCurrency("80");
      ep.lrtn = "17758";
      ep.statusExecution = "EJ";
      ep.error = "N";
      ep.transactionValue = "0";

      InsertStatisticRequest req = new InsertStatisticRequest(new RequestHeader(systemUserId), ep);

      ReceiptCallback callback = new ReceiptCallback() {
         @Override
         public void onError(JsonObject jsonObject) {
         }

         @Override
         public void onReceiptReady(JsonObject jsonObject) {
         }
      };

      req.send(callback);

   }

   /**
    * Submits the given accounts and gives onSuccess the list parsed from the reply, not the list
    * passed in, so server-side changes show up in the result.
    */
   @Override
   public void updateAccounts(@NotNull String systemUserId,
                              @NotNull ArrayList<AccountsModel> accounts,
                              @NotNull Function1<? super ArrayList<AccountsModel>, Unit> onSuccess,
                              @NotNull Function1<? super Error, Unit> onError) {

      MassiveSelectAccountsRequest msgData = new MassiveSelectAccountsRequest(systemUserId, accounts);

      ReceiptCallback callback = new ReceiptCallback() {
         @Override
         public void onReceiptReady(JsonObject jsonObject) {
            onSuccess.invoke(responseHandler.parseAccounts(jsonObject));
         }

         @Override
         public void onError(JsonObject jsonObject) {
            onError.invoke(responseHandler.buildErrorFromResponse(jsonObject));
         }
      };

      msgData.send(callback);
   }

   /**
    * Exchanges the current token for a new one. A reply with no parsable wallet token is treated
    * as a failure even though it arrived through onReceiptReady: the reset statistic is sent and
    * onError gets an Error built from that reply.
    */
   @Override
   public void refreshToken(@NotNull String systemUserId,
                            @NotNull Token token,
                            @NotNull ArrayList<AccountsModel> accounts,
                            @NotNull Function1<? super Token, Unit> onSuccess,
                            @NotNull Function1<? super Error, Unit> onError) {

      UserWalletRequest request = new UserWalletRequest(systemUserId, token.refreshToken, token.accessToken, token.tokenType, accounts);
      // The request and token are combined by AppUtils.buildWalletRequest; the combined value, not
      // the request, is what gets sent below.
      SealedValue data = AppUtils.buildWalletRequest(token, request);

      ReceiptCallback callback = new ReceiptCallback() {
         @Override
         public void onReceiptReady(JsonObject jsonObject) {
            WalletToken walletToken = WalletToken.fromJson(jsonObject);
            if (walletToken != null) {
               // The first parse is written to the injected store before any Token is built, so
               // the store is updated even if building the result later throws.
               persistentDataManager.setWalletToken(walletToken);
               // The token is parsed again and stored in a fresh session store before being returned
               WalletToken parsedToken = WalletToken.fromJson(jsonObject);
               Token result;
               if (parsedToken != null) {
                  new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext()).setWalletToken(parsedToken);
                  // The cast assumes fromJson returns the AutoValue implementation; the expiry
                  // date is reformatted with DateUtils for the Token's last field.
                  $AutoValue_WalletToken tokenValue = ($AutoValue_WalletToken) parsedToken;
                  result = new Token(tokenValue.accessToken, tokenValue.refreshToken, tokenValue.expiresIn,
                          tokenValue.tokenType, DateUtils.formatServiceDate(parsedToken.getExpiryDate()));
               } else {
                  // If the second parse yields null, success is still reported, but with a Token
                  // whose five fields are all empty strings.
                  result = new Token("", "", "", "", "");
               }
               onSuccess.invoke(result);
            } else {
               // On both failure paths the reset statistic is sent before onError runs, using the
               // systemUserId this call was given.
               sendAccountReset(systemUserId);
               onError.invoke(responseHandler.buildErrorFromResponse(jsonObject));
            }
         }

         @Override
         public void onError(JsonObject jsonObject) {
            sendAccountReset(systemUserId);
            onError.invoke(responseHandler.buildErrorFromResponse(jsonObject));
         }
      };
      // Unlike the other calls, this one is started through AppUtils with the stored application
      // context.
      AppUtils.startAsyncLoad(ctx, data, callback);
   }

   /**
    * Requests the enum list named PlayDigitalLinkTyC with the channel mnemonic and fixed
    * arguments, and hands the parsed TermsAndConditions2 to onSuccess.
    */
   @Override
   public void fetchConfig(@NotNull Function1<? super TermsAndConditions2, Unit> onSuccess,
                           @NotNull Function1<? super Error, Unit> onError) {

      MassiveSelectEnumByNameService msgData = new MassiveSelectEnumByNameService(MacroUtils.getChannelMnemonic(), "ar", "PlayDigitalLinkTyC", "es", "");

      ReceiptCallback callback = new ReceiptCallback() {
         @Override
         public void onReceiptReady(JsonObject jsonObject) {
            TermsAndConditions2 bsEnums = responseHandler.parseBsEnum(jsonObject);
            onSuccess.invoke(bsEnums);
         }

         @Override
         public void onError(JsonObject jsonObject) {
            onError.invoke(responseHandler.buildErrorFromResponse(jsonObject));
         }
      };
      msgData.send(callback);
   }


   /**
    * Confirms onboarding with the document data and an optional one-time code and returns the
    * resulting Token; unlike refreshToken, nothing is stored and no statistic is sent on failure.
    */
   @Override
   public void requestToken(@Nullable String systemUserId,
                            @NotNull String documentNumber,
                            @NotNull String documentType,
                            @NotNull String channelContextMnemonic,
                            @Nullable String otpValue,
                            @NotNull Function1<? super Token, Unit> onSuccess,
                            @NotNull Function1<? super Error, Unit> onError) {

      VirtualWalletConfirmRequest msgData = new VirtualWalletConfirmRequest(systemUserId, documentNumber, documentType, channelContextMnemonic, otpValue);

      ReceiptCallback callback = new ReceiptCallback() {
         @Override
         public void onReceiptReady(JsonObject jsonObject) {
            WalletToken walletToken = WalletToken.fromJson(jsonObject);
            // Stays null when the reply holds no wallet token, so onSuccess can receive null
            // instead of onError being called.
            Token result = null;
            if (walletToken != null) {
               $AutoValue_WalletToken tokenValue = ($AutoValue_WalletToken) walletToken;
               result = new Token(tokenValue.accessToken, tokenValue.refreshToken, tokenValue.expiresIn,
                       tokenValue.tokenType, DateUtils.formatServiceDate(walletToken.getExpiryDate()));
            }
            onSuccess.invoke(result);
         }

         @Override
         public void onError(JsonObject jsonObject) {
            onError.invoke(responseHandler.buildErrorFromResponse(jsonObject));
         }
      };
      msgData.send(callback);
   }

   /**
    * Sends a resend-verification request and builds an OtpRequest from the reply's customer id
    * number, contact phone, verification id and expiry.
    */
   @Override
   public void fetchProfile(@Nullable String idType,
                            @Nullable String docType,
                            @Nullable String customerId,
                            @NotNull String phoneNumber,
                            @NotNull Function1<? super OtpRequest,
                                    Unit> onSuccess,
                            @NotNull Function1<? super Error, Unit> onError) {

      ResendVerificationRequest callData = new ResendVerificationRequest(idType, docType, customerId, phoneNumber);

      ReceiptCallback callback = new ReceiptCallback() {
         @Override
         public void onReceiptReady(JsonObject jsonObject) {
            // The reply must hold a customer with a non-null contactPhone, since its phoneNumber
            // is dereferenced below; otherwise this handler throws instead of calling either
            // callback.
            Customer customer = new Customer(jsonObject.getObject("customer"));
            VirtualWalletInfo verification = VirtualWalletInfo.fromJson(jsonObject);
            // The cast requires fromJson to return a VirtualWalletVerification.
            VirtualWalletVerification verificationValue = (VirtualWalletVerification) verification;
            onSuccess.invoke(new OtpRequest(customer.identificationNumber, customer.contactPhone.phoneNumber,
                    verificationValue.verificationId, verificationValue.verificationExpiresIn));
         }

         @Override
         public void onError(JsonObject jsonObject) {
            onError.invoke(responseHandler.buildErrorFromResponse(jsonObject));
         }
      };
      callData.send(callback);
   }

   /**
    * Loads the user's accounts with fixed query-kind and role arguments; only systemUserId varies
    * between calls.
    */
   @Override
   public void fetchAccounts(@Nullable String systemUserId,
                             @NotNull Function1<? super ArrayList<AccountsModel>, Unit> onSuccess,
                             @NotNull Function1<? super Error, Unit> onError) {
      SelectCustomerRequest reqData = new SelectCustomerRequest("ACCOUNT", systemUserId, "ROL@TransferenciasTerceros");
      ReceiptCallback callback = new ReceiptCallback() {
         @Override
         public void onReceiptReady(JsonObject jsonObject) {
            ArrayList<AccountsModel> accounts = responseHandler.parseAccounts(jsonObject);
            onSuccess.invoke(accounts);
         }

         @Override
         public void onError(JsonObject jsonObject) {
            onError.invoke(responseHandler.buildErrorFromResponse(jsonObject));
         }
      };
      reqData.send(callback);
   }

   /**
    * Sends the customer update carrying contact data and the hash, and hands onSuccess the
    * verification result parsed from the reply.
    */
   @Override
   public void createAccount(@Nullable String idType,
                             @Nullable String docType,
                             @NotNull String customerId,
                             @NotNull String socketId,
                             @Nullable String phoneNumber,
                             @Nullable String emailAddress,
                             @NotNull String hash,
                             @NotNull Function1<? super VerificationResult, Unit> onSuccess,
                             @NotNull Function1<? super Error, Unit> onError
   ) {
      CustomerUpdateRequest2 request = new CustomerUpdateRequest2(idType, docType, customerId, socketId, phoneNumber, emailAddress, hash);

      ReceiptCallback callback = new ReceiptCallback() {
         @Override
         public void onReceiptReady(JsonObject jsonObject) {
            onSuccess.invoke(responseHandler.parseVerification(jsonObject));
         }

         @Override
         public void onError(JsonObject jsonObject) {
            onError.invoke(responseHandler.buildErrorFromResponse(jsonObject));
         }
      };
      request.send(callback);
   }

   @Override
   public void fetchAccountsForToken(@NotNull UserContext userData,
                                     @NotNull Token token,
                                     @NotNull ArrayList<AccountsModel> accounts,
                                     @NotNull DeviceFingerprint fingerprint,
                                     @NotNull Function1<? super CardsToAddResponse, Unit> onSuccess,
                                     @NotNull Function1<? super Error, Unit> onError) {

      // The cast assumes the AutoValue implementation of UserContext; its user id, id number and
      // id type fill the request, with an empty string in the sixth argument.
      $AutoValue_UserContext context = ($AutoValue_UserContext) userData;
      VirtualWalletOnboardingRequest msgData = new VirtualWalletOnboardingRequest(context.systemUserId, token.refreshToken, token.accessToken, context.idNumber, context.idTypeMnemonic, "", fingerprint, accounts);

      ReceiptCallback callback = new ReceiptCallback() {
         @Override
         public void onReceiptReady(JsonObject jsonObject) {
            // Falls back to an empty, non-flagged result when the response cannot be parsed
            ArrayList<WalletCard> emptyCards = new ArrayList<>();
            CardsToAddResponse response = new CardsToAddResponse(false, emptyCards);
            try {
               // Gson parses the reply text into CardsOnboardingResponse; any exception here or in
               // the mapping below, such as a null parsed object, is only printed, and the empty
               // default is delivered as success.
               CardsOnboardingResponse parsed = new Gson().fromJson(jsonObject.toString(), CardsOnboardingResponse.class);
               Boolean defaultValue = Boolean.FALSE;
               // A missing available field counts as false.
               boolean available = parsed.available != null ? parsed.available : defaultValue;
               ArrayList<DebitCardPermissions> primaryCards = new ArrayList<>();
               List<PrimaryCardItem> primaryItems = parsed.primaryCards;
               // Each item contributes only its card; a null list leaves the matching list empty.
               if (primaryItems != null) {
                  for (PrimaryCardItem item : primaryItems) {
                     primaryCards.add(item.card);
                  }
               }
               ArrayList<CreditCardPermissions> secondaryCards = new ArrayList<>();
               List<SecondaryCardItem> secondaryItems = parsed.secondaryCards;
               if (secondaryItems != null) {
                  for (SecondaryCardItem item : secondaryItems) {
                     secondaryCards.add(item.card);
                  }
               }
               // WalletParser.buildWalletCards merges the debit and credit permission lists into
               // the single card list of the response.
               List<WalletCard> cards = WalletParser.buildWalletCards(primaryCards, secondaryCards);
               response = new CardsToAddResponse(available, cards);
            } catch (Exception e) {
               e.printStackTrace();
            }
            // Called exactly once per reply, with either the parsed result or the empty fallback.
            onSuccess.invoke(response);
         }

         @Override
         public void onError(JsonObject jsonObject) {
            // A failed onboarding also sends the reset statistic for the context's user id before
            // onError is called.
            sendAccountReset(context.systemUserId);
            onError.invoke(responseHandler.buildErrorFromResponse(jsonObject));
         }
      };
      msgData.send(callback);
   }
}
