/*
 * Keeps a target and an int code, and when run passes both unchanged to zabq.zak.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zabq;

public final class ZabqRunner
implements Runnable {
    public final zabq target;
    public final int code;

    public ZabqRunner(zabq target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final void run() {
        zabq.zak(this.target, this.code);
    }
}
