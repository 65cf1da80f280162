/*
 * Abstract DataSink that forwards close, flush, timeout and write unchanged to a wrapped sink.
 * Subclasses override only the calls they need to change.
 */
package unnamed;

import java.io.IOException;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;

public abstract class DelegatingSink implements DataSink {
    @NotNull
    public final DataSink delegate;

    public DelegatingSink(@NotNull DataSink delegate) {
        this.delegate = delegate;
    }

    /**
     * Kotlin callers get a compile error pointing them to the delegate property. The JvmName keeps
     * this accessor's JVM name apart from the delegate() accessor below.
     */
    @kotlin.Deprecated(level = DeprecationLevel.ERROR, message = "moved to val", replaceWith = @ReplaceWith(expression = "delegate", imports = {}))
    @JvmName(name = "-deprecated_delegate")
    @NotNull
    public final DataSink _deprecated_delegate() {
        return delegate;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    /**
     * Under its JvmName, this is the accessor Java code calls for the wrapped sink.
     */
    @JvmName(name = "delegate")
    @NotNull
    public final DataSink delegate() {
        return delegate;
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    @NotNull
    public IoTimeout timeout() {
        return delegate.timeout();
    }

    @Override
    @NotNull
    public String toString() {
        // Shows the runtime subclass name around the delegate's text, e.g. a subclass Counting
        // prints Counting(<delegate>).
        return getClass().getSimpleName() + '(' + delegate + ')';
    }

    @Override
    public void write(@NotNull DataBuffer source, long byteCount) throws IOException {
        delegate.write(source, byteCount);
    }
}
