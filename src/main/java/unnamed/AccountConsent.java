package unnamed;

import java.util.List;

/**
 * A consent given to another bank: the bank and the accounts it covers. Parsed by Gson.
 */
public final class AccountConsent {
    public BankInfo bank;
    public List<Item> accounts;

    public static final class Item {
        public Account account;
    }

    public static final class Account {
        public String bukNumber;
        public String lastDigits;
    }
}
