package unnamed;

/**
 * Declaration order fixes ordinal(), so reordering changes those values.
 */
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
    DASHBOARD
}
