/*
 * Builds a service message whose body combines a system user with a products array and whose
 * metadata is passed in unchanged. It has no security section. The service name and version are
 * returned as literals equal to SERVICE_NAME and VERSION.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class CustomerOperationRequest4 extends MessageBuilder
{
  public static final String SERVICE_NAME = "massiveSelectCustomerOperationHeader";
  public static final String VERSION = "1.3";

  public ProductsRequest body;
  public FeatureIdParams metadata;

  public CustomerOperationRequest4(SystemUser customer, JsonArray products, FeatureIdParams metadata)
  {
    this.body = new ProductsRequest(customer, products);
    this.metadata = metadata;
  }

  @Override
  public JsonBuilderBase getBody()
  {
    return this.body;
  }

  @Override
  public JsonBuilderBase getMetadata()
  {
    return this.metadata;
  }

  @Override
  public JsonBuilderBase getSecurity()
  {
    return null;
  }

  @Override
  @NonNull
  public String getServiceName() {
    // This literal and SERVICE_NAME hold the same value and must change together, as must "1.3"
    // and VERSION.
    return "massiveSelectCustomerOperationHeader"; } 
  @Override
  @NonNull
  public String getVersion() { return "1.3"; }
}
