/*
 * Logger that writes each message as its own line to a file, opening a FileWriter on the file
 * lazily at the first log call and flushing after every write. Because FileWriter(File) starts the
 * file afresh, earlier contents of the file are replaced once logging begins.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FileLogger implements Logger7 {

    // metadata of the lazily created "writer" property
    public static final KProperty[] PROPERTIES =
            {
                    Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FileLogger.class), "writer", "getWriter()Ljava/io/FileWriter;"))
            };

    public final Lazy writerDelegate;
    public final File file;

    public FileLogger(@NotNull File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        // Kotlin's lazy only caches a successful result, so if opening the file fails, the next
        // log call tries again.
        this.writerDelegate = LazyKt.lazy((Function0) (new Function0() {
            @Override
            public final Object invoke() {
                try {
                    return (Object) (new FileWriter(FileLogger.this.file));
                } catch (Throwable e) {
                    // rethrow lets the checked exception from the FileWriter constructor leave
                    // invoke unchanged; an IOException thrown this way is then caught in log.
                    throw FileLogger.<RuntimeException>rethrow(e);
                }
            }
        }));
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void log(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        try {
            ((FileWriter) this.writerDelegate.getValue()).write(message + "\n");

            ((FileWriter) this.writerDelegate.getValue()).flush();
        } catch (IOException e) {
            // write failures are ignored
        }

    }

    @Override
    public void flush2() {
        // Uses the interface's default flush2.
        Logger7.super.flush2();
    }
}
