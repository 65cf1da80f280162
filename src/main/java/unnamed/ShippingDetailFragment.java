/*
 * Shows one selected shipment from a shared CardShippingViewModel: a one-item list of the
 * shipment, a three-slot trace timeline, an animation chosen from the last trace step, and an
 * expandable help card. onViewCreated needs the view model's selectedCardShipping and
 * selectedCardShippingDetail to be set already and throws if either is null. It writes the latest
 * kept trace step back to the view model as shippingLastStep. The fragment is passed as result
 * listener to the second and third timeline slots. onResult fills the help card and runs the
 * MotionLayout expansion, while a back press or an overlay tap runs collapseInfo to reverse it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ShippingDetailFragment extends BaseFragment implements ResultListener3 {

    /**
     * Argument key used by newInstance. onCreate reads the same key written as a literal, so the
     * two must change together.
     */
    @NotNull
    public static final String FROM_LIST = "fromList";

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Built on the first getViewModel call through the androidx fragment view-model helper, using
     * the store, creation extras and factory supplied by the three lambdas.
     */
    @NotNull
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CardShippingViewModel.class), new ViewModelStoreLambda(this), new CreationExtrasLambda(null, this), new ViewModelFactoryLambda(this));
    /**
     * Stops onResult from refilling the detail container each time it fires. Ordinal 1 and
     * collapsing the card clear this flag. Ordinals 0 and 2 share it, so once either has filled the
     * container, neither refills it until ordinal 1 runs or the card collapses.
     */
    public boolean addressLoaded;
    /**
     * Starts disabled, so back presses reach the activity as usual. onResult enables it when the
     * card expands and collapseInfo disables it again, so while the card is open a back press only
     * collapses the card.
     */
    @NotNull
    public final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            handleBack(ShippingDetailFragment.this);
        }
    };
    /**
     * Read from the arguments in onCreate. In onViewCreated, true shows the close button and hides
     * the help label; false does the reverse and wires up the help texts.
     */
    public boolean fromList;
    /**
     * True when any of the three session checks in onViewCreated holds. It selects which animation
     * set is used for the last step.
     */
    public boolean isSelecta;
    /**
     * Maps view ids to views found in the current view hierarchy. It is cleared in onDestroyView,
     * so no view from a destroyed hierarchy is handed out.
     */
    @NotNull
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();
    /**
     * Copy of the view model's shippingLastStep, taken in onViewCreated. Its value is the number
     * of code runs kept, used to highlight a timeline slot and to cap the animation frames; its
     * description is the last kept status code.
     */
    public ErrorCode lastStep;

    /** The detail screen; fromList tells it the shipment was picked from a list. */
    public static ShippingDetailFragment newInstance(boolean fromList) {
        // The flag travels in the arguments bundle, so it survives fragment recreation and is read
        // back in onCreate.
        ShippingDetailFragment fragment = new ShippingDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(FROM_LIST, fromList);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static final void handleBack(final ShippingDetailFragment shippingDetailFragment) {
        // Target of the back callback. Whether it runs at all is decided by the callback's enabled
        // flag.
        shippingDetailFragment.collapseInfo();
    }

    public static void onCloseClicked(final ShippingDetailFragment shippingDetailFragment, final View view) {
        // Each click handler is wrapped between the instrumentation enter call and a finally block
        // that records the exit, so the exit is recorded even if the handler throws.
        ClickInstrumentation.onClickEnter(view);
        try {
            Intrinsics.checkNotNullParameter(shippingDetailFragment, "this$0");
            // Closes the whole hosting activity, not just this fragment.
            shippingDetailFragment.requireActivity().finish();
        } finally {
            ActionTracker.exitAction(ActionTracker.ActionType.Clicked);
        }
    }

    public static void onSupportClicked(final ShippingDetailFragment shippingDetailFragment, final View view) {
        ClickInstrumentation.onClickEnter(view);
        try {
            Intrinsics.checkNotNullParameter(shippingDetailFragment, "this$0");
            // Wired to the info_text3 link, which is set up only when the fragment was not opened
            // from a list.
            shippingDetailFragment.getViewModel().clearStep();
        } finally {
            ActionTracker.exitAction(ActionTracker.ActionType.Clicked);
        }
    }

    public static void onOverlayClicked(final ShippingDetailFragment shippingDetailFragment, final View view) {
        ClickInstrumentation.onClickEnter(view);
        try {
            Intrinsics.checkNotNullParameter(shippingDetailFragment, "this$0");
            // Tapping the frameOfusca overlay behind the expanded card collapses it, the same as
            // back.
            shippingDetailFragment.collapseInfo();
        } finally {
            ActionTracker.exitAction(ActionTracker.ActionType.Clicked);
        }
    }

    @Override
    public void clearViewCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Runs the motion layout to the end of the transition with id end, disables back handling and
     * clears addressLoaded, so the next onResult rebuilds the detail container. Callers need a
     * live view: without one, findCachedView returns null and the cast call throws.
     */
    public final void collapseInfo() {
        ((MotionLayout) (findCachedView(R.id.motionLayout))).setTransition(R.id.end);
        ((MotionLayout) (findCachedView(R.id.motionLayout))).transitionToEnd();
        backPressCallback.setEnabled(false);
        this.addressLoaded = false;
    }

    @Override
    @Nullable
    public View findCachedView(int viewId) {
        // The cache is checked first, then the root view. A hit is stored; a miss or an absent
        // root view returns null and stores nothing, so a later call made once the view exists
        // still finds it.
        View view = this._$_findViewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root != null && (view = root.findViewById(viewId)) != null) {
                this._$_findViewCache.put(viewId, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @NotNull
    public final CardShippingViewModel getViewModel() {
        return (CardShippingViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments bundle, fromList keeps its default of false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            fromList = arguments.getBoolean("fromList");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_shipping_detail, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache so that views of the destroyed hierarchy are not reused once a new view
        // is created.
        this._$_findViewCache.clear();
    }

    @Override
    public void onResult(@NotNull DeliveryAddressType deliveryAddressType) {
        Intrinsics.checkNotNullParameter(deliveryAddressType, "shippingInfoType");
        // Does nothing when no shipment is selected. Otherwise two switches on the type's ordinal
        // run in turn: the first sets the card header, the second the detail container, and then
        // the card expands.
        PartsShipping partsShipping = getViewModel().selectedCardShipping;
        if (partsShipping != null) {
            ShippingInfoRenderer.Companion companion = ShippingInfoRenderer.Companion;
            CardView cardView = (CardView) findCachedView(R.id.cardInfo);
            Intrinsics.checkNotNullExpressionValue(cardView, "cardInfo");
            if (companion == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(cardView, "card");
            Intrinsics.checkNotNullParameter(deliveryAddressType, "shippingInfoType");
            TextView titleText = (CustomFontTextView) cardView.findViewById(R.id.txtTipoEnvio);
            TextView detailText = (CustomFontTextView) cardView.findViewById(R.id.txtDetalleEnvio);
            ImageView icon = (ImageView) cardView.findViewById(R.id.imgEnvio);
            // Ordinal 0 shows the call icon, a call title and the helpdesk text. Ordinal 1 shows
            // the address icon and title with a visible description. Ordinal 2 shows the address
            // title with the detail text hidden and an icon given by number. Any other ordinal
            // leaves the header as it was.
            int ordinal = deliveryAddressType.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    Intrinsics.checkNotNull(icon);
                    icon.setImageResource(R.drawable.ic_change_address);
                    Intrinsics.checkNotNull(titleText);
                    titleText.setText(R.string.help_delivery_address_title);
                    Intrinsics.checkNotNull(detailText);
                    detailText.setVisibility(View.VISIBLE);
                    detailText.setText(R.string.help_delivery_address_description);
                } else if (ordinal == 2) {
                    Intrinsics.checkNotNull(icon);
                    icon.setImageResource(2131232599);
                    Intrinsics.checkNotNull(titleText);
                    titleText.setText(R.string.help_delivery_address_title);
                    Intrinsics.checkNotNull(detailText);
                    detailText.setVisibility(View.GONE);
                }
            } else {
                Intrinsics.checkNotNull(icon);
                icon.setImageResource(R.drawable.ic_call_me);
                Intrinsics.checkNotNull(titleText);
                titleText.setText(R.string.help_call_providence_label_2);
                Intrinsics.checkNotNull(detailText);
                detailText.setVisibility(View.VISIBLE);
                Context context = cardView.getContext();
                ThemeAttributes.Helper helper = ThemeAttributes.Companion;
                Context cardContext = cardView.getContext();
                Intrinsics.checkNotNullExpressionValue(cardContext, "card.context");
                // The theme attribute customAssistanceNumber is read from the card's context and
                // substituted into info_helpdesk_text2. The result is then parsed as legacy HTML.
                String helpdeskText = context.getString(R.string.info_helpdesk_text2, new Object[]{helper.getThemeString(cardContext, R.attr.customAssistanceNumber)});
                Intrinsics.checkNotNullExpressionValue(helpdeskText, "card.context.getString (….customAssistanceNumber))");
                detailText.setText(HtmlCompat.fromHtml(helpdeskText, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
            // Ordinal 1 always empties the container. Example: results 0, 2, 1, 2 fill the
            // container on the first call, leave it unchanged on the second, empty it on the third
            // and fill it again on the fourth.
            int ordinal2 = deliveryAddressType.ordinal();
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    if (ordinal2 == 2 && !this.addressLoaded) {
                        ((LinearLayout) findCachedView(R.id.info_detail_containter)).removeAllViews();
                        ShippingInfoRenderer.Companion companion2 = ShippingInfoRenderer.Companion;
                        LinearLayout detailContainer = (LinearLayout) findCachedView(R.id.info_detail_containter);
                        Intrinsics.checkNotNullExpressionValue(detailContainer, "info_detail_containter");
                        companion2.addShippingDetails(detailContainer, partsShipping, deliveryAddressType);
                        this.addressLoaded = true;
                    }
                } else {
                    ((LinearLayout) findCachedView(R.id.info_detail_containter)).removeAllViews();
                    this.addressLoaded = false;
                }
            } else if (!this.addressLoaded) {
                ((LinearLayout) findCachedView(R.id.info_detail_containter)).removeAllViews();
                ShippingInfoRenderer.Companion companion3 = ShippingInfoRenderer.Companion;
                LinearLayout detailContainer = (LinearLayout) findCachedView(R.id.info_detail_containter);
                Intrinsics.checkNotNullExpressionValue(detailContainer, "info_detail_containter");
                companion3.addShippingDetails(detailContainer, partsShipping, deliveryAddressType);
                ((CustomFontTextView) findCachedView(R.id.footer)).setTelephoneLink(requireContext());
                this.addressLoaded = true;
            }
            ((MotionLayout) findCachedView(R.id.motionLayout)).setTransition(R.id.startTransition);
            ((MotionLayout) findCachedView(R.id.motionLayout)).transitionToEnd();
            backPressCallback.setEnabled(true);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        TracePartsShipping firstDetail;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // i first marks whether a DISTRIBUCION entry has been seen. Later it holds the chosen
        // animation resource id.
        int i = 0;
        if (fromList) {
            ((LinearLayout) findCachedView(R.id.helpLabel)).setVisibility(View.GONE);
            ((CustomFontButton) findCachedView(R.id.cmdListo)).setVisibility(View.VISIBLE);
            ((CustomFontButton) findCachedView(R.id.cmdListo)).setOnClickListener(new View.OnClickListener() {
                public final void onClick(final View view) {
                    onCloseClicked(ShippingDetailFragment.this, view);
                }
            });
        } else {
            ((LinearLayout) findCachedView(R.id.helpLabel)).setVisibility(View.VISIBLE);
            ThemeAttributes.Helper helper = ThemeAttributes.Companion;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // Same helpdesk text as the card built in onResult, but formatted with the fragment's
            // context. info_text2 also becomes a telephone link.
            String helpText = getString(R.string.info_helpdesk_text2, new Object[]{helper.getThemeString(requireContext, R.attr.customAssistanceNumber)});
            Intrinsics.checkNotNullExpressionValue(helpText, "getString (R.string.info\u2026.customAssistanceNumber))");
            ((CustomFontTextView) findCachedView(R.id.info_text2)).setText(HtmlCompat.fromHtml(helpText, HtmlCompat.FROM_HTML_MODE_LEGACY));
            ((CustomFontTextView) findCachedView(R.id.info_text3)).setOnClickListener(new View.OnClickListener() {
                public final void onClick(final View view) {
                    onSupportClicked(ShippingDetailFragment.this, view);
                }
            });
            ((CustomFontTextView) findCachedView(R.id.info_text2)).setTelephoneLink(requireContext());
            ((CustomFontButton) findCachedView(R.id.cmdListo)).setVisibility(View.GONE);
        }
        // The list holds exactly the selected shipment, and this throws if none is selected.
        ArrayList adapterItems = new ArrayList();
        PartsShipping partsShipping = getViewModel().selectedCardShipping;
        Intrinsics.checkNotNull(partsShipping);
        adapterItems.add(partsShipping);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler);
        Context requireContext2 = requireContext();
        recyclerView.setAdapter(new ShippingPartsAdapter(requireContext2, adapterItems, null));
        CardShippingViewModel viewModel = getViewModel();
        ShippingPartResponse shippingPartResponse = viewModel.selectedCardShippingDetail;
        // The detail response is required as well, since it supplies the raw trace entries.
        Intrinsics.checkNotNull(shippingPartResponse);
        ArrayList traceSteps = new ArrayList();
        // Copies the trace entries into traceSteps. A placeholder made by createWithStatus(2) is
        // inserted before each SUCURSAL or DOMICILIO entry that comes before the first
        // DISTRIBUCION entry. Example: codes X, SUCURSAL, DISTRIBUCION, DOMICILIO give X,
        // placeholder, SUCURSAL, DISTRIBUCION, DOMICILIO. The DISTRIBUCION entry sets the flag
        // before its own check, so it never gets a placeholder.
        for (TracePartShipping tracePartShipping : shippingPartResponse.partsShipping.tracePartsShipping) {

            if (i == 0 && Intrinsics.areEqual(tracePartShipping.tracePartsShipping.traceStatusBussinessCode, DeliveryStatus.DISTRIBUCION.description)) {
                i = 1;
            }

            boolean y = i != 0 ? false :
                         Intrinsics.areEqual(tracePartShipping.tracePartsShipping.traceStatusBussinessCode, DeliveryStatus.SUCURSAL.description) ||
                         Intrinsics.areEqual(tracePartShipping.tracePartsShipping.traceStatusBussinessCode, DeliveryStatus.DOMICILIO.description);
            if (y) {
                traceSteps.add(ShippingPartResponse.Companion.createWithStatus(2));
            }
            traceSteps.add(tracePartShipping.tracePartsShipping);
        }

        // Skips entries whose code is null, empty or "-". An entry whose code equals the
        // previously kept one replaces it. runCount counts the runs. Example: codes A, A, B give [second
        // A, B] and a last step of (2, B). Codes A, B, A count 3.
        ArrayList collapsedSteps = new ArrayList();
        // str holds the last kept code in this loop and is reused below for the third slot's
        // address text.
        String str = "";
        int runCount = 0;
        for (TracePartsShipping tracePartShipping2 : (ArrayList<TracePartsShipping>) traceSteps) {
            if ((tracePartShipping2.traceStatusBussinessCode != null && tracePartShipping2.traceStatusBussinessCode.length() > 0) && !Intrinsics.areEqual(tracePartShipping2.traceStatusBussinessCode, "-")) {
                if (Intrinsics.areEqual(str, tracePartShipping2.traceStatusBussinessCode)) {
                    collapsedSteps.remove(collapsedSteps.size() - 1);
                } else {
                    String keptCode = tracePartShipping2.traceStatusBussinessCode;
                    Intrinsics.checkNotNull(keptCode);
                    str = keptCode;
                    runCount++;
                }
                collapsedSteps.add(tracePartShipping2);
                String statusCode = tracePartShipping2.traceStatusBussinessCode;
                Intrinsics.checkNotNull(statusCode);
                // shippingLastStep is overwritten for each kept entry, so it ends as the run count
                // and code of the last kept one. If no entry is kept, it keeps whatever value it
                // held before.
                ErrorCode errorCode = new ErrorCode(runCount, statusCode);
                Intrinsics.checkNotNullParameter(errorCode, "<set-?>");
                viewModel.shippingLastStep = errorCode;
            }
        }
        ErrorCode errorCode2 = getViewModel().shippingLastStep;
        // A null step can occur when nothing was kept and none was stored earlier. It ends in the
        // uninitialized-property exception at the bottom of the method.
        if (errorCode2 != null) {
            lastStep = errorCode2;
            // Slot one shows the first collapsed step or a status-1 placeholder; slot two the
            // second step or a status-2 placeholder; slot three the third step or a status-3
            // placeholder. Steps after the third are not shown.
            if (collapsedSteps.size() > 0) {
                firstDetail = (TracePartsShipping) collapsedSteps.get(0);
            } else {
                firstDetail = ShippingPartResponse.Companion.createWithStatus(1);
            }
            Intrinsics.checkNotNullExpressionValue(firstDetail, "if (details.size>0) deta\u2026lse getDefaultShipping(1)");
            ShippingInfoRenderer.Companion companion3 = ShippingInfoRenderer.Companion;
            View findCachedView = findCachedView(R.id.layoutDetail1);
            ErrorCode errorCode3 = lastStep;
            if (errorCode3 != null) {
                // A slot is highlighted when the run count minus one equals its index. A count of
                // 2 highlights slot two, a count of 3 highlights slot three, and a count of 4 or
                // more highlights none.
                companion3.bindTraceStep(findCachedView, firstDetail, errorCode3.value - 1 == 0, (String) null, null, false, false);
                TracePartsShipping secondDetail = collapsedSteps.size() > 1 ? (TracePartsShipping) collapsedSteps.get(1) : ShippingPartResponse.Companion.createWithStatus(2);
                Intrinsics.checkNotNullExpressionValue(secondDetail, "if (details.size>1) deta\u2026lse getDefaultShipping(2)");
                ShippingInfoRenderer.Companion companion5 = ShippingInfoRenderer.Companion;
                View findCachedView2 = findCachedView(R.id.layoutDetail2);
                ErrorCode errorCode4 = lastStep;
                if (errorCode4 != null) {
                    boolean secondHighlighted = errorCode4.value - 1 == 1;
                    ShippingPartResponse shippingPartResponse2 = getViewModel().selectedCardShippingDetail;
                    Intrinsics.checkNotNull(shippingPartResponse2);
                    Boolean starredRequired = shippingPartResponse2.partsShipping.starredRequired;
                    // Slot two also receives this fragment as listener. An absent starredRequired
                    // is treated as false.
                    companion5.bindTraceStep(findCachedView2, secondDetail, secondHighlighted, (String) null, this, false, starredRequired != null ? starredRequired.booleanValue() : false);
                    TracePartsShipping thirdDetail = collapsedSteps.size() > 2 ? (TracePartsShipping) collapsedSteps.get(2) : ShippingPartResponse.Companion.createWithStatus(3);
                    Intrinsics.checkNotNullExpressionValue(thirdDetail, "if(details.size>2) detai\u2026lse getDefaultShipping(3)");
                    ShippingInfoRenderer.Companion companion7 = ShippingInfoRenderer.Companion;
                    View findCachedView3 = findCachedView(R.id.layoutDetail3);
                    ErrorCode errorCode5 = lastStep;
                    if (errorCode5 != null) {
                        boolean thirdHighlighted = errorCode5.value - 1 == 2;
                        CardShippingViewModel viewModel2 = getViewModel();
                        ErrorCode errorCode6 = viewModel2.shippingLastStep;
                        if (errorCode6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("shippingLastStep");
                            throw null;
                        } else if (Intrinsics.areEqual(errorCode6.description, "En sucursal")) {
                            PartsShipping selectedShipping = viewModel2.selectedCardShipping;
                            Branch branch2;
                            Address2 address2;
                            String sanitizedExactAddress = (selectedShipping == null || (branch2 = selectedShipping.branch) == null || (address2 = branch2.address) == null) ? null : address2.getSanitizedExactAddress();
                            PartsShipping selectedShipping2 = viewModel2.selectedCardShipping;
                            Branch branch;
                            Address2 address;
                            String branchLocality = (selectedShipping2 == null || (branch = selectedShipping2.branch) == null || (address = branch.address) == null) ? null : address.locality;
                            if (sanitizedExactAddress == null) {
                                str = "";
                            } else if (branchLocality != null) {
                                str = CommonHelpers.concatThreeStrings(sanitizedExactAddress, ", ", branchLocality);
                            } else {
                                str = sanitizedExactAddress;
                            }
                        } else {
                            str = null;
                        }
                        ShippingPartResponse shippingPartResponse3 = getViewModel().selectedCardShippingDetail;
                        Intrinsics.checkNotNull(shippingPartResponse3);
                        Boolean starredRequired2 = shippingPartResponse3.partsShipping.starredRequired;
                        // Slot three alone receives true as the sixth argument, along with the
                        // address text.
                        companion7.bindTraceStep(findCachedView3, thirdDetail, thirdHighlighted, str, this, true, starredRequired2 != null ? starredRequired2.booleanValue() : false);
                        this.isSelecta = BanelcoSessionHelper.isSelecta() || BanelcoSessionHelper.isSegmentFlag() || BanelcoSessionHelper.isEmpresaSelecta();
                        // The callback is tied to the view's lifecycle, so each new view registers
                        // it again and the old registration ends with the old view.
                        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressCallback);
                        ((FrameLayout) findCachedView(R.id.frameOfusca)).setOnClickListener(new View.OnClickListener() {
                            public final void onClick(final View view) {
                                onOverlayClicked(ShippingDetailFragment.this, view);
                            }
                        });
                        // The animation depends on isSelecta and the last step's description. With
                        // isSelecta, "En sucursal" uses a raw resource given by number, and
                        // "Entregada" or any other status uses shipping_confirmed. Without it, "En
                        // sucursal" uses shipping_preparing_colegio and any other status uses
                        // shipping_preparing. Each branch returns after starting playback.
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) findCachedView(R.id.animView);
                        if (this.isSelecta) {
                            ErrorCode errorCode7 = this.lastStep;
                            i = R.raw.shipping_preparing;
                            if (errorCode7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("lastStep");
                                throw null;
                            } else if (Intrinsics.areEqual(errorCode7.description, "En sucursal")) {
                                lottieAnimationView.setAnimation(2131886085);
                                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) findCachedView(R.id.animView);
                                ErrorCode errorCode8 = this.lastStep;
                                if (errorCode8 != null) {

                                    int value = errorCode8.value;
                                    // Plays from frame 0 up to a limit set by the run count: 1
                                    // stops at 14, 2 at 40, and any other count at 53. Example: a
                                    // lastStep value of 2 plays frames 0 to 40.
                                    lottieAnimationView2.setMinAndMaxFrame(0, value != 1 ? value != 2 ? 53 : 40 : 14);
                                    ((LottieAnimationView) findCachedView(R.id.animView)).playAnimation();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("lastStep");
                                throw null;
                            }
                        }
                        if (this.isSelecta) {
                            ErrorCode errorCode9 = this.lastStep;
                            if (errorCode9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("lastStep");
                                throw null;
                            } else if (Intrinsics.areEqual(errorCode9.description, "Entregada")) {
                                lottieAnimationView.setAnimation(R.raw.shipping_confirmed);
                                LottieAnimationView lottieAnimationView22 = (LottieAnimationView) findCachedView(R.id.animView);
                                ErrorCode errorCode8 = this.lastStep;
                                if (errorCode8 != null) {

                                    int value = errorCode8.value;
                                    lottieAnimationView22.setMinAndMaxFrame(0, value != 1 ? value != 2 ? 53 : 40 : 14);
                                    ((LottieAnimationView) findCachedView(R.id.animView)).playAnimation();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("lastStep");
                                throw null;
                            }
                        }
                        if (!this.isSelecta) {
                            i = R.raw.shipping_preparing;
                            if (!this.isSelecta) {
                                ErrorCode errorCode10 = this.lastStep;
                                if (errorCode10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("lastStep");
                                    throw null;
                                } else if (Intrinsics.areEqual(errorCode10.description, "En sucursal")) {
                                    lottieAnimationView.setAnimation(R.raw.shipping_preparing_colegio);
                                    LottieAnimationView lottieAnimationView222 = (LottieAnimationView) findCachedView(R.id.animView);
                                    ErrorCode errorCode8 = this.lastStep;
                                    if (errorCode8 != null) {

                                        int value = errorCode8.value;
                                        lottieAnimationView222.setMinAndMaxFrame(0, value != 1 ? value != 2 ? 53 : 40 : 14);
                                        ((LottieAnimationView) findCachedView(R.id.animView)).playAnimation();
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("lastStep");
                                    throw null;
                                }
                            }
                            if (!this.isSelecta) {
                                ErrorCode errorCode11 = this.lastStep;
                                if (errorCode11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("lastStep");
                                    throw null;
                                }
                                Intrinsics.areEqual(errorCode11.description, "Entregada");
                            }
                        } else {
                            // Reached only when isSelecta holds and the status matched neither
                            // check above.
                            i = R.raw.shipping_confirmed;
                        }
                        // Shared ending for the remaining cases, using the same frame rule as the
                        // branches above.
                        lottieAnimationView.setAnimation(i);
                        LottieAnimationView lottieAnimationView2222 = (LottieAnimationView) findCachedView(R.id.animView);
                        ErrorCode errorCode8 = this.lastStep;
                        if (errorCode8 != null) {

                            int value = errorCode8.value;
                            lottieAnimationView2222.setMinAndMaxFrame(0, value != 1 ? value != 2 ? 53 : 40 : 14);
                            ((LottieAnimationView) findCachedView(R.id.animView)).playAnimation();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("lastStep");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("lastStep");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("lastStep");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("lastStep");
            throw null;
        }
        // Reached when no last step exists at all.
        Intrinsics.throwUninitializedPropertyAccessException("shippingLastStep");
        throw null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
