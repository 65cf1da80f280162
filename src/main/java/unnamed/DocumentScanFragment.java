/*
 * Runs the document scan screen. onAttach takes the host as the DmdsCallback, onCreateView looks
 * up every view and wires the take-again button, and onActivityCreated builds a
 * DocumentScanViewModel for the identification argument and starts scanning. Outcomes arrive
 * through the view model's liveData: a success goes to the host's onDmdsResult, and an error goes
 * to showError, which tints the screen red and counts failed attempts. The take-again button
 * either resets the screen and rescans with a fresh liveData, or reports failure to the host once
 * attempts reach maxAttempts. The view model drives the views through its fragment field.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.custom.widget.CustomFontButton;

import com.qualevik.dmds.models.DMDSErrorCode;
import com.qualevik.dmds.models.DMDSResult;
import com.qualevik.dmds.views.DaonDocumentScanView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentScanFragment extends BaseFragment2 {

    /**
     * Error code that showError handles the same way as a not-recognized document: it counts as a
     * failed attempt and shows the mismatch advice instead.
     */
    @NotNull
    public static final String ErrorDniNotMatch = "ErrorDniNotMatch";

    /**
     * Filled from the arguments in onActivityCreated and passed to the view model factory, so it
     * must be set before that method builds the view model.
     */
    public String identification;
    /**
     * Key under which the caller's arguments bundle carries the identification string.
     */
    @NotNull
    public final String identificationkey = "identification";

    /**
     * onCreateView fills every view field below. Fields that have getters throw
     * UninitializedPropertyAccessException if read earlier; the others are read directly and are
     * null until then.
     */
    public ScrollView svScanDni;
    public ScrollView svPreviewDni;
    public ImageView ivPreviewFront;
    public ImageView ivPreviewBack;
    public TextView tvFrontBackMsg;
    public View scanningRegion;
    public DaonDocumentScanView daonDocumentScanView;
    public CustomFontButton btnTakeAgain;
    public ImageView iconScan;
    public ImageView ivBackgroundFrontBack;
    public TextView tvAdviceMiddle;
    public TextView tvAdvicePreview;
    public TextView tvAdvicebottom;
    @Nullable
    public DmdsCallback mListener;
    public LinearLayout llPreviewFront;
    public LinearLayout llPreviewBack;
    /**
     * Only showError increases this, and only for the not-recognized and mismatch codes; nothing
     * shown resets it. With maxAttempts 3, the third such error changes the button text, and the
     * next click reports failure instead of rescanning.
     */
    public int attempts = 0;
    public int maxAttempts = 3;
    /**
     * Assigned in onActivityCreated; the take-again handler reads it without a null check.
     */
    public DocumentScanViewModel viewModel;

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public static final class Companion {

        public Companion(DefaultConstructorMarker ignored) {}
    }

    @NotNull
    public final Observer<AbstractHolder<DMDSResult>> startScanDocumentObserver = result -> {
        if (result instanceof Success)
        {
            DMDSResult dmdsResult =  ((Success<DMDSResult>) result).data;
            DmdsCallback mListener = this.mListener;
            Intrinsics.checkNotNull(mListener);
            mListener.onDmdsResult(dmdsResult);
        } else if (result instanceof ServiceErrorState2)
        {
            ServiceErrorState2<DMDSResult> errorState = (ServiceErrorState2<DMDSResult>) result;
            String errorType = errorState.serviceError.errorCode;
            Intrinsics.checkNotNull(errorType);
            String errorMessage = errorState.serviceError.errorMessage;
            showError(errorType, errorMessage);
        }
    };

    @NotNull
    public final Observer<AbstractHolder<DMDSResult>> restartScanDocumentObserver = result -> {
        if (result instanceof Success)
        {
            DMDSResult dmdsResult =  ((Success<DMDSResult>) result).data;
            DmdsCallback mListener = this.mListener;
            Intrinsics.checkNotNull(mListener);
            mListener.onDmdsResult(dmdsResult);
        } else if (result instanceof ServiceErrorState2)
        {
            ServiceErrorState2<DMDSResult> errorState = (ServiceErrorState2<DMDSResult>) result;
            String errorType = errorState.serviceError.errorCode;
            Intrinsics.checkNotNull(errorType);
            String errorMessage = errorState.serviceError.errorMessage;
            showError(errorType, errorMessage);
        }
    };

    @NotNull
    public final CustomFontButton getBtnTakeAgain()
    {
        CustomFontButton customFontButton = this.btnTakeAgain;
        if (customFontButton != null) {
            return customFontButton;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnTakeAgain");
            throw null;
        }
    }

    @NotNull
    public final DaonDocumentScanView getDaonDocumentScanView()
    {
        DaonDocumentScanView daonDocumentScanView = this.daonDocumentScanView;
        if (daonDocumentScanView != null) {
            return daonDocumentScanView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("daonDocumentScanView");
            throw null;
        }
    }

    @NotNull
    public final ImageView getIconScan()
    {
        ImageView imageView = this.iconScan;
        if (imageView != null) {
            return imageView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("iconScan");
            throw null;
        }
    }

    @NotNull
    public final View getScanningRegion()
    {
        View view = this.scanningRegion;
        if (view != null) {
            return view;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("scanningRegion");
            throw null;
        }
    }

    @NotNull
    public final TextView getTvAdvicePreview()
    {
        TextView textView = this.tvAdvicePreview;
        if (textView != null) {
            return textView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvAdvicePreview");
            throw null;
        }
    }

    @NotNull
    public final TextView getTvFrontBackMsg()
    {
        TextView textView = this.tvFrontBackMsg;
        if (textView != null) {
            return textView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvFrontBackMsg");
            throw null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle)
    {
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            String string = arguments.getString(identificationkey);
            Intrinsics.checkNotNull(string);
            identification = string;
        }
        String identification = this.identification;
        if (identification != null) {
            FragmentViewModelFactory factory = new FragmentViewModelFactory(this, identification);
            // ViewModelProvider is scoped to this fragment, so it returns the same view model for
            // this fragment on later calls instead of building another from the factory.
            DocumentScanViewModel documentScanViewModel = new ViewModelProvider(this, factory).get(DocumentScanViewModel.class);
            this.viewModel = documentScanViewModel;

            documentScanViewModel.startBarcodeScan();
            // Replaced after startBarcodeScan, and the observe call at the end attaches to this
            // new object rather than to any earlier one.
            documentScanViewModel.liveData = new MutableLiveData<>();
            documentScanViewModel.fragment.getScanningRegion().getBackground()
                    .setTint(documentScanViewModel.fragment.getResources().getColor(R.color.blueMacro));
            // The scan view receives the fragment's lifecycle before create is called with the
            // scan config and the view model.
            documentScanViewModel.fragment.getDaonDocumentScanView().setLifecycle(documentScanViewModel.fragment.getLifecycle());
            documentScanViewModel.fragment.getDaonDocumentScanView().create(documentScanViewModel.getScanConfig(), documentScanViewModel);
            // post queues startScan on the view's message queue, so it runs after this method
            // returns, by which time the observer below is already attached.
            documentScanViewModel.fragment.getDaonDocumentScanView().post(() -> documentScanViewModel.startScan());

            // Observing with the view lifecycle owner drops the observer when the view is
            // destroyed.
            documentScanViewModel.liveData
                    .observe(this.getViewLifecycleOwner(), this.startScanDocumentObserver);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("identification");
            throw null;
        }
    }

    @Override
    public void onAttach(@NotNull Context context)
    {
        // Attaching fails with a RuntimeException unless the host context implements DmdsCallback.
        // The message is built from the context plus the given text.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (!(context instanceof DmdsCallback)) {
            throw new RuntimeException(CommonHelpers.concatContextString(context, " must implement OnResponseDocumentSdkListener"));
        } else {
            this.mListener = (DmdsCallback) context;
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.fragment_scan_dni, container, false);
        View found = view.findViewById(R.id.custom_scan_view);
        // Each lookup is checked for non-null, so a layout that lacks one of these ids fails here
        // with a NullPointerException naming that lookup.
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.custom_scan_view)");
        DaonDocumentScanView documentScanView = (DaonDocumentScanView)found;

        // The <set-?> checks repeat the non-null test the way a property setter would; after the
        // check above they cannot fail.
        Intrinsics.checkNotNullParameter(documentScanView, "<set-?>");
        this.daonDocumentScanView = documentScanView;

        found = view.findViewById(R.id.scanningRegion);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.scanningRegion)");
        Intrinsics.checkNotNullParameter(found, "<set-?>");
        this.scanningRegion = found;

        found = view.findViewById(R.id.tvAdvicebottom);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvAdvicebottom)");
        TextView frontBackMsg = (TextView)found;

        Intrinsics.checkNotNullParameter(frontBackMsg, "<set-?>");
        this.tvFrontBackMsg = frontBackMsg;

        found = view.findViewById(R.id.backgroundFrontBack);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.backgroundFrontBack)");
        ImageView imageView = (ImageView)found;

        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.ivBackgroundFrontBack = imageView;

        found = view.findViewById(R.id.tvAdviceMiddle);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvAdviceMiddle)");
        TextView adviceMiddle = (TextView)found;

        Intrinsics.checkNotNullParameter(adviceMiddle, "<set-?>");
        this.tvAdviceMiddle = adviceMiddle;

        found = view.findViewById(R.id.tvAdvicePreview);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvAdvicePreview)");
        TextView advicePreview = (TextView)found;

        Intrinsics.checkNotNullParameter(advicePreview, "<set-?>");
        this.tvAdvicePreview = advicePreview;

        found = view.findViewById(R.id.btnTakeAgain);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.btnTakeAgain)");
        CustomFontButton takeAgainButton = (CustomFontButton)found;

        Intrinsics.checkNotNullParameter(takeAgainButton, "<set-?>");
        this.btnTakeAgain = takeAgainButton;

        found = view.findViewById(R.id.iconScan);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.iconScan)");
        ImageView scanIcon = (ImageView)found;

        Intrinsics.checkNotNullParameter(scanIcon, "<set-?>");
        this.iconScan = scanIcon;

        found = view.findViewById(R.id.ivPreviewFront);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.ivPreviewFront)");
        imageView = (ImageView)found;

        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.ivPreviewFront = imageView;

        found = view.findViewById(R.id.ivPreviewBack);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.ivPreviewBack)");
        imageView = (ImageView)found;

        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.ivPreviewBack = imageView;

        found = view.findViewById(R.id.tvAdvicebottom);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tvAdvicebottom)");
        TextView adviceBottom = (TextView)found;

        Intrinsics.checkNotNullParameter(adviceBottom, "<set-?>");
        this.tvAdvicebottom = adviceBottom;

        found = view.findViewById(R.id.svScanDni);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.svScanDni)");
        ScrollView scrollView = (ScrollView)found;

        Intrinsics.checkNotNullParameter(scrollView, "<set-?>");
        this.svScanDni = scrollView;

        found = view.findViewById(R.id.svPreviewDni);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.svPreviewDni)");
        scrollView = (ScrollView)found;

        Intrinsics.checkNotNullParameter(scrollView, "<set-?>");
        this.svPreviewDni = scrollView;

        found = view.findViewById(R.id.llPreviewFront);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.llPreviewFront)");
        LinearLayout previewLayout = (LinearLayout)found;

        Intrinsics.checkNotNullParameter(previewLayout, "<set-?>");
        this.llPreviewFront = previewLayout;

        found = view.findViewById(R.id.llPreviewBack);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.llPreviewBack)");
        previewLayout = (LinearLayout)found;

        Intrinsics.checkNotNullParameter(previewLayout, "<set-?>");
        this.llPreviewBack = previewLayout;

        // Chooses between giving up and rescanning. For example, with attempts 3 and maxAttempts 3
        // it sends onFailure(0, "maxAttempts") if a host is attached and leaves the screen
        // unchanged; with attempts 2 it resets the screen and scans again.
        View.OnClickListener takeAgainListener = new View.OnClickListener() {
            @Override
            public void onClick(View it)
            {
                // the click is reported to the tracker on entry and once more when handling ends, also on failure
                ClickTracker.onClickEnter(it);
                try
                {
                    if (DocumentScanFragment.this.attempts >= DocumentScanFragment.this.maxAttempts)
                    {
                        DmdsCallback listener = DocumentScanFragment.this.mListener;
                        if (listener != null)
                        {
                            listener.onFailure(0, "maxAttempts");
                        }
                    } else
                    {
                        // Puts the screen back to its scanning state, and the
                        // preview frames go back to gray from red.
                        DocumentScanFragment.this.svScanDni.setVisibility(View.VISIBLE);
                        DocumentScanFragment.this.svPreviewDni.setVisibility(View.GONE);
                        DocumentScanFragment.this.getTvFrontBackMsg().setText(DocumentScanFragment.this.getString(R.string.front_back_dni_message));
                        DocumentScanFragment.this.tvAdviceMiddle.setVisibility(View.GONE);
                        DocumentScanFragment.this.getTvAdvicePreview().setVisibility(View.GONE);
                        DocumentScanFragment.this.getBtnTakeAgain().setVisibility(View.GONE);
                        DocumentScanFragment.this.getIconScan().setVisibility(View.VISIBLE);
                        DocumentScanFragment.this.getIconScan().setImageResource(R.drawable.ic_yellow_alert_icon);
                        DocumentScanFragment.this.tvAdvicebottom.setVisibility(View.VISIBLE);
                        DocumentScanFragment.this.getScanningRegion().getBackground().setTint(DocumentScanFragment.this.getResources().getColor(R.color.blueMacro));
                        DocumentScanFragment.this.llPreviewFront.getBackground().setTint(DocumentScanFragment.this.getResources().getColor(R.color.gray_light));
                        DocumentScanFragment.this.llPreviewBack.getBackground().setTint(DocumentScanFragment.this.getResources().getColor(R.color.gray_light));
                        DocumentScanFragment.this.ivBackgroundFrontBack.setImageResource(R.drawable.ic_background_front_back_dni_bordered);
                        // Each rescan gets a new MutableLiveData observed by
                        // restartScanDocumentObserver. The scan view is restarted, barcode
                        // scanning is set up again, and only then is scanning started.
                        DocumentScanViewModel scanViewModel = DocumentScanFragment.this.viewModel;
                        scanViewModel.liveData = new MutableLiveData<>();
                        scanViewModel.fragment.getDaonDocumentScanView().restartScanning();
                        scanViewModel.startBarcodeScan();
                        scanViewModel.fragment.getDaonDocumentScanView().startScanning();
                        scanViewModel.liveData
                                .observe(DocumentScanFragment.this.getViewLifecycleOwner(), DocumentScanFragment.this.restartScanDocumentObserver);
                    }
                    InteractionTracker.onActionExit(InteractionTracker.ActionType.Clicked);
                } catch (Throwable error)
                {
                    // Rethrows after reporting the exit, so a failing click still propagates its
                    // error.
                    InteractionTracker.onActionExit(InteractionTracker.ActionType.Clicked);
                    throw error;
                }
            }
        };

        getBtnTakeAgain().setOnClickListener(takeAgainListener);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Emptied together with the view so that cached entries do not outlive it.
        this._$_findViewCache.clear();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // After this, the take-again handler skips onFailure, but the observers still require a
        // listener.
        this.mListener = null;
    }

    /**
     * Splits errors into two groups. The not-recognized and ErrorDniNotMatch codes count an
     * attempt, tint both preview frames red, and show the matching advice under them; when the
     * count reaches maxAttempts the button text switches to btnTryAgain. Any other code counts
     * nothing, shows the middle advice, hides the scan icon and bottom advice, and tints the scan
     * region red. For example, with maxAttempts 3, three mismatches take attempts from 0 to 3, and
     * the button text changes on the third.
     */
    public final void showError(@NotNull String code, @NotNull String message)
    {
        // Codes are compared as strings, using the enum constant's toString() value.
        if (Intrinsics.areEqual(code, DMDSErrorCode.DMDSErrorCodeDocumentNotRecognized.toString()) || Intrinsics.areEqual(code, ErrorDniNotMatch))
        {
            attempts++;
            if (attempts >= maxAttempts)
            {
                getBtnTakeAgain().setText(getString(R.string.btnTryAgain));
            }

            getTvAdvicePreview().setVisibility(View.VISIBLE);
            getBtnTakeAgain().setVisibility(View.VISIBLE);
            llPreviewFront.getBackground().setTint(getResources().getColor(R.color.red_light));
            llPreviewBack.getBackground().setTint(getResources().getColor(R.color.red_light));

            if (Intrinsics.areEqual(code, DMDSErrorCode.DMDSErrorCodeDocumentNotRecognized.toString()))
            {
                getTvAdvicePreview().setText(getString(R.string.dni_not_recognized));
            } else if (Intrinsics.areEqual(code, ErrorDniNotMatch))
            {
                getTvAdvicePreview().setText(getString(R.string.dni_not_matched_scanning));
            }
        } else
        {
            tvAdviceMiddle.setVisibility(View.VISIBLE);
            getBtnTakeAgain().setVisibility(View.VISIBLE);
            getIconScan().setVisibility(View.GONE);
            tvAdvicebottom.setVisibility(View.GONE);
            getScanningRegion().getBackground().setTint(getResources().getColor(R.color.red_light));
        }
    }
}
