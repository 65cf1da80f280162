/*
 * Declares a single parameterless execute action for implementers to run.
 */
package unnamed;

public interface Task4 {

  void execute();
}
