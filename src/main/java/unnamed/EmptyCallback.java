/*
 * Shared do-nothing ResultCallback2: onResult discards every result, so INSTANCE serves where no
 * reply is needed.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public final class EmptyCallback implements MacroAppCompatActivity.ResultCallback2 {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    private EmptyCallback() {
    }

    @Override
    public final void onResult(Object result) {}

}
