/*
 * An emitter listener that moves a polling error onto ThreadUtils.exec and reports it to the
 * transport as "xhr poll error".
 */
package unnamed;

/**
 * Handles polling errors.
 */
public class XhrPollErrorListener implements Emitter.Listener
{
    public final PollingTransport transport;
    
    @Override public void call(final Object... array)
    {
        ThreadUtils.exec(new Runnable()
        {
            @Override public void run()
            {
                // Only an Exception in the first argument is passed on; otherwise, including when
                // no arguments arrive, the error is reported with a null cause.
                Exception exception2 = null;
                if (
                    array.length > 0 &&
                    array[0] instanceof Exception
                    )
                    exception2 = (Exception) array[0];
                PollingTransport.onError(XhrPollErrorListener.this.transport, "xhr poll error", exception2);
            }
        });
    }
    
    public XhrPollErrorListener(final PollingTransport outer, final PollingTransport transport) {
        this.transport = transport;
    }
}
