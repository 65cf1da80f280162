/*
 * Supplies the Context held by an AppContextHolder through the generic Provider2 get(), passing it
 * through JsonUtils.checkNotNull on every read.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider2 implements Provider2 {

    public final AppContextHolder holder;

    public ContextProvider2(AppContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return getContext();
    }

    public final Context getContext() {
        Context ctx = this.holder.context;
        JsonUtils.checkNotNull(ctx);
        return ctx;
    }
}
