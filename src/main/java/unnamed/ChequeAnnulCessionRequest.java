/*
 * Describes one service call for the message builder. The body wraps the given service name, check
 * and customer, the metadata carries the feature id, and the fixed SERVICE_NAME and VERSION
 * identify the operation.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

public class ChequeAnnulCessionRequest extends MessageBuilder {

  public static final String SERVICE_NAME = "processCheckDetailElectronicCessionCancel";
  public static final String VERSION = "1.1";

  public CheckCancelEvent body;
  public FeatureIdParams metadata;

  public ChequeAnnulCessionRequest(String serviceName, CheckDetail checkDetail,
                                   Customer customer, String featureID) {

    // The serviceName argument goes only into the body; getServiceName still returns SERVICE_NAME.
    this.body = new CheckCancelEvent(serviceName, checkDetail, customer);
    this.metadata = new FeatureIdParams(featureID);
  }

  @Override
  public JsonBuilderBase getBody() {
    return this.body;
  }

  @Override
  public JsonBuilderBase getMetadata() {
    return this.metadata;
  }

  @Override
  public JsonBuilderBase getSecurity() {

    // Returns no security section, so any caller of getSecurity must handle null.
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
