/*
 * Builds the JSON body for confirming a device. The constructor prepares a device part, holding
 * the passcode and a system user that wraps the customer's identification, and a generic part
 * holding the statistic type; buildJson then merges them under the keys device and generic.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class ConfirmDeviceRequest extends JsonBuilderBase {

    public DeviceRequest device;
    public GenericParamsBuilder generic;

    public ConfirmDeviceRequest(String code, String customerDocTypeMnemonic, String customerIdentificationNumber, String statisticType) {
        Customer customer = new Customer();
        customer.identificationTypeMnemonic = customerDocTypeMnemonic;
        // The mnemonic is both stored in the field and written directly at its nested path in the
        // customer's JSON.
        customer.putValue("customer.identificationType.mnemonic", customerDocTypeMnemonic);
        customer.identificationNumber = customerIdentificationNumber;

        SystemUser systemUser = new SystemUser();
        systemUser.customer = customer;

        DeviceRequest deviceRequest = new DeviceRequest();
        deviceRequest.putValue("device.passcode", code);
        // The system user, with its customer, is placed under device.systemUser alongside the
        // passcode.
        deviceRequest.mergeFrom("device.systemUser", systemUser);

        this.device = deviceRequest;

        GenericParamsBuilder genericParamsRequest = new GenericParamsBuilder();
        genericParamsRequest.setStringParam("statisticType", statisticType);

        this.generic = genericParamsRequest;
    }

    @Override
    public void buildJson() {
        mergeFrom("device", device);
        mergeFrom("generic", generic);
    }
}
