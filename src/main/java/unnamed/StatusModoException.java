/*
 * Exception carrying a ModoStatus along with its message.
 */
package unnamed;

public class StatusModoException extends ContactInfo2 {
    public final ModoStatus statusModo;

    public StatusModoException(String msg, ModoStatus status) {
        super(msg);
        statusModo = status;
    }

}
