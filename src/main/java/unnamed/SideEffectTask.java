/*
 * Runnable that, when executed, passes the host and the stored effect's side effect to the host's
 * sideEffectRunner, which is read at run time.
 */
package unnamed;

public class SideEffectTask
implements Runnable {
    public final EventDispatcher host;
    public final StateWithEffect effect;

    public SideEffectTask(EventDispatcher host, StateWithEffect stateWithEffect) {
        this.host = host;
        this.effect = stateWithEffect;
    }

    @Override
    public void run() {
        this.host.sideEffectRunner.onComplete(this.host, this.effect.sideEffect);
    }
}
