/*
 * Callback pair that reports an accept or a reject, each carrying a boolean.
 */
package unnamed;

public interface BooleanStateListener {
   void onAccepted(boolean defaultValue);

   void onRejected(boolean defaultValue);
}
