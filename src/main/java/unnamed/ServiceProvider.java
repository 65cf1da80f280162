/*
 * Supplies a repository, settings and a transaction source through three getters.
 */
package unnamed;

public interface ServiceProvider {

    SessionListener getRepository();

    InteractionHandler getSettings();

    TransactionSource getTransactions();
}
