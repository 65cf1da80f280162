/*
 * Describes a request to the processDeviceSoftTokenRegistration service, version 1.1, for the
 * MessageBuilder base. Only a body is supplied, built from the constructor's four strings;
 * metadata and security are returned as null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class DeviceSoftTokenRegistrationRequest extends MessageBuilder {
  public static final String VERSION = "1.1";
  public static final String SERVICE_NAME = "processDeviceSoftTokenRegistration";
  
  public ConfirmDeviceRequest body;
  
  @Override
  public JsonBuilderBase getBody() {
    return this.body;
  }
  
  @Override
  public JsonBuilderBase getMetadata() {
    return null;
  }
  
  @Override
  public JsonBuilderBase getSecurity() {
    return null;
  }
  
  @Override
  @NonNull
  public String getServiceName() {
    // Returns the literal rather than SERVICE_NAME, so the two must be kept equal if either
    // changes.
    return "processDeviceSoftTokenRegistration";
  }
  
  @Override
  @NonNull
  public String getVersion() {
    return "1.1";
  }
  
  public DeviceSoftTokenRegistrationRequest(String idSession, String version, String serialWord, String codeTN) {
    this.body = new ConfirmDeviceRequest(idSession, version, serialWord, codeTN);
  }
}
