/*
 * Shows a swipeable carousel of announcement slides chosen from intent extras, with each slide a
 * fragment hosted in a ViewPager. onCreate reads the flags, filters the loan slides through
 * MessageDismissal, and builds fragmentList in a fixed page order. The slide fragments report back
 * through TextResultListener and AdhesionListener, and the activity then advances a page, records
 * a dismissal, launches another flow, or finishes with a result code for the caller. The user
 * data, session state and face parameters read in onCreate are kept in fields so these callbacks
 * can forward them later.
 */
package ar.bramevan.custom.newsCarroussel;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.globalPosition.GlobalPositionSavedState;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.security.biometric.BiometricDataActivity;
import ar.bramevan.security.biometricFace.BiometricFaceParameters;
import ar.bramevan.util.ui.imagePageControl.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.AppSessionStore;
import unnamed.BiometricDialogFragment;
import unnamed.CarouselDialogFragment;
import unnamed.MessageDismissal;
import unnamed.FragmentListPagerAdapter;
import unnamed.ProgressDialogManager;
import unnamed.RenewLoanDialogFragment;
import unnamed.ScamAlertDialogFragment;
import unnamed.TextResultListener;
import unnamed.ModoAdhesionDialogFragment;

public class NewsCarouselActivity extends MacroAppCompatActivity implements TextResultListener, ModoAdhesionDialogFragment.AdhesionListener {

    /**
     * These result codes are set through setResult before finish so the caller can route onward:
     * manager after a successful adhesion, onboarding otherwise.
     */
    public static final int GOTO_WALLET_MANAGER = 120;
    public static final int GOTO_WALLET_ONBOARDING = 121;

    /**
     * Returned when the renew-loan slide's secondary action is chosen in onTextError.
     */
    public static final int GOTO_RENEWLOAN = 130;

    public static final String HAS_MODO = "hasModo";

    public static final String AMOUNT = "loan_amount";
    public static final String BIOMETRIC_FACE = "biometricFace";

    public static final String SCAM_ALERT = "scam_alert";

    /**
     * These names serve both as intent extra keys and as message codes that the slides pass back,
     * which the onTextError switch matches.
     */
    public static final String LOAN = "loan";
    public static final String RENEW_LOAN = "renew_loan";
    public static final String RENEW_LOAN_AMOUNT = "renew_loan_amount";
    public static final String WALLET = "wallet";

    public static final String SECURITY_BIOMETRIC = "security_biometric";

    public ViewPager pager;
    public PagerAdapter pagerAdapter;
    /**
     * List order is page order: the adapter, onPageSelected and onTextResult all index it by pager
     * position.
     */
    public final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Forwarded to the loan request and the biometric screen, and cast to $AutoValue_UserData to
     * read systemUserId when the carousel is recorded as shown.
     */
    public UserData muserData;
    public GlobalPositionSavedState savedState;
    public BiometricFaceParameters mBiometricFaceParameters;

