/*
 * Begins connecting a socket client unless it is already connected or its engine is reconnecting.
 * It binds event subscriptions once, queues an engine open task and reports "connecting".
 */
package unnamed;

public class ReconnectRunnable implements Runnable
{
    public final SocketClient client;

    public ReconnectRunnable(SocketClient socketClient)
    {
        this.client = socketClient;
    }

    @Override
    public void run()
    {
        if (!client.connected && !client.io.reconnecting)
        {
            if (client.subs == null)
            {
                client.subs = new SocketEventBinder(client, client.io);
            }
            EventQueue.post(new EngineOpenTask(client.io, null));
            Engine.State state = Engine.State.OPEN;
            SocketClient socketClient = client;
            // If the engine is already open, the open handling runs now instead of waiting for an
            // event.
            if (state == socketClient.io.state)
            {
                SocketClient.handleOpen(socketClient);
            }
            client.notifyState("connecting");
        }
    }
}
