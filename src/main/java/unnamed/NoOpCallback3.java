/*
 * Supplies a single shared ResultCallback2 whose onResult ignores whatever result it receives; the
 * private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public final class NoOpCallback3 implements MacroAppCompatActivity.ResultCallback2 {

    public static final NoOpCallback3 INSTANCE = new NoOpCallback3();

    private NoOpCallback3() {
    }

    @Override
    public final void onResult(Object obj) {
    }
}
