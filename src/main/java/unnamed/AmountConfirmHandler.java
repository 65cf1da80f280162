/*
 * Handles a one-argument Boolean callback for the collect-pay amount screen, hiding the fragment's
 * loading state first on both branches. On true it filters the view model's accounts down to those
 * that cover the typed amount, then reports HAVE_ACCOUNTS or NO_VALID_ACCOUNTS to a
 * CollectStepHandler bound to the same fragment. On false it navigates away with the pay-money
 * title and the flowResumeFromOB action id. The view model's valid-accounts list is shared state
 * that is rebuilt on each true call, so readers see only the latest check.
 */
package unnamed;

import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayInputAmountFragment;
import ar.bramevan.virtualWallet.common.AccountsModel;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AmountConfirmHandler extends Lambda implements Function1 {
    public final CollectPayInputAmountFragment fragment;

    @Override
    public Object invoke(Object p1) {
        // The argument is cast to Boolean and unboxed, so a null or non-Boolean argument throws
        // before loading is hidden.
        boolean confirm = (Boolean) p1;
        this.fragment.hideLoading();
        if (confirm) {
            WalletTransferViewModel viewModel = CollectPayInputAmountFragment.getViewModelFrom(this.fragment);
            // The amount is read from the editAmount field at call time, so the check uses
            // whatever text the field holds now.
            double inputAmount = Utils.parseAmount(((EditText) this.fragment.findViewCachedById(R.id.editAmount)).getText());
            CollectStepHandler stepHandler = new CollectStepHandler(this.fragment);
            if (viewModel == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(stepHandler, "nextStep");
            ArrayList<AccountsModel> accountsList = viewModel.accounts;
            // With no accounts list loaded, nothing more happens: the valid list keeps its old
            // contents and the step handler is never called.
            if (accountsList != null) {
                // Clearing first stops accounts that passed for an earlier amount from staying in
                // the list.
                viewModel.banelcoDebitAccountsValid.clear();
                Iterator<AccountsModel> iterator = accountsList.iterator();
                while (iterator.hasNext()) {
                    AccountsModel account = iterator.next();
                    if (account.coversAmount(inputAmount)) {
                        viewModel.banelcoDebitAccountsValid.add(account);
                    }
                }
                // For example, with three accounts of which one covers the amount, the list holds
                // one entry and HAVE_ACCOUNTS is sent; with none covering it, NO_VALID_ACCOUNTS is
                // sent.
                if (viewModel.banelcoDebitAccountsValid.size() > 0) {
                    stepHandler.invoke(AccountsValidationResult.HAVE_ACCOUNTS);
                } else {
                    stepHandler.invoke(AccountsValidationResult.NO_VALID_ACCOUNTS);
                }
            }
        } else {
            NavController navController = FragmentKt.findNavController(this.fragment);
            String title = this.fragment.getString(R.string.pay_money_title);
            int navActionId = R.id.flowResumeFromOB;
            navController.navigate(new InputAmountCollectDirections(title, navActionId, null));
        }
        return Unit.INSTANCE;
    }

    public AmountConfirmHandler(CollectPayInputAmountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
