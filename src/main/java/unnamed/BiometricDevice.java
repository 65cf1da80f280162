/*
 * Writes a biometric device description through JsonBuilderBase: brand, model and universal
 * identifier are put under keys prefixed with "biometricDevice.", and the channel element is
 * merged under "biometricDevice.channel".
 */
package unnamed;

public class BiometricDevice extends JsonBuilderBase {
	public static final String ROOT_PATH = "biometricDevice";
	private static final String BRAND = ROOT_PATH + ".brand";
	private static final String BIOMETRIC_DEVICE_CHANNEL = ROOT_PATH + ".channel";
	private static final String MODEL = ROOT_PATH + ".model";
	private static final String UNIVERSAL_IDENTIFIER = ROOT_PATH + ".universalIdentifier";

	public String brand;
	public String model;
	public String universalIdentifier;
	public ChannelElement channel;

	@Override
	public void buildJson() {
		putValue(BRAND, brand);
		mergeFrom(BIOMETRIC_DEVICE_CHANNEL, channel);
		putValue(MODEL, model);
		putValue(UNIVERSAL_IDENTIFIER, universalIdentifier);
	}
}
