/*
 * Adapts DexInstaller to the static MultiDexInstaller helpers: installDexes returns
 * installPathDexes on the same arguments, and injectDexElements calls installSecondaryDexes.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class MultiDexInstaller2 implements DexInstaller {

    @Override
    public final boolean installDexes(ClassLoader p1, File p2, File p3, boolean force) {
        return MultiDexInstaller.installPathDexes(p1, p2, p3, force);
    }

    @Override
    public final void injectDexElements(ClassLoader p1, Set p2) {
        MultiDexInstaller.installSecondaryDexes(p1, p2);
    }
}
