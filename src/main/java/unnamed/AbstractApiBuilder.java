/*
 * Self-typed generic builder base exposing a session field-name constant and an empty Listener
 * interface.
 */
package unnamed;

import com.veldenia.smma.param.SmmaParams;

public class AbstractApiBuilder<T extends MultiRecognizer, P extends SmmaParams<T>, U, C extends AbstractApiBuilder<T, P, U, C>> {

    public static final String FIELD_NAME = "session";

    public static interface Listener {
    }


}
