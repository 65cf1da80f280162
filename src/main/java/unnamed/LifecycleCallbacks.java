package unnamed;

/**
 * A pair of argument-less hooks a screen asks of its host: hide the back button, or finish.
 * Implementers get no context or result.
 */
public interface LifecycleCallbacks {

  void onHideBackRequested();

  void onFinishRequested();
}
