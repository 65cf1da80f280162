package unnamed;

public class WrappedCauseException extends LinkedException {

    public WrappedCauseException(String str, Throwable th) {
        // Passes null as the middle argument, keeping only the message and the cause.
        super(str, null, th);
    }
}
