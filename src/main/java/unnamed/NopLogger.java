/*
 * Logger that discards every message: each logging method has an empty body, and a shared instance
 * is offered so callers need not create their own.
 */
package unnamed;

public class NopLogger extends AbstractLogger {
    public static final long serialVersionUID = -517220405410904473L;

    /** Shared instance of NopLogger. */
    public static final NopLogger NOP_LOGGER = new NopLogger();

    /** Always returns the string value "NOP". */
    public String getName() {
        return "NOP";
    }

    /**
     * Arguments are ignored; nothing is evaluated or stored.
     */
    public final void c(String flag) {
    }

    public final void g(String msg) {
    }

    public final void d(String msg, Object param) {
    }

    public final void a(String msg, Object param1, Object param2) {
    }

    public final void b(String msg, Throwable t) {
    }

    public final void e(String msg, Object arg) {
    }

    public final void f(String msg, Object... args) {
    }

}
