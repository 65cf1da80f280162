/*
 * Builder creates one ClientConfiguration in its constructor, and every setter writes into that
 * instance. build returns the same object each time, so setter calls made after build still change
 * the configuration already handed out.
 */
package unnamed;

/**
 * Plain holder. Every field starts null until Builder sets it.
 */
public class ClientConfiguration {

    public Boolean usePushNotifications;

    public String dataset;
    public String account;

    public ClientConfiguration() {

    }

    public static class Builder {

        public ClientConfiguration clientConfiguration;

        public Builder() {
            clientConfiguration = new ClientConfiguration();
        }

        public Builder setAccount(String account) {
            clientConfiguration.account = account;
            return this;
        }

        public Builder setDataset(String dataset) {
            clientConfiguration.dataset = dataset;
            return this;
        }

        /**
         * The boolean is boxed into the Boolean field, so after this call the value is never null.
         */
        public Builder setUsePushNotifications(boolean usePushNotifications) {
            clientConfiguration.usePushNotifications = usePushNotifications;
            return this;
        }

        public ClientConfiguration build() {
            return clientConfiguration;
        }

    }

}
