/*
 * Three states of a check mark: checked, unchecked, or indeterminate.
 */
package unnamed;

public enum CheckState {
   CHECKED,
   UNCHECKED,
   INDETERMINATE

}
