/*
 * On reset, clears the owner's entries, makes any recognizer fail its recognition, and reports 0
 * to any result listener, skipping whichever of the two is null.
 */
package unnamed;

public class ResetListenerImpl implements ResetListener {

    public final OwnerController owner;

    public ResetListenerImpl(OwnerController owner) {
        this.owner = owner;
    }

    @Override
    public void onReset() {
        owner.entries.clear();
        Recognizer recognizer = owner.recognizer;
        if (recognizer != null) {
            recognizer.failRecognition();
        }
        ResultListener resultListener = owner.resultListener;
        if (resultListener != null) {
            // a result can only be reported once the result state is known
            if (owner.resultState == null) {
                // By the time this throws, the entries are already cleared and the recognizer has
                // already been failed.
                throw new NullPointerException();
            }
            resultListener.onResult(0);
        }
    }
}
