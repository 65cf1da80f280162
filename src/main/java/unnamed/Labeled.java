/*
 * Contract for any type that can report a string label through getLabel.
 */
package unnamed;

public interface Labeled {
  String getLabel();
}
