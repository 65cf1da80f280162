/*
 * Supplies the Context held by a LocalTestingConfig2 module through both get and getContext. Each
 * call reads the module field again and passes it through JsonUtils.checkNotNull.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements Provider2<Context> {
    public final LocalTestingConfig2 contextModule;

    public final Context getContext() {
        Context context = this.contextModule.context;
        JsonUtils.checkNotNull(context);
        return context;
    }

    public ContextProvider(LocalTestingConfig2 contextModule) {
        this.contextModule = contextModule;
    }

    @Override
    public final Context get() {
        Context context = this.contextModule.context;
        JsonUtils.checkNotNull(context);
        return context;
    }
}
