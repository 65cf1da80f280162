/*
 * Collects the amount, transfer concept and debit account for a wallet transfer to the selected
 * contact, then sends the request. The activity-scoped SendMoneyViewModel holds the shared state:
 * contact, loaded debit accounts, concepts, the filtered account list and the
 * VirtualWalletTransfer being built. Concepts arrive through LiveData and fill the reason spinner.
 * Accounts are loaded once if the view model has none, then filtered by balance each time the
 * amount changes. Every spinner or amount change ends in updateContinueButton, and submitTransfer
 * writes the choices into the view model before starting the async request.
 */
package ar.bramevan.virtualWallet.p2p.ui;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.ui.widget.MaterialSpinner;
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActionSelectInputAmountToErrorFragment2;
import unnamed.AmountInput;
import unnamed.AppUtils;
import unnamed.ClickTracker;
import unnamed.ColorResolver;
import unnamed.ConceptsCallback;
import unnamed.DataRepository;
import unnamed.DynatraceInstrumentation;
import unnamed.MessageFragment;
import unnamed.DescriptionValue;
import unnamed.ProductDescriptor;
import unnamed.ResponseCallback;
import unnamed.ResponseCallbackAdapter;
import unnamed.SendMoneyAmountListener;
import unnamed.SendMoneyViewModel;
import unnamed.ServiceError;
import unnamed.ServiceFailure;
import unnamed.ThemeColor;
import unnamed.TransferRequestData;
import unnamed.TransferResultHandler;
import unnamed.SealedValue;
import unnamed.Utils;
import unnamed.VirtualWalletTransfer;

