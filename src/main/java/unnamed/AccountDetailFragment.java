/*
 * Fragment that shows one account's details. The account comes from the fragment arguments in
 * onCreate, and loadContent sends a single-account request built from session identity values. On
 * success, populateAccountViews merges extra fields read from a ConfigManager3 entry into the
 * account, fills each text view and swaps the progress indicator for the success layout. Errors go
 * through handleAccountResponse to showFailure. mAccountItem is the state these steps share, so
 * loadContent must run after onCreate has read the arguments.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;

public class AccountDetailFragment extends ContentStateFragment {

    /**
     * Argument key under which the caller stores the Parcelable AccountItem.
     */
    public static final String ACCOUNT_ITEM = "accountItem";

    /**
     * Set from the arguments in onCreate and stays null without them; loadContent and
     * populateAccountViews both read its fields, so it must be set before they run.
     */
    public AccountItem mAccountItem;

    public AccountDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAccountItem = getArguments().getParcelable(ACCOUNT_ITEM);
        }
    }

    /**
     * Only inflates the layout; false leaves attaching it to the container to the fragment
     * manager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.content_account_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void loadContent() {
        final AccountItem account = mAccountItem;

        // Success ignores the response object and fills the views from mAccountItem plus the
        // config entry; failure hands the error object on to showFailure.
        ReceiptCallback receiptCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject responseObject) {
                populateAccountViews(AccountDetailFragment.this);
            }

            @Override
            public void onError(JsonObject error) {
                handleAccountResponse(AccountDetailFragment.this, error);
            }
        };

        // Identity values for the request come from the current session rather than from the
        // account.
        String clientId = BanelcoSessionHelper.getIdentificationNumber();
        String clientIdDocType = BanelcoSessionHelper.getIdentificationTypeMnemonic();
        String userId = BanelcoSessionHelper.getUserId();
        String customerOperationId = account.customerOperationId;
        // The request runs under the host activity's screen title, so getActivity() must be a
        // MacroAppCompatActivity or the cast throws ClassCastException.
        new SingleSelectAccountRequest(
                customerOperationId,
                clientId,
                clientIdDocType,
                userId
        ).execute(((MacroAppCompatActivity) getActivity()).getScreenTitle(),
                new DelegatingStepListener(receiptCallback));
    }

    /**
     * Static and takes the fragment explicitly so the callback can pass
     * AccountDetailFragment.this; it does nothing when getView() is null, as before the view is
     * created or after it is destroyed.
     */
    public static void populateAccountViews(AccountDetailFragment view) {
        View viewParent = view.getView();

        if (viewParent != null) {
            final AccountItem account = view.mAccountItem;
            // Fills in the extra account fields from the account workflow data
            try {
                // The extra fields come from a fixed workflow key in ConfigManager3, not from the
                // request response; all four reads happen before any assignment, so if the entry
                // is missing or not a JsonObject, the exception is printed and none of the account
                // fields change.
                ConfigManager3 configManager = ConfigManager3.getInstance();
                String type = "wf.account";
                String id = "RF-01-02.RF-01-02";
                JsonObject accountData = (JsonObject) configManager.get(configManager.buildKey(type, id));

                // Absent keys yield an empty string, which later shows as an empty BUK number, a
                // zero amount from formatAmount, or "-" for the alias.
                String bukNumber = accountData.getString("bukNumber", "");
                String blockedBalance = accountData.getString("blockedBalance", "");
                String totalDeposits = accountData.getString("totalDeposits", "");
                String aliasBukNumber = accountData.getString("aliasBukNumber", "");

                account.bukNumber = bukNumber;
                account.blockedBalance = blockedBalance;
                account.totalDeposits = totalDeposits;
                account.aliasBukNumber = aliasBukNumber;

            } catch (Exception e) {
                e.printStackTrace();
            }

            CustomFontTextView name = (CustomFontTextView) viewParent.findViewById(R.id.accountName);
            name.setText(account.name);

            CustomFontTextView number = (CustomFontTextView) viewParent.findViewById(R.id.accountNumber);
            number.setText(account.number);
            // Accessibility text comes from SpokenTextUtils.spellDigits rather than the raw
            // number.
            number.setContentDescription(SpokenTextUtils.spellDigits(account.number));

            CustomFontTextView currencyName = (CustomFontTextView) viewParent.findViewById(R.id.currencyName);
            currencyName.setText(account.currencyLongDesc);

            CustomFontTextView currencyBuk = (CustomFontTextView) viewParent.findViewById(R.id.accountBukCurrency);
            currencyBuk.setText(account.bukNumber);

            // "-" is shown when the alias is null or empty.
            String aliasBuk = "-";
            if (!TextUtils.isEmpty(account.aliasBukNumber)) {
                aliasBuk = account.aliasBukNumber;
            }
            CustomFontTextView currencyAliasBUKNumber = (CustomFontTextView) viewParent.findViewById(R.id.accountAliasBUKNumber);
            currencyAliasBUKNumber.setText(aliasBuk);

            CustomFontTextView balance = (CustomFontTextView) viewParent.findViewById(R.id.balance);
            // A negative balance is bolded and recolored unless its formatted text is just "-".
            if (account.balance < 0 && !"-".equals(account.getBalanceFormatted())) {
                balance.setTypeface(balance.getTypeface(), Typeface.BOLD);
                balance.setTextColor(view.getResources().getColor(R.color.emptyView));
            }

            balance.setText(account.getBalanceFormatted());
            balance.setContentDescription(SpokenTextUtils.amountToSpeech(account.getBalanceFormatted()));

            // Overdraft, blocked balance and total deposits each get the short currency
            // description prepended through formatAmount.
            String overdraft = view.formatAmount(account.currencyShortDesc, account.overdraftAmount);
            CustomFontTextView overdraftView = (CustomFontTextView) viewParent.findViewById(R.id.overdraft);
            overdraftView.setText(overdraft);
            overdraftView.setContentDescription(SpokenTextUtils.amountToSpeech(overdraft));

            String blockedBalance = view.formatAmount(account.currencyShortDesc, account.blockedBalance);
            CustomFontTextView blockedBalanceView = (CustomFontTextView) viewParent.findViewById(R.id.blockedBalance);
            blockedBalanceView.setText(blockedBalance);
            blockedBalanceView.setContentDescription(SpokenTextUtils.amountToSpeech(blockedBalance));

            String totalDeposits = view.formatAmount(account.currencyShortDesc, account.totalDeposits);
            CustomFontTextView totalDepositsView = (CustomFontTextView) viewParent.findViewById(R.id.totalDeposits);
            totalDepositsView.setText(totalDeposits);
            totalDepositsView.setContentDescription(SpokenTextUtils.amountToSpeech(totalDeposits));

            // Visibility is swapped last, so the success layout appears only after every field is
            // set.
            viewParent.findViewById(R.id.progress).setVisibility(View.GONE);
            viewParent.findViewById(R.id.success).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the error object unchanged to the inherited showFailure.
     */
    public static void handleAccountResponse(AccountDetailFragment view, JsonObject response) {
        view.showFailure(response);
    }

    /**
     * Parses amountStr as a double and prepends the currency; for example "$" and "1500.5" give
     * "$" followed by MoneyFormat's rendering of 1500.5, while null or empty counts as 0.0.
     */
    public final String formatAmount(String currency, String amountStr) {
        double amount = 0.0;
        if (!TextUtils.isEmpty(amountStr)) {
            // A non-numeric string throws NumberFormatException here, and it propagates to the
            // caller; the formatAmount calls in populateAccountViews sit outside its try block.
            amount = Double.valueOf(amountStr);
        }
        return CommonHelpers.newBuilderWithString(currency).append(MoneyFormat.formatAmount(amount)).toString();
    }
}
