/*
 * Builds a consolidated product screen: a greeting, permission-gated shortcut buttons, an optional
 * expandable section handled by ModoPanelController, and four collapsible sections for accounts,
 * cards, loans and investments. Each product section appears only when the matching counts in the
 * saved state are positive. Opening a section runs its load method, which reuses the cached list
 * or shows an inflated layout, requests data through BanelcoSessionHelper, and in the callback
 * swaps in a child fragment or a message. The host activity must implement ProductListener and
 * ModoListener. CarrouselViewModel supplies the session and counts. Open sections are saved in the
 * bundle so onResume can reload the open one once after recreation.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.common.FixedTermItem;
import ar.bramevan.custom.common.LoanItem;
import ar.bramevan.custom.globalPosition.$AutoValue_GlobalPositionSavedState;
import ar.bramevan.custom.globalPosition.model.$AutoValue_ProductsQuantity;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import unnamed.BanelcoSessionHelper.ProductFamily;

/**
 * Every permission check goes through hasPermission, which reads viewModel, so onCreate must have
 * set viewModel before onCreateView and onViewCreated run.
 */
public class GlobalPositionFragment
extends Fragment {
    /**
     * Bundle keys: onSaveInstanceState and onViewCreated write the same literal strings instead of
     * these constants, so renaming a key means changing both literals as well.
     */
    public static final String RELOADING = "reloading";
    public static final String SHOWING_ACCOUNTS = "showing_accounts";
    public static final String SHOWING_CARDS = "showing_cards";
    public static final String SHOWING_FIXED_TERM = "showing_fixed_term";
    public static final String SHOWING_LOANS = "showing_loans";
    /**
     * Cached product lists: null means not yet loaded, and each load method fetches again when its
     * list is null or when BanelcoSessionHelper reports a pending global refresh for that family.
     */
    public ArrayList<AccountItem> accountItems;
    /**
     * After a load, entries may have their status rewritten from viewModel.statusList (see
     * loadCards).
     */
    public List<CardItem> cardItems;
    public ArrayList<FixedTermItem> fixedTerms;
    public boolean isReloading;
    /**
     * These flags mirror which section containers are visible; onResume reads them in the order
     * accounts, cards, loans, investments and reloads only the first one set.
     */
    public boolean isShowingAccounts;
    public boolean isShowingCards;
    public boolean isShowingInvestments;
    public boolean isShowingLoans;
    /**
     * Both listeners come from the host context in onAttach and are cleared in onDetach.
     */
    public ProductListener listener;
    public ModoListener listenerModo;
    public ArrayList<LoanItem> loanItems;
    public ArrayList<MutualFund> mutualFunds;
    /**
     * Taken from the activity-scoped provider, so it outlives recreation of this fragment while
     * the activity lives; if obtaining it throws, onCreate finishes the task and the field stays
     * null.
     */
    public CarrouselViewModel viewModel;
    public final String FALSE;

    public GlobalPositionFragment() {
        FALSE = "false";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ProductListener) {
            this.listener = (ProductListener)context;
        } else {
            throw new RuntimeException(context + " must implement MyProductInteract");
        }
        if (context instanceof ModoListener) {
            this.listenerModo = (ModoListener)((Object)context);
        } else {
            throw new RuntimeException(context + " must implement ModoButtonsInteract");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.viewModel = new ViewModelProvider(this.requireActivity()).get(CarrouselViewModel.class);
        } catch (Exception ex) {
            this.requireActivity().finishAndRemoveTask();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558998, container, false);
        TextView titleUserNick = view.findViewById(2131363052);
        titleUserNick.setText((CharSequence)this.getString(2131952745, new Object[]{BanelcoSessionHelper.getFirstName()}));
        // The deposit shortcut is wired only when ExclusionChecker.isExcluded returns true for the
        // user's id number with these two keys and the permission is held; otherwise both of its
        // views are hidden entirely rather than dimmed.
        if (ExclusionChecker.isExcluded((($AutoValue_UserData)this.viewModel.buildUserData()).idNumber, "ingreso_dinero_lista_testers", "ingreso_dinero_activacion") && this.hasPermission(this.getString(2131955491))) {
            this.setupProductButtons(view, this.listener, 2131362582, 2131362583, 2131955516, ProductType3.INGRESAR);
        } else {
            ImageButton admissionDeposit = view.findViewById(2131362582);
            ImageButton admissionDetail = view.findViewById(2131362583);
            admissionDetail.setVisibility(View.GONE);
            admissionDeposit.setVisibility(View.GONE);
        }
        // These three shortcuts stay visible in every case; setupProductButtons dims and disables
        // any whose permission is missing.
        this.setupProductButtons(view, this.listener, 2131362640, 2131362641, 2131955514, ProductType3.TRANSFERIR);
        this.setupProductButtons(view, this.listener, 2131362596, 2131362597, 2131955508, ProductType3.PAGOS);
        this.setupProductButtons(view, this.listener, 2131362608, 2131362609, 2131955497, ProductType3.RECARGAR);
        // The section needs the first permission plus at least one of the next three, so holding
        // only one of the three without the first keeps it hidden.
        if (this.hasPermission(this.getString(2131955480)) && (this.hasPermission(this.getString(2131955488)) || this.hasPermission(this.getString(2131955487)) || this.hasPermission(this.getString(2131955479)))) {
            View sectionModo = view.findViewById(2131364505);
            sectionModo.setVisibility(View.VISIBLE);
            View sectionModoButton = view.findViewById(2131364509);
            View modoPanel = view.findViewById(2131363085);
            AppSessionStore.PreferencesSessionStore store = new AppSessionStore.PreferencesSessionStore(this.requireContext());
            // The expanded state is stored per user under "modo_expanded" joined with the userId,
            // and defaults to collapsed when nothing is stored.
            boolean isOpen = store.getBooleanPref(CommonHelpers.concatTwoStrings("modo_expanded", (($AutoValue_UserSession)(($AutoValue_GlobalPositionSavedState)this.viewModel.savedState).userSession).userId), Boolean.FALSE);
            // 0 and 8 are View.VISIBLE and View.GONE.
            modoPanel.setVisibility(isOpen ? 0 : 8);
            View dashboardButton = view.findViewById(2131362624);
            // The dashboard button shows only when the panel starts open and its own permission is
            // held; updateModoPanel keeps this rule on later toggles.
            dashboardButton.setVisibility(isOpen && this.hasPermission(this.getString(2131955477)) ? 0 : 8);
            dashboardButton.setOnClickListener(v -> GlobalPositionFragment.onDashboardClick(this, v));
            sectionModoButton.setOnClickListener(e -> GlobalPositionFragment.onModoHeaderClick(this, view, store, modoPanel, dashboardButton, e));
            // refresh(false) is run once per view creation, after the listeners are set.
            ModoPanelController expandModoPanelCallback = new ModoPanelController(this, this.listenerModo, view);
            expandModoPanelCallback.refresh(false);
        }
        return view;
    }

    /**
     * Header click: toggles the panel through updateModoPanel; the report in finally runs even if
     * the toggle throws, matching the other click handlers here.
     */
    public static void onModoHeaderClick(GlobalPositionFragment fragment, View view, AppSessionStore modoStore, View modoPanel, View dashboardButton, View it) {
        InteractionMonitor.onClickStarted(it);
        try {
            fragment.updateModoPanel(view, modoStore, modoPanel, dashboardButton);
        } finally {
            InteractionReporter.report(InteractionReporter.Event.Clicked);
        }
    }

    /**
     * listenerModo is checked because onDetach nulls it; when present, the dashboard event is
     * tracked before the dashboard is opened.
     */
    public static void onDashboardClick(GlobalPositionFragment fragment, View it) {
        InteractionMonitor.onClickStarted(it);
        try {
            if (fragment.listenerModo != null) {
                Context context = fragment.requireContext();
                MoneyTransferTracking.Companion.trackEvent(context, MoneyTransferTracking.OperationTag.DASHBOARD, MoneyTransferTracking.ScreenPosition.GLOBAL_POSITION);
                fragment.listenerModo.openModoDashboard();
            }
        } finally {
            InteractionReporter.report(InteractionReporter.Event.Clicked);
        }
    }

    /**
     * Forwards the product type to the listener captured when the button was wired, not to the
     * field, so it still holds after onDetach clears the field.
     */
    public static void onProductButtonClick(ProductListener listener, ProductType3 type, View it) {
        InteractionMonitor.onClickStarted(it);
        try {
            listener.onProductSelected(type);
        } finally {
            InteractionReporter.report(InteractionReporter.Event.Clicked);
        }
    }

    /**
     * Resolves the permission string resource and checks it. Without the permission, both views
     * drop to 30% alpha, are disabled and get no click listener. With it, only the layout view
     * gets a listener, which forwards type to the given listener.
     */
    public final void setupProductButtons(@NonNull View innerSquare, ProductListener listener, int button, int image, int permission, ProductType3 type) {
        View layoutProduct = innerSquare.findViewById(button);
        View imageProduct = innerSquare.findViewById(image);
        if (this.hasPermission(this.getString(permission))) {
            layoutProduct.setOnClickListener(e -> GlobalPositionFragment.onProductButtonClick(listener, type, e));
        } else {
            layoutProduct.setAlpha(0.3f);
            layoutProduct.setEnabled(false);
            imageProduct.setAlpha(0.3f);
            imageProduct.setEnabled(false);
        }
    }

    /**
     * Requires viewModel and its saved state's userSession to be present; the answer comes
     * entirely from userSession.hasPermission.
     */
    public final boolean hasPermission(@NotNull String permission) {
        return (($AutoValue_GlobalPositionSavedState)this.viewModel.savedState).userSession.hasPermission(permission);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.getView() != null) {
            // The investments flag is stored under "showing_fixed_term", which is the key
            // onViewCreated reads it back from.
            this.isShowingAccounts = this.getView().findViewById(2131363103).getVisibility() == View.VISIBLE;
            outState.putBoolean("showing_accounts", this.isShowingAccounts);
            this.isShowingLoans = this.getView().findViewById(2131363118).getVisibility() == View.VISIBLE;
            outState.putBoolean("showing_loans", this.isShowingLoans);
            this.isShowingInvestments = this.getView().findViewById(2131363117).getVisibility() == View.VISIBLE;
            outState.putBoolean("showing_fixed_term", this.isShowingInvestments);
            this.isShowingCards = this.getView().findViewById(2131363104).getVisibility() == View.VISIBLE;
            outState.putBoolean("showing_cards", this.isShowingCards);
            // isReloading is only ever set to true here or restored from the bundle; onResume sets
            // it back to false after its reload. While set, onResume reloads the shown section and
            // scrollToReloadedSection stops scrolling.
            this.isReloading = true;
            outState.putBoolean("reloading", this.isReloading);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On first creation there is no bundle, so every flag stays false and isReloading stays
        // false.
        if (savedInstanceState != null) {
            this.isShowingAccounts = savedInstanceState.getBoolean("showing_accounts");
            this.isShowingCards = savedInstanceState.getBoolean("showing_cards");
            this.isShowingInvestments = savedInstanceState.getBoolean("showing_fixed_term");
            this.isShowingLoans = savedInstanceState.getBoolean("showing_loans");
            this.isReloading = savedInstanceState.getBoolean("reloading");
        }
        if (this.getView() != null) {
            $AutoValue_ProductsQuantity productsQuantity = ($AutoValue_ProductsQuantity)(($AutoValue_GlobalPositionSavedState)this.viewModel.savedState).productsQuantity;
            // The accounts section appears when there is at least one current or savings account;
            // with zero of both, its header and section stay as inflated.
            if (productsQuantity.currentAccounts > 0 || productsQuantity.savingAccounts > 0) {
                this.getView().findViewById(2131362735).setVisibility(View.VISIBLE);
                LinearLayout section = (LinearLayout)this.getView().findViewById(2131361900);
                section.setVisibility(View.VISIBLE);
                View accountsLayout = section.findViewById(2131363103);
                if (this.isShowingAccounts) {
                    accountsLayout.setVisibility(View.VISIBLE);
                } else {
                    accountsLayout.setVisibility(View.GONE);
                }
                View sectionButton = section.findViewById(2131361902);
                sectionButton.setOnClickListener(e -> GlobalPositionFragment.onAccountsHeaderClick(this, accountsLayout, section, e));
                // Only accounts expand themselves: when no section was restored as open, the click
                // sees the container just set to GONE and so expands it and loads accounts. If
                // cards were restored open, accounts stays collapsed.
                if (!this.isShowingAccounts && !this.isShowingCards && !this.isShowingLoans && !this.isShowingInvestments) {
                    sectionButton.performClick();
                }
            }
        }
        if (this.getView() != null) {
            $AutoValue_ProductsQuantity productsQuantity = ($AutoValue_ProductsQuantity)(($AutoValue_GlobalPositionSavedState)this.viewModel.savedState).productsQuantity;
            // Cards appear when there is at least one credit or debit card.
            if (productsQuantity.creditCards > 0 || productsQuantity.debitCards > 0) {
                this.getView().findViewById(2131362747).setVisibility(View.VISIBLE);
                LinearLayout section = (LinearLayout)this.getView().findViewById(2131362791);
                section.setVisibility(View.VISIBLE);
                View cardsLayout = section.findViewById(2131363104);
                if (this.isShowingCards) {
                    cardsLayout.setVisibility(View.VISIBLE);
                } else {
                    cardsLayout.setVisibility(View.GONE);
                }
                View sectionButton = section.findViewById(2131362792);
                sectionButton.setOnClickListener(e -> GlobalPositionFragment.onCardsHeaderClick(this, cardsLayout, section, e));
            }
        }
        // Loans appear only for a positive loan count.
        if (this.getView() != null && (($AutoValue_ProductsQuantity)(($AutoValue_GlobalPositionSavedState)this.viewModel.savedState).productsQuantity).loans > 0) {
            this.getView().findViewById(2131362763).setVisibility(View.VISIBLE);
            LinearLayout section = (LinearLayout)this.getView().findViewById(2131364336);
            section.setVisibility(View.VISIBLE);
            View loansLayout = section.findViewById(2131363118);
            if (this.isShowingLoans) {
                loansLayout.setVisibility(View.VISIBLE);
            } else {
                loansLayout.setVisibility(View.GONE);
            }
            View sectionButton = section.findViewById(2131364337);
            sectionButton.setOnClickListener(e -> GlobalPositionFragment.onLoansHeaderClick(this, loansLayout, section, e));
        }
        if (this.getView() != null) {
            $AutoValue_ProductsQuantity productsQuantity = ($AutoValue_ProductsQuantity)(($AutoValue_GlobalPositionSavedState)this.viewModel.savedState).productsQuantity;
            // Investments appear when there are fixed terms or mutual funds, and one investments
            // container covers both.
            if (productsQuantity.fixedTerms > 0 || productsQuantity.mutualFunds > 0) {
                this.getView().findViewById(2131362761).setVisibility(View.VISIBLE);
                LinearLayout section = (LinearLayout)this.getView().findViewById(2131364084);
                section.setVisibility(View.VISIBLE);
                View investmentsLayout = section.findViewById(2131363117);
                if (this.isShowingInvestments) {
                    investmentsLayout.setVisibility(View.VISIBLE);
                } else {
                    investmentsLayout.setVisibility(View.GONE);
                }
                View sectionButton = section.findViewById(2131364085);
                sectionButton.setOnClickListener(e -> GlobalPositionFragment.onInvestmentsHeaderClick(this, investmentsLayout, section, e));
            }
        }
    }

    /**
     * 8 is View.GONE, so a collapsed container expands and loads with scrolling, and any other
     * state collapses it. isShowingInvestments is not touched here; onSaveInstanceState refreshes
     * it from visibility.
     */
    public static void onInvestmentsHeaderClick(GlobalPositionFragment fragment, View content, LinearLayout layout, View it) {
        InteractionMonitor.onClickStarted(it);
        try {
            if (8 == content.getVisibility()) {
                fragment.expandSection(content, layout);
                fragment.loadInvestments(true);
            } else {
                content.setVisibility(View.GONE);
                fragment.setArrowSelected(layout, false);
            }
        } finally {
            InteractionReporter.report(InteractionReporter.Event.Clicked);
        }
    }

    /**
     * Same toggle as the investments header, loading loans with scrolling on expand.
     */
    public static void onLoansHeaderClick(GlobalPositionFragment fragment, View content, LinearLayout layout, View it) {
        InteractionMonitor.onClickStarted(it);
        try {
            if (8 == content.getVisibility()) {
                fragment.expandSection(content, layout);
                fragment.loadLoans(true);
            } else {
                content.setVisibility(View.GONE);
                fragment.setArrowSelected(layout, false);
            }
        } finally {
            InteractionReporter.report(InteractionReporter.Event.Clicked);
        }
    }

    /**
     * Same toggle as the investments header, loading cards with scrolling on expand.
     */
    public static void onCardsHeaderClick(GlobalPositionFragment fragment, View content, LinearLayout layout, View it) {
        InteractionMonitor.onClickStarted(it);
        try {
            if (8 == content.getVisibility()) {
                fragment.expandSection(content, layout);
                fragment.loadCards(true);
            } else {
                content.setVisibility(View.GONE);
                fragment.setArrowSelected(layout, false);
            }
        } finally {
            InteractionReporter.report(InteractionReporter.Event.Clicked);
        }
    }

    public static void onAccountsHeaderClick(GlobalPositionFragment fragment, View content, LinearLayout section, View it) {
        InteractionMonitor.onClickStarted(it);
        try {
            // Setting isShowingAccounts before loadAccounts matters: loadAccounts makes the
            // container visible when not reloading or when this flag is set. Collapsing does not
            // reset it.
            if (8 == content.getVisibility()) {
                fragment.isShowingAccounts = true;
                fragment.expandSection(content, section);
                fragment.loadAccounts();
            } else {
                content.setVisibility(View.GONE);
                fragment.setArrowSelected(section, false);
            }
        } finally {
            InteractionReporter.report(InteractionReporter.Event.Clicked);
        }
    }

    /**
     * Passes the scroll view, the item to keep, and a tag string to two AppUtils helpers, then
     * marks this section's arrow selected. The view is looked up separately for each helper, so
     * each step is skipped on its own when there is no view.
     */
    public final void expandSection(View content, LinearLayout section) {
        if (this.getView() != null) {
            NestedScrollView scrollView = this.getView().findViewById(2131364360);
            AppUtils.hideTaggedViews(scrollView, content, this.getString(2131952762));
        }
        if (this.getView() != null) {
            NestedScrollView scrollView = this.getView().findViewById(2131364360);
            AppUtils.deselectTaggedViews(scrollView, section, this.getString(2131952627));
        }
        this.setArrowSelected(section, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isReloading) {
            if (this.isShowingAccounts) {
                this.loadAccounts();
            } else if (this.isShowingCards) {
                this.loadCards(false);
            } else if (this.isShowingLoans) {
                this.loadLoans(false);
            } else if (this.isShowingInvestments) {
                this.loadInvestments(false);
            }
            this.isReloading = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than Activity.RESULT_OK leave the lists as they are.
        if (requestCode == 500 && resultCode == Activity.RESULT_OK) {
            this.clearAccounts();
            this.loadAccounts();
        } else if (requestCode == 501 && resultCode == Activity.RESULT_OK) {
            this.loanItems = null;
            if (this.getView() != null) {
                FrameLayout loansLayout = this.getView().findViewById(2131363118);
                loansLayout.setVisibility(View.GONE);
                loansLayout.removeAllViews();
            }
            this.clearAccounts();
            this.loadAccounts();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
        this.listenerModo = null;
    }

    /**
     * Nulling accountItems makes the next loadAccounts take the fetch path; the container is
     * emptied and hidden meanwhile.
     */
    public final void clearAccounts() {
        this.accountItems = null;
        if (this.getView() != null) {
            FrameLayout accountsLayout = this.getView().findViewById(2131363103);
            accountsLayout.setVisibility(View.GONE);
            accountsLayout.removeAllViews();
        }
    }

    @SuppressLint(value={"InflateParams"})
    public final void loadAccounts() {
        if (this.getView() != null) {
            FrameLayout container = this.getView().findViewById(2131363103);
            // During a restore reload, the container is shown only if accounts were the open
            // section; otherwise, for example in a normal header expansion, it is always shown.
            if (!this.isReloading || this.isShowingAccounts) {
                container.setVisibility(View.VISIBLE);
            }
            // Fetches when nothing is cached or the account family is flagged for a global
            // refresh; the container is emptied and the shared layout is inflated into it, and its
            // child is hidden once the request ends.
            if (this.accountItems == null || BanelcoSessionHelper.isGlobalRefreshPending(ProductFamily.ACCOUNT)) {
                container.removeAllViews();
                LayoutInflater.from((Context)this.getActivity()).inflate(2131559205, container, true);
                container.setVisibility(View.VISIBLE);
                ReceiptCallback callback = new ReceiptCallback(){

                    @Override
                    public void onReceiptReady(JsonObject receipt) {
                        // The callback can arrive after the fragment is removed; without this
                        // guard, getString and getChildFragmentManager would throw.
                        if (GlobalPositionFragment.this.isAdded()) {
                            GlobalPositionFragment.this.accountItems = BanelcoSessionHelper.getAccountItems();
                            // Clears the family's refresh flag so later expansions reuse
                            // accountItems until something flags the family again.
                            BanelcoSessionHelper.setGlobalRefresh(ProductFamily.ACCOUNT, "false");
                            if (!GlobalPositionFragment.this.accountItems.isEmpty()) {
                                ArrayList<AccountItem> accounts = GlobalPositionFragment.this.accountItems;
                                AccountsFragment accountsFragment = new AccountsFragment();
                                Bundle args = new Bundle();
                                args.putParcelableArrayList("accounts", accounts);
                                accountsFragment.setArguments(args);
                                FragmentTransaction transaction = GlobalPositionFragment.this.getChildFragmentManager().beginTransaction();
                                transaction.replace(2131363103, (Fragment)accountsFragment);
                                // commitAllowingStateLoss lets a late callback commit after state
                                // was saved without throwing, at the cost of the transaction
                                // possibly not surviving recreation.
                                transaction.commitAllowingStateLoss();
                            } else {
                                // With no accounts, a message view is added to the container next
                                // to the inflated layout instead of a child fragment.
                                GlobalPositionFragment.showMessage(GlobalPositionFragment.this, container, GlobalPositionFragment.this.getString(2131954654));
                            }
                            container.findViewById(2131364311).setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(JsonObject receipt) {
                        if (GlobalPositionFragment.this.isAdded()) {
                            // The error text comes from the response; showMessage falls back to
                            // the generic text when it is null.
                            String errorMessage = MacroUtils.getErrorMessage(receipt);
                            GlobalPositionFragment.showMessage(GlobalPositionFragment.this, container, errorMessage);
                            container.findViewById(2131364311).setVisibility(View.INVISIBLE);
                        }
                    }
                };
                String userId = BanelcoSessionHelper.getUserId();
                // The request result is read back from BanelcoSessionHelper in the callback, not
                // from the receipt argument.
                BanelcoSessionHelper.refreshOperations(ProductFamily.ACCOUNT, userId, "ROL@PosicionConsolidada", callback);
            }
        }
    }

    @SuppressLint(value={"InflateParams"})
    public final void loadCards(boolean scrollToLayout) {
        if (this.getView() != null) {
            FrameLayout container = this.getView().findViewById(2131363104);
            container.setVisibility(View.VISIBLE);
            if (this.cardItems == null || BanelcoSessionHelper.isGlobalRefreshPending(ProductFamily.CREDIT_CARD)) {
                container.removeAllViews();
                LayoutInflater.from(this.getContext()).inflate(2131559205, container, true);
                container.setVisibility(View.VISIBLE);
                Object flag = JsonUtils.readValue("us.statusFlag", ConfigManager3.getInstance().context);
                // A missing or "true" flag means the card statuses have to be taken from the response
                boolean refreshStatus = flag == null || "true".equals(flag);
                Context context = this.getContext();
                // Statuses are requested only when the permission is held and the flag asks for a
                // refresh; refreshStatus alone decides which callback branch runs.
                boolean requestStatus = this.hasPermission(this.getString(2131955447)) && refreshStatus;
                ReceiptCallback callback = new ReceiptCallback(){

                    @Override
                    public void onReceiptReady(JsonObject receipt) {
                        if (GlobalPositionFragment.this.isAdded()) {
                            GlobalPositionFragment.this.cardItems = BanelcoSessionHelper.getCreditCardItems();
                            CarrouselViewModel viewModel = GlobalPositionFragment.this.viewModel;
                            List<CardItem> cardItems = GlobalPositionFragment.this.cardItems;
                            // Records each card's status by number: a card with hasStatus and
                            // status "ENABLED" is stored as true, and any other status as false.
                            // Writing "false" to the flag afterwards sends later loads through the
                            // else branch.
                            if (refreshStatus) {
                                for (CardItem item : cardItems) {
                                    String number = item.number;
                                    if (number != null && item.hasStatus) {
                                        viewModel.statusList.put(number, Objects.equals(item.status, "ENABLED"));
                                    }
                                }
                                JsonUtils.writeValue("false", "us.statusFlag", ConfigManager3.getInstance().context);
                            } else {
                                // Apply the remembered statuses to the fresh card list
                                for (CardItem item : cardItems) {
                                    String number = item.number;
                                    if (number != null) {
                                        // A stored true becomes "ENABLED" and a stored false
                                        // becomes "DISABLED"; cards with no entry keep the status
                                        // the response gave them.
                                        Boolean enabled = viewModel.statusList.get(number);
                                        if (enabled != null) {
                                            if (Objects.equals(enabled, Boolean.TRUE)) {
                                                item.status = "ENABLED";
                                                continue;
                                            }
                                            item.status = "DISABLED";
                                        }
                                    }
                                }
                            }
                            BanelcoSessionHelper.setGlobalRefresh(ProductFamily.CREDIT_CARD, "false");
                            // CardsFragment is created without arguments, unlike the accounts and
                            // loans children, which receive their lists in a Bundle.
                            if (!GlobalPositionFragment.this.cardItems.isEmpty()) {
                                CardsFragment cardsFragment = new CardsFragment();
                                FragmentTransaction transaction = GlobalPositionFragment.this.getChildFragmentManager().beginTransaction();
                                transaction.replace(2131363104, (Fragment)cardsFragment);
                                transaction.commitAllowingStateLoss();
                            } else {
                                GlobalPositionFragment.showMessage(GlobalPositionFragment.this, container, GlobalPositionFragment.this.getString(2131954657));
                            }
                            container.findViewById(2131364311).setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(JsonObject receipt) {
                        if (GlobalPositionFragment.this.isAdded()) {
                            String errorMessage = MacroUtils.getErrorMessage(receipt);
                            GlobalPositionFragment.showMessage(GlobalPositionFragment.this, container, errorMessage);
                            container.findViewById(2131364311).setVisibility(View.INVISIBLE);
                        }
                    }
                };
                String userId = BanelcoSessionHelper.getUserId();
                BanelcoSessionHelper.syncCustomerOperations(ProductFamily.CREDIT_CARD, requestStatus, userId, "ROL@PosicionConsolidada", context, callback);
            } else if (scrollToLayout) {
                try {
                    NestedScrollView scrollView = this.getView().findViewById(2131364360);
                    scrollView.scrollTo(container.getLeft(), container.getTop());
                }
                catch (Exception ignored) {
                }
            }
            // Runs on both paths; when not reloading, it also nudges the scroll by the configured
            // offset.
            this.scrollToReloadedSection();
        }
    }

    @SuppressLint(value={"InflateParams"})
    public final void loadLoans(boolean scrollToLayout) {
        if (this.getView() != null) {
            FrameLayout container = this.getView().findViewById(2131363118);
            container.setVisibility(View.VISIBLE);
            if (this.loanItems == null || BanelcoSessionHelper.isGlobalRefreshPending(ProductFamily.LOAN)) {
                container.removeAllViews();
                LayoutInflater.from((Context)this.getActivity()).inflate(2131559205, container, true);
                container.setVisibility(View.VISIBLE);
                ReceiptCallback callback = new ReceiptCallback(){

                    @Override
                    public void onReceiptReady(JsonObject receipt) {
                        if (GlobalPositionFragment.this.isAdded()) {
                            GlobalPositionFragment.this.loanItems = BanelcoSessionHelper.getLoanItems();
                            BanelcoSessionHelper.setGlobalRefresh(ProductFamily.LOAN, "false");
                            if (!GlobalPositionFragment.this.loanItems.isEmpty()) {
                                ArrayList<LoanItem> loans = GlobalPositionFragment.this.loanItems;
                                LoansFragment loanFragment = new LoansFragment();
                                Bundle args = new Bundle();
                                // "withMenu" is set to true together with the loans list in the
                                // child's arguments.
                                args.putBoolean("withMenu", true);
                                args.putParcelableArrayList("loans", loans);
                                loanFragment.setArguments(args);
                                FragmentTransaction transaction = GlobalPositionFragment.this.getChildFragmentManager().beginTransaction();
                                transaction.replace(2131363118, (Fragment)loanFragment);
                                transaction.commitAllowingStateLoss();
                            } else {
                                GlobalPositionFragment.showMessage(GlobalPositionFragment.this, container, GlobalPositionFragment.this.getString(2131954679));
                            }
                            container.findViewById(2131364311).setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(JsonObject receipt) {
                        if (GlobalPositionFragment.this.isAdded()) {
                            String errorMessage = MacroUtils.getErrorMessage(receipt);
                            GlobalPositionFragment.showMessage(GlobalPositionFragment.this, container, errorMessage);
                            container.findViewById(2131364311).setVisibility(View.INVISIBLE);
                        }
                    }
                };
                String userId = BanelcoSessionHelper.getUserId();
                BanelcoSessionHelper.refreshOperations(ProductFamily.LOAN, userId, "ROL@PosicionConsolidada", callback);
            } else if (scrollToLayout) {
                try {
                    NestedScrollView scrollView = this.getView().findViewById(2131364360);
                    scrollView.scrollTo(container.getLeft(), container.getTop());
                }
                catch (Exception ignored) {
                }
            }
            this.scrollToReloadedSection();
        }
    }

    @SuppressLint(value={"InflateParams"})
    public final void loadInvestments(boolean scrollToLayout) {
        if (this.getView() != null) {
            FrameLayout container = this.getView().findViewById(2131363117);
            container.setVisibility(View.VISIBLE);
            // Refetches only when both lists are null or either family is flagged for a global
            // refresh; one non-null list is enough to reuse the cache.
            if (this.fixedTerms == null && this.mutualFunds == null || BanelcoSessionHelper.isGlobalRefreshPending(ProductFamily.FIXED_TERM) || BanelcoSessionHelper.isGlobalRefreshPending(ProductFamily.MUTUAL_FUND)) {
                container.removeAllViews();
                LayoutInflater.from((Context)this.getActivity()).inflate(2131559205, container, true);
                container.setVisibility(View.VISIBLE);
                MacroAppCompatActivity activity = (MacroAppCompatActivity)this.getActivity();
                ReceiptCallback callback = new ReceiptCallback(){

                    @Override
                    public void onReceiptReady(JsonObject receipt) {
                        if (GlobalPositionFragment.this.isAdded()) {
                            GlobalPositionFragment.this.fixedTerms = BanelcoSessionHelper.getFixedTermItems();
                            GlobalPositionFragment.this.mutualFunds = BanelcoSessionHelper.getMutualFunds();
                            BanelcoSessionHelper.setGlobalRefresh(ProductFamily.FIXED_TERM, "false");
                            BanelcoSessionHelper.setGlobalRefresh(ProductFamily.MUTUAL_FUND, "false");
                            // The child fragment is shown when either list has items; the message
                            // appears only when both are empty.
                            if (!GlobalPositionFragment.this.fixedTerms.isEmpty() || !GlobalPositionFragment.this.mutualFunds.isEmpty()) {
                                InvestmentsFragment fixedTermFragment = InvestmentsFragment.newInstance(GlobalPositionFragment.this.fixedTerms, GlobalPositionFragment.this.mutualFunds);
                                FragmentTransaction transactionFixedTerm = GlobalPositionFragment.this.getChildFragmentManager().beginTransaction();
                                transactionFixedTerm.replace(2131363117, (Fragment)fixedTermFragment);
                                transactionFixedTerm.commitAllowingStateLoss();
                            } else {
                                GlobalPositionFragment.showMessage(GlobalPositionFragment.this, container, GlobalPositionFragment.this.getString(2131954676));
                            }
                            container.findViewById(2131364311).setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(JsonObject receipt) {
                        if (GlobalPositionFragment.this.isAdded()) {
                            String errorMessage = MacroUtils.getErrorMessage(receipt);
                            GlobalPositionFragment.showMessage(GlobalPositionFragment.this, container, errorMessage);
                            container.findViewById(2131364311).setVisibility(View.INVISIBLE);
                        }
                    }
                };
                String userId = BanelcoSessionHelper.getUserId();
                try {
                    JsonObject response = new JsonObject();
                    JsonArray jsonFixedTerms = BanelcoSessionHelper.getCustomerOperations(ProductFamily.FIXED_TERM);
                    JsonArray jsonMutualFunds = BanelcoSessionHelper.getCustomerOperations(ProductFamily.MUTUAL_FUND);
                    // Request both families unless valid cached data exists for each of them
                    if (jsonFixedTerms.size() == 0 || BanelcoSessionHelper.isFamilyReloadPending(ProductFamily.FIXED_TERM) || jsonMutualFunds.size() == 0 || BanelcoSessionHelper.isFamilyReloadPending(ProductFamily.MUTUAL_FUND)) {
                        MessageBuilder message = new SelectCustomerRequest(ProductFamily.FIXED_TERM.productFamilyMnemonic, userId, "ROL@PosicionConsolidada", false, BanelcoSessionHelper.isSyncRequired(ProductFamily.FIXED_TERM));
                        ResponseHandler2 handler = new ResponseHandler2(callback);
                        BSRequestManager.sendRequestAsync(message.buildMessage("node2z@net.technisys.RF.20.10@PR.58@DB-MB-BI"), handler);
                    } else {
                        // Cached path: the callback runs at once on this thread with a response
                        // keyed by family name, though it reads its lists from
                        // BanelcoSessionHelper.
                        response.put(ProductFamily.FIXED_TERM.familyName, jsonFixedTerms);
                        response.put(ProductFamily.MUTUAL_FUND.familyName, jsonMutualFunds);
                        callback.onReceiptReady(response);
                    }
                }
                catch (JsonException e) {
                    // A JSON failure while reading the cache is turned into onError with an empty
                    // object, so the error-message path shows the result.
                    e.printStackTrace();
                    callback.onError(new JsonObject());
                }
            } else if (scrollToLayout) {
                try {
                    NestedScrollView scrollView = this.getView().findViewById(2131364360);
                    scrollView.scrollTo(container.getLeft(), container.getTop());
                }
                catch (Exception ignored) {
                }
            }
            this.scrollToReloadedSection();
        }
    }

    /**
     * The arrow is searched only inside the given layout; a layout without one is left unchanged.
     */
    public final void setArrowSelected(View parentLayout, boolean isSelected) {
        View arrow = parentLayout.findViewById(2131363658);
        if (arrow != null) {
            arrow.setSelected(isSelected);
        }
    }

    /**
     * Appends a text view to the container without clearing it. A null message logs an event whose
     * value is empty and falls back to the generic error text.
     */
    public static void showMessage(@NonNull GlobalPositionFragment fragment, ViewGroup container, String errorMessage) {
        if (errorMessage == null) {
            AppUtils.logPairEvent(fragment.getString(2131952541), "");
            errorMessage = fragment.getString(R.string.general_error_message);
        }
        TextView emptyErrorText = (CustomFontTextView)LayoutInflater.from((Context)fragment.getActivity()).inflate(2131559324, container, false);
        emptyErrorText.setText((CharSequence)errorMessage);
        container.addView(emptyErrorText);
    }

    /**
     * Does nothing while a restore reload is in progress. Posting delays the scroll until after
     * layout. The scroll is relative: with scrollY 400 and an offset of 48 px, it moves smoothly
     * to 448.
     */
    public final void scrollToReloadedSection() {
        if (!this.isReloading && this.getView() != null) {
            NestedScrollView scrollView = this.getView().findViewById(2131364360);
            int offSet = (int)this.getResources().getDimension(2131165971);
            scrollView.post(() -> scrollView.smoothScrollTo(0, scrollView.getScrollY() + offSet));
        }
    }

    /**
     * Computes the new state before toggling: a GONE panel means it is about to open, so the
     * stored value is true. That value is saved for the user first, then the arrow, panel and
     * dashboard button follow.
     */
    private void updateModoPanel(View v, AppSessionStore store, View modoPanel, View dashboardButton) {
        ImageView arrow = (ImageView)v.findViewById(2131364510);
        boolean isOpen = modoPanel.getVisibility() == View.GONE;
        store.setModoExpanded(isOpen, (($AutoValue_UserSession)(($AutoValue_GlobalPositionSavedState)this.viewModel.savedState).userSession).userId);
        if (modoPanel.getVisibility() == View.GONE) {
            arrow.setSelected(true);
            modoPanel.setVisibility(View.VISIBLE);
            // On opening, the dashboard button appears only with its permission; on closing, it is
            // always hidden.
            if (this.hasPermission(this.getString(2131955477))) {
                dashboardButton.setVisibility(View.VISIBLE);
            }
        } else {
            arrow.setSelected(false);
            modoPanel.setVisibility(View.GONE);
            dashboardButton.setVisibility(View.GONE);
        }
    }

    /**
     * The host implements this; onAttach rejects a host that does not, and product buttons call it
     * with their ProductType3.
     */
    public static interface ProductListener {
        public void onProductSelected(ProductType3 type);
    }
}
