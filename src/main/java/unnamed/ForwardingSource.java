/*
 * Base class for stream sources that wrap another StreamSource2: timeout, close and read go
 * straight to the wrapped delegate, and subclasses override any of them to observe or change the
 * data flow. The delegate is fixed and null-checked at construction, and toString names both the
 * subclass and the delegate.
 */
package unnamed;

import java.io.IOException;

import kotlin.ReplaceWith;
import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * A source which forwards all calls to another source.
 */
public abstract class ForwardingSource implements StreamSource2 {
    @NotNull
    public final StreamSource2 delegate;

    /**
     * Returns the same delegate under the JVM name -deprecated_delegate; the error-level Kotlin
     * deprecation points Kotlin callers to the delegate property instead.
     */
    @kotlin.Deprecated(level = ep8.ERROR, replaceWith = @ReplaceWith(expression = "delegate", imports = {}), message = "moved to val")
    @JvmName(name = "-deprecated_delegate")
    @NotNull
    public final StreamSource2 _deprecated_delegate() {
        return delegate;
    }

    /**
     * Returns the source to which this source forwards all calls.
     */
    @JvmName(name = "delegate")
    @NotNull
    public final StreamSource2 delegate() {
        return this.delegate;
    }

    public ForwardingSource(@NotNull StreamSource2 delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    @NotNull
    public TimeoutControl timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public long read(@NotNull SinkBuffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // Only sink is null-checked here; byteCount is passed on unchanged, so the delegate's own
        // rules for its range apply.
        return this.delegate.read(sink, byteCount);
    }

    @Override
    @NotNull
    public String toString() {
        // For example, a subclass named Counting that wraps a source printing as S prints as
        // Counting(S).
        return this.getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
