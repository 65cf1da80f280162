/*
 * Callback contract with three lifecycle hooks: destroy, start and stop.
 */
package unnamed;

public interface ActivityCallbacks {
    void onDestroy();

    void onStart();

    void onStop();
}
