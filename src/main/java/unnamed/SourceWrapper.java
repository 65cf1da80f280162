/*
 * Adapts a SourceCallback into a SourceManager.Source by holding it in a final field.
 */
package unnamed;

public final class SourceWrapper implements SourceManager.Source {
    public final SourceCallback callback;

    public SourceWrapper(SourceCallback callback) {
        this.callback = callback;
    }
}
