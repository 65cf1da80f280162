package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Deletes one account of the customer's account book, the entry with the number set in the book
 * entry (its caller's answer is DiaryDeleteCallback). Only the body (the entry and the customer) is
 * sent; metadata and security are null.
 */
public class AccountServiceRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "deleteAccountBookBanelco";
    public static final String VERSION = "1.0";

    public CustomerSnapshot body;

    public AccountServiceRequest(Customer customer, AccountBookSettings accountBook) {
        this.body = new CustomerSnapshot(customer, accountBook);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
