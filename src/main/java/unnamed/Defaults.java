/*
 * Empty singleton with no state of its own beyond INSTANCE, built at class load.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Defaults {

    @NotNull
    public static final Defaults INSTANCE = new Defaults();
}
