/*
 * Declares the root path name "device" and a buildJson that writes no fields.
 */
package unnamed;

public class DeviceRequest extends JsonBuilderBase {
    public static final String ROOT_PATH = "device";

    @Override
    public void buildJson() {
    }
}
