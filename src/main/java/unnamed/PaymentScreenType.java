/*
 * Payment screen variants, covering empty-wallet, onboarding and QR states.
 */
package unnamed;

public enum PaymentScreenType {
    EMPTY_WALLET_PAYMENTS,
    EMPTY_WALLET_ACCOUNT_OVERCRAFT_PAYMENTS,
    ONBOARDING_ACCOUNTS,
    SELECT_PAYMENT_METHOD,
    TYPE_QR_OPEN,
    TYPE_QR_CODE_CLOSED,
    NON_STATUS_VARIANT;
}
