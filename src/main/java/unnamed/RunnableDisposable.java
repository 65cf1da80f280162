/*
 * Wraps a Runnable in a ReferenceDisposable and gives it a readable text form.
 */
package unnamed;

public final class RunnableDisposable extends ReferenceDisposable<Runnable> {


    public static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    public String toString() {
        // disposed is printed as true exactly when get() returns null. For a live value the output
        // is "RunnableDisposable(disposed=false, " followed by the Runnable's own text and ")".
        return CommonHelpers.newBuilderWithString(
                "RunnableDisposable(disposed=")
                .append(
                        get() == null
                )
                .append(
                        ", "
                )
                .append(
                        get()
                ).append(
                ")"
            )
            .toString();
    }
}
