/*
 * Builds the JSON body of a wallet token request from a VirtualWalletOnboardingRequest. It writes
 * a fixed "Bearer" token type, the access and refresh tokens, a nested device fingerprint and an
 * "accounts" array. For any rol other than "ROL@VinculacionSoftToken" or "", each account becomes
 * a customerOperationPermission tree and user and customer identification values are added. For
 * those two roles a shorter account shape is used and no identification values are written.
 * "accounts" is written in both cases and is an empty array when no account was added.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;
import kotlin.jvm.internal.Intrinsics;

public final class WalletTokenRequest extends JsonBuilderBase {
	public final VirtualWalletOnboardingRequest walletData;

	public WalletTokenRequest(VirtualWalletOnboardingRequest walletData) {
		this.walletData = walletData;
	}

	@Override
	public void buildJson() {
		putValue("walletToken.tokenType", "Bearer");
		putValue("walletToken.accessToken", walletData.accessToken);
		putValue("walletToken.refreshToken", walletData.refreshToken);
		mergeFrom("deviceFingerprint", new DeviceFingerprintRequest(walletData.deviceFingerprint));
		JsonArray accountArray = new JsonArray();
		// Intrinsics.areEqual is null-safe, so a null rol matches neither string and takes this
		// first, full branch.
		if (!Intrinsics.areEqual(walletData.rol, "ROL@VinculacionSoftToken") && !Intrinsics.areEqual(walletData.rol, "")) {
			for (AccountsModel account : walletData.accounts) {
				String accountNumber = account.accountNumber;
				String balance = account.balance;
				String currency = account.currency;
				String currencyMnemonic = account.currencyMnemonic;
				String productType = account.productType;
				String productTypeMnemonic = account.productTypeMnemonic;
				String bucksNumber = account.bukNumber;
				Boolean isFavourite = account.favourite;
				String customerOperationId = account.uri;
				String bucksNumberHash = account.bukNumberHash;
				String overdrawAmount = account.overdraftAmount;
				// A WrappedException2 while building one account prints a stack trace and leaves
				// only that account out; the loop continues with the rest.
				try {
					JsonObject accountItem = new JsonObject();
					JsonObject accountItemInside = new JsonObject();
					// Key mapping in this branch: balance goes to subproduct.originalCodes,
					// productType to subproduct.shortDesc, bukNumberHash to subproduct.mnemonic,
					// bukNumber to product.originalCodes, overdraftAmount to product.codeBank, and
					// uri to customerOperationId.
					JsonUtils.putPathValue(balance, "customerOperationPermission.customerOperation.subproduct.originalCodes", accountItemInside);
					JsonUtils.putPathValue(productType, "customerOperationPermission.customerOperation.subproduct.shortDesc", accountItemInside);
					JsonUtils.putPathValue(bucksNumberHash, "customerOperationPermission.customerOperation.subproduct.mnemonic", accountItemInside);
					JsonUtils.putPathValue(productTypeMnemonic, "customerOperationPermission.customerOperation.subproduct.product.mnemonic", accountItemInside);
					JsonUtils.putPathValue(bucksNumber, "customerOperationPermission.customerOperation.subproduct.product.originalCodes", accountItemInside);
					JsonUtils.putPathValue(overdrawAmount, "customerOperationPermission.customerOperation.subproduct.product.codeBank", accountItemInside);
					JsonUtils.putPathValue(accountNumber, "customerOperationPermission.customerOperation.operationId", accountItemInside);
					JsonUtils.putPathValue(currencyMnemonic, "customerOperationPermission.customerOperation.currency.mnemonic", accountItemInside);
					JsonUtils.putPathValue(currency, "customerOperationPermission.customerOperation.currency.shortDesc", accountItemInside);
					JsonUtils.putPathValue(customerOperationId, "customerOperationPermission.customerOperation.customerOperationId", accountItemInside);
					// The favourite flag goes in as a Boolean object, so a null value reaches the
					// JSON object as is.
					accountItemInside.put("isVirtualWalletFavourite", isFavourite);
					accountItem.put("account", accountItemInside);
					accountArray.add(accountItem);
				} catch (WrappedException2 e) {
					e.printStackTrace();
				}
			}
			// Identification values are written only in this branch.
			putValue("systemUser.userId", walletData.userId);
			putValue("customer.identificationNumber", walletData.identificationNumber);
			putValue("customer.identificationType.mnemonic", walletData.identificationType);
		} else {
			for (AccountsModel account : walletData.accounts) {
				String accountNumber = account.accountNumber;
				String balance = account.balance;
				String currency = account.currency;
				String currencyMnemonic = account.currencyMnemonic;
				String productType = account.productType;
				String productTypeMnemonic = account.productTypeMnemonic;
				String bucksNumber = account.bukNumber;
				Boolean isFavourite = account.favourite;
				String customerOperationId = account.uri;
				try {
					JsonObject accountItem = new JsonObject();
					JsonObject accountItemInside = new JsonObject();
					// In this shape bukNumber and availableBalance sit directly on the account
					// object, and no hash, overdraft or product codes are sent.
					accountItemInside.put("bukNumber", bucksNumber);
					accountItemInside.put("availableBalance", balance);
					JsonUtils.putPathValue(customerOperationId, "customerOperationPermission.customerOperation.customerOperationId", accountItemInside);
					JsonUtils.putPathValue(accountNumber, "customerOperationPermission.customerOperation.operationId", accountItemInside);
					JsonUtils.putPathValue(productType, "customerOperationPermission.customerOperation.subproduct.shortDesc", accountItemInside);
					JsonUtils.putPathValue(productTypeMnemonic, "customerOperationPermission.customerOperation.subproduct.product.mnemonic", accountItemInside);
					JsonUtils.putPathValue(currencyMnemonic, "customerOperationPermission.customerOperation.currency.mnemonic", accountItemInside);
					JsonUtils.putPathValue(currency, "customerOperationPermission.customerOperation.currency.shortDesc", accountItemInside);
					accountItemInside.put("isVirtualWalletFavourite", isFavourite);
					accountItem.put("account", accountItemInside);
					accountArray.add(accountItem);
				} catch (WrappedException2 e) {
					e.printStackTrace();
				}
			}
		}
		// Written after either branch, so the key is always present.
		putValue("accounts", accountArray);
	}
}
