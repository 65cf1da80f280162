package unnamed;

/**
 * A pair of argument-less hooks. Implementers get no context or result.
 */
public interface LifecycleCallbacks {

  void onStart();

  void onStop();
}
