/*
 * Plain enum naming the app's sections, such as transfers, QR payments, collections, onboarding
 * and dashboards, with no fields or methods.
 */
package unnamed;

public enum AppSection {
    SEND_MONEY,
    SEND_MONEY_TRANSFER,
    QR_PAYMENT,
    COLLECT,
    PAY_COUPON,
    REGISTER,
    MANAGER,
    CANCELLATION,
    ONBOARDING,
    SAETA,
    FEED,
    COMMERCE_MAP,
    HUB_PROMOS,
    DASHBOARD,
    CHECK_ACCOUNT_BALANCE,
    COLLECT_ASK_TO_PAY_MONEY,
    COLLECT_MY_QR_PAY,
    COLLECT_MY_QR_DASHBOARD,
    WALLET_DASHBOARD
}
