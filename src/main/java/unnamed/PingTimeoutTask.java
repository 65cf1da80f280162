package unnamed;

/**
 * Called on ping timeout
 *
 */
public class PingTimeoutTask implements Runnable
{

	public final SocketEmitter socket;

	/**
	 * @param socket
	 *            for which we're called when the ping has timed out
	 */
	public PingTimeoutTask(SocketEmitter owner, SocketEmitter socket)
	{
		this.socket=socket;
	}

	@Override
	public void run()
	{
		// The close runs through ThreadUtils.execute, and the state check happens when it runs.
		ThreadUtils.execute(new Runnable()
		{
			@Override
			public void run()
			{

				// Nothing to do if the socket is already closed
				if (socket.readyState == SocketEmitter.ReadyState.CLOSED)
					return;

				// The reason "ping timeout" is passed with no error object.
				socket.onClose("ping timeout", null);
			}
		});
	}

}
