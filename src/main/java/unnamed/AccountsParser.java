/*
 * Turns a JSON array of account entries into AccountsModel objects, filtering as it goes. The
 * outer static parseAccounts forwards to the single Companion instance, which does the work: each
 * element is read into an AccountItem, checked, and then copied field by field into a new model.
 */
package unnamed;

import android.text.TextUtils;

import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.virtualWallet.common.AccountsModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountsParser {

   @NotNull
   public static final AccountsParser.Companion Companion = new AccountsParser.Companion((DefaultConstructorMarker)null);

   /** Static form of Companion.parseAccounts, for callers that name the class. */
   @Nullable
   public static ArrayList<AccountsModel> parseAccounts(@Nullable JsonArray jsonArray) {
      return Companion.parseAccounts(jsonArray);
   }

   public static final class Companion {

      public Companion(DefaultConstructorMarker marker) {
      }

      // keeps only peso (ARS) accounts that have an operation id
      @Nullable
      public final ArrayList<AccountsModel> parseAccounts(@Nullable JsonArray jsonArray) {
         // The list is created before the null check, so a null array yields an empty list, not
         // null.
         ArrayList<AccountsModel> accounts = new ArrayList<>();
         if (jsonArray != null) {
            // A JsonException stops parsing at that element. Accounts already added are still
            // returned.
            try {
               int length = jsonArray.length();
               for (int i = 0; i < length; i++) {
                  AccountItem item = AccountItem.fromJson(jsonArray.getJsonObject(i));
                  // TextUtils.isEmpty treats both null and "" as empty. The currency check is
                  // exact and case-sensitive, so "ars" is dropped. Example: an entry with
                  // operationId "7" and currency "USD" is skipped.
                  if (!TextUtils.isEmpty(item.operationId) && Intrinsics.areEqual("ARS", item.currencyMnemonic)) {
                     AccountsModel model = new AccountsModel(item.operationId, item.availableBalance, item.currencyShortDesc, item.currencyMnemonic, item.typeShortDesc, item.productMnemonic, item.bukNumber, Boolean.valueOf(item.isVirtualWalletFavourite), item.customerOperationId, item.bukNumberHash, item.overdraftAmount, item.productType.sequenceProduct);
                     // productTypeObject and identificationNumber are not constructor arguments,
                     // so they are set after construction and before the model is added.
                     model.productTypeObject = item.productType;
                     model.identificationNumber = item.identificationNumber;
                     accounts.add(model);
                  }
               }
            } catch (JsonException e) {
               e.printStackTrace();
            }
         }

         return accounts;
      }
   }
}
