/*
 * Supplies the app's package name, read from the provided Context on every get call. A null name
 * fails through JsonUtils.checkNotNull.
 */
package unnamed;

import android.content.Context;

public final class PackageNameFactory implements Supplier2 {

    public final Supplier2<Context> contextProvider;

    public PackageNameFactory(Supplier2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        String packageName = this.contextProvider.get().getPackageName();
        JsonUtils.checkNotNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        return packageName;
    }
}
