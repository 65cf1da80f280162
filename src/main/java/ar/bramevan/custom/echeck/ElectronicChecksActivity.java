/*
 * Lists electronic checks in a two-tab pager and offers per-check actions in a popup whose items
 * depend on the check's status and on whether the customer CUIT matches its beneficiary or issuer.
 * A chosen action is matched by its title in executeAction, which runs a TransactionTask whose
 * callback posts an EmitCheckState to navViewModel; navigationObserver turns that state into a
 * started screen or a detail fragment. The search button starts a chain in ConsentViewModel that
 * loads role, then status, then date types, and ends in the filter fragment. A child screen
 * returning RESULT_OK finishes this activity.
 */
package ar.bramevan.custom.echeck;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Cession;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Endorsement;
import ar.bramevan.communication.services.common.values.ECheckAccount;
import ar.bramevan.custom.echeck.ui.cession.QuickActionCessionActivity;
import ar.bramevan.custom.echeck.ui.cession.give.GiveCheckActivity;
import com.github.clans.fab.FloatingActionMenu;

import com.qualevik.dmds.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import unnamed.NavigationResultCallback;
import unnamed.TransactionServiceHandler;
import unnamed.ProgressDialogManager;
import unnamed.EmitCheckState;
import unnamed.NavigationCallback6;
import unnamed.SignedTransactionHandler;
import unnamed.ContentStateFragment;
import unnamed.NavigationCallback;
import unnamed.VirtualBankAccountsHandler;
import unnamed.NavigationResultCallback2;
import unnamed.CessionResolutionRequest;
import unnamed.CheckDetailFragment2;
import unnamed.CheckListViewModel;
import unnamed.ChecksListFragment;
import unnamed.ChecksListFragment2;
import unnamed.ClickTracker;
import unnamed.NavigationCallback3;
import unnamed.ConfirmCessionRequest;
import unnamed.ConsentViewModel;
import unnamed.ContentLayoutBinding2;
import unnamed.DepositCheckCallback;
import unnamed.TransactionCallable;
import unnamed.BanelcoSessionHelper;
import unnamed.SessionContext;
import unnamed.ECheckEmitLoader;
import unnamed.RefundCallback;
import unnamed.TransactionFunction;
import unnamed.NavigationCallback7;
import unnamed.EndorsementTypeLoader;
import unnamed.NavigationResultCallback3;
import unnamed.GiveCheckRequest;
import unnamed.NavigationResultCallback4;
import unnamed.ECheckAccountsStep;
import unnamed.ViewState;
import unnamed.InteractionTracker;
import unnamed.JsonException;
import unnamed.JsonObject;
import unnamed.CheckDetailViewModel3;
import unnamed.NavigationViewModelFactory;
import unnamed.NavigationCallback4;
import unnamed.TransactionResultMapper;
import unnamed.TransactionStepFunction;
import unnamed.NavigationResultCallback5;
import unnamed.TransactionStep;
import unnamed.TransactionTask2;
import unnamed.SearchFilterFragment;
import unnamed.TransactionTask;
import unnamed.NavigationCallback2;
import unnamed.TransactionStep2;
import unnamed.GlobalPositionPagerAdapter;
import unnamed.TitledFragment;
import unnamed.NavigationCallback5;
import unnamed.TransactionCallback2;
import unnamed.SearchFilterFragment.SearchFilterListener;
import unnamed.CheckDetailFragment2.CheckDetailListener;

