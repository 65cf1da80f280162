/*
 * Runs an onboarding flow made of an optional introduction dialog, a paged walkthrough in a
 * ViewPager and a timed tooltip. It reports to an ActivityCallbacks presenter: onStop when the
 * dialog or the walkthrough is shown, and onStart when it is dismissed. style and strings supply
 * the texts, text appearances, colors and images, and must be set before init shows the dialog or
 * before setupViews runs. setupViews must run before showOnboarding, skipOnboarding or
 * hideOnboarding, which use the frame and pager it finds. The tooltip is used only when
 * autoAdvance is true.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.microblink.blinkid.fragment.overlay.blinkid.reticleui.ReticleOverlayStrings;
import com.microblink.blinkid.fragment.overlay.reticle.PageIndicatorView;
import com.microblink.blinkid.library.R$drawable;
import com.microblink.blinkid.library.R$id;
import com.microblink.blinkid.library.R$style;

public class OnboardingView implements DocumentScanner {
    public FrameLayout onboardingFrame;
    public boolean showIntroduction;
    /**
     * Gates configure, release and showOnboarding; when it is false, those calls do nothing.
     */
    public boolean autoAdvance;
    public AlertDialog introductionDialog;
    public ReticleOnboardingTooltip tooltip;
    public AppCompatActivity activity;
    public View rootView;
    public ViewPager viewPager;
    public PageIndicatorView pageIndicator;
    public ReticleOverlayView style;
    public ReticleOverlayStrings strings;
    public ActivityCallbacks onboardingPresenter;

    public OnboardingView(boolean showIntroduction, boolean autoAdvance) {
        this.showIntroduction = showIntroduction;
        this.autoAdvance = autoAdvance;
    }

    @Override
    public void setCallback(ActivityCallbacks onboardingPresenter) {
        // The cast requires an OnboardingPresenter or null; any other ActivityCallbacks throws
        // ClassCastException.
        this.onboardingPresenter = (OnboardingPresenter) onboardingPresenter;
    }

    @Override
    public void init(Context context) {
        // Without the introduction no dialog is built, and the presenter, if set, receives
        // onDestroy.
        if (!this.showIntroduction) {
            if (this.onboardingPresenter != null) {
                this.onboardingPresenter.onDestroy();
            }

        } else {
            View introductionDialogView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(BlinkIdLayouts.introductionDialogLayout, (ViewGroup)null);
            TextView introductionDialogTitle = introductionDialogView.findViewById(R$id.instructionsTitle);
            introductionDialogTitle.setText(this.strings.introductionDialogTitle);
            introductionDialogTitle.setTextAppearance(context, this.style.introductionTitleTextAppearance);
            TextView introductionDialogMessage = introductionDialogView.findViewById(R$id.instructionsMessage);
            introductionDialogMessage.setText(this.strings.introductionDialogMessage);
            introductionDialogMessage.setTextAppearance(context, this.style.introductionMessageTextAppearance);
            ImageView introductionDialogImage = introductionDialogView.findViewById(R$id.instructionsImage);
            introductionDialogImage.setImageDrawable(this.style.introductionImage);
            introductionDialogImage.setVisibility(0);
            // Not cancelable, so the positive button is the only way to close the dialog, and that
            // button is what sends onStart.
            this.introductionDialog = (new android.app.AlertDialog.Builder(context, R$style.MBIntroductionDialog)).setView(introductionDialogView).setPositiveButton(this.strings.introductionDoneButton, (dialog, which) -> {
                if (this.onboardingPresenter != null) {
                    this.onboardingPresenter.onStart();
                }

            }).setCancelable(false).create();
            // onStop goes out before show, so the presenter stays stopped for as long as the
            // dialog is up.
            if (this.onboardingPresenter != null) {
                this.onboardingPresenter.onStop();
            }

            this.introductionDialog.show();
            // -1 is DialogInterface.BUTTON_POSITIVE. The lookup comes after show because
            // AlertDialog creates its buttons when first shown, and a missing button is skipped.
            Button introductionDialogButton = this.introductionDialog.getButton(-1);
            if (introductionDialogButton != null) {
                introductionDialogButton.setTextAppearance(context, this.style.onboardingButtonTextAppearance);
            }

            // SRC mode replaces the window background's colors with introductionBackgroundColor
            // instead of blending them.
            this.introductionDialog.getWindow().getDecorView().getBackground().setColorFilter(this.style.introductionBackgroundColor, PorterDuff.Mode.SRC);
        }
    }

    /**
     * The four buttons and the adapter become locals captured by the listeners set up below, so
     * only the frame, pager and indicator are kept as fields.
     */
    public final void setupViews(View rootView, AppCompatActivity activity) {
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
        this.onboardingFrame = rootView.findViewById(R$id.onboardingFrame);
        // Index 0 puts the inflated walkthrough beneath any children the frame already holds.
        this.onboardingFrame.addView(inflater.inflate(BlinkIdLayouts.onboardingDialogLayout, (ViewGroup)rootView, false), 0);
        this.viewPager = rootView.findViewById(R$id.viewPager);
        this.pageIndicator = rootView.findViewById(R$id.pageIndicator);
        this.pageIndicator.setup(this.style.onboardingPageIndicatorColor, this.strings.onboardingTitles.length);
        Button skipButton = rootView.findViewById(R$id.btnSkip);
        skipButton.setText(this.strings.onboardingSkipButtonText);
        skipButton.setTextAppearance(activity, this.style.onboardingButtonTextAppearance);
        Button backButton = rootView.findViewById(R$id.btnBack);
        backButton.setText(this.strings.onboardingBackButtonText);
        backButton.setTextAppearance(activity, this.style.onboardingButtonTextAppearance);
        Button nextButton = rootView.findViewById(R$id.btnNext);
        nextButton.setText(this.strings.onboardingNextButtonText);
        nextButton.setTextAppearance(activity, this.style.onboardingButtonTextAppearance);
        Button doneButton = rootView.findViewById(R$id.btnDone);
        doneButton.setText(this.strings.introductionDoneButton);
        doneButton.setTextAppearance(activity, this.style.onboardingButtonTextAppearance);
        // Titles, messages and the three drawables go in as parallel arrays. The adapter's count
        // decides which page is last for the listener and where the next button wraps.
        PagerAdapter pagerAdapter = new OnboardingPagerAdapter(activity.getSupportFragmentManager(), this.strings.onboardingTitles, this.strings.onboardingMessages, new int[]{R$drawable.mb_blinkid_onboarding_id_big, R$drawable.mb_blinkid_onboarding_id_glare, R$drawable.mb_blinkid_onboarding_id_blur}, this.style.onboardingTitleTextAppearance, this.style.onboardingMessageTextAppearance, this.style.onboardingBackgroundColor);
        this.viewPager.setAdapter(pagerAdapter);
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ActionTracer.onPageSelectedEnter();
                try {
                    // 0 is View.VISIBLE and 8 is View.GONE. The first page shows skip and next,
                    // the last page shows back and done, and pages in between show next and back.
                    // Position 0 is tested first, so a one-page adapter shows the first-page set.
                    if (position == 0) {
                        skipButton.setVisibility(0);
                        nextButton.setVisibility(0);
                        backButton.setVisibility(8);
                        doneButton.setVisibility(8);
                    } else if (position == pagerAdapter.getCount() - 1) {
                        skipButton.setVisibility(8);
                        nextButton.setVisibility(8);
                        backButton.setVisibility(0);
                        doneButton.setVisibility(0);
                    } else {
                        skipButton.setVisibility(8);
                        nextButton.setVisibility(0);
                        doneButton.setVisibility(8);
                        backButton.setVisibility(0);
                    }

                    OnboardingView.this.pageIndicator.setActivePage(position);
                    OnboardingView.this.pageIndicator.invalidate();
                } finally {
                    // exit sits in finally so each enter is matched even if the handler throws;
                    // the click listeners below follow the same pattern.
                    ActionTracking.exit(ActionTracking.Action.PageSelected);
                }
            }
        });
        skipButton.setOnClickListener(v -> {
            ActionTracer.onClickEnter(v);
            try {
                this.skipOnboarding();
            } finally {
                ActionTracking.exit(ActionTracking.Action.Clicked);
            }
        });
        backButton.setOnClickListener(v -> {
            ActionTracer.onClickEnter(v);
            try {
                // Clamped at 0, so pressing back on the first page stays there.
                this.viewPager.setCurrentItem(Math.max(0, this.viewPager.getCurrentItem() - 1), true);
            } finally {
                ActionTracking.exit(ActionTracking.Action.Clicked);
            }
        });
        nextButton.setOnClickListener(v -> {
            ActionTracer.onClickEnter(v);
            try {
                // The modulo wraps: with 3 pages, next from position 2 goes to 0.
                this.viewPager.setCurrentItem((this.viewPager.getCurrentItem() + 1) % pagerAdapter.getCount(), true);
            } finally {
                ActionTracking.exit(ActionTracking.Action.Clicked);
            }
        });
        doneButton.setOnClickListener(v -> {
            ActionTracer.onClickEnter(v);
            try {
                this.hideOnboarding();
            } finally {
                ActionTracking.exit(ActionTracking.Action.Clicked);
            }
        });
    }

    @Override
    public void configure(long firstScanDelay, boolean delayMadein) {
        // When delayMadein is true and the tooltip is already visible, nothing changes. Otherwise
        // the tooltip's timer is cancelled and its delayedRunnable is posted to its handler to run
        // after firstScanDelay milliseconds.
        if (this.autoAdvance) {
            ReticleOnboardingTooltip tooltip = this.tooltip;
            if (!delayMadein || !tooltip.visible) {
                tooltip.cancelTimer();
                tooltip.handler.postDelayed(tooltip.delayedRunnable, firstScanDelay);
            }
        }

    }

    @Override
    public void release() {
        // Like configure, this touches the tooltip only under autoAdvance, hiding it and
        // cancelling its timer.
        if (this.autoAdvance) {
            this.tooltip.hide();
            this.tooltip.cancelTimer();
        }

    }

    public void showOnboarding() {
        if (this.autoAdvance) {
            this.onboardingFrame.setVisibility(0);
            // Jumps to the first page without animation so each showing starts at the beginning,
            // then sends onStop, which skipOnboarding or hideOnboarding later balances with
            // onStart.
            this.viewPager.setCurrentItem(0, false);
            if (this.onboardingPresenter != null) {
                this.onboardingPresenter.onStop();
            }

        }
    }

    public final void skipOnboarding() {
        // Same effect as hideOnboarding, but for the skip button. Neither method checks the
        // presenter for null, so one must be set before skip or done is pressed.
        this.onboardingFrame.setVisibility(8);
        this.onboardingPresenter.onStart();
    }

    public final void hideOnboarding() {
        this.onboardingFrame.setVisibility(8);
        this.onboardingPresenter.onStart();
    }

    /**
     * Only shows the tooltip; the static showTooltip below gives outside code a way to call this
     * private method.
     */
    private void cancelTimer() {
        this.tooltip.show();
    }

    public static void showTooltip(OnboardingView view) {
        view.cancelTimer();
    }
}
