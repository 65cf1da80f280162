package unnamed;

/**
 * Listener of the contact lists of the send-money search. The adapters hold it and hand a chosen
 * contact to the search screen that implements it.
 */
public interface ContactListener {
}
