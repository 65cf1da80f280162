/*
 * Receives the number of months chosen by a selection.
 */
package unnamed;

public interface SelectionListener {
    void onSelected(int months);
}
