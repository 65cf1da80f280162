package unnamed;

/**
 * The capture screen's socket client: the same session protocol as the liveness client (connection
 * event with the device details, replies that set status and data), reopened by connect() after a
 * disconnect().
 */
public class SocketHandler extends LivenessSocketClient {

    public SocketHandler(String sessionID, String deviceID, String deviceModel, String deviceMake, String deviceOS, String deviceSDK, String serverURL) {
        super(sessionID, deviceID, deviceModel, deviceMake, deviceOS, deviceSDK, serverURL);
    }

    public void connect() {
        reattachListeners();
    }
}
