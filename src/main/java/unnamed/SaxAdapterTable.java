/*
 * Acts as a SAX ErrorHandler and keeps a per-instance cache of TwoWayConverter objects keyed by
 * class. getAdapter reads the cache and, on a miss, creates an instance through Instantiator and
 * stores it. warning, error and fatalError map to severities 0, 1 and 2 and go through
 * reportError. reportError wraps the problem as an XmlEvent with the subclass's source info and
 * lets handleEvent decide whether the exception is rethrown.
 */
package unnamed;

import java.util.HashMap;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Caches converter instances and turns SAX parse problems into events
 * for the handler.
 */
public abstract class SaxAdapterTable implements ErrorHandler, XmlEventHandler {

    // Returns the table active on the current thread.
    public static SaxAdapterTable current()
    {
        // Returns null when no table has been stored for this thread, since the ThreadLocal has no
        // initial value.
        return (SaxAdapterTable) SaxAdapterTable.activeTable.get();
    }

    public abstract SourceInfo getSourceInfo();

    /**
     * Cached converter instances.
     */
    public final HashMap<Class<? extends TwoWayConverter>, TwoWayConverter> adapters = new HashMap<Class<? extends TwoWayConverter>, TwoWayConverter>();

    public SaxAdapterTable old;

    public static final ThreadLocal<SaxAdapterTable> activeTable = new ThreadLocal<SaxAdapterTable>();

    /**
     * Obtains (possibly by creating an instance the type of) a
     * {@link TwoWayConverter} for a given {@link TwoWayConverter} class.
     */
    public final <T extends TwoWayConverter> T getAdapter(Class<T> type) {
        // type.cast passes null through, so a missing entry and a null entry both lead to
        // creation.
        TwoWayConverter adapter = type.cast(adapters.get(type));
        if (adapter == null) {
            adapter = Instantiator.create(type);

            // A failed creation is not cached, so the next call for the same class tries again.
            if (adapter == null) {
                adapters.remove(type);
            } else {
                adapters.put(type, adapter);
            }
        }
        return (T) adapter;
    }

    @Override
    public final void error(SAXParseException exception) throws SAXException {
        reportError(1, exception);
    }

    @Override
    public final void fatalError(SAXParseException exception) throws SAXException {
        reportError(2, exception);
    }

    @Override
    public final void warning(SAXParseException exception) throws SAXException {
        reportError(0, exception);
    }

    public final void reportError(int severity, SAXParseException exception) throws SAXException {
        XmlEvent error = new XmlEvent(severity,
                exception.getMessage(),
                getSourceInfo(),
                null);
        // The wrapped cause, when present, becomes the linked exception, so handlers see the
        // underlying error rather than the SAX wrapper.
        Exception nested = exception.getException();
        if (nested != null) {
            error.linkedException = nested;
        } else {
            error.linkedException = exception;
        }

        // If handleEvent returns false, the original SAXParseException is rethrown to the parser.
        // If it returns true, the problem is only reported.
        if (!handleEvent(error)) {
            throw exception;
        }
    }
}
