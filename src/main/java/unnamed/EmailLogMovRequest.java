/*
 * Builds a request body that combines an email (recipients and HTML body) with a movement log
 * entry. Both are filled from constructor arguments and merged under the "email" and "logMov" keys
 * when the JSON is built.
 */
package unnamed;

public class EmailLogMovRequest extends JsonBuilderBase {

    public EmailData email;
    public LogMovementScreen logMov;

    /**
     * The argument order differs from the order in which values are stored: recipients come first
     * and the title comes last.
     */
    public EmailLogMovRequest(String toAddresses, String htmlEmailBody, String businessDate, String categoryId, String logMovId, String title) {
        EmailData emailData = new EmailData();
        emailData.putValue("email.toAddresses", toAddresses);
        emailData.putValue("email.messageBody", htmlEmailBody);
        this.email = emailData;
        LogMovementScreen logMovementScreen = new LogMovementScreen();
        logMovementScreen.putValue("logMov.logMovId", logMovId);
        logMovementScreen.putValue("logMov.businessDate", businessDate);
        logMovementScreen.putValue("logMov.category.categoryId", categoryId);
        logMovementScreen.putValue("logMov.txnDescription", title);
        this.logMov = logMovementScreen;
    }

    @Override
    public void buildJson() {
        mergeFrom("email", email);
        mergeFrom("logMov", logMov);
    }
}
