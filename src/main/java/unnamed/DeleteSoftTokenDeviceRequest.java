/*
 * Builds the deleteDeviceSoftTokenTech request, version 1.1, whose body joins a customer element
 * and a channel element. It sends neither metadata nor a security section.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class DeleteSoftTokenDeviceRequest extends ServiceRequest2 {

    public static final String SERVICE_NAME = "deleteDeviceSoftTokenTech";
    public static final String VERSION = "1.1";
    public DeleteSoftTokenDeviceBody body;

    @Override
    public BaseRequest getMetadata() {
        return null;
    }

    @Override
    public BaseRequest getSecurity() {
        return null;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    public BaseRequest getBody() {
        return body;
    }

    public DeleteSoftTokenDeviceRequest(String identificationNumber, String identificationTypeMnemonic, String mnemonic, String channelMnemonic) {

        Customer costumerBody = new Customer();
        // The identification number and type are set as plain fields, and the type is also written
        // under its dotted path.
        costumerBody.identificationNumber = identificationNumber;
        costumerBody.identificationTypeMnemonic = identificationTypeMnemonic;
        costumerBody.putValue("customer.identificationType.mnemonic", identificationTypeMnemonic);
        // The mnemonic argument goes under the residence code path.
        costumerBody.putValue("customer.residenceCode.mnemonic", mnemonic);

        ChannelElement channelBody = new ChannelElement();
        // The channel mnemonic goes on a separate ChannelElement; DeleteSoftTokenDeviceBody takes
        // it alongside the customer.
        channelBody.setField("channel.identificationChannel.mnemonic", channelMnemonic);

        this.body = new DeleteSoftTokenDeviceBody(costumerBody, channelBody);
    }
}
