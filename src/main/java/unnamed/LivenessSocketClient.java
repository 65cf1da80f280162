/*
 * Runs a Socket.IO websocket session that sends device details to a server and records the
 * server's replies in public fields that callers read. The constructor stores the session and
 * device values, builds the socket, registers the event listeners and connects. Once connected,
 * the Connected listener emits a connection event carrying those values. Replies, errors,
 * timeouts, completion and disconnection each update status, completed, type or data. The error,
 * timeout and disconnect paths call disconnect(), which closes the socket and removes listeners,
 * and reattachListeners() registers them again and reconnects.
 */
package unnamed;

import android.util.Base64;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.nio.charset.StandardCharsets;

public class LivenessSocketClient
{
    public Socket mSocket;

    public String session_id = "";
    public String device_id = "";
    public String device_model = "";
    public String device_make = "";
    public String device_os = "";
    public String device_sdk = "";

    /**
     * Listeners set these codes: 999 until the first event, 200 on completion, 409 on timeout, 505
     * on a server or connection error, and 502 on a disconnect before completion. A reply sets its
     * inst_id value, else its error value, else 501.
     */
    public int status = 999;
    /**
     * Starts true and is set true again by each fully read reply; nothing in this class sets it
     * false.
     */
    public boolean updated = true;
    public String type = "";
    /**
     * Becomes true on completion, timeout or server error; Disconnected reads it to decide whether
     * to overwrite status with 502.
     */
    public boolean completed = false;
    public JsonObject data;

    public LivenessSocketClient(String sessionID,String deviceID,String deviceModel,String deviceMake,String deviceOS, String deviceSDK, String serverURL)
    {
        session_id = sessionID;
        device_id = deviceID;
        device_model = deviceModel;
        device_make = deviceMake;
        device_os = deviceOS;
        device_sdk = deviceSDK;

        try
        {
            IO.Options options = new IO.Options();
            // Websocket transport only, with no upgrade step and with automatic reconnection
            // enabled.
            options.transports = new String[]{"websocket"};
            options.reconnection = true;
            options.upgrade = false;
            // An empty serverURL selects the built-in default address; serverURL must not be null,
            // since equals is called on it.
            if (serverURL.equals(""))
            {
                mSocket = IO.socket(new String(Base64.decode("aHR0cHM6Ly9zYW5kYm94LWxpdmVuZXNzLnRvY3dzLmNvbQ==\n", Base64.DEFAULT), StandardCharsets.UTF_8), options);
            }
            else
            {
                mSocket = IO.socket(serverURL,options);
            }
        }
        catch (Exception e) {
            // Failures while creating the socket are printed, not rethrown.
            e.printStackTrace();
        }

        // connect_error and connect_timeout both go to ServerError, so either one ends the session
        // with status 505.
        mSocket.on("connect_error",ServerError);
        mSocket.on("connect_timeout",ServerError);
        mSocket.on("reply",ReplyRecieved);
        mSocket.on("ERROR",ServerError);
        mSocket.on("timeout",Timeout);
        mSocket.on("completed",LivenessCompleted);
        mSocket.on("disconnect",Disconnected);



        mSocket.connect();
        mSocket.on("connect",Connected);
    }

    /**
     * Registers again the listeners that disconnect() removes, then reconnects the same socket
     * instance.
     */
    public void reattachListeners()
    {
        mSocket.on("reply",ReplyRecieved);
        mSocket.on("ERROR",ServerError);
        mSocket.on("timeout",Timeout);
        mSocket.on("completed",LivenessCompleted);
        mSocket.on("disconnect",Disconnected);

        mSocket.on("connect",Connected);
        mSocket.connect();
    }

    public Emitter.Listener Disconnected = new Emitter.Listener() {
        @Override
        public void call(Object... arg0) {
            // A disconnect before completion is reported as 502, and after completion the existing
            // status is kept. disconnect() then removes the listeners, this one included.
            System.out.println("Server disconected");
            if(!completed)
            {
                status = 502;
            }
            disconnect();
        }
    };

    public Emitter.Listener ServerError = new Emitter.Listener() {
        @Override
        public void call(Object... arg0) {

            // Any server error ends the session with status 505 and tears the socket down.
            System.out.println("Server Error");
            completed = true;
            status = 505;
            disconnect();

        }
    };

    public Emitter.Listener Timeout = new Emitter.Listener()
    {
        @Override
        public void call(Object... arg0)
        {
            // A server timeout ends the session with status 409.
            completed = true;
            status = 409;
            disconnect();
        }
    };

    public Emitter.Listener Connected = new Emitter.Listener()
    {
        @Override
        public void call(Object... arg0)
        {

            // On each connect, emits a connection event as a JSON string with id set to session_id
            // and data holding the five device fields plus the fixed sdk_version.
            JsonObject connData = new JsonObject();
            JsonObject device_info = new JsonObject();
            try {
                connData.put("id", session_id);
                device_info.put("device_id", device_id);
                device_info.put("device_model", device_model);
                device_info.put("device_make", device_make);
                device_info.put("device_os", device_os);
                device_info.put("device_sdk", device_sdk);
                device_info.put("sdk_version", "1.10.12");
                connData.put("data", device_info);
                mSocket.emit("connection", connData.toString());
            }
            catch (WrappedException2 e) {
                e.printStackTrace();
            }
        }

    };

    public Emitter.Listener LivenessCompleted = new Emitter.Listener()
    {
        @Override
        public void call(Object ... args)
        {
            // Marks the session completed with status 200 and keeps the first event argument,
            // which must be a JsonObject or the cast throws. If reading type throws, the error is
            // printed and type keeps its earlier value.
            completed = true;
            status = 200;
            data = (JsonObject) args[0];

            try
            {
                type = data.getString("type");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    public Emitter.Listener ReplyRecieved = new Emitter.Listener()
    {
        @Override
        public void call(Object ... args)
        {
            // Stores the reply and takes status from inst_id when present, else from error, else
            // 501. For example, a reply carrying inst_id 3 sets status to 3. updated is set only
            // after every read succeeds, so a failing read leaves it unchanged even though data,
            // and perhaps type, have already been replaced.
            data = (JsonObject) args[0];
            try
            {
                type = data.getString("type");
                if(data.map.containsKey("inst_id"))
                {
                    status = data.getInt("inst_id");
                }
                else if(data.map.containsKey("error"))
                {
                    status = data.getInt("error");
                }
                else
                {
                    status = 501;
                }
                updated = true;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


        }
    };

    public void disconnect()
    {
        // Asks the server to end the session before the socket is closed locally.
        mSocket.emit("forceDisconnect");
        // closes the socket on its event thread
        mSocket.close();
        // Removing the listeners keeps late events from changing status after the session has
        // ended.
        mSocket.off("reply",ReplyRecieved);
        mSocket.off("ERROR",ServerError);
        mSocket.off("timeout",Timeout);
        mSocket.off("completed",LivenessCompleted);
        mSocket.off("connect",Connected);
        mSocket.off("disconnect",Disconnected);
    }
}
