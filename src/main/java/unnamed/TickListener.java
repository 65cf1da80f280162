/*
 * Callback whose one abstract method receives the milliseconds still remaining.
 */
package unnamed;

public abstract class TickListener {

    public abstract void onTick(long millisUntilFinished);
}
