/*
 * Assembles a customer authentication request: the constructor fills the customer, the generic
 * parameters and an authentication section built from a channel part and a dynamic authentication
 * part, and buildJson later merges these parts, the token and the security request into this
 * object's JSON under fixed keys.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerAuthenticationRequest extends JsonBuilderBase {
    public Customer customer;
    public AuthenticationSection authentication;
    public String tokenKeyValue;
    public GenericParamsBuilder generic;
    public String enabledSuite;
    public SecurityRequest request;

    public CustomerAuthenticationRequest(String identificationNumber, String identificationTypeMnemonic, String channelMnemonic, String alias, String authenticationAnswer,
                                         String tokenKeyValue, String enabledSuite, String statisticAccountDestiny, SecurityRequest request, String flow) {
        Customer customer = new Customer();
        customer.identificationNumber = identificationNumber;
        customer.identificationTypeMnemonic = identificationTypeMnemonic;
        // The mnemonic goes both into the field and under its dotted key, as does the banking type
        // below.
        customer.putValue("customer.identificationType.mnemonic",
                identificationTypeMnemonic);
        customer.bankingTypeMnemonic = "RETAIL_BANKING";
        customer.putValue("customer.bankingType.mnemonic",
                "RETAIL_BANKING");
        this.customer = customer;

        GenericParamsBuilder generic = new GenericParamsBuilder();
        // The enabledSuite argument is used only here; the field of the same name is set
        // separately at the end of the constructor.
        generic.setCheckFunctionality(enabledSuite);
        String type = "type";
        CommonHelpers.sendErrorPayload(type, "java.lang.String", generic,
                "/generic/statisticAccountDestiny ");
        generic.putValue("generic.statisticAccountDestiny ",
                statisticAccountDestiny);
        generic.setStringParam("flow", flow);

        this.generic = generic;

        JsonBuilderBase channel = new ChannelElement();
        channel.putValue("channel.identificationChannel.mnemonic", channelMnemonic);
        JsonBuilderBase dynamicAuthentication = new DynamicAuthentication();
        dynamicAuthentication.putValue("dynamicAuthenticacion.alias",
                alias);
        dynamicAuthentication.putValue("dynamicAuthenticacion.authenticationAnswer",
                authenticationAnswer);
        AuthenticationSection authenticationSection = new AuthenticationSection();
        // Channel and dynamic authentication are nested under their own keys inside one section,
        // which buildJson merges as "authentication".
        authenticationSection.mergeFrom(
                "authentication.channel", channel);
        authenticationSection.mergeFrom(
                "authentication.dynamicAuthenticacion", dynamicAuthentication);
        this.authentication = authenticationSection;

        this.request = request;
        this.enabledSuite = "";
        this.tokenKeyValue = tokenKeyValue;
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
        mergeFrom("authentication", authentication);

        // With encryptMsg false (default true), each "+" in the token becomes "%2B", e.g. "a+b"
        // becomes "a%2Bb"; the field itself is rewritten, repeated calls leave it unchanged
        // because "%2B" holds no "+", and a null token would throw here.
        if (!MessageBundleUtils.getBooleanOrDefault("encryptMsg", true)) {
            this.tokenKeyValue = this.tokenKeyValue.replaceAll("\\+", "%2B");
        }

        putValue("token.value", tokenKeyValue);
        mergeFrom("generic", generic);
        mergeFrom("securityRequest", request);
        putValue("generic.enabledSuite", enabledSuite);
    }
}
