package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for the e-check issue controls of one account, version 1.0. The reply carries
 * accountECheckIssue (issueControlAvailable, availableEcheck, amountControlAvailable,
 * amountAvailable). Only a body is sent.
 */
public class AccountECheckIssueRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "singleSelectAccountECheckIssue";
    public static final String VERSION = "1.0";

    public final String maskedAccount;

    public AccountECheckIssueRequest(String maskedAccount) {
        this.maskedAccount = maskedAccount;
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

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("account.maskedNumber", maskedAccount);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
