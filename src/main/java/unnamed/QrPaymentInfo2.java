/*
 * Holds the values that describe a QR payment: merchant name, tip, amount and its bounds,
 * currency, installment terms, the wallet methods and promotional prices offered, and display
 * flags. It also derives three views from those values. The constructor rejects nulls for the
 * non-null fields and stores every argument as given, so the two lists are shared with the caller
 * rather than copied. getAccountPaymentMethods filters the promotional-price list down to
 * accounts. findWalletPaymentMethodType picks a wallet method by mnemonic, and getQrCodeStatus
 * maps the status mnemonic onto an AccountState. None of the methods change any field.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QrPaymentInfo2 {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final String commerceName;
    @NotNull
    public final String tipType;
    public final double tipAmount;
    @NotNull
    public final QrCodeStatusType qrCodeStatusType;
    /**
     * Unlike the other fields, amount, minAmount and maxAmount are non-final and nullable, so they
     * may be null and can be reassigned after construction.
     */
    @Nullable
    public Double amount;
    @Nullable
    public Double minAmount;
    @Nullable
    public Double maxAmount;
    @NotNull
    public final Currency2 currency;
    public final int installments;
    public final int installmentsPayments;
    public final double installmentsAmount;
    @NotNull
    public final List<WalletPaymentMethodType> walletPaymentMethodTypes;
    public final double availableLimitAmount;
    @NotNull
    public final List<? extends PromotionalPrice> paymentsMethods;
    public final boolean installmentsFinancingEnable;
    public final boolean showCardSelector;
    public final boolean mayDoubled;
    @NotNull
    public final String acquierer;

    public QrPaymentInfo2(@NotNull String commerceName, @NotNull String tipType, double tipAmount,
                          @NotNull QrCodeStatusType qrCodeStatusType, @Nullable Double amount, @Nullable Double minAmount,
                          @Nullable Double maxAmount, @NotNull Currency2 currency, int installments, int installmentsPayments,
                          double installmentsAmount, @NotNull List<WalletPaymentMethodType> walletPaymentMethodTypes,
                          double availableLimitAmount, @NotNull List<? extends PromotionalPrice> paymentsMethods,
                          boolean installmentsFinancingEnable, boolean showCardSelector, boolean mayDoubled,
                          @NotNull String acquierer) {
        // Each check throws if its argument is null. amount, minAmount and maxAmount are not
        // checked because they are allowed to be null.
        Intrinsics.checkNotNullParameter(commerceName, "commerceName");
        Intrinsics.checkNotNullParameter(tipType, "tipType");
        Intrinsics.checkNotNullParameter(qrCodeStatusType, "qrCodeStatusType");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(walletPaymentMethodTypes, "walletPaymentMethodTypes");
        Intrinsics.checkNotNullParameter(paymentsMethods, "paymentsMethods");
        Intrinsics.checkNotNullParameter(acquierer, "acquierer");
        this.commerceName = commerceName;
        this.tipType = tipType;
        this.tipAmount = tipAmount;
        this.qrCodeStatusType = qrCodeStatusType;
        this.amount = amount;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.currency = currency;
        this.installments = installments;
        this.installmentsPayments = installmentsPayments;
        this.installmentsAmount = installmentsAmount;
        this.walletPaymentMethodTypes = walletPaymentMethodTypes;
        this.availableLimitAmount = availableLimitAmount;
        this.paymentsMethods = paymentsMethods;
        this.installmentsFinancingEnable = installmentsFinancingEnable;
        this.showCardSelector = showCardSelector;
        this.mayDoubled = mayDoubled;
        this.acquierer = acquierer;
    }

    @NotNull
    public final List<AccountsModel> getAccountPaymentMethods() {
        // Each AccountsModel found is appended with CollectionsKt.plus, which returns a new list,
        // so the original order is kept. A list with no accounts, or an empty one, yields an empty
        // result.
        List<AccountsModel> list = new ArrayList<>();
        for (Object next : this.paymentsMethods) {
            if (next instanceof AccountsModel) {
                list = CollectionsKt.plus(list, (AccountsModel) next);
            }
        }
        return list;
    }

    @Nullable
    public final WalletPaymentMethodType findWalletPaymentMethodType(@NotNull AccountType2 typePayment) {
        Object match;
        Intrinsics.checkNotNullParameter(typePayment, "typePayment");
        // Linear scan that stops at the first entry whose mnemonic equals typePayment.name(), so
        // with duplicate mnemonics the earliest entry wins. If nothing matches, null is returned.
        // areEqual compares null-safely, so a null mnemonic simply does not match.
        Iterator<WalletPaymentMethodType> it = this.walletPaymentMethodTypes.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (Intrinsics.areEqual(((WalletPaymentMethodType) match).mnemonic, typePayment.name())) {
                break;
            }
        }
        return (WalletPaymentMethodType) match;
    }

    @NotNull
    public final AccountState getQrCodeStatus() {
        // The mnemonic is upper-cased with Locale.ROOT so the result does not depend on the device
        // locale; for example "active" becomes "ACTIVE" before AccountState.valueOf looks it up.
        String statusMnemonic = this.qrCodeStatusType.mnemonic;
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String upperCase = statusMnemonic.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        return AccountState.valueOf(upperCase);
    }

    /**
     * Has no members; its constructor ignores the marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker deprivedDefaultConstructorMarker) {
        }
    }
}
