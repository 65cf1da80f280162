/*
 * Drives the card-scanning onboarding UI: an optional introduction dialog, a pager of onboarding
 * pages with skip, back, next and done buttons, and a tooltip timer. The fields config and strings
 * must be assigned before init or setupViews, because both read them without null checks. The
 * presenter is paused with onStop while the dialog or the onboarding frame is on screen, and
 * resumed with onStart when the user leaves it. When the intro is disabled, init calls onDestroy
 * instead. configure and release act on the timer only when overlayEnabled is set.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.microblink.blinkid.fragment.overlay.blinkcard.reticleui.BlinkCardReticleOverlayStrings;
import com.microblink.blinkid.fragment.overlay.reticle.PageIndicatorView;
import com.microblink.blinkid.library.R;

public class OnboardingView2 implements DocumentScanner {

    /**
     * Styling values and texts for the dialog and the onboarding pages; init and setupViews read
     * them directly.
     */
    public BlinkCardReticleOverlay config;
    public BlinkCardReticleOverlayStrings strings;

    public boolean introEnabled = false;
    public boolean overlayEnabled = false;

    public ActivityCallbacks onboardingPresenter;

    public View overlayView;
    public AppCompatActivity activity;
    public FrameLayout onboardingFrame;
    public PageIndicatorView pageIndicator;
    public ViewPager pager;
    public AlertDialog introDialog;

    /**
     * Tooltip scheduler. configure and release use it only when overlayEnabled is set, but
     * stopTimer uses it every time.
     */
    public ReticleOnboardingTooltip timer;

    public OnboardingView2(boolean introEnabled, boolean overlayEnabled) {
        this.introEnabled = introEnabled;
        this.overlayEnabled = overlayEnabled;
    }

    // Each click handler reports its start and end to the interaction tracker.
    public static void onSkipClicked(OnboardingView2 onboardingView, View clickedView) {
        // The exit call appears in both the normal path and the catch, so the tracker gets a
        // matching exit even when the handler throws; the same throwable is then rethrown.
        CallbackEnter.onClick(clickedView);
        try {
            onboardingView.hideOnboarding();
            CallbackExit.onExit(CallbackExit.Action.Clicked);
        } catch (Throwable t) {
            CallbackExit.onExit(CallbackExit.Action.Clicked);
            throw t;
        }
    }

    public static void onBackClicked(OnboardingView2 onboardingView, View clickedView) {
        CallbackEnter.onClick(clickedView);
        try {
            ViewPager pager = onboardingView.pager;
            // Clamped at 0, so pressing back on the first page stays there; true animates the
            // scroll.
            pager.setCurrentItem(Math.max(0, pager.getCurrentItem() - 1), true);
            CallbackExit.onExit(CallbackExit.Action.Clicked);
        } catch (Throwable t) {
            CallbackExit.onExit(CallbackExit.Action.Clicked);
            throw t;
        }
    }

    public static void onNextClicked(OnboardingView2 onboardingView, PagerAdapter adapter, View clickedView) {
        CallbackEnter.onClick(clickedView);
        try {
            ViewPager pager = onboardingView.pager;
            // Wraps around: with 4 pages, next from index 3 gives (3 + 1) % 4 = 0. An adapter with
            // no pages would make the modulo divide by zero.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
            CallbackExit.onExit(CallbackExit.Action.Clicked);
        } catch (Throwable t) {
            CallbackExit.onExit(CallbackExit.Action.Clicked);
            throw t;
        }
    }

    public static void onDoneClicked(OnboardingView2 onboardingView, View clickedView) {
        CallbackEnter.onClick(clickedView);
        try {
            // Same two steps as hideOnboarding: hide the frame, then resume the presenter.
            onboardingView.hideFrame();
            CallbackExit.onExit(CallbackExit.Action.Clicked);
        } catch (Throwable t) {
            CallbackExit.onExit(CallbackExit.Action.Clicked);
            throw t;
        }
    }

    private void stopTimer() {
        timer.show();
    }

    @Override
    public void setCallback(ActivityCallbacks callback) {
        // Any ActivityCallbacks that is not an OnboardingPresenter throws ClassCastException here.
        onboardingPresenter = (OnboardingPresenter) callback;
    }

    @Override
    public void init(Context context) {
        // The intro path builds and shows a modal dialog; otherwise the presenter is told
        // onDestroy straight away.
        if (introEnabled) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so any layout parameters on the root of the layout are
            // not applied.
            View dialogLayout = inflater.inflate(OverlayLayouts.introductionDialogLayout, null);

            TextView title = (TextView) dialogLayout.findViewById(R.id.instructionsTitle);
            title.setText(strings.introductionDialogTitle);
            title.setText(strings.introductionDialogTitle);
            title.setTextAppearance(context, config.introductionTitleTextAppearance);

            TextView instructions = (TextView) dialogLayout.findViewById(R.id.instructionsMessage);
            instructions.setText(strings.introductionDialogMessage);
            instructions.setTextAppearance(context, config.introductionMessageTextAppearance);

            ImageView image = (ImageView) dialogLayout.findViewById(R.id.instructionsImage);
            image.setImageDrawable(config.introductionImage);
            image.setVisibility(View.VISIBLE);

            introDialog = new AlertDialog.Builder(context, R.style.MBIntroductionDialog).setView(dialogLayout)
                    .setPositiveButton(strings.introductionDoneButton, (dialog, which) -> {
                        ActivityCallbacks presenter = onboardingPresenter;
                        if (presenter != null) {
                            presenter.onStart();
                        }
                    }).setCancelable(false).create();

            // Pause the presenter before showing the dialog, so it stays paused until the positive
            // button calls onStart.
            if (onboardingPresenter != null) {
                onboardingPresenter.onStop();
            }
            introDialog.show();
            // AlertDialog creates its buttons only when shown, so the button is looked up and
            // styled after show().
            Button button = introDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (button != null) {
                button.setTextAppearance(context, config.onboardingButtonTextAppearance);
            }

            Window dialogWindow = introDialog.getWindow();
            View contentView = dialogWindow.getDecorView();
            Drawable dialogBackground = contentView.getBackground();
            // SRC mode makes the filter color replace the background drawable's own colors.
            dialogBackground.setColorFilter(config.introductionBackgroundColor, PorterDuff.Mode.SRC);
        } else {
            if (onboardingPresenter != null) {
                onboardingPresenter.onDestroy();
            }
        }
    }

    @Override
    public void configure(long msUntilTimeOut, boolean cardEntryTimeoutDisabled) {

        // && binds tighter than ||. Return if the overlay is off, or if the timeout is disabled
        // and the tooltip is already shown. Example: overlayEnabled true, cardEntryTimeoutDisabled
        // false gives false || false, so the timeout is scheduled again.
        if (!overlayEnabled || cardEntryTimeoutDisabled && timer.shown) {
            return;
        }
        timer.cancelPendingShow();
        // The timeout runnable runs on the timer's handler msUntilTimeOut milliseconds after this
        // call.
        timer.handler.postDelayed(timer.timeoutRunnable, msUntilTimeOut);
    }

    @Override
    public void release() {
        if (overlayEnabled) {
            timer.hide();
            timer.cancelPendingShow();
        }
    }

    public final void hideFrame() {
        onboardingFrame.setVisibility(View.GONE);
        // Requires setCallback to have been called first; unlike init, this path has no null
        // check.
        onboardingPresenter.onStart();
    }

    public final void setupViews(View view, AppCompatActivity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        onboardingFrame = (FrameLayout) view.findViewById(R.id.onboardingFrame);
        // Added at index 0, so it is drawn beneath any children the frame already has. With
        // attachToRoot false, view only supplies layout parameters.
        onboardingFrame.addView(inflater.inflate(OverlayLayouts.onboardingDialogLayout, (ViewGroup) view, false), 0);

        pager = (ViewPager) view.findViewById(R.id.viewPager);
        pageIndicator = (PageIndicatorView) view.findViewById(R.id.pageIndicator);
        // The indicator is sized from the number of onboarding titles.
        pageIndicator.setup(config.onboardingPageIndicatorColor, strings.onboardingTitles.length);

        Button skipButton = (Button) view.findViewById(R.id.btnSkip);
        skipButton.setText(strings.onboardingSkipButtonText);
        skipButton.setTextAppearance(activity, config.onboardingButtonTextAppearance);

        Button backButton = (Button) view.findViewById(R.id.btnBack);
        backButton.setText(strings.onboardingBackButtonText);
        backButton.setTextAppearance(activity, config.onboardingButtonTextAppearance);

        Button nextButton = (Button) view.findViewById(R.id.btnNext);
        nextButton.setText(strings.onboardingNextButtonText);
        nextButton.setTextAppearance(activity, config.onboardingButtonTextAppearance);

        Button doneButton = (Button) view.findViewById(R.id.btnDone);
        doneButton.setText(strings.onboardingDoneButtonText);
        doneButton.setTextAppearance(activity, config.onboardingButtonTextAppearance);

        // Four icons passed to the adapter along with the titles and messages arrays.
        int[] blinkCardIcons = new int[]{R.drawable.mb_blinkcard_onboarding_card_number,
                R.drawable.mb_blinkcard_onboarding_card_big, R.drawable.mb_blinkcard_onboarding_card_glare,
                R.drawable.mb_blinkcard_onboarding_card_blur};
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(activity.getSupportFragmentManager(),
                strings.onboardingTitles, strings.onboardingMessages, blinkCardIcons,
                config.onboardingTitleTextAppearance, config.onboardingMessageTextAppearance,
                config.onboardingBackgroundColor);
        pager.setAdapter(adapter);
        // Button visibility follows the page: the first page shows skip and next, the last shows
        // back and done, and the others show back and next. With a single page, position 0 takes
        // the first branch, so done never appears.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CallbackEnter.onPageSelected();
                try {
                    if (position == 0) {
                        skipButton.setVisibility(View.VISIBLE);
                        nextButton.setVisibility(View.VISIBLE);
                        backButton.setVisibility(View.GONE);
                        doneButton.setVisibility(View.GONE);
                    } else if (position == adapter.getCount() - 1) {
                        skipButton.setVisibility(View.GONE);
                        nextButton.setVisibility(View.GONE);
                        backButton.setVisibility(View.VISIBLE);
                        doneButton.setVisibility(View.VISIBLE);
                    } else {
                        skipButton.setVisibility(View.GONE);
                        nextButton.setVisibility(View.VISIBLE);
                        doneButton.setVisibility(View.GONE);
                        backButton.setVisibility(View.VISIBLE);
                    }

                    pageIndicator.setActivePage(position);
                    // invalidate schedules a redraw so the indicator shows the new active page.
                    pageIndicator.invalidate();
                    CallbackExit.onExit(CallbackExit.Action.PageSelected);
                } catch (Throwable t) {
                    CallbackExit.onExit(CallbackExit.Action.PageSelected);
                    throw t;
                }
            }
        });

        // The listeners go through the static handlers so each click is bracketed by the tracker's
        // enter and exit calls. Next also needs the adapter for its page count.
        skipButton.setOnClickListener(clickedView -> onSkipClicked(this, clickedView));
        backButton.setOnClickListener(clickedView -> onBackClicked(this, clickedView));
        nextButton.setOnClickListener(clickedView -> onNextClicked(this, adapter, clickedView));
        doneButton.setOnClickListener(clickedView -> onDoneClicked(this, clickedView));
    }

    /**
     * Reached from the skip button; done goes through hideFrame, which does the same two steps.
     */
    public final void hideOnboarding() {
        onboardingFrame.setVisibility(View.GONE);
        onboardingPresenter.onStart();
    }

    /**
     * With the overlay enabled, this shows the frame again, jumps to the first page without
     * animation and pauses the presenter. With the overlay off, it does nothing.
     */
    public void resetOnboarding() {
        if (overlayEnabled) {
            onboardingFrame.setVisibility(View.VISIBLE);
            pager.setCurrentItem(0, false);
            if (onboardingPresenter != null) {
                onboardingPresenter.onStop();
            }
        }
    }

    /**
     * Static entry point that forwards to the private stopTimer.
     */
    public static void requestStopTimer(OnboardingView2 onboardingView) {
        onboardingView.stopTimer();
    }
}
