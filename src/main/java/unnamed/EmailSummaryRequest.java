/*
 * Builds an email summary request for a list of log-movement items: the constructor puts the
 * recipient address into email data, combines it with the customer info and items in the body, and
 * stores the operator as metadata; getSecurity returns null, so no security header is supplied.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.custom.common.LogMovItem;

import java.util.List;

public class EmailSummaryRequest extends MessageBuilder
{
    public static final String SERVICE_NAME = "processEmailSummaryLogMovAccount";
    public static final String VERSION = "1.0";

    public ExecutingOperatorBody metadata;
    public CustomerOperationLogRequest body;

    public EmailSummaryRequest(String executingOperator, String customerInfo, List<LogMovItem> logMovIds, String toEmailAddress)
    {
        EmailData emailData = new EmailData();
        // The recipient is stored under the dotted key email.toAddresses.
        emailData.putValue("email.toAddresses",toEmailAddress);
        this.metadata = new ExecutingOperatorBody(executingOperator);
        this.body = new CustomerOperationLogRequest(customerInfo,logMovIds,emailData);
    }

    @Override
    public JsonBuilderBase getBody()
    {
        return this.body;
    }

    @Override
    public JsonBuilderBase getMetadata()
    {
        return this.metadata;
    }

    @Override
    public JsonBuilderBase getSecurity()
    {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName()
    {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion()
    {
        return VERSION;
    }
}
