/*
 * Declares three no-argument hooks, onPrepare, onRun and onFinish, for implementers.
 */
package unnamed;

public interface StepCallback {

    void onPrepare();

    void onRun();

    void onFinish();
}
