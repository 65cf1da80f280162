/*
 * A Provider2 that takes a File from another provider and returns it parsed by FileParser.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.File;

public final class FileDigestSupplier implements Provider2 {
    public final Provider2 delegate;

    public FileDigestSupplier(final Provider2 delegate) {
        this.delegate = delegate;
    }

    @Override
    @Nullable
    public final Object get() {
        final File file = (File)this.delegate.get();
        // A null file yields null instead of being handed to the parser.
        if (file == null) {
            return null;
        }
        return FileParser.parse(file);
    }
}
