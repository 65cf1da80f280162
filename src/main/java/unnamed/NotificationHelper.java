/*
 * Static helpers for product notification alerts. They read notification, alert, condition and
 * registered-email JSON from the ConfigManager3 singleton under keys built from the WF_ constants
 * plus a suffix, and turn the arrays into Notification and Condition objects. They pick display
 * strings by product subclass and notificationId, add process data to request JSON, and send
 * insert and update requests. loadConditions stores what getConditions later reads, and
 * saveEmailShipping writes the key getRegisteredEmailShipping reads. Many readers catch
 * exceptions, print the stack trace and return an empty result instead of failing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.AlertProcessType;
import ar.bramevan.communication.services.common.entities.Condition;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.MeansShipping;
import ar.bramevan.communication.services.common.entities.Notification;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.custom.alertSettings.AlertActiveActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.common.FixedTermItem;
import ar.bramevan.custom.common.LoanItem;
import ar.bramevan.custom.common.ProductItem;

import java.util.ArrayList;

public class NotificationHelper {
    /**
     * Child key that wraps each notification inside stored array elements and inside the request
     * JSON built from them.
     */
    public static final String NOTIFICATION_PATH = "notification";

    // CONFIG KEYS
    public static final String WF_CONDITIONS = "wf.conditions.mnemonic";
    public static final String WF_AVAILABLE_NOTIFICATIONS = "wf.availableNotifications";
    public static final String WF_ASSOCIATED_NOTIFICATIONS = "wf.associatedNotifications";
    public static final String WF_AVAILABLE_NOTIFICATIONS_ALERT = "wf.availableNotificationsAlert";
    public static final String WF_ASSOCIATED_NOTIFICATIONS_ALERT = "wf.associatedNotificationsAlert";
    /**
     * Key for the single registered email object that saveEmailShipping writes and
     * getRegisteredEmailShipping reads.
     */
    public static final String WF_REGISTERED_EMAIL = "wf.registeredEmail";

    /**
     * Helper function to retrieve the active product notification
     *
     * @return notification
     */
    public static Notification getAssociatedNotification() {
        // Starts as an empty object, so a missing or empty array, or any failure, still yields a
        // Notification built from that empty object rather than null.
        JsonObject notificationObj = new JsonObject();
        try {
            ConfigManager3 manager3 = ConfigManager3.getInstance();
            JsonArray notificationAssociatedArray = (JsonArray) manager3.get(
                    manager3.buildKey(NotificationHelper.WF_ASSOCIATED_NOTIFICATIONS, "08-00")
            );

            // Only the first associated entry is used. Any further entries are ignored.
            if (notificationAssociatedArray != null && notificationAssociatedArray.length() > 0) {
                notificationObj = notificationAssociatedArray.getObject(0).childObject(NOTIFICATION_PATH);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Notification(notificationObj);
    }

    /**
     * Helper function to determine if the received Json contains non-processed notifications.
     *
     * @param input json object
     * @return true if there are non-processed notifications, false otherwise.
     */
    public static boolean hasNonProcessedNotifications(JsonObject input) {
        try {
            // A missing array throws, which is caught and gives false. An array with one or more
            // entries gives true.
            JsonArray nonProcessedNotificationsArray = input.getJsonArray("nonProcessedNotifications");
            return nonProcessedNotificationsArray.length() >= 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Helper function to determine the notification error description received.
     *
     * @param input JsonObject
     * @return notification error
     */
    public static String getErrorDescription(JsonObject input, String baseMessage) {
        try {
            // Takes the error description of the first non-processed notification. An empty array,
            // a missing level or a missing field throws, and the caller's baseMessage is returned
            // instead.
            return input
                    .getJsonArray("nonProcessedNotifications")
                    .getObject(0)
                    .childObject(NOTIFICATION_PATH)
                    .getString("errorDescription");
        } catch (Exception e) {
            return baseMessage;
        }
    }

    /**
     * Helper function to obtain the available notifications
     *
     * @return ArrayList<Notification>
     */
    public static ArrayList<Notification> getAvailableAlerts() {
        try {
            ConfigManager3 manager3 = ConfigManager3.getInstance();
            JsonArray notifications = (JsonArray) manager3.get(
                    manager3.buildKey(NotificationHelper.WF_AVAILABLE_NOTIFICATIONS_ALERT, "08-05")
            );

            // Passes false so these alerts are marked as not active, while getActiveAlerts passes
            // true for the associated ones. A null array reaches parseNotifications and comes back
            // as an empty list.
            return parseNotifications(notifications, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Helper function to obtain the active alerts
     *
     * @return ArrayList<Notification>
     */
    public static ArrayList<Notification> getActiveAlerts() {
        try {
            ConfigManager3 manager3 = ConfigManager3.getInstance();
            JsonArray notificationsArray = (JsonArray) manager3.get(
                    manager3.buildKey(NotificationHelper.WF_ASSOCIATED_NOTIFICATIONS_ALERT, "08-05")
            );

            return parseNotifications(notificationsArray, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Helper function to request the conditions and store them
     */
    public static void loadConditions(ProductItem productSelected, MacroAppCompatActivity activity, final ReceiptCallback callback) {

        // An AccountItem selects one string resource as the mnemonic. Every other product type,
        // including null, selects the other.
        String mnemonicSch = productSelected instanceof AccountItem ? activity.getString(2131951928) : activity.getString(2131951929);

        SelectConditionRequest request = new SelectConditionRequest(mnemonicSch);

        // Wraps the caller's callback. Errors pass straight through. On success the conditions are
        // saved before callback.onReceiptReady runs, so the callback can already call
        // getConditions. A failure while saving is only printed, and the callback still runs.
        request.execute(activity.getScreenTitle(), new ReceiptCallback() {
            @Override
            public void onError(JsonObject input) {
                callback.onError(input);
            }

            @Override
            public void onReceiptReady(JsonObject output) {
                try {
                    ConfigManager3 manager3 = ConfigManager3.getInstance();
                    JsonArray conditions = output.childArray("conditions");
                    JsonUtils.saveJson(conditions, manager3.buildKey(NotificationHelper.WF_CONDITIONS, "08-00"), manager3.context);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                callback.onReceiptReady(output);
            }
        });
    }

    /**
     * Helper function to retrieve the available conditions.
     *
     * @return ArrayList<Condition>
     */
    public static ArrayList<Condition> getConditions() {
        ArrayList<Condition> conditions = new ArrayList<>();

        try {
            ConfigManager3 manager3 = ConfigManager3.getInstance();
            // Reads the array that loadConditions saved. An exception at any element ends the
            // loop, and the list then keeps only the conditions parsed before it.
            JsonArray conditionArray = (JsonArray) manager3.get(manager3.buildKey(NotificationHelper.WF_CONDITIONS, "08-00"));
            for (int i = 0; i < conditionArray.length(); i++) {
                JsonObject conditionObj = conditionArray.getObject(i).childObject("condition");
                conditions.add(new Condition(conditionObj));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return conditions;
    }

    /**
     * Helper function to open the alert activity
     */
    public static void openAlertActivity(Activity activity, ProductItem productSelected, Notification notification, boolean isCard) {


        // Overwrites the means shipping on the caller's Notification with the registered email
        // before the object is put into the bundle.
        if (isCard) {
            notification.meansShipping = getRegisteredEmailShipping();
        }

        // The three values travel in a nested bundle under "extraData", not as direct extras. The
        // result returns to the calling activity with request code 507.
        Intent intent = new Intent(activity, AlertActiveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("productSel", productSelected);
        bundle.putParcelable("notificationSel", notification);
        bundle.putBoolean("notificationCard", isCard);

        intent.putExtra("extraData", bundle);

        activity.startActivityForResult(intent, 507);
    }

    /**
     * Obtains the Registered Email Shipping
     *
     * @return MeansShipping
     */
    public static MeansShipping getRegisteredEmailShipping() {
        ConfigManager3 manager3 = ConfigManager3.getInstance();
        // Unlike most readers here, this catches nothing, so a failed lookup or cast reaches the
        // caller.
        JsonObject emailRegistered = (JsonObject) manager3.get(manager3.buildKey(WF_REGISTERED_EMAIL, "08-05"));

        return new MeansShipping(emailRegistered);
    }

    /**
     * A null product or a type other than the four listed yields an empty string.
     */
    public static String getProductTypeName(ProductItem item, Context context) {
        if (item != null) {
            if (item instanceof AccountItem)
                return context.getString(2131951849);
            else if (item instanceof CardItem)
                return context.getString(2131951857);
            else if (item instanceof LoanItem)
                return context.getString(2131951861);
            else if (item instanceof FixedTermItem)
                return context.getString(2131951859);
        }

        return "";
    }


    /**
     * Picks a label by product type, and for cards also by notificationId. The card branch returns
     * early for any non-null notification other than N7. Every other path with a notification
     * appends the condition's short description, so notification.condition must be non-null there.
     */
    public static String getProductLabel(ProductItem item, Context context, Notification notification) {
        String message = "";

        if (item != null) {
            if (item instanceof AccountItem) {
                message = context.getString(2131951850);
            } else if (item instanceof CardItem) {
                if (notification != null) {
                    if ("N7".equals(notification.notificationId)) {
                        message = context.getString(2131951858);
                    } else if ("1".equals(notification.notificationId) || "2".equals(notification.notificationId)) {
                        // The numeric value is parsed as a double, so "1" and "1.00" both choose
                        // the first string and any other number the second. A null or non-numeric
                        // value throws.
                        if (Double.parseDouble(notification.numericValue) == 1) message = context.getString(2131951844);
                        else message = context.getString(2131951866);
                    } else if ("3".equals(notification.notificationId)) {
                        message = context.getString(2131951854);
                    } else if ("4".equals(notification.notificationId)) {
                        // no label for this alert
                    }
                }

                // card alerts other than N7 get no condition suffix
                if (notification != null && !"N7".equals(notification.notificationId)) {
                    return message;
                }
            } else if (item instanceof LoanItem) {
                message = context.getString(2131951862);
            } else if (item instanceof FixedTermItem) {
                message = context.getString(2131951860);
            }
        }



        // Reached by non-card products and by cards whose notification is N7 or null. The helpers
        // receive the label with a space, the condition's short description and " a".
        if (notification != null) {
            message = CommonHelpers.appendTwoStrings(CommonHelpers.newBuilderWithTwoStrings(message, " "), notification.condition.shortDesc, " a");
        }


        return message;
    }

    /**
     * Non-card products return a fixed string per type. For cards the result depends on
     * notificationId, and isAlternative matters only for id "3". A null notification or an
     * unlisted id gives an empty string.
     */
    public static String getProductDescription(ProductItem item, Context context, Notification notification, boolean isAlternative) {
        String message = "";
        if (item != null) {
            if (item instanceof AccountItem)
                return context.getString(2131951849);
            else if (item instanceof CardItem) {

                if (notification != null) {

                    if ("N7".equals(notification.notificationId))
                        message = context.getString(2131951857);
                    else if ("1".equals(notification.notificationId))
                        message = context.getString(2131951863);
                    else if ("2".equals(notification.notificationId))
                        message = context.getString(2131951865);
                    else if ("3".equals(notification.notificationId))
                        message = isAlternative ? context.getString(2131951853) : context.getString(2131951851);
                    else if ("4".equals(notification.notificationId))
                        message = context.getString(2131951855);

                }

                return message;
            } else if (item instanceof LoanItem)
                return context.getString(2131951861);
            else if (item instanceof FixedTermItem)
                return context.getString(2131951859);
        }

        return "";
    }

    /**
     * Helper function to determine the default conditions.
     *
     * @return ArrayList<Condition>
     */
    public static ArrayList<Condition> getDefaultConditions(Context context) {
        // Builds two placeholder conditions with only the long description set, in the order B
        // then A. A null context gives an empty list.
        ArrayList<Condition> mnemonics = new ArrayList<>();

        if (context != null) {
            Condition conditionB = new Condition();
            conditionB.setLongDesc(context.getString(2131951895));
            Condition conditionA = new Condition();
            conditionA.setLongDesc(context.getString(2131951844));

            mnemonics.add(conditionB);
            mnemonics.add(conditionA);
        }

        return mnemonics;
    }

    /**
     * Helper function to set the customer operation and the system user on a notification
     *
     * @param notificationAlert
     * @param customerOperationResponseId
     */
    public static void setCustomerOperation(Notification notificationAlert, String customerOperationResponseId) {
        // Replaces any customer operation and system user already on the notification with fresh
        // objects that carry only their id fields. The user id comes from the session helper.
        CustomerOperation customerOperation = new CustomerOperation();
        customerOperation.customerOperationId = customerOperationResponseId;
        notificationAlert.customerOperation = customerOperation;
        SystemUser systemUser = new SystemUser();
        systemUser.userId = BanelcoSessionHelper.getSystemUserId();
        notificationAlert.systemUser = systemUser;
    }

    /**
     * Helper function to add needed alert process data for the request
     *
     * @param customerOperationResponseId
     * @param userId
     * @param output
     * @param alertOpType
     * @throws WrappedException2
     */
    public static void addAlertProcessData(String customerOperationResponseId, String userId, JsonObject output, AlertProcessType.AlertOperation alertOpType) throws WrappedException2 {

        // Writes three child objects into output, replacing any with the same names. The operation
        // enum value is put into the JSON as it is.
        JsonObject systemUser = new JsonObject();
        systemUser.put("userId", userId);
        output.put("systemUser", systemUser);

        JsonObject customerOperation = new JsonObject();
        customerOperation.put("customerOperationId", customerOperationResponseId);
        output.put("customerOperation", customerOperation);

        JsonObject alertObj = new JsonObject();
        alertObj.put("mnemonic", alertOpType);
        output.put("alertProcessType", alertObj);
    }

    /**
     * Helper function to build the alert json
     *
     * @param notification
     * @param productItem
     * @param type
     * @return JsonArray
     */
    public static JsonArray buildAlertJson(Notification notification, ProductItem productItem, AlertProcessType.AlertOperation type) {
        JsonArray alertJsonArray = new JsonArray();
        try {
            // buildJson must run before notification.json is read. The process data goes into the
            // notification child, and the whole object is then added to the array. Any failure,
            // including a null product, leaves the array empty.
            notification.buildJson();
            JsonObject output = notification.json;
            //add data necesario para el request
            addAlertProcessData(productItem.getCustomerOperationId(), BanelcoSessionHelper.getSystemUserId(), output.getJsonObject(NOTIFICATION_PATH), type);


            alertJsonArray.add(output);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return alertJsonArray;
    }

    /**
     * Helper function to mask the product number, or to format the balance for loans and fixed terms
     *
     * @param productItem
     * @return String
     */
    public static String getMaskedProductValue(ProductItem productItem, Context context) {
        // Accounts and non-credit cards mask the raw number, while credit cards mask the display
        // number for the context. Loans parse and format the due capital balance with its currency
        // prefix inside a resource format. The final branch treats the product as a FixedTermItem.
        if (productItem instanceof AccountItem) {
            return EmailMasker.mask(productItem.number);
        } else if (productItem instanceof CardItem) {
            if (isCreditCard(productItem)) {
                return EmailMasker.mask(productItem.getDisplayNumber(context));
            } else {
                return EmailMasker.mask(productItem.number);
            }
        } else if (productItem instanceof LoanItem) {
            LoanItem loanItem = (LoanItem) productItem;
            String dueCapitalBalance = MoneyFormat.formatAmount(Double.parseDouble(loanItem.dueCapitalBalance));

            return context.getString(2131951897, loanItem.currencyShortDesc + dueCapitalBalance);
        } else {
            FixedTermItem fixedTermItem = (FixedTermItem) productItem;
            // An empty principal uses the literal "0,00" rather than parsing, because
            // Double.parseDouble would throw on an empty string.
            if (TextUtils.isEmpty(fixedTermItem.loPrincipalAmount)) {
                return context.getString(2131951894, CommonHelpers.appendTwoStrings(new StringBuilder(), fixedTermItem.currencyShortDesc, "0,00"));
            } else {
                return context.getString(2131951894, fixedTermItem.currencyShortDesc + MoneyFormat.formatAmount(Double.parseDouble(fixedTermItem.loPrincipalAmount)));
            }
        }
    }

    /**
     * Helper function to determine if its a credit card or not.
     *
     * @param productItem
     * @return Boolean
     */
    public static boolean isCreditCard(ProductItem productItem) {
        // Casts to CardItem, so any other type throws ClassCastException. Replacing é before the
        // uppercase compare lets "Tarjeta de crédito" become "TARJETA DE CREDITO" and match.
        CardItem cardItem = (CardItem) productItem;
        String replacedCreditCard = cardItem.cardType.replace("é", "e");

        if ("TARJETA DE CREDITO".equals(replacedCreditCard.toUpperCase())) {
            return true;
        }

        return false;
    }

    /**
     * Helper function to retrieve a notification title
     *
     * @param notification
     * @return String
     */
    public static String getNotificationTitle(Notification notification, Context context) {
        // Returns a title per known notificationId. A null notification or an unlisted id gives an
        // empty string.
        String title = "";

        if (notification != null) {
            if ("N7".equals(notification.notificationId))
                title = context.getString(2131951873);
            else if ("1".equals(notification.notificationId))
                title = context.getString(2131951874);
            else if ("2".equals(notification.notificationId))
                title = context.getString(2131951875);
            else if ("3".equals(notification.notificationId))
                title = context.getString(2131951871);
            else if ("4".equals(notification.notificationId))
                title = context.getString(2131951872);

        }
        return title;
    }

    /**
     * Helper function to find the stored means shipping with the given value
     *
     * @param email
     * @return MeansShipping
     */
    public static MeansShipping findShippingByValue(String email) {
        // Returns the first stored means shipping whose value equals email, or null when none
        // matches. A null email throws as soon as the list has an entry.
        ArrayList<MeansShipping> meansShippings = MacroUtils.getMeansShippings("08-00");
        for (MeansShipping m : meansShippings) {
            if (email.equals(m.value)) {
                return m;
            }
        }

        return null;
    }

    /**
     * Helper function to retrieve the notifications.
     *
     * @param notificationsArray
     * @param isActive
     * @return ArrayList<Notification>
     */
    public static ArrayList<Notification> parseNotifications(JsonArray notificationsArray, boolean isActive) {
        // An element that throws WrappedException2 is skipped and the loop goes on, unlike
        // getConditions. Other exception types leave this method, and the alert getters catch
        // them.
        ArrayList<Notification> notifications = new ArrayList<>();

        if (notificationsArray != null) {
            for (int i = 0; i < notificationsArray.length(); i++) {
                try {
                    JsonObject notificationObj = notificationsArray.getObject(i).childObject(NOTIFICATION_PATH);
                    Notification notification = new Notification(notificationObj);
                    notification.hasActiveNotification = isActive;
                    notifications.add(notification);
                } catch (WrappedException2 e) {
                    e.printStackTrace();
                }
            }
        }

        return notifications;
    }

    public static boolean isNotificationFour(Notification notification) {
        if (notification != null) {
            if ("4".equals(notification.notificationId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAlertOneOrTwo(Notification notification) {
        if (notification != null) {
            if ("1".equals(notification.notificationId)
                    || "2".equals(notification.notificationId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Helper function to retrieve sorted notifications for full screen
     *
     * @param notifications
     * @return ArrayList<Notification>
     */
    public static ArrayList<Notification> sortNotificationsFull(ArrayList<Notification> notifications) {
        // Groups by id in the order N7, 3, 1, 2, 4, keeping input order within each group and
        // dropping unlisted ids. For example, [1, N7, 4, 3, 1] becomes [N7, 3, 1, 1, 4]. A null
        // notificationId throws in the String switch.
        ArrayList<Notification> sortedNotification = new ArrayList<>();
        ArrayList<Notification> sktNotification = new ArrayList<>();
        ArrayList<Notification> notificationsOne = new ArrayList<>();
        ArrayList<Notification> notificationsTwo = new ArrayList<>();
        ArrayList<Notification> notificationsThree = new ArrayList<>();
        ArrayList<Notification> notificationsFour = new ArrayList<>();
        for (int i = 0; i < notifications.size(); i++) {
            switch (notifications.get(i).notificationId) {
                case "N7":
                    sktNotification.add(notifications.get(i));
                    break;
                case "1":
                    notificationsOne.add(notifications.get(i));
                    break;
                case "2":
                    notificationsTwo.add(notifications.get(i));
                    break;
                case "3":
                    notificationsThree.add(notifications.get(i));
                    break;
                case "4":
                    notificationsFour.add(notifications.get(i));
            }
        }
        sortedNotification.addAll(sktNotification);
        sortedNotification.addAll(notificationsThree);
        sortedNotification.addAll(notificationsOne);
        sortedNotification.addAll(notificationsTwo);
        sortedNotification.addAll(notificationsFour);
        return sortedNotification;
    }

    /**
     * Helper function to retrieve the sorted notifications for subset
     *
     * @param notifications
     * @return ArrayList<Notification>
     */
    public static ArrayList<Notification> sortNotificationsSubset(ArrayList<Notification> notifications) {
        // Keeps only ids 1, 3 and 4, in that order. N7, 2 and others are dropped, and a null id
        // throws in the switch.
        ArrayList<Notification> sortedNotification = new ArrayList<>();
        ArrayList<Notification> notificationsOne = new ArrayList<>();
        ArrayList<Notification> notificationsThree = new ArrayList<>();
        ArrayList<Notification> notificationsFour = new ArrayList<>();
        for (int i = 0; i < notifications.size(); i++) {
            switch (notifications.get(i).notificationId) {
                case "1":
                    notificationsOne.add(notifications.get(i));
                    break;
                case "3":
                    notificationsThree.add(notifications.get(i));
                    break;
                case "4":
                    notificationsFour.add(notifications.get(i));
            }
        }
        sortedNotification.addAll(notificationsOne);
        sortedNotification.addAll(notificationsThree);
        sortedNotification.addAll(notificationsFour);

        return sortedNotification;
    }

    /**
     * Adds MODIFY_ALERT process data to each stored associated alert's notification child. An
     * element that fails is printed and still submitted with the rest. A missing stored array
     * throws here and is not caught.
     */
    public static void modifyAlerts(String customerOperationId, MeansShipping means, final MacroAppCompatActivity activity, final ReceiptCallback callback) {
        String userId = BanelcoSessionHelper.getSystemUserId();
        ConfigManager3 manager = ConfigManager3.getInstance();
        JsonArray jsonBase = (JsonArray) manager.get(manager.buildKey(NotificationHelper.WF_ASSOCIATED_NOTIFICATIONS_ALERT, "08-05"));

        for (int i = 0; i < jsonBase.length(); i++) {
            try {
                addAlertProcessData(customerOperationId, userId, jsonBase.getObject(i).getJsonObject(NOTIFICATION_PATH), AlertProcessType.AlertOperation.MODIFY_ALERT);
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
        }
        submitAlerts(jsonBase, means, activity, callback);
    }

    public static void sendMailShipping(String email, final MacroAppCompatActivity activity, final ReceiptCallback callback) {
        // Constructor del means shipping
        MeansShipping means = new MeansShipping();
        means.putValue("meansShipping.shippingTypeId", "MAIL");
        means.value = email;
        String userId = BanelcoSessionHelper.getSystemUserId();

        // Peticion para insertar el means shipping
        InsertMeansShippingRequest insRequest = new InsertMeansShippingRequest(means, userId);
        insRequest.send(activity.getScreenTitle(), callback);
    }

    public static void saveEmailShipping(MeansShipping meansShipping) {
        try {
            // buildJson must run first. Only the meansShipping child is stored, which is the
            // object getRegisteredEmailShipping wraps back into a MeansShipping.
            meansShipping.buildJson();
            JsonObject emailRegistered = meansShipping.json.getJsonObject("meansShipping");
            ConfigManager3 manager3 = ConfigManager3.getInstance();


            JsonUtils.saveJson(emailRegistered, manager3.buildKey(WF_REGISTERED_EMAIL, "08-05"), manager3.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isCardAlertEligible(Notification notification, ProductItem selectedProduct) {
        // True only for a card product with a non-null notification that is not N7. These are the
        // same cases in which getProductLabel returns without the condition suffix.
        return selectedProduct instanceof CardItem && notification != null && !"N7".equals(notification.notificationId);
    }

    public static void submitAlerts(JsonArray alerts, MeansShipping means, final MacroAppCompatActivity activity, final ReceiptCallback callback) {
        // Sets the shipping type to MAIL on the caller's MeansShipping object before it goes into
        // the request, so the caller sees that change.
        means.putValue("meansShipping.shippingTypeId", "MAIL");
        NotificationAlertsRequest request = new NotificationAlertsRequest(alerts, means);
        request.send(activity.getScreenTitle(), callback);
    }

}
