/*
 * Builds the request for the "processAuthenticationToUserUpdate" service, version 1.1. The
 * constructor assembles two channel elements, a current and a new authentication section, and a
 * customer, then passes all five to UserUpdateBody. That body is created once and getBody returns
 * the same object on every call, while metadata and security are null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class AuthenticationUserUpdateOperation extends MessageBuilder {

    public static final String SERVICE_NAME = "processAuthenticationToUserUpdate";
    public static final String VERSION = "1.1";

    public final UserUpdateBody body;

    public AuthenticationUserUpdateOperation(String currentAuthSchema, String newAlias, String currentAnswer, String newAnswer,
                                             String identificationTypeMnemonic, String identificationNumber) {


        // Both channels carry the session's channel mnemonic; only the operation channel gets the
        // name attribute "channelOperation", and that attribute is what tells the two apart.
        ChannelElement currentChannel = new ChannelElement();
        currentChannel.setValue("channel.identificationChannel.mnemonic", BanelcoSessionHelper.getChannelMnemonic());

        ChannelElement operationChannel = new ChannelElement();
        operationChannel.setValue("channel.identificationChannel.mnemonic", BanelcoSessionHelper.getChannelMnemonic());
        operationChannel.addAttribute("/channel", new XmlNode.Attribute2("name", "channelOperation"));

        AuthenticationSection authSectionCurrent = new AuthenticationSection();
        // The current section carries the current schema and the current answer; the new section,
        // built below, carries the new answer and alias but no schema.
        authSectionCurrent.addAttribute("/authentication", new XmlNode.Attribute2("name", "currentAuthentication"));
        authSectionCurrent.mergeFrom("authentication.authenticationSchema", new AuthenticationSchemaRequest(currentAuthSchema));
        JsonBuilderBase authElemCurrent = new DynamicAuthentication();
        // This path prefix must stay identical to the one passed to mergeFrom on the next lines,
        // or the answer lands outside the merged section.
        authElemCurrent.putValue("dynamicAuthenticacion.authenticationAnswer", currentAnswer);
        authSectionCurrent.mergeFrom("authentication.dynamicAuthenticacion", authElemCurrent);

        AuthenticationSection authSectionNew = new AuthenticationSection();
        authSectionNew.addAttribute("/authentication", new XmlNode.Attribute2("name", "newAuthentication"));
        JsonBuilderBase authElemNew = new DynamicAuthentication();
        authElemNew.putValue("dynamicAuthenticacion.authenticationAnswer", newAnswer);
        authElemNew.putValue("dynamicAuthenticacion.alias", newAlias);
        authSectionNew.mergeFrom("authentication.dynamicAuthenticacion", authElemNew);

        Customer customer = new Customer();
        // The customer id comes from the session helper rather than from the constructor
        // arguments; banking type is always "RETAIL_BANKING".
        customer.putValue("customer.customerId", BanelcoSessionHelper.getCustomerId());
        customer.identificationTypeMnemonic = identificationTypeMnemonic;
        customer.putValue("customer.identificationType.mnemonic", identificationTypeMnemonic);
        customer.identificationNumber = identificationNumber;
        customer.bankingTypeMnemonic = "RETAIL_BANKING";
        customer.putValue("customer.bankingType.mnemonic", "RETAIL_BANKING");

        body = new UserUpdateBody(currentChannel, operationChannel, authSectionCurrent, authSectionNew, customer);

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
