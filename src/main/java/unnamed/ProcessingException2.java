/*
 * An unchecked exception carrying a message, with an optional wrapped cause.
 */
package unnamed;

public class ProcessingException2 extends RuntimeException {

    public ProcessingException2(String info) {
        super(info);
    }

    public ProcessingException2(String textError, Throwable wrappedError) {
        super(textError, wrappedError);
    }

}
