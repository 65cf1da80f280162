package unnamed;

/**
 * Plain holder. Every field starts null, and Builder only creates an empty instance.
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

    }

}
