/*
 * A one-argument Kotlin function: it stores the loaded list on the owner before calling the
 * callback, so the callback can already read owner.accounts.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Stores the loaded accounts and reports whether any were found
public final class AccountsLoadedHandler extends Lambda implements Function1 {
    public final AccountsHolder owner;
    public final Function1<Boolean, Unit> callback;

    @Override
    public Object invoke(Object o) {
        ArrayList accounts = (ArrayList) o;
        Intrinsics.checkNotNullParameter(accounts, "it");
        owner.accounts = accounts;
        // An empty list reports false, yet it still replaces the stored accounts.
        callback.invoke(accounts.size() > 0);
        return Unit.INSTANCE;
    }

    public AccountsLoadedHandler(AccountsHolder owner, Function1<? super Boolean, Unit> callback) {
        super(1);
        this.owner = owner;
        this.callback = (Function1<Boolean, Unit>) callback;
    }
}
