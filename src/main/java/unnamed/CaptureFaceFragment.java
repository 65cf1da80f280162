/*
 * Runs an information step made of an intro screen and then a ViewPager of images from imageList,
 * with captions from messageList by page index, ending in a callback to the host. onAttach
 * requires the host context to implement CaptureStepInformationListener and keeps it in mListener
 * until onDetach. onCreateView binds the layout and wires the adapter, the circle indicator and
 * the listeners. The page-change listener keeps currentPositionviewPager, the caption, the skip
 * button and the Next label in step with the page. onNextTouched reads that position to decide
 * whether Next advances the pager or completes the step.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CaptureFaceFragment
    extends BaseFragment {

    @NotNull
    public static final CaptureFaceFragment.Companion Companion = new CaptureFaceFragment.Companion(null);

    /**
     * Set only in onAttach and cleared in onDetach; every use null-checks it, so taps after detach
     * call nothing.
     */
    @Nullable
    public CaptureStepInformationListener mListener;

    public CaptureFaceStepBinding binding;

    public ImagePagerAdapter viewPagerAdapter;

    /**
     * Index of the selected page, written only by onPageSelected. It starts at 0, matching the
     * pager's first page before any selection event.
     */
    public int currentPositionviewPager;

    @NotNull
    public final List<Integer> imageList;

    /**
     * Its size defines the last page for both onNextTouched and onPageSelected, and get(position)
     * needs an entry for every page the pager can show.
     */
    @NotNull
    public final List<Integer> messageList;

    @NotNull
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * On release, the first tap swaps the intro screen for the pager; later taps advance the pager
     * or, on the last page, notify the listener.
     */
    public static final boolean onNextTouched(CaptureFaceFragment fragment, ViewPager viewPager, View v, MotionEvent event) {
        int action = event.getAction();

        // Only ACTION_UP acts, so each tap acts once, on release.
        if (action == MotionEvent.ACTION_UP) {
            CaptureFaceStepBinding captureFaceStepBinding;

            boolean captureFace;

            captureFaceStepBinding = fragment.binding;

            if (captureFaceStepBinding == null) {

                throw null;
            }

            View initScr = captureFaceStepBinding.scrView1;

            // A visible scrView1 marks the first tap. No code here makes it visible again, so this
            // branch runs at most once per created view.
            captureFace = initScr.getVisibility() == View.VISIBLE;

            if (captureFace) {
                captureFaceStepBinding = fragment.binding;

                if (captureFaceStepBinding == null) {

                    throw null;
                }

                captureFaceStepBinding.scrView1.setVisibility(View.GONE);

                captureFaceStepBinding = fragment.binding;

                if (captureFaceStepBinding == null) {

                    throw null;
                }

                captureFaceStepBinding.scrView2.setVisibility(View.VISIBLE);

                captureFaceStepBinding = fragment.binding;

                if (captureFaceStepBinding == null) {

                    throw null;
                }

                captureFaceStepBinding.skip.setVisibility(View.VISIBLE);

                captureFaceStepBinding = fragment.binding;

                if (captureFaceStepBinding == null) {

                    throw null;
                }

                // The pager is not moved on this tap; only the screens, the skip button and the
                // button label change.
                captureFaceStepBinding.btnNext.setText(fragment.getString(R.string.entendido));
            } else if (fragment.currentPositionviewPager != fragment.messageList.size() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } else {
                CaptureFaceFragment.CaptureStepInformationListener captureStepInformationListener = fragment.mListener;

                if (captureStepInformationListener != null) {
                    captureStepInformationListener.onStepCompleted();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the button's own touch handling still
        // runs.
        return false;
    }

    /**
     * Completes the step from any page. The finally block runs the tracking call whether or not a
     * listener is attached.
     */
    public static void onSkipClicked(CaptureFaceFragment this$0, View view) {
        ClickTracker.onViewClicked(view);
        try {

            CaptureFaceFragment.CaptureStepInformationListener captureStepInformationListener = this$0.mListener;
            if (captureStepInformationListener != null) {
                captureStepInformationListener.onStepCompleted();
                return;
            }
            return;
        }
        finally {
            ClickTracker2.track(((ClickTracker2.ClickEvent)null).Clicked);
        }
    }

    /**
     * Fails with a RuntimeException when the host does not implement the listener, so while
     * attached a listener is always present.
     */
    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        if (!(context instanceof CaptureStepInformationListener)) {
            throw new RuntimeException(context + " must implement OnOkFragmentFidoCaptureStepInformationListener");
        } else {
            mListener = (CaptureFaceFragment.CaptureStepInformationListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fido_capture_step_information, container, false);

        CaptureFaceStepBinding captureFaceStepBinding = CaptureFaceStepBinding.bind(view);

        this.binding = captureFaceStepBinding;
        if (binding == null) {

            throw null;
        }

        final ViewPager viewPager = binding.viewPagerCaptureFace;

        Context context = this.getContext();
        if (context == null) {
            throw new NullPointerException();
        }

        // The adapter's pages come from imageList while captions come from messageList by the same
        // index; both lists hold three entries.
        ImagePagerAdapter adapter = new ImagePagerAdapter(context, this.imageList);

        this.viewPagerAdapter = adapter;

        if (viewPagerAdapter == null) {

            throw null;
        }
        viewPager.setAdapter(this.viewPagerAdapter);

        binding.circleIndicator.setViewPager(viewPager);

        binding.skip.setOnClickListener((skipView) -> onSkipClicked(this, skipView));
        // The touch lambda captures the local viewPager, so onNextTouched advances that pager
        // directly rather than re-reading it from binding.
        binding.btnNext.setOnTouchListener((nextView, event) -> onNextTouched(this, viewPager, nextView, event));
        binding.viewPagerCaptureFace.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ClickTracker.onPageSelected();
                try {
                    // Stored before the UI updates, so onNextTouched compares the current page
                    // with messageList.size() - 1.
                    currentPositionviewPager = position;
                    CaptureFaceStepBinding captureFaceStepBinding;
                    captureFaceStepBinding = binding;

                    if (captureFaceStepBinding == null) {

                        throw null;
                    }
                    captureFaceStepBinding.tvCaptureFaceStepInformation.setText(
                            getString(messageList.get(position)));
                    String nextString;
                    // The defaults are the entendido label with skip visible. The last page
                    // switches to take_picture and makes skip INVISIBLE, which hides it but keeps
                    // its layout space.
                    nextString = getString(R.string.entendido);

                    captureFaceStepBinding = binding;

                    if (captureFaceStepBinding == null) {
                        throw null;
                    }
                    captureFaceStepBinding.skip.setVisibility(View.VISIBLE);

                    if (position == messageList.size() - 1) {
                        nextString = getString(R.string.take_picture);

                        captureFaceStepBinding = binding;

                        if (captureFaceStepBinding == null) {

                            throw null;
                        }
                        captureFaceStepBinding.skip.setVisibility(View.INVISIBLE);
                    }

                    captureFaceStepBinding = binding;
                    if (captureFaceStepBinding == null) {

                        throw null;
                    }
                    captureFaceStepBinding.btnNext.setText(nextString);
                }
                finally {
                    ClickTracker.onPageSelected();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view cache is emptied; the binding field keeps its reference until onCreateView
        // assigns a new one.
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Nulling the listener makes the checks in onNextTouched and onSkipClicked skip the
        // callback once detached.
        mListener = null;
    }

    @Override
    public void clearViewCache() {
        _$_findViewCache.clear();
    }

    {
        // Resource ids for the pages and their captions, three of each; the same position in both
        // lists belongs to the same page.
        imageList = CollectionsKt.listOf(new Integer[]{2131232385, 2131232386, 2131232387});
        messageList = CollectionsKt.listOf(new Integer[]{2131955716,
                2131955717,
                2131955718});
    }

    public interface CaptureStepInformationListener {

        void onStepCompleted();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {}

    }
}
