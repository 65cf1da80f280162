package unnamed;

/**
 * Runtime exception that carries a numeric error code.
 */
public final class ErrorCodeException extends RuntimeException {
    public final int errorCode;

    public ErrorCodeException(String str) {
        super(str);
        // -1 marks that no error code was given. The cause constructor without a code uses the
        // same value.
        this.errorCode = -1;
    }

    public ErrorCodeException(String str, int i) {
        super(str);
        this.errorCode = i;
    }

    public ErrorCodeException(String str, Exception exc) {
        super(str, exc);
        this.errorCode = -1;
    }

    public ErrorCodeException(String str, Exception exc, int i) {
        super(str, exc);
        this.errorCode = i;
    }
}
