package unnamed;

/**
 * Host of the send-money screens. The fragments report each step of the flow here (contact
 * chosen, confirmation, result), and the host records it.
 */
public interface FlowNavigator {

    void onAmountSelectedSuccess(double amount, ContactInfo2 contactInfo, AccountType accountId, int executionTime);

    void onAmountSelectedError(Double amount, ContactInfo2 contactInfo, AccountType accountId, int executionTime, ServiceFailure serviceError);

    void onTransfer(ContactInfo2 contactInfo);

    void onContactSelected(ContactInfo2 contactInfo);

    void onNewContact();

    void onPermissionRequired(ContactInfo2 contactInfo);

    void onSelectUnavaliableContact();

    void onInviteContact();
}
