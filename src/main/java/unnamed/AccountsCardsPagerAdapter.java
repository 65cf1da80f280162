/*
 * Builds a two-page pager: position 0 gets a new AccountManagerFragment titled "Cuentas", and any
 * other position gets a new ManagerCardsFragment titled "Tarjetas".
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AccountsCardsPagerAdapter extends FragmentPagerAdapter {
    @Override
    @NotNull
    public Fragment getItem(int position) {
        return position == 0 ? new AccountManagerFragment() : new ManagerCardsFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    @NotNull
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Cuentas" : "Tarjetas";
    }

    public AccountsCardsPagerAdapter(@NotNull FragmentManager fm) {
        // Behavior flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
        // resumed.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }
}
