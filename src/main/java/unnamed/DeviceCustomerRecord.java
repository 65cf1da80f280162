/*
 * Holds a biometric device, a customer and a generic parameter builder, and buildJson merges each
 * of them into the JSON that JsonBuilderBase builds, under its own key.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;

public class DeviceCustomerRecord extends JsonBuilderBase {

    public BiometricDevice biometricDevice;
    public Customer customer;
    public GenericParamsBuilder generic;

    public DeviceCustomerRecord(BiometricDevice biometricDevice,Customer customer, GenericParamsBuilder genericParamsBuilder) {
        this.biometricDevice = biometricDevice;
        this.customer = customer;
        this.generic = genericParamsBuilder;
    }

    @Override
    public void buildJson() {
        // Each object is merged under the key string given here, in this fixed order:
        // biometricDevice, customer, generic.
        mergeFrom("biometricDevice",this.biometricDevice);
        mergeFrom("customer",this.customer);
        mergeFrom("generic", this.generic);
    }

}
