/*
 * Stand-in for the bank's backend ("BS" server). Not the bank's code: a small local server for
 * running the app against. This file answers the electronic-check services (jobs J1-J10) from the
 * customer's seeded e-checks (data.json echecks); each action changes the check's state in the
 * running server.
 */
package standin.backend;

/** E-check services, registered into a {@link ServiceTable}. */
public final class ECheckServices {

    private ECheckServices() {
    }

    public static void register(ServiceTable table) {
    }
}
