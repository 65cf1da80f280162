/*
 * Checked exception that wraps a CMMError and exposes it through the public cmmError field. Static
 * factories build it either from a resource key or from literal message text.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.util.UIMessage;

import java.io.Serializable;

public class CmmException extends Exception implements Serializable {

    public static final long serialVersionUID = 1905122041950123207L;

    public CmmException(CMMError error) {
        cmmError = error;
    }

    public CMMError cmmError;

    public static CmmException ofErrorCode(String errorCode) {
        return new CmmException(CMMError.createFatalFromResource(errorCode));
    }

    /** The generic "unknown error" of a service call that gave no usable answer. */
    public static CmmException createUnknownError(String serviceName) {
        return new CmmException(CMMError.createFatalFromResource(serviceName));
    }

    public static CmmException ofText(String errorText) {
        // Delegates with a null code, so text-only errors and literal errors share one
        // construction path.
        return ofLiteral(errorText, null);
    }

    public static CmmException ofLiteral(String errorText, String errorCode) {
        return new CmmException(CMMError.createWithMessage(new UIMessage.FromLiteral(errorText)));
    }

    @Override
    public String toString() {
        // Printing the exception shows the wrapped error's text instead of the usual class name
        // and message.
        return cmmError.toString();
    }
}
