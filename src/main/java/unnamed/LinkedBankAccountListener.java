/*
 * Receives two separate events for a linked bank account: its selection and an action taken on it.
 */
package unnamed;

import ar.bramevan.custom.oAuthDebit.data.LinkedBankAccount;

import org.jetbrains.annotations.NotNull;

public interface LinkedBankAccountListener {
    void onAccountAction(@NotNull LinkedBankAccount linkedBankAccount);

    void onAccountSelected(@NotNull LinkedBankAccount linkedBankAccount);
}
