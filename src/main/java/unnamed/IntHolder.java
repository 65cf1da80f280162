/*
 * Mutable int box whose value starts at 0; the access argument is ignored.
 */
package unnamed;

@SuppressWarnings({ "UnusedDeclaration" })
public final class IntHolder {

    public int value;

    public IntHolder() {
    }

    public IntHolder( IntHolderAccess access ) {
    }

}