public class ElectronicChecksActivity extends MacroAppCompatActivity
        implements TabLayout.OnTabSelectedListener, unnamed.CheckDetailListener, SearchFilterListener, CheckDetailListener {

    /**
     * Request codes for the child screens started below. The number 4 (QuickActions and cession
     * result screens) and 521 (SecondaryECheckActivity) are used as literals, and none of these
     * constants takes either value, so onActivityResult can tell every request apart.
     */
    public static final int GUARD_CODE = 1;
    public static final int RESCUE_CODE = 2;
    public static final int ENDORSE_CODE = 3;
    public static final int GIVE_CODE = 5;

    /**
     * Returned unchanged by getFunctionality and getScreenTitle so the base activity can read
     * them; the strings are never parsed here.
     */
    public static final String FUNCTIONALITY = "RF-73-00";
    public static final String CHANNEL = "node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI";

    /**
     * Assigned by DataBindingUtil in onCreate; the floating-button code and hideFloatingButtons
     * reach the menu and its two buttons through it, so none of them may run before onCreate.
     */
    public ContentLayoutBinding2 binding;
    /**
     * Holds the GlobalPositionPagerAdapter set in onCreate; onTabSelected and getViewModelOwner
     * read the adapter back from it and look up fragments by position.
     */
    public ViewPager mViewPager;
    /**
     * Maps a status constant to true when onCheckDetailSelected enabled that action for the row
     * last opened; isActionEnabled reads it. It is created as the final step of onCreate and
     * cleared each time the popup is built.
     */
    public SparseBooleanArray menuOptions;

    /**
     * Activity-scoped and built by NavigationViewModelFactory. Its repository is cast to a client
     * session for every transaction, and its navigationLD carries the outcome of those
     * transactions to navigationObserver.
     */
    public CheckDetailViewModel3 navViewModel;
    /**
     * Activity-scoped, unlike the per-tab CheckListViewModel; it holds the role, status and date
     * type lists the filter chain builds up one after another.
     */
    public ConsentViewModel viewModel;

    /**
     * Data binding receives this listener in onCreate; it sends every click on the floating
     * buttons through the static wrapper so the click is tracked.
     */
    public View.OnClickListener floatingButtonsHandler = v -> onFloatingButtonClicked(this, v);

    /**
     * First step after a search click: it reacts to the role-type load that
     * handleFloatingButtonClick started and begins loading status types.
     */
    public Observer<ViewState> getRolTypeObserver = status -> {

        // Only a status whose enum ordinal is 1 moves the chain on; any other status leaves it
        // where it is, and the filter fragment does not open.
        if (status.status.ordinal() == 1) {

            // Resolved against the current tab's fragment, so the spinner value comes from the tab
            // that is on screen; getViewModelOwner is null before the adapter is set.
            CheckListViewModel checkViewState = ViewModelProviders.of(getViewModelOwner()).get(CheckListViewModel.class);
            String spinnerValue = checkViewState.getValueSpinner();

            // A spinner value equal to "Con acciones pendientes" loads status types under two
            // codes; any other value, null included, loads only "eCheckStatus" by code.
            if ("Con acciones pendientes".equals(spinnerValue))
                viewModel.loadStatusTypes("eCheckStatus", "eCheckPendingActions");
            else
                viewModel.loadStatusTypesByCode("eCheckStatus");
        }
    };

    /**
     * Second step of the chain: once status types are loaded it requests the date types, whose
     * result goes to getDateObserver.
     */
    public Observer<ViewState> getStatusObserver = status -> {

        if (status.status.ordinal() == 1) {
            viewModel.loadDateTypes();
        }
    };

    /**
     * Last step of the chain: by the time the date types arrive, the role and status lists have
     * already been stored, so all three can be passed to showTabsFragment.
     */
    public Observer<ViewState> getDateObserver = status -> {

        if (status.status.ordinal() == 1) {

            // Reads the current values of the three LiveData lists, so the fragment gets whatever
            // each list held when the date load finished.
            showTabsFragment(viewModel.getRolTypeList().getValue(),
                    viewModel.getStatusTypeList().getValue(),
                    viewModel.getDateTypeList().getValue());
        }
    };

    /**
     * Wraps the real handler between the click tracker's entry call and InteractionTracker.exit,
     * which sits in finally so it still runs if the handler throws.
     */
    public static void onFloatingButtonClicked(ElectronicChecksActivity activity, View v) {
        ClickTracker.onViewClicked(v);
        try {
            activity.handleFloatingButtonClick(v);
        } finally {
            InteractionTracker.exit(InteractionTracker.Callback.Clicked);
        }
    }

    /**
     * Runs on a tap of either floating button. Search starts the filter chain and new starts the
     * issue-check flow, and the menu closes before either action starts.
     */
    private void handleFloatingButtonClick(View v) {

        // Closes the floating menu with animation first, so it does not stay open above the screen
        // that follows.
        binding.floatingButtons.menu.close(true);

        // The CheckListViewModel read here belongs to the fragment on the visible tab, so the filter
        // follows the tab the user is on.
        if (v.getId() == R.id.check_search) {

            CheckListViewModel checkViewState = ViewModelProviders.of(getViewModelOwner()).get(CheckListViewModel.class);
            String spinnerValue = checkViewState.valueSpinner;

            // The role-type code passed depends on the current tab's spinner: "Emitidos" loads
            // "eCheckIssuer" and any other value loads "eCheckBeneficiary"; the result comes back
            // through getRolTypeObserver.
            if ("Emitidos".equals(spinnerValue))
                viewModel.loadRolTypes("eCheckRoleType", "eCheckIssuer");
            else
                viewModel.loadRolTypes("eCheckRoleType", "eCheckBeneficiary");
        } else if (v.getId() == R.id.check_new) {

            // The progress dialog shown here is dismissed by navigationObserver in whichever state
            // branch the emit loader's result lands.
            ProgressDialogManager.getInstance().showDialog(this);
            // Requires navViewModel.repository to be a SessionContext.ClientSession; any other
            // type throws ClassCastException here. executeAction uses the same cast.
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            // Passes null as the task input, where executeAction passes the check identification;
            // the loader's outcome reaches navViewModel through NavigationResultCallback5.
            TransactionTask.execute(null, new ECheckEmitLoader(repository.client, repository.session),
                    new NavigationResultCallback5(navViewModel));
        }
    }

    /**
     * Each constant serves two purposes: it is the position of an item in
     * R.menu.echeck_actions_menu, passed to getItem, and it is the key in menuOptions. The menu's
     * item order must match these numbers, from 0 through 17.
     */
    public static final int ACCEPT_STATUS = 0;
    public static final int REPUDIATE_STATUS = 1;
    public static final int ACCEPT_RETURN_STATUS = 2;
    public static final int REFUSE_RETURN_STATUS = 3;
    public static final int ACCEPT_AGREEMENT_STATUS = 4;
    public static final int REFUSE_AGREEMENT_STATUS = 5;
    public static final int ENDORSE_STATUS = 6;
    public static final int TO_DEPOSIT_STATUS = 7;
    public static final int GUARD_STATUS = 8;
    public static final int RESCUE_STATUS = 9;
    public static final int CANCEL_STATUS = 10;
    public static final int REQUEST_REFUND_STATUS = 11;
    public static final int CANCEL_REFUND_STATUS = 12;
    public static final int GIVE_STATUS = 13;
    public static final int CANCEL_CESSION_STATUS = 14;
    public static final int ACCEPT_CESSION_STATUS = 15;
    public static final int REFUSE_CESSION_STATUS = 16;
    /**
     * Highest index used, so the inflated popup menu must have at least 18 items for
     * getItem(DETAIL_STATUS) to succeed.
     */
    public static final int DETAIL_STATUS = 17;

    /**
     * Dispatches on the concrete EmitCheckState type with an instanceof chain, and the first
     * branch that matches wins. Every branch dismisses the progress dialog that executeAction or
     * the new-check click showed, then opens a screen, replaces a fragment or shows an error.
     */
    public Observer<EmitCheckState> navigationObserver = navigation -> {

        // Sends the session, the accounts and a token string to SecondaryECheckActivity, with
        // fragmentType 1.
        if (navigation instanceof EmitCheckState.AccountsSessionState) {
            ProgressDialogManager.getInstance().dismissDialog();
            EmitCheckState.AccountsSessionState data = (EmitCheckState.AccountsSessionState) navigation;

            Intent intent = new Intent(this, SecondaryECheckActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("userSession", data.getSession());
            bundle.putParcelableArrayList("accounts", data.getAccounts());
            bundle.putString("detailJSON", data.getToken());
            // fragmentType picks what SecondaryECheckActivity shows: this branch sends 1 with a
            // token, and the DataState branch sends 2 with three lists of enum values.
            bundle.putInt("fragmentType", 1);
            intent.putExtras(bundle);
            // 521 is matched by its own case in onActivityResult, and RESULT_OK from that screen
            // finishes this activity.
            this.startActivityForResult(intent, 521);
        } else if (navigation instanceof EmitCheckState.DataState) {

            ProgressDialogManager.getInstance().dismissDialog();

            // DataState opens the second screen only when isSoftTokenMobile() is true; otherwise
            // it shows a connection error. DialogState, OptionsState and ActionState use the same
            // gate.
            if (BanelcoSessionHelper.isSoftTokenMobile()) {

                EmitCheckState.DataState data = (EmitCheckState.DataState) navigation;
                Intent intent = new Intent(this, SecondaryECheckActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("userSession", data.getSession());
                bundle.putParcelableArrayList("accounts", data.getAccounts());
                bundle.putParcelableArrayList("CharacterType", data.getFirstBsEnums());
                bundle.putParcelableArrayList("checkType", data.getSecondBsEnums());
                bundle.putParcelableArrayList("eCheckReasonSent", data.getThirdBsEnums());
                bundle.putInt("fragmentType", 2);
                intent.putExtras(bundle);
                this.startActivityForResult(intent, 521);
            } else {
                // The progress dialog was already dismissed at the top of this branch, so only the
                // error is left on screen.
                showConnectionError(false);
            }
        } else if (navigation instanceof EmitCheckState.ErrorState) {

            ProgressDialogManager.getInstance().dismissDialog();
            EmitCheckState.ErrorState type = (EmitCheckState.ErrorState) navigation;
            this.showErrorMessage(type.getError().getMessage().resolve(this), false);
            // ErrorState is the only branch that calls clearNavigation on the view model after
            // handling its state.
            navViewModel.clearNavigation();
        } else if (navigation instanceof EmitCheckState.InfoState) {

            EmitCheckState.InfoState received = (EmitCheckState.InfoState) navigation;
            ProgressDialogManager.getInstance().dismissDialog();

            // Shows the detail in the secondary container rather than starting an activity, so
            // back returns to the list.
            CheckDetailFragment2 fragment = CheckDetailFragment2.newInstance(received.getInfo());
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.secondary_fragment_container, fragment);
            // Named "detail" on the back stack; onBackPressed pops it and makes the floating menu
            // visible again.
            fragmentTransaction.addToBackStack("detail");
            fragmentTransaction.commit();

            // The floating buttons are hidden while the detail fragment covers the list.
            hideFloatingButtons();

        } else if (navigation instanceof EmitCheckState.MessageState) {

            EmitCheckState.MessageState received = (EmitCheckState.MessageState) navigation;
            ProgressDialogManager.getInstance().dismissDialog();
            // The message string is passed to RescueCheckActivity as its "checkDetail" extra.
            startRescueCheck(received.getMessage());
        } else if (navigation instanceof EmitCheckState.AlertState) {

            EmitCheckState.AlertState alert = (EmitCheckState.AlertState) navigation;
            ProgressDialogManager.getInstance().dismissDialog();

            // Each QuickActionsActivity branch passes its own pair of title and description
            // strings, the state's payload and an id resource, and every one uses request code 4,
            // so onActivityResult handles them all in the same case.
            Intent intent = QuickActionsActivity.createIntent(this, getString(R.string.ic_success_title),
                    getString(R.string.ds_echecks_putondeposit_title),
                    getString(R.string.ds_echecks_putondeposit_description), alert.getAlert(),
                    R.id.actionAceptarPropioChecks);
            // The result comes back under request code 4, and RESULT_OK finishes this activity.
            startActivityForResult(intent, 4);
        } else if (navigation instanceof EmitCheckState.BannerState) {
            EmitCheckState.BannerState banner = (EmitCheckState.BannerState) navigation;

            ProgressDialogManager.getInstance().dismissDialog();
            Intent intent = QuickActionsActivity.createIntent(this, getString(R.string.ic_success_title),
                    getString(R.string.ds_banners_desposit_title), getString(R.string.ds_banners_desposit_description),
                    banner.getBanner(), R.id.button_ack_banner);
            startActivityForResult(intent, 4);

        } else if (navigation instanceof EmitCheckState.DialogState) {

            EmitCheckState.DialogState dialog = (EmitCheckState.DialogState) navigation;

            // In this branch and the Options and Action branches below, dismissDialog is called
            // on both the soft-token path and the connection-error path.
            if (BanelcoSessionHelper.isSoftTokenMobile()) {
                ProgressDialogManager.getInstance().dismissDialog();
                Intent intent = QuickActionsActivity.createIntent(this, getString(R.string.ic_success_title),
                        getString(R.string.ds_echecks_guard_title), getString(R.string.ds_echecks_guard_description),
                        dialog.getDialog(), R.id.actionAceptarPropioElectronicallySecond);
                startActivityForResult(intent, 4);
            } else {
                ProgressDialogManager.getInstance().dismissDialog();
                showConnectionError(false);
            }
        } else if (navigation instanceof EmitCheckState.PromptState) {

            EmitCheckState.PromptState prompt = (EmitCheckState.PromptState) navigation;
            ProgressDialogManager.getInstance().dismissDialog();
            Intent intent = QuickActionsActivity.createIntent(this, getString(R.string.ic_success_title),
                    getString(R.string.ds_checks_rescue_title), getString(R.string.ds_actions_get_permission_title),
                    prompt.getPrompt(), R.id.actionRejectPropioChecks);
            startActivityForResult(intent, 4);

        } else if (navigation instanceof EmitCheckState.NoticeState) {

            EmitCheckState.NoticeState notice = (EmitCheckState.NoticeState) navigation;
            ProgressDialogManager.getInstance().dismissDialog();
            Intent intent = QuickActionsActivity.createIntent(this, getString(R.string.ic_success_title),
                    getString(R.string.ds_actions_confirmation_title),
                    getString(R.string.ds_actions_confirmation_description), notice.getNotice(),
                    R.id.button_ack_confirmation);
            startActivityForResult(intent, 4);

        } else if (navigation instanceof EmitCheckState.AccountsState) {

            EmitCheckState.AccountsState guardGo = (EmitCheckState.AccountsState) navigation;
            ProgressDialogManager.getInstance().dismissDialog();
            // The token and the account list from the state go to GuardCheckActivity.
            startGuardCheck(guardGo.getToken(), guardGo.getAccounts());
        } else if (navigation instanceof EmitCheckState.TitleState) {

            EmitCheckState.TitleState holder = (EmitCheckState.TitleState) navigation;
            ProgressDialogManager.getInstance().dismissDialog();
            Intent intent = QuickActionsActivity.createIntent(this, getString(R.string.ic_success_title),
                    getString(R.string.ds_actions_confirmation_title),
                    getString(R.string.ds_actions_confirmation_description), holder.getTitle(),
                    R.id.actionRejectPropioChecksSecond);
            startActivityForResult(intent, 4);

        } else if (navigation instanceof EmitCheckState.OptionsState) {

            if (BanelcoSessionHelper.isSoftTokenMobile()) {
                EmitCheckState.OptionsState func = (EmitCheckState.OptionsState) navigation;
                ProgressDialogManager.getInstance().dismissDialog();
                // The title from OptionsState is passed as the check id, and the options as the
                // endorsement types.
                startEndorseCheck(func.getTitle(), func.getOptions());
            } else {
                ProgressDialogManager.getInstance().dismissDialog();
                showConnectionError(false);
            }

        } else if (navigation instanceof EmitCheckState.ActionState) {

            if (BanelcoSessionHelper.isSoftTokenMobile()) {
                EmitCheckState.ActionState giveAction = (EmitCheckState.ActionState) navigation;
                ProgressDialogManager.getInstance().dismissDialog();
                // getActionLabel() is the first argument and getAction() the second;
                // startGiveCheck stores them under "detailJson" and "checkId" in that order.
                startGiveCheck(giveAction.getActionLabel(), giveAction.getAction());
            } else {
                ProgressDialogManager.getInstance().dismissDialog();
                showConnectionError(false);
            }

        } else if (navigation instanceof EmitCheckState.ErrorDetailState) {

            EmitCheckState.ErrorDetailState option = (EmitCheckState.ErrorDetailState) navigation;
            ProgressDialogManager.getInstance().dismissDialog();

            // Cession outcomes use QuickActionCessionActivity, which takes a title, the payload
            // and an id resource, with no description string; they also return under request code
            // 4.
            Intent intent = QuickActionCessionActivity.createIntent(this,
                    getString(R.string.ds_echecks_cession_today_title), option.getDetail(), R.id.nav_anular_cesion);
            startActivityForResult(intent, 4);

        } else if (navigation instanceof EmitCheckState.ConfirmState) {

            EmitCheckState.ConfirmState holder = (EmitCheckState.ConfirmState) navigation;
            ProgressDialogManager.getInstance().dismissDialog();

            Intent intent = QuickActionCessionActivity.createIntent(this,
                    getString(R.string.ds_echecks_cession_reject_title), holder.getConfirm(),
                    R.id.finalizar);
            startActivityForResult(intent, 4);

        } else if (navigation instanceof EmitCheckState.PendingState) {

            EmitCheckState.PendingState object = (EmitCheckState.PendingState) navigation;
            ProgressDialogManager.getInstance().dismissDialog();

            Intent intent = QuickActionCessionActivity.createIntent(this,
                    getString(R.string.ds_echecks_cession_pending_title), object.getPending(),
                    R.id.nav_rechazar);
            startActivityForResult(intent, 4);

        } else if (navigation instanceof EmitCheckState.GoState) {
            EmitCheckState.GoState go = (EmitCheckState.GoState) navigation;
            ProgressDialogManager.getInstance().dismissDialog();

            Intent intent = QuickActionsActivity.createIntent(this, getString(R.string.ic_success_title),
                    getString(R.string.ds_echecks_give_title), getString(R.string.global_done), go.getGo(),
                    R.id.button_ack_give);
            startActivityForResult(intent, 4);

        } else if (navigation instanceof EmitCheckState.SuccessState) {

            EmitCheckState.SuccessState out = (EmitCheckState.SuccessState) navigation;
            ProgressDialogManager.getInstance().dismissDialog();

            Intent intent = QuickActionsActivity.createIntent(this, getString(R.string.ic_success_title),
                    getString(R.string.ds_echecks_go_title), getString(R.string.ds_exclamation_title),
                    out.getSuccess(), R.id.actionDevolverCheque);
            startActivityForResult(intent, 4);

        } else if (navigation instanceof EmitCheckState.FailureState) {
            // Picks a title and message for the failure screen from the status description inside
            // the failure payload.
            EmitCheckState.FailureState failure = (EmitCheckState.FailureState) navigation;
            ProgressDialogManager.getInstance().dismissDialog();

            String title = "";
            String message = "";

            CheckDetail detail = null;
            boolean isReturn = false;
            boolean isAgreement = false;

            // The payload is parsed as JSON into a CheckDetail; on JsonException the trace is
            // printed and detail stays null.
            try {
                detail = new CheckDetail(new JsonObject(failure.getFailure()));
            } catch (JsonException e) {
                e.printStackTrace();
            }

            // With no parsed detail both flags stay false, so the screen still opens but without a
            // specific title or message.
            if (detail != null) {
                isReturn = detail.getECheckStatusDescription().equals("DEVOLUCION-PENDIENTE");
                isAgreement = detail.getECheckStatusDescription().equals("RECHAZADO-SOLICITANDO-ACUERDO");
            }

            // Worked case: a status description of "DEVOLUCION-PENDIENTE" gives the wrong-return
            // title and message, "RECHAZADO-SOLICITANDO-ACUERDO" gives the agreement pair, and any
            // other value leaves both strings empty.
            if (isReturn) {
                title = getString(R.string.ds_echecks_wrong_return);
                message = getString(R.string.ds_echecks_return_message);
            } else if (isAgreement) {
                title = getString(R.string.ds_echecks_wrong_agreement);
                message = getString(R.string.ds_echecks_agreement_message);
            }

            // The raw failure string is passed along as the payload whether or not it parsed.
            Intent intent = QuickActionsActivity.createIntent(this, getString(R.string.ic_success_title), title, message,
                    failure.getFailure(), R.id.actionCancelar);
            startActivityForResult(intent, 4);
        }
    };

    /**
     * RESULT_OK under GUARD_CODE finishes this activity; the token goes under "detailJson".
     */
    public final void startGuardCheck(String checkToken, ArrayList<ECheckAccount> accountList) {

        Intent intent = new Intent(this, GuardCheckActivity.class);
        intent.putParcelableArrayListExtra("accounts", accountList);
        intent.putExtra("detailJson", checkToken);
        startActivityForResult(intent, GUARD_CODE);
    }

    /**
     * The detail JSON goes in a bundle under "checkDetail", and RESCUE_CODE returns here.
     */
    public final void startRescueCheck(String detailJson) {

        Intent intent = new Intent(this, RescueCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("checkDetail", detailJson);
        intent.putExtras(bundle);
        startActivityForResult(intent, RESCUE_CODE);
    }

    /**
     * The endorsement types go as a string list under "endorsementTypeList", and ENDORSE_CODE
     * returns here.
     */
    public final void startEndorseCheck(String checkID, ArrayList<String> endorseTypeList) {

        Intent intent = new Intent(ElectronicChecksActivity.this, EndorseCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("checkId", checkID);
        bundle.putStringArrayList("endorsementTypeList", endorseTypeList);
        intent.putExtras(bundle);
        startActivityForResult(intent, ENDORSE_CODE);
    }

    /**
     * The first argument is stored under "detailJson" and the second under "checkId", and
     * GIVE_CODE returns here.
     */
    public final void startGiveCheck(String checkID, String beneficiary) {
        Intent intent = new Intent(ElectronicChecksActivity.this, GiveCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("detailJson", checkID);
        bundle.putString("checkId", beneficiary);
        intent.putExtras(bundle);
        startActivityForResult(intent, GIVE_CODE);
    }

    /**
     * Chooses the request by comparing the action text with localized string resources, so popup
     * item titles must equal those resources. Each matching branch shows the progress dialog and
     * runs TransactionTask with the check identification, a request object built from the session,
     * and a callback that posts the result to navViewModel. Text that matches no resource does
     * nothing and shows no dialog.
     */
    public final void executeAction(@NonNull CheckDetail row, @NonNull String action) {

        // Branches are tested in order, so if two resources held the same text only the first
        // branch would run.
        if (action.equals(getString(R.string.ds_echecks_bank_repudiate))) {

            ProgressDialogManager.getInstance().showDialog(this);
            // The client and session come from the repository cast, which needs the same
            // ClientSession type as the new-check click.
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            // The check identification is the task's input, and NavigationResultCallback5 carries
            // the result into navViewModel.navigationLD, where navigationObserver picks it up.
            TransactionTask.execute(row.checkIdentification,
                    new TransactionStep(repository.client, repository.session),
                    new NavigationResultCallback5(navViewModel));
        } else if (action.equals(getString(R.string.ds_echecks_guard_action))) {

            ProgressDialogManager.getInstance().showDialog(this);
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            TransactionTask.execute(row.checkIdentification,
                    new ECheckAccountsStep(repository.client, repository.session),
                    new NavigationResultCallback4(navViewModel));
        } else if (action.equals(getString(R.string.ds_echecks_endorse_title))) {

            ProgressDialogManager.getInstance().showDialog(this);
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            TransactionTask.execute(row.checkIdentification,
                    new EndorsementTypeLoader(repository.client, repository.session),
                    new NavigationCallback7(navViewModel));
        } else if (action.equals(getString(R.string.ds_echecks_return_refuse))) {

            ProgressDialogManager.getInstance().showDialog(this);
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            TransactionTask.execute(row.checkIdentification,
                    new TransactionStepFunction(repository.client, repository.session),
                    new NavigationResultCallback5(navViewModel));
        } else if (action.equals(getString(R.string.ds_rescue_title))) {

            ProgressDialogManager.getInstance().showDialog(this);
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            TransactionTask.execute(row.checkIdentification,
                    new TransactionTask2(repository.client, repository.session),
                    new NavigationResultCallback5(navViewModel));
        } else if (action.equals(getString(R.string.ds_echecks_give_action))) {

            ProgressDialogManager.getInstance().showDialog(this);
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            TransactionTask.execute(row.checkIdentification,
                    new GiveCheckRequest(repository.client, repository.session),
                    new NavigationResultCallback3(navViewModel));
        } else if (action.equals(getString(R.string.ds_echecks_confirmation_action))) {

            ProgressDialogManager.getInstance().showDialog(this);
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            TransactionTask.execute(row.checkIdentification,
                    new ConfirmCessionRequest(repository.client, repository.session),
                    new NavigationCallback3(navViewModel));
        } else if (action.equals(getString(R.string.ds_echecks_pending_deposit))) {

            ProgressDialogManager.getInstance().showDialog(this);
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            TransactionTask.execute(row.checkIdentification,
                    new TransactionCallable(repository.client, repository.session),
                    new DepositCheckCallback(navViewModel));
        } else if (action.equals(getString(R.string.ds_echecks_virtual_deposit))) {

            ProgressDialogManager.getInstance().showDialog(this);
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            TransactionTask.execute(row.checkIdentification,
                    new TransactionCallback2(repository.client, repository.session),
                    new NavigationCallback5(navViewModel));
        } else if (action.equals(getString(R.string.ds_echecks_return_accept))) {

            ProgressDialogManager.getInstance().showDialog(this);
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            // Accepting a return and rejecting an agreement (below) build the same request and
            // callback pair; only the action text differs.
            TransactionTask.execute(row.checkIdentification,
                    new TransactionServiceHandler(repository.client, repository.session),
                    new NavigationResultCallback(navViewModel));
        } else if (action.equals(getString(R.string.ds_echecks_validation))) {

            ProgressDialogManager.getInstance().showDialog(this);
            // Validation runs through the view model directly, without a TransactionTask; the
            // dialog still depends on navigationObserver to be dismissed.
            navViewModel.validateCheck(row);
        } else if (action.equals(getString(R.string.ds_echecks_agreement_reject))) {

            ProgressDialogManager.getInstance().showDialog(this);
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            TransactionTask.execute(row.checkIdentification,
                    new TransactionServiceHandler(repository.client, repository.session),
                    new NavigationResultCallback(navViewModel));
        } else if (action.equals(getString(R.string.ds_echecks_bank_guard))) {

            ProgressDialogManager.getInstance().showDialog(this);
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            TransactionTask.execute(row.checkIdentification,
                    new SignedTransactionHandler(repository.client, repository.session),
                    new NavigationCallback6(navViewModel));
        } else if (action.equals(getString(R.string.ds_echecks_endorse_accounts))) {

            ProgressDialogManager.getInstance().showDialog(this);
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            TransactionTask.execute(row.checkIdentification,
                    new TransactionFunction(repository.client, repository.session),
                    new RefundCallback(navViewModel));
        } else if (action.equals(getString(R.string.ds_echecks_cancelation))) {

            ProgressDialogManager.getInstance().showDialog(this);
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            TransactionTask.execute(row.checkIdentification,
                    new VirtualBankAccountsHandler(repository.client, repository.session),
                    new NavigationCallback(navViewModel));
        } else if (action.equals(getString(R.string.ds_echecks_cession_solv))) {

            ProgressDialogManager.getInstance().showDialog(this);
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            TransactionTask.execute(row.checkIdentification,
                    new CessionResolutionRequest(repository.client, repository.session),
                    new NavigationResultCallback2(navViewModel));
        } else if (action.equals(getString(R.string.ds_echecks_cession_reject_action))) {

            ProgressDialogManager.getInstance().showDialog(this);
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            TransactionTask.execute(row.checkIdentification,
                    new TransactionResultMapper(repository.client, repository.session),
                    new NavigationCallback4(navViewModel));
        } else if (action.equals(getString(R.string.ds_echecks_return_request))) {

            ProgressDialogManager.getInstance().showDialog(this);
            SessionContext.ClientSession repository = (SessionContext.ClientSession) navViewModel.repository;
            TransactionTask.execute(row.checkIdentification,
                    new TransactionStep2(repository.client, repository.session),
                    new NavigationCallback2(navViewModel));
        }
    }

    /**
     * Hides the two buttons and the menu; onBackPressed makes only the menu visible again.
     */
    public final void hideFloatingButtons() {
        binding.floatingButtons.checkSearch.setVisibility(View.INVISIBLE);
        binding.floatingButtons.checkNew.setVisibility(View.INVISIBLE);
        binding.floatingButtons.menu.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isActionEnabled(int action) {
        // Reports false for any action onCheckDetailSelected has not put in menuOptions, including
        // every action before a popup has been built.
        return menuOptions.get(action, false);
    }

    /**
     * Opens the filter fragment with the three type lists from the chain and the current tab's
     * spinner value, and hides the floating buttons while it is shown.
     */
    public final void showTabsFragment(ArrayList<String> commonList, ArrayList<String> statusList, ArrayList<String> dateList) {

        // Recupera el viewModel de este view
        CheckListViewModel checkViewState = ViewModelProviders.of(getViewModelOwner()).get(CheckListViewModel.class);

        hideFloatingButtons();

        // The spinner value of the tab on screen is sent as "searchType", which ties the filter to
        // the list it came from.
        String toolbarTitle = checkViewState.valueSpinner;
        Fragment fragment = new SearchFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchType", toolbarTitle);
        bundle.putStringArrayList("rolType", commonList);
        bundle.putStringArrayList("statusType", statusList);
        bundle.putStringArrayList("dateType", dateList);
        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The "tabs" back-stack entry lets onSearchCleared, through onBackPressed, close the
        // filter and return to the list.
        fragmentTransaction.addToBackStack("tabs");
        fragmentTransaction.replace(R.id.seatch_filter_fragment_container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Compares the row's tenure beneficiary id with the customer CUIT; a null beneficiary id gives
     * false.
     */
    public final boolean isCurrentUserBeneficiary(@NonNull CheckDetail row) {
        String token = CheckListViewModel.loadCustomerCuit();
        String benef = row.tenureBeneficiary.identificationNumber;
        return benef != null && benef.equals(token);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Looks up the fragment for the selected position and tells it to show content if it is a
        // ContentStateFragment; nothing happens without an adapter.
        GlobalPositionPagerAdapter adapter = (GlobalPositionPagerAdapter) mViewPager.getAdapter();
        if (adapter != null) {

            Fragment fragment = adapter.getItem(tab.getPosition());

            if (fragment instanceof ContentStateFragment) {
                ((ContentStateFragment) fragment).showContent();
            }
        }
    }

    /**
     * Null until the pager adapter is set. Callers use the result as the scope for CheckListViewModel,
     * so the state is per tab.
     */
    @Override
    public Fragment getViewModelOwner() {

        GlobalPositionPagerAdapter adapter = (GlobalPositionPagerAdapter) mViewPager.getAdapter();
        return adapter != null ? adapter.getItem(mViewPager.getCurrentItem()) : null;
    }

    /**
     * Unselecting or reselecting a tab needs no handling.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onSearchCleared() {
        // Clearing the search goes back, which pops the filter fragment that showTabsFragment
        // pushed.
        onBackPressed();
    }

    /**
     * Builds the action popup for one row. It shows or hides items by their index constants and
     * records each enabled action in menuOptions, then runs the tapped item through executeAction.
     * The spinner value chooses the rule set: "ISSUED", "ENDORSED" and "CEDED" use the first
     * block, and any other value uses the beneficiary and issuer rules.
     */
    @Override
    public void onCheckDetailSelected(View view, @NonNull CheckDetail row, String spinnerValue) {

        // Enable menu items according to the situation
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.inflate(R.menu.echeck_actions_menu);

        // Get the current user CUIT
        String userCuit = CheckListViewModel.loadCustomerCuit();

        // Get certain values from the row in order to perform comparisons they are needed
        String checkBeneficiary = row.tenureBeneficiary.identificationNumber;
        // The issuer id is read from issueToBeneficiary; it is used only in the else branch to
        // tell whether the user issued the check.
        String checkIssuer = row.issueToBeneficiary.identificationNumber;

        // Each block clears menuOptions first, so entries from an earlier row never carry over.
        if (spinnerValue.equals("ISSUED") || spinnerValue.equals("ENDORSED") || spinnerValue.equals("CEDED")) {

            // Reset the enabled options
            menuOptions.clear();

            Endorsement endorsement = new Endorsement();
            ArrayList<Endorsement> endorsements = row.endorsements;
            String endorsementIssuer = "";

            // Without endorsements, endorsementIssuer stays empty and the endorsement is a new
            // blank instance; its fields are read only when an earlier term in the same condition
            // has already matched.
            if (!endorsements.isEmpty()) {
                endorsement = row.endorsements.get(0);
                endorsementIssuer = endorsement.beneficiary.identificationNumber;
            }

            String checkStatus = row.eCheckStatus.mnemonic;
            String agreementSolicited = row.isAgreed;
            String agreementRequiring = row.isRequiringAgreement;
            String certificateIssued = row.isIssuedCertificate;
            String agreementRejected = row.hasRequiringAgreementRejected;
            String isPendingCession = row.isPendingCession;

            // Every item is hidden first, so only the items the conditions below turn back on show
            // up in this block.
            for (int i = 0; i < popup.getMenu().size(); i++) {
                popup.getMenu().getItem(i).setVisible(false);
            }

            // Current user is the beneficiary and it is a pending cession
            if ((isCurrentUserBeneficiary(row) && isPendingCession.equals("true"))
                    || (isCurrentUserBeneficiary(row) && "CESION-PENDIENTE".equals(checkStatus))) {
                // Shown when the user is the tenure beneficiary and either isPendingCession is
                // "true" or the status is "CESION-PENDIENTE".
                menuOptions.put(CANCEL_CESSION_STATUS, true);
                popup.getMenu().getItem(CANCEL_CESSION_STATUS).setVisible(true);
            }

            // Issued and still pending
            if ("EMITIDO-PENDIENTE".equals(checkStatus)) {
                // Only the status matters here: "EMITIDO-PENDIENTE" enables cancellation.
                menuOptions.put(CANCEL_STATUS, true);
                popup.getMenu().getItem(CANCEL_STATUS).setVisible(true);
            }

            // Request for refund
            if ("ACTIVO".equals(checkStatus) || ("RECHAZADO".equals(checkStatus) && agreementSolicited.equals("false")
                    && agreementRequiring.equals("false") && certificateIssued.equals("false") && agreementRejected.equals("false"))
                    || ("ACTIVO".equals(checkStatus) && userCuit.equals(endorsementIssuer) && endorsement.status.equals("aceptado") || "RECHAZADO".equals(checkStatus)
                    && agreementSolicited.equals("false") && agreementRequiring.equals("false") && certificateIssued.equals("false") && agreementRejected.equals("false")
                    && userCuit.equals(endorsementIssuer) && endorsement.status.equals("aceptado"))) {
                // Worked through: status "ACTIVO" enables the refund request at once; "RECHAZADO"
                // enables it when isAgreed, isRequiringAgreement, isIssuedCertificate and
                // hasRequiringAgreementRejected are all "false". For example, "RECHAZADO" with
                // isRequiringAgreement "true" leaves the item hidden.
                menuOptions.put(REQUEST_REFUND_STATUS, true);
                popup.getMenu().getItem(REQUEST_REFUND_STATUS).setVisible(true);
            }

            // Return pending, or rejected with an agreement required
            if ("DEVOLUCION-PENDIENTE".equals(checkStatus)
                    || ("RECHAZADO".equals(checkStatus) && agreementSolicited.equals("false") && agreementRequiring.equals("true") && certificateIssued.equals("false"))
                    || ("DEVOLUCION-PENDIENTE".equals(checkStatus) && userCuit.equals(endorsementIssuer) && endorsement.status.equals("aceptado"))) {
                // Worked through: "DEVOLUCION-PENDIENTE" enables it directly, and "RECHAZADO"
                // enables it with isAgreed "false", isRequiringAgreement "true" and
                // isIssuedCertificate "false".
                menuOptions.put(CANCEL_REFUND_STATUS, true);
                popup.getMenu().getItem(CANCEL_REFUND_STATUS).setVisible(true);
            }

            // The detail item is shown in this block but not put in menuOptions.
            popup.getMenu().getItem(DETAIL_STATUS).setVisible(true);
        } else {

            // Reset the enabled options
            menuOptions.clear();

            String checkStatus = row.eCheckStatus.mnemonic;
            String isPendingCession = row.isPendingCession;

            // Only the first cession is checked; a null or empty list leaves isCessionBeneficiary
            // false.
            boolean isCessionBeneficiary = false;
            ArrayList<Cession> cessions = row.cessions;
            if (cessions != null && !cessions.isEmpty()) {

                Cession cession = cessions.get(0);
                String currentUserCuit = CheckListViewModel.loadCustomerCuit();
                String cessionBeneficiary = cession.beneficiary.identificationNumber;
                isCessionBeneficiary = cessionBeneficiary != null && cessionBeneficiary.equals(currentUserCuit);
            }

            // Reads as isCessionBeneficiary and either (isPendingCession "true" with status
            // "RECHAZADO") or status "CESION-PENDIENTE", since && binds tighter than ||.
            if (isCessionBeneficiary && (isPendingCession.equals("true") && "RECHAZADO".equals(checkStatus) || "CESION-PENDIENTE".equals(checkStatus))) {

                popup.getMenu().getItem(ACCEPT_CESSION_STATUS).setVisible(true);
                popup.getMenu().getItem(REFUSE_CESSION_STATUS).setVisible(true);
                menuOptions.put(ACCEPT_CESSION_STATUS, true);
                menuOptions.put(REFUSE_CESSION_STATUS, true);
            }

            // Check to see if the current user is the current beneficiary
            if (userCuit.equals(checkBeneficiary)) {

                // Beneficiary rules: the user's CUIT equals the row's tenure beneficiary id. The
                // values are read again from the row under new names.
                String checkStatus1 = row.eCheckStatus.mnemonic;
                String agreementSolicited1 = row.isAgreed;
                String agreementRequiring1 = row.isRequiringAgreement;
                String certificateIssued1 = row.isIssuedCertificate;
                String isPendingCession1 = row.isPendingCession;
                String tenureBeneficiary1 = row.characterType.mnemonic;

                // ensure when enabling the actions that the rest are disabled
                for (int i = 0; i < popup.getMenu().size(); i++) {
                    // This loop hides everything again, including cession items the check above
                    // may have shown; their menuOptions entries stay set, and "CESION-PENDIENTE"
                    // shows them again just below.
                    popup.getMenu().getItem(i).setVisible(false);
                }

                // Pending cession
                if ("CESION-PENDIENTE".equals(checkStatus1)) {
                    popup.getMenu().getItem(ACCEPT_CESSION_STATUS).setVisible(true);
                    popup.getMenu().getItem(REFUSE_CESSION_STATUS).setVisible(true);
                    menuOptions.put(ACCEPT_CESSION_STATUS, true);
                    menuOptions.put(REFUSE_CESSION_STATUS, true);
                }

                // Pending acceptance
                if ("ACTIVO-PENDIENTE".equals(checkStatus1)) {
                    popup.getMenu().getItem(ACCEPT_STATUS).setVisible(true);
                    popup.getMenu().getItem(REPUDIATE_STATUS).setVisible(true);
                    menuOptions.put(ACCEPT_STATUS, true);
                    menuOptions.put(REPUDIATE_STATUS, true);
                }

                // Pending return
                if ("DEVOLUCION-PENDIENTE".equals(checkStatus1)) {
                    popup.getMenu().getItem(ACCEPT_RETURN_STATUS).setVisible(true);
                    popup.getMenu().getItem(REFUSE_RETURN_STATUS).setVisible(true);
                    menuOptions.put(ACCEPT_RETURN_STATUS, true);
                    menuOptions.put(REFUSE_RETURN_STATUS, true);
                }

                // Give
                if ("RECHAZADO".equals(checkStatus1) && isPendingCession1.equals("false") && certificateIssued1.equals("false")
                        && (tenureBeneficiary1.equals("TO_ORDER_CHECK") || tenureBeneficiary1.equals("NOT_TO_ORDER_CHECK"))) {
                    // Give for a rejected check needs isPendingCession and isIssuedCertificate
                    // both "false" and a character type of "TO_ORDER_CHECK" or
                    // "NOT_TO_ORDER_CHECK".
                    popup.getMenu().getItem(GIVE_STATUS).setVisible(true);
                    menuOptions.put(GIVE_STATUS, true);
                }

                // agreement
                if ("RECHAZADO".equals(checkStatus1) && agreementSolicited1.equals("false") && certificateIssued1.equals("false") && agreementRequiring1.equals("true")) {
                    popup.getMenu().getItem(ACCEPT_AGREEMENT_STATUS).setVisible(true);
                    popup.getMenu().getItem(REFUSE_AGREEMENT_STATUS).setVisible(true);
                    menuOptions.put(ACCEPT_AGREEMENT_STATUS, true);
                    menuOptions.put(REFUSE_AGREEMENT_STATUS, true);
                }

                // Active: give, endorse, deposit and guard
                if ("ACTIVO".equals(checkStatus1)) {

                    // For an active check, give needs "NOT_TO_ORDER_CHECK" and no pending cession,
                    // while endorse, deposit and guard are enabled for any active check.
                    if (tenureBeneficiary1.equals("NOT_TO_ORDER_CHECK") && isPendingCession1.equals("false")) {
                        popup.getMenu().getItem(GIVE_STATUS).setVisible(true);
                        menuOptions.put(GIVE_STATUS, true);
                    }

                    popup.getMenu().getItem(ENDORSE_STATUS).setVisible(true);
                    popup.getMenu().getItem(TO_DEPOSIT_STATUS).setVisible(true);
                    popup.getMenu().getItem(GUARD_STATUS).setVisible(true);
                    menuOptions.put(ENDORSE_STATUS, true);
                    menuOptions.put(TO_DEPOSIT_STATUS, true);
                    menuOptions.put(GUARD_STATUS, true);
                }

                // Only a check in "CUSTODIA" can be rescued.
                if ("CUSTODIA".equals(checkStatus1)) {
                    popup.getMenu().getItem(RESCUE_STATUS).setVisible(true);
                    menuOptions.put(RESCUE_STATUS, true);
                }

                popup.getMenu().getItem(DETAIL_STATUS).setVisible(true);
            } else if (userCuit.equals(checkIssuer)) {
                // Issuer rules apply only when the user is not the beneficiary. When the user
                // matches neither, no item visibility changes here and menuOptions holds at most
                // the cession entries.
                String checkStatus1 = row.eCheckStatus.mnemonic;

                // Each pass hides item i and then shows the allowed items, so the result equals
                // hiding all items first. For example, the pass for index 1 hides item 1 and shows
                // it again at once when the status is "EMITIDO-PENDIENTE".
                for (int i = 0; i < popup.getMenu().size(); i++) {
                    popup.getMenu().getItem(i).setVisible(false);

                    // Issued and still pending
                    if ("EMITIDO-PENDIENTE".equals(checkStatus1)) {
                        popup.getMenu().getItem(ACCEPT_STATUS).setVisible(true);
                        popup.getMenu().getItem(REPUDIATE_STATUS).setVisible(true);
                        menuOptions.put(ACCEPT_STATUS, true);
                        menuOptions.put(REPUDIATE_STATUS, true);
                    }

                    popup.getMenu().getItem(DETAIL_STATUS).setVisible(true);
                }
            }
        }

        // The tapped item's title is the action text, so it has to match a string resource
        // compared in executeAction.
        popup.setOnMenuItemClickListener(item -> {
            executeAction(row, item.getTitle().toString());
            // Returning false marks the click as not handled by this listener.
            return false;
        });

        // The row captured by the listener is the one executeAction receives when an item is
        // tapped.
        popup.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every request code this activity uses has a case, and each finishes the activity on
        // RESULT_OK; any other result leaves the list open. Codes not listed are ignored.
        switch (requestCode) {

            case GUARD_CODE:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;

            case RESCUE_CODE:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;

            case ENDORSE_CODE:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;

            // 4 is shared by all QuickActionsActivity and QuickActionCessionActivity screens
            // opened from navigationObserver.
            case 4:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;

            case GIVE_CODE:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;

            // 521 is the code the SecondaryECheckActivity launches use.
            case 521:
                if (resultCode == RESULT_OK)
                    finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Restores the list title and subtitle on each back press, since detail or filter screens
        // may have changed the toolbar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.ds_applications_echecks);
        toolbar.setSubtitle(R.string.ds_checks_list_title);
        setSupportActionBar(toolbar);

        // Ensure the floating button menu is closed
        FloatingActionMenu menu = binding.floatingButtons.menu;
        // An open floating menu takes the back press only to close, and the back stack stays as it
        // is.
        if (menu.isOpened()) {
            menu.close(true);
        } else {

            // Ensure the floating buttons are visible
            binding.floatingButtons.menu.setVisibility(View.VISIBLE);
            // Shows the floating menu again and then pops the top fragment ("detail" or "tabs")
            // or, with an empty back stack, lets the base class handle back.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Set the layout binding
        int layout = R.layout.content_layout;
        // The binding must exist before anything below uses binding.floatingButtons.
        binding = DataBindingUtil.setContentView(this, layout);

        // Setup floating action menu
        FloatingActionMenu menu = binding.floatingButtons.menu;
        menu.setClosedOnTouchOutside(true);
        // Once the listener is set, every floating button click goes through
        // floatingButtonsHandler.
        binding.setClickListener(floatingButtonsHandler);

        // View model where the actions are performed
        NavigationViewModelFactory factory = new NavigationViewModelFactory(this);
        // The factory receives this activity, and the repository of the resulting view model feeds
        // the session cast used for every transaction.
        navViewModel = ViewModelProviders.of(this, factory).get(CheckDetailViewModel3.class);

        viewModel = ViewModelProviders.of(this).get(ConsentViewModel.class);
        // Registers the three chain observers and, right after, the navigation observer, all bound
        // to this activity's lifecycle.
        viewModel.getRolType.observe(this, getRolTypeObserver);
        viewModel.getStatusTypes.observe(this, getStatusObserver);
        viewModel.getDateTypes.observe(this, getDateObserver);

        // Add here the navigation observer
        navViewModel.navigationLD.observe(this, navigationObserver);

        // Setup Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.ds_applications_echecks);
        toolbar.setSubtitle(R.string.ds_checks_list_title);
        // Makes this toolbar the action bar, so the null check below normally passes and the home
        // button is enabled.
        setSupportActionBar(toolbar);

        // Enable back button
        boolean isNull = getSupportActionBar() == null;
        if (!isNull) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Get the fragment manager and creates the necessary fragment list
        mViewPager = findViewById(R.id.fragment_container);
        FragmentManager fragmentManager = getSupportFragmentManager();
        ArrayList<TitledFragment> fragmentList = new ArrayList<>();

        // Configure the list as well as the corresponding title for each list
        ChecksListFragment2 checksListFragment2 = new ChecksListFragment2();
        fragmentList.add(new TitledFragment(checksListFragment2, getString(R.string.ds_checks_issued)));

        ChecksListFragment checksListFragment = new ChecksListFragment();
        fragmentList.add(new TitledFragment(checksListFragment, getString(R.string.ds_checks)));

        // A limit of 2 covers both pages, so each list fragment is kept alive while the other tab
        // is shown.
        mViewPager.setOffscreenPageLimit(2);
        GlobalPositionPagerAdapter pagerAdapter = new GlobalPositionPagerAdapter(fragmentManager, fragmentList);
        // The adapter must be set before getViewModelOwner or onTabSelected can find a fragment;
        // both return early or give null without it.
        mViewPager.setAdapter(pagerAdapter);

        // Setup the tabs
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(mViewPager);
        // Registered after setupWithViewPager, so the selection made during setup does not reach
        // onTabSelected.
        tabLayout.addOnTabSelectedListener(this);

        // Change the tab list to the one specified
        Intent intent = getIntent();
        // The caller picks the starting tab through "tabSelected", with 0 as the default; an index
        // without a tab skips the selection.
        int index = intent.getIntExtra("tabSelected", 0);
        TabLayout.Tab firstTab = tabLayout.getTabAt(index);
        if (firstTab != null) {
            firstTab.select();
            // select() on a tab that is already selected reports a reselection, so onTabSelected
            // is also called directly to make that fragment show its content. menuOptions is
            // created right after this block, at the end of onCreate.
            onTabSelected(firstTab);
        }

        // Initialize the options menu with an empty one
        menuOptions = new SparseBooleanArray();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_echeck, menu);
        return true;
    }

    @Override
    public String getScreenTitle() {
        // Gives the base class the fixed CHANNEL string as this screen's title value.
        return CHANNEL;
    }

    @Override
    public String getFunctionality() {
        // Gives the base class the fixed FUNCTIONALITY code.
        return FUNCTIONALITY;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Tracking wraps the handling, with the exit call in finally, as in
        // onFloatingButtonClicked.
        ClickTracker.onOptionsItemSelected(item);
        try {
            int id = item.getItemId();

            // Help opens the bundled FAQ page from the app assets in a web view dialog; home
            // behaves like the back button.
            if (id == R.id.action_help) {
                showWebViewDialog("file:///android_asset/html/echeck_frequently_questions.html",
                        getString(R.string.ds_echecks_faq_title), false);
            } else if (id == android.R.id.home) {
                onBackPressed();
            }

            // The base class gets the item as well, even after one of the branches above has
            // handled it.
            return super.onOptionsItemSelected(item);
        } finally {
            InteractionTracker.exit(InteractionTracker.Callback.OptionsItemSelected);
        }
    }

    @Override
    public void onActionSelected(@NonNull CheckDetail row, @NonNull String action) {
        // Actions picked outside the popup take the same path as popup items, through title
        // matching in executeAction.
        executeAction(row, action);
    }

    /**
     * Holds 4, the same value as ACCEPT_AGREEMENT_STATUS and as the literal request code used by
     * the quick-action screens.
     */
    public static final int ACCEPT = 4;


}
