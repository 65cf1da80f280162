package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Closes its channel when it ends: with the cause on cancellation and without one on normal
 * completion.
 */
public final class ClosingChannelCoroutine<E> extends ChannelCoroutineWrapper implements ElementSequence<E>
{
    public ClosingChannelCoroutine(@NotNull CoroutineContextNode parentContext, @NotNull ChannelCompanion<E> channel) {
        super(parentContext, channel, true, true);
    }

    @Override
    public boolean isActive()
    {
        return super.isActive();
    }

    @Override
    public void onCancelled(@NotNull Throwable cause, boolean handled)
    {
        /*
         * Note that we close the channel even in the case when the exception is "handled".
         * In that case, we only prohibit exception from "bubbling up".
         */
        if (!_channel.close(cause) && !handled)
        {
            // Reported only when close returned false and the cause was not handled, so the
            // failure is not dropped silently.
            CoroutineHelpers.handleException(context, cause);
        }
    }

    @Override
    public void onCompleted(Object value)
    {
        CoroutineHelpers.closeChannel(_channel, null, 1, null);
    }

}