public class InputAmountFragment extends MessageFragment {
    public SendMoneyViewModel sendMoneyViewModel;
    /**
     * Concepts spinner; despite its generic name it holds the transfer reasons, and its position 0
     * is not a concept.
     */
    public MaterialSpinner spinner;
    /**
     * Debit account spinner, filled only with accounts whose balance covers the current amount.
     */
    public MaterialSpinner accountSpinner;
    public AmountInput inputAmountHelper;
    public CustomFontButton cmdContinuar;
    public Group groupSelectAccount;
    /**
     * Shown when accounts are loaded but none can cover the typed amount.
     */
    public TextView amountExceded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_input_amount, container, false);
        setupToolbar(root.findViewById(R.id.toolbar));
        // Scoped to the activity, so other fragments of the same activity read and write this same
        // state.
        sendMoneyViewModel = new ViewModelProvider(requireActivity()).get(SendMoneyViewModel.class);

        ((TextView)root.findViewById(R.id.txtNombre)).setText(getString(R.string.subtitle_target_tranf,
                sendMoneyViewModel.selectedContact != null ? sendMoneyViewModel.selectedContact.isScheduled() ?
                        sendMoneyViewModel.selectedContact.getDefaultStatus() : sendMoneyViewModel.selectedContact.getValueOrDash(): "ERROR EN CONTACTO"));

        groupSelectAccount = root.findViewById(R.id.groupSelectAccount);
        amountExceded = root.findViewById(R.id.amountExceded);
        accountSpinner = root.findViewById(R.id.spinner_select_account_debit);
        // Both spinners only re-evaluate the continue button; the selection itself is read later
        // in submitTransfer.
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                DynatraceInstrumentation.onItemSelectedEnter(view);
                try {
                    onSpinnerSelectionChanged();
                } finally {
                    ClickTracker.onExit(ClickTracker.EventType.ItemSelected);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Unlike onItemSelected, this path skips the click-tracking enter/exit calls.
                onSpinnerSelectionChanged();
            }
        });

        cmdContinuar = root.findViewById(R.id.cmdContinuar);
        cmdContinuar.setOnClickListener(v -> {
            DynatraceInstrumentation.onClickEnter(v);
            try {
                submitTransfer();
            } finally {
                ClickTracker.onExit(ClickTracker.EventType.Clicked);
            }
        });

        //region Spiner Motivo
        spinner = root.findViewById(R.id.spinnerReasonSents);
        // Position 0 is a placeholder, so the continue button stays disabled until a real concept
        // is chosen.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                DynatraceInstrumentation.onItemSelectedEnter(view);
                try {
                    onSpinnerSelectionChanged();
                } finally {
                    ClickTracker.onExit(ClickTracker.EventType.ItemSelected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                onSpinnerSelectionChanged();
            }
        });

        notifyActivityReset();

        //Cargo los concepts del backend
        ArrayAdapter<DescriptionValue> adapter = new ArrayAdapter<>(requireActivity(), R.layout.spinner_item_custom,  new ArrayList<>());
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_custom);

        // controlo el drawable del spinner con material spinner customizado
        spinner.setArrowColor(ColorResolver.resolveColor(requireContext(), ThemeColor.COLOR_PRIMARY));

        // The LiveData must exist before the load starts and before the observer below attaches to
        // it.
        if (sendMoneyViewModel.concepts == null) {
            sendMoneyViewModel.concepts = new MutableLiveData<>();
        }
        sendMoneyViewModel.mRepository.loadDescriptions(new ConceptsCallback(sendMoneyViewModel));
        sendMoneyViewModel.concepts.observe(getViewLifecycleOwner(), reasonItems -> populateConcepts(adapter, reasonItems));

        // Account eligibility depends on the amount, so each text change rebuilds the account list
        // and the button state.
        inputAmountHelper = new AmountInput(requireActivity(), root.findViewById(R.id.inputAmountLayout));
        inputAmountHelper.setOnTextChangeListener(() -> {
            reloadAccounts();
            return null;
        });

        // si no tengo las cuentas las cargo, caso contratio las obtengo del modelo
        if (sendMoneyViewModel.banelcoDebitAccounts == null || sendMoneyViewModel.banelcoDebitAccounts.isEmpty()) {
            // The loading message is cleared by notifyActivity in both the success and the error
            // callback.
            showActivityMessage(getString(R.string.loading_macro_accounts));

            sendMoneyViewModel.loadBanelcoDebitAccounts(new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    // A false or null result means no usable accounts, and the screen shows an
                    // error and finishes.
                    Boolean result = (Boolean) response;
                    notifyActivity();
                    if (Boolean.TRUE.equals(result))
                        reloadAccounts();
                    else
                        showErrorAndFinish(new Error(getString(R.string.no_accounts_error)), true);
                }

                @Override
                public void onError(ServiceError error) {
                    notifyActivity();
                    // The failure is reported to the host activity first, then navigation goes to
                    // the error screen with the service message and the send-money title.
                    handleAccountsResult(error);
                    ActionSelectInputAmountToErrorFragment2 action = new ActionSelectInputAmountToErrorFragment2(error.errorMessage, null);
                    action.arguments.put("title", getString(R.string.send_money_title));
                    sendMoneyViewModel.postSendMoneyNavigation(action);
                }
            });
        } else // Ya hay cuentas cargadas
            reloadAccounts();

        return root;
    }



    /**
     * Se llama al cambiar cualquier spinner
     */
    private void onSpinnerSelectionChanged() {
        updateContinueButton();
    }

    /**
     * The spinner gets the adapter again after the refill, and the default selection is the first
     * concept whose longDesc is "Varios". For example, if that is the third item (i = 2), the
     * selection is 3 because the spinner has a leading non-concept row. If it is missing, index
     * stays -1.
     */
    public void populateConcepts(ArrayAdapter<DescriptionValue> adapter, List<DescriptionValue> reasonItems) {
        adapter.clear();
        adapter.addAll(reasonItems);
        spinner.setAdapter(adapter);
        int index = -1;
        if (sendMoneyViewModel.concepts != null && sendMoneyViewModel.concepts.getValue() != null) {
            for (int i = 0; i < sendMoneyViewModel.concepts.getValue().size(); i++) {
                if (((ProductDescriptor) sendMoneyViewModel.concepts.getValue().get(i)).longDesc.equals("Varios")) {
                    // la posicion 0 del spinner no es un concepto
                    index = i + 1;
                    break;
                }
            }
        }
        // With index -1 no concept is selected, so the continue button stays disabled.
        spinner.setSelection(index);
        notifyActivity();
        // Da foco al campo de monto tras una breve espera
        new Handler(Looper.getMainLooper()).postDelayed(() -> inputAmountHelper.focusEditText(), 300);
    }

    /**
     * Forwards the current amount, contact, account type and elapsed time with the wrapped error,
     * so the host activity can record the failed step.
     */
    public void handleAccountsResult(ServiceError error) {
        getHostActivity().onAmountSelectedError(
                sendMoneyViewModel.getAmount(),
                sendMoneyViewModel.selectedContact,
                sendMoneyViewModel.getAccountType(),
                sendMoneyViewModel.getElapsedSeconds(),
                new ServiceFailure(error));
    }

    /**
     * The transfer is rebuilt through toBuilder three times: concept mnemonic, then amount, then
     * source account. The chosen concept is also stored as conceptSentSel so onResume can restore
     * it.
     */
    private void submitTransfer() {
        hideKeyboardFor(this);

        DescriptionValue conceptDescriptor = (DescriptionValue) spinner.getSelectedItem();
        VirtualWalletTransfer.Builder conceptBuilder = (VirtualWalletTransfer.Builder) sendMoneyViewModel.virtualWalletTransfer.toBuilder();
        conceptBuilder.conceptMnemonic = ((ProductDescriptor) conceptDescriptor).mnemonic;
        sendMoneyViewModel.virtualWalletTransfer = conceptBuilder.build();
        sendMoneyViewModel.conceptSentSel = conceptDescriptor;

        Double amount = inputAmountHelper.getAmount();
        VirtualWalletTransfer.Builder amountBuilder = (VirtualWalletTransfer.Builder) sendMoneyViewModel.virtualWalletTransfer.toBuilder();
        amountBuilder.amount = amount;
        sendMoneyViewModel.virtualWalletTransfer = amountBuilder.build();

        // Cleared first so an empty or failing spinner lookup leaves null instead of an account
        // from an earlier attempt.
        sendMoneyViewModel.selectedAccount = null;
        try {
            sendMoneyViewModel.selectedAccount = (AccountsModel) accountSpinner.getItemAtPosition(accountSpinner.getSelectedItemPosition());
        } catch (Exception e) {
            // sin cuenta seleccionada
        }

        // La condicion protege contra un posible NPE
        if (sendMoneyViewModel.selectedAccount != null) {
            VirtualWalletTransfer.Builder accountBuilder = (VirtualWalletTransfer.Builder) sendMoneyViewModel.virtualWalletTransfer.toBuilder();
            accountBuilder.sourceAccount = sendMoneyViewModel.selectedAccount;
            sendMoneyViewModel.virtualWalletTransfer = accountBuilder.build();
        }
        notifyActivityReset();

        // The result goes through TransferResultHandler, which has the view model and a listener
        // bound to this fragment.
        SendMoneyAmountListener listener = new SendMoneyAmountListener(this);
        DataRepository repository = sendMoneyViewModel.mRepository;
        Token walletToken = sendMoneyViewModel.walletToken;
        VirtualWalletTransfer transfer = (VirtualWalletTransfer) sendMoneyViewModel.virtualWalletTransfer;
        TransferResultHandler resultHandler = new TransferResultHandler(sendMoneyViewModel, listener);
        AccountsModel sourceAccount = transfer.sourceAccount;
        // Phone and amount are normalised by Utils before sending. Currency and concept come
        // from the account and the transfer.
        SealedValue request = AppUtils.buildWalletRequest(walletToken,
                new TransferRequestData("Bearer", walletToken.accessToken,
                        sourceAccount.bukNumber, sourceAccount.bukNumberHash,
                        Utils.stripLeadingZeros(transfer.phoneNumber), Utils.formatAmount(transfer.amount),
                        transfer.sourceAccount.currencyMnemonic, transfer.conceptMnemonic));
        // Starts the request asynchronously on the repository context, and ResponseCallbackAdapter
        // passes the response to the result handler.
        AppUtils.startAsyncLoad(repository.ctx, request, new ResponseCallbackAdapter(repository, resultHandler));
    }

    /**
     * Rebuilds the account spinner from scratch on every call. Each loaded account is kept only if
     * hasAvailableBalance(amount) passes. An account that throws during the check is logged and
     * left out, and the kept ones are sorted with compareAccounts.
     */
    public final void reloadAccounts() {
        if (sendMoneyViewModel.accountsForSelector == null) {
            sendMoneyViewModel.accountsForSelector = new ArrayList<>();
        }
        Double amount = inputAmountHelper.getAmount();
        sendMoneyViewModel.accountsForSelector = new ArrayList<>();
        if (sendMoneyViewModel.banelcoDebitAccounts != null && sendMoneyViewModel.banelcoDebitAccounts.size() > 0) {
            for (AccountsModel model : sendMoneyViewModel.banelcoDebitAccounts) {
                try {
                    if (model.hasAvailableBalance(amount)) {
                        sendMoneyViewModel.accountsForSelector.add(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Collections.sort(sendMoneyViewModel.accountsForSelector, SendMoneyViewModel::compareAccounts);
        }
        ArrayAdapter<AccountsModel> adapterAccounts = new ArrayAdapter<>(requireActivity(), R.layout.spinner_item_custom, sendMoneyViewModel.accountsForSelector);
        adapterAccounts.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_custom);
        accountSpinner.setAdapter(adapterAccounts);

        // The first account is preselected so a usable source is always chosen when any exists.
        if (accountSpinner.getCount() > 0){
            accountSpinner.setSelection(0);
            //muestro o no la flechita el color segun cuantos items haya
            if (accountSpinner.getCount() > 1) {
                accountSpinner.setArrowColor(ColorResolver.resolveColor(requireContext(), ThemeColor.COLOR_PRIMARY));
            } else {
                // With a single account there is nothing to choose, so the arrow is drawn in a
                // transparent colour instead of the primary colour.
                TypedArray array = requireContext().obtainStyledAttributes(new TypedValue().data, new int[]{R.color.transpaent});
                int transparentColor = array.getColor(0, 0);
                array.recycle();
                accountSpinner.setArrowColor(transparentColor);
            }
        }

        // The "amount exceeded" hint is changed only when accounts were loaded, so an empty load
        // does not show it.
        if(sendMoneyViewModel.banelcoDebitAccounts != null && !sendMoneyViewModel.banelcoDebitAccounts.isEmpty()){
            amountExceded.setVisibility(accountSpinner.getCount() > 0 ? View.GONE : View.VISIBLE);
        }

        groupSelectAccount.setVisibility((accountSpinner.getCount() > 0 ? View.VISIBLE : View.GONE));
        updateContinueButton();
    }

    /**
     * Enabled only with a non-null, non-zero amount, at least one eligible account, a real concept
     * (position above 0) and an account selection.
     */
    public final void updateContinueButton() {
        cmdContinuar.setEnabled(
                inputAmountHelper.getAmount() != null &&
                inputAmountHelper.getAmount() != 0 &&
                accountSpinner.getCount() != 0 &&
                spinner.getSelectedItemPosition() > 0 &&
                accountSpinner.getSelectedItemPosition() > -1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the concept chosen on a previous submit, adding 1 for the placeholder row. If
        // the concept is not in the list, indexOf gives -1 and the placeholder is selected.
        if (sendMoneyViewModel.conceptSentSel != null) {
            int index = -1;
            if (sendMoneyViewModel.concepts != null && sendMoneyViewModel.concepts.getValue() != null && !sendMoneyViewModel.concepts.getValue().isEmpty())
                index = sendMoneyViewModel.concepts.getValue().indexOf(sendMoneyViewModel.conceptSentSel);
            spinner.setSelection(index + 1);
        }
        // Puts the amount stored in the view model back into the field when returning to this
        // screen.
        inputAmountHelper.setAmount(sendMoneyViewModel.getAmount());
    }
}
