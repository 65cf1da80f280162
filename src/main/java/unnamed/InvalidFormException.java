/*
 * Checked exception that carries the form's validation errors as a StringPair. No message or cause
 * is set.
 */
package unnamed;

import ar.bramevan.custom.echeck.ui.emit_check.EmitCheckFormData;

public class InvalidFormException extends Exception {
    public final EmitCheckFormData.StringPair errors;

    public InvalidFormException(EmitCheckFormData.StringPair errors) {
        this.errors = errors;
    }
}
