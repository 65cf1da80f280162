/*
 * Describes one service call by name and version, whose metadata and body are built fresh from the
 * stored fields on every call, with no security part.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SelectCustomerRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectCustomerOperation";
    public static final String VERSION = "1.14";

    public final String productFamily;
    public final String executingOperationId;
    public final String rol;
    public final boolean statusRequired;
    public final boolean flagSync;

    /**
     * The shorter form leaves statusRequired and flagSync false.
     */
    public SelectCustomerRequest(String productFamily, String executingOperationId, String rol) {
        this.productFamily = productFamily;
        this.executingOperationId = executingOperationId;
        this.rol = rol;
        this.statusRequired = false;
        this.flagSync = false;
    }

    public SelectCustomerRequest(String productFamily, String executingOperationId, String rol, boolean statusRequired, boolean flagSync) {
        this.productFamily = productFamily;
        this.executingOperationId = executingOperationId;
        this.rol = rol;
        this.statusRequired = statusRequired;
        this.flagSync = flagSync;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    /**
     * The operation id goes into both the metadata and the body, so both parts carry the same
     * value.
     */
    @Override
    public JsonBuilderBase getMetadata() {
        return new OperatorFeatureRequest2(executingOperationId, rol);
    }

    @Override
    public JsonBuilderBase getBody() {
        // A new object is built per call, so repeated calls never share one body instance.
        return new ProductFamilyQuery(productFamily, executingOperationId, statusRequired, flagSync);
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
