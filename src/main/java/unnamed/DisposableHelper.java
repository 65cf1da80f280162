/*
 * Guards single assignment of a Dismissible. validate returns true only when the slot is empty and
 * the new value is non-null; otherwise it reports an error through CoroutineUtils.onError and
 * returns false.
 */
package unnamed;

public enum DisposableHelper implements Dismissible {
    DISPOSED;

    @Override
    public void dismiss() {}

    public static boolean validate(Dismissible field, Dismissible d) {
        if (d == null) {
            CoroutineUtils.onError(new NullPointerException("next is null"));
            return false;
        }
        if (field != null) {
            // The rejected incoming value is dismissed before reporting, so it does not stay
            // active.
            d.dismiss();
            CoroutineUtils.onError(new InvalidStateException("Disposable already set!"));
            return false;
        }
        return true;
    }

}