    public static final String BIOMETRIC = "biometric";

    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public String getFunctionality() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558520);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            boolean included = bundle.getBoolean("loan", false);
            // Bundle.getDouble yields 0.0 when the key is absent, so a loan flag without an amount
            // passes 0.0 to the slide.
            double amount = bundle.getDouble("loan_amount");
            boolean includeRenewLoan = bundle.getBoolean("renew_loan");
            double renewLoanAmount = bundle.getDouble("renew_loan_amount");
            boolean includeWallet = bundle.getBoolean("wallet", false);
            boolean includeScamAlert = bundle.getBoolean("scam_alert", false);
            boolean hasModo = bundle.getBoolean(HAS_MODO, false);

            this.muserData = bundle.getParcelable("userData");

            this.savedState = bundle.getParcelable("userSession");

            this.mBiometricFaceParameters = bundle.getParcelable(BIOMETRIC_FACE);

            // Collects the keys of the slides that qualify; the contains checks below, not the add
            // order, fix the page order: scam alert, loan, renew loan, wallet.
            List<String> slidesChosen = new ArrayList<>();

            if (includeScamAlert) {
                slidesChosen.add(SCAM_ALERT);
            }

            // Only the two loan slides are also gated by MessageDismissal.shouldShowDialog under
            // their own key; scam alert and wallet appear whenever their flag is set.
            if (included && MessageDismissal.shouldShowDialog(LOAN)) {
                slidesChosen.add(LOAN);
            }

            if (includeRenewLoan && MessageDismissal.shouldShowDialog(RENEW_LOAN)) {
                slidesChosen.add(RENEW_LOAN);
            }

            if (includeWallet) {
                slidesChosen.add(WALLET);
            }

            if (!slidesChosen.isEmpty()) {
                if (slidesChosen.contains(BIOMETRIC)) {
                    this.fragmentList.add(new BiometricDialogFragment());
                }

                if (slidesChosen.contains(SCAM_ALERT)) {
                    this.fragmentList.add(new ScamAlertDialogFragment());
                }

                if (slidesChosen.contains(LOAN)) {
                    Fragment loanFragment = new CarouselDialogFragment();
                    // The loan slide receives its type and the amount under "amount"; for example,
                    // loan_amount 50000.0 reaches the fragment as amount 50000.0.
                    Bundle loanArgs = new Bundle();
                    loanArgs.putString("type", LOAN);
                    loanArgs.putDouble("amount", amount);
                    loanFragment.setArguments(loanArgs);
                    this.fragmentList.add(loanFragment);
                }

                if (slidesChosen.contains(RENEW_LOAN)) {
                    Fragment renewLoanFragment = new RenewLoanDialogFragment();
                    Bundle renewLoanArgs = new Bundle();
                    renewLoanArgs.putDouble("amount", renewLoanAmount);
                    renewLoanFragment.setArguments(renewLoanArgs);
                    this.fragmentList.add(renewLoanFragment);
                }

                if (slidesChosen.contains(WALLET)) {
                    Fragment walletFragment = new ModoAdhesionDialogFragment();
                    // Any arguments the fragment already carries are kept, and the hasModo flag is
                    // added to them.
                    Bundle walletArgs = walletFragment.getArguments();
                    if (walletArgs == null) {
                        walletArgs = new Bundle();
                    }
                    walletArgs.putBoolean(HAS_MODO, hasModo);
                    walletFragment.setArguments(walletArgs);
                    this.fragmentList.add(walletFragment);
                }
            }

            this.pager = this.findViewById(2131364840);

            if (!this.fragmentList.isEmpty()) {
                this.pagerAdapter = new FragmentListPagerAdapter(this.getSupportFragmentManager(), this.fragmentList);
                this.pager.setAdapter(this.pagerAdapter);
                // Setting the offscreen limit to the page count keeps every slide alive; with 3
                // pages the limit is 3, so swiping never recreates a fragment.
                this.pager.setOffscreenPageLimit(this.pagerAdapter.getCount());
                this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (NewsCarouselActivity.this.fragmentList.get(position) instanceof BiometricDialogFragment) {
                            MessageDismissal.markNewsShown();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

                if (this.fragmentList.size() == 1 && this.fragmentList.get(0) instanceof BiometricDialogFragment) {
                    MessageDismissal.markNewsShown();
                }
            } else {
                // No slide qualified, so the activity closes at once.
                this.finish();
            }
        }

        CircleIndicator circleInd = this.findViewById(2131362942);
        circleInd.setViewPager(this.pager);

        ImageView nextImg = this.findViewById(2131362953);
        nextImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NewsCarouselActivity.this.goToNextPage();
            }
        });
    }

    /**
     * Moves forward with a smooth scroll, or finishes on the last page; with 3 pages at item 2, 2
     * < 2 fails and the activity finishes.
     */
    public final void goToNextPage() {
        if (this.pager.getCurrentItem() < this.pagerAdapter.getCount() - 1) {
            this.pager.setCurrentItem(this.pager.getCurrentItem() + 1, true);
        } else {
            finish();
        }
    }

    @Override
    public void onDialogClosed(boolean shown) {
        // When the dialog reports it was shown, the carousel is stored as shown for this user's
        // systemUserId in preferences; the pager advances in both cases.
        if (shown) {
            new AppSessionStore.PreferencesSessionStore(this).setCarrouselModoShown((($AutoValue_UserData) muserData).systemUserId);
        }

        goToNextPage();
    }

    @Override
    public void onTextResult(String messageCode) {
        if (pager.getCurrentItem() + 1 < fragmentList.size()) {
            MessageDismissal.markDismissed(messageCode);
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            MessageDismissal.markDismissed(messageCode);
            finish();
        }
    }

    @Override
    public void onTextError(String messageCode) {
        switch (messageCode) {
            case LOAN:
                // A progress dialog covers the loan request, and the callback both dismisses it
                // and closes the carousel.
                ProgressDialogManager.getInstance().showDialog(this);
                AnalyticsTracker.startLoanRequest(this, muserData, user -> {
                    ProgressDialogManager.getInstance().dismissDialog();
                    finish();
                });
                break;
            case RENEW_LOAN:
                setResult(GOTO_RENEWLOAN);
                finish();
                break;
            case SECURITY_BIOMETRIC:
                // The biometric screen starts only on API 23 and above, with CLEAR_TOP, and
                // receives the same user data, face parameters and session this activity got; on
                // older versions this case does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent i = new Intent(this, BiometricDataActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("userData", muserData);
                    i.putExtra(BIOMETRIC_FACE, mBiometricFaceParameters);
                    i.putExtra("userSession", savedState);
                    startActivity(i);
                    finish();
                }
                break;
            default:
                goToNextPage();
                break;
        }
    }

    @Override
    public void onAdhesionResult(boolean result) {
        if (result) {
            new AppSessionStore.PreferencesSessionStore(this).setCarrouselModoShown((($AutoValue_UserData) muserData).systemUserId);
            setResult(GOTO_WALLET_MANAGER);
        } else {
            setResult(GOTO_WALLET_ONBOARDING);
        }

        finish();
    }
}
