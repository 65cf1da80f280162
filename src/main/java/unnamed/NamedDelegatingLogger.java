/*
 * Every Logger10 call goes through resolveDelegate, which substitutes NopLogger.NOP_LOGGER while
 * the delegate is null, so messages logged before a delegate is assigned are dropped. Identity
 * rests on the name alone: equals and hashCode compare only name, and equals also requires the
 * exact class.
 */
package unnamed;

/**
 * Logger that forwards every call to a delegate, or to a no-op logger
 * while no delegate has been set.
 */
public class NamedDelegatingLogger implements Logger10
{
    /*
    /**********************************************************************
    /* Configuration
    /**********************************************************************
     */

    public final String name;

    /**
     * The field is volatile so that a delegate assigned on one thread is seen by log calls made on
     * other threads.
     */
    public volatile Logger10 _delegate;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    public NamedDelegatingLogger(String name) {
        this.name = name;
    }

    /*
    /**********************************************************************
    /* Public API, from base Logger10 interface
    /**********************************************************************
     */

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void trace(String msg) {
        resolveDelegate().trace(msg);
    }

    @Override
    public void debug(String format, Object arg1, Object arg2) {
        resolveDelegate().debug(format, arg1, arg2);
    }

    @Override
    public void log(String format, Object... argArray) {
        resolveDelegate().log(format, argArray);
    }

    @Override
    public void info(String msg, Object arg) {
        resolveDelegate().info(msg, arg);
    }

    @Override
    public void warn(String msg, Object arg) {
        resolveDelegate().warn(msg, arg);
    }

    @Override
    public void error(String msg, Throwable th) {
        resolveDelegate().error(msg, th);
    }

    @Override
    public void fatal(String msg) {
        resolveDelegate().fatal(msg);
    }

    /*
    /********************************************************************
    /* Internal methods
    /********************************************************************
     */

    public Logger10 resolveDelegate() {
        // Copying the field to a local means the null check and the returned value come from one
        // read, even if another thread swaps the delegate in between.
        Logger10 logger = _delegate;
        return (logger != null) ? logger : NopLogger.NOP_LOGGER;
    }

    /**
     * name must be non-null, because both hashCode and equals dereference it.
     */
    @Override
    public int hashCode() { return name.hashCode(); }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // This uses an exact class match rather than instanceof, so a subclass instance never
        // equals a NamedDelegatingLogger, even with the same name.
        return (o != null) && (o.getClass() == NamedDelegatingLogger.class)
                && name.equals(((NamedDelegatingLogger) o).name);
    }
}
