package unnamed;

import androidx.annotation.NonNull;

/**
 * Asks for the state of one ATM (cash available in pesos and dollars, its bank) by the marker's
 * identification; the reply's "automaticCashier" is read by AutomaticCashierItem.fromJson.
 */
public class MarkerRequestBuilder extends MessageBuilder {
    public final String identification;

    public MarkerRequestBuilder(String identification) {
        this.identification = identification;
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("automaticCashier.identification", identification);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return "singleSelectAutomaticCashier";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1.0";
    }
}
