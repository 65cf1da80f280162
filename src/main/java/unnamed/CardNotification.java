/*
 * Packages an operation id, a user id and a card category into a JSON body. The constructor wraps
 * the two ids in new CustomerOperation and SystemUser objects attached to a new Notification, and
 * buildJson writes that notification plus the category.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.Notification;
import ar.bramevan.communication.services.common.entities.SystemUser;

@SuppressWarnings("WeakerAccess")
public class CardNotification extends JsonBuilderBase {
    public Notification notification;
    public String cardCategory;

    public CardNotification(String operationId, String userId, String cardCat) {
        Notification no = new Notification();
        CustomerOperation operation = new CustomerOperation();
        operation.customerOperationId = operationId;
        no.customerOperation = operation;
        SystemUser systemUser = new SystemUser();
        systemUser.userId = userId;
        no.systemUser = systemUser;
        this.notification = no;
        this.cardCategory = cardCat;
    }

    @Override
    public void buildJson() {
        putObject("notification", notification);
        // The category string is written under the dotted key cardCategory.mnemonic, not as a
        // field of the notification.
        putValue("cardCategory.mnemonic", cardCategory);
    }
}
