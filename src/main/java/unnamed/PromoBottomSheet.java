/*
 * Bottom sheet that shows a promotions list and, when asked, a promotion detail, driven by the
 * step value of a lazily obtained QrPaymentViewModel. onViewCreated adds the list fragment to the
 * child container, wires the close and back buttons, then observes the step. A Redirect step hides
 * the title and close button, shows back, grows the container to 85% of screen height and pushes a
 * detail fragment for the step's URL. A Closed step undoes those view and height changes and pops
 * the back stack. Each step that is not Idle is then reset to Idle, so the observer handles every
 * step only once.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;

import ar.bramevan.virtualWallet.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PromoBottomSheet extends BottomSheetDialogFragment {

    @NotNull
    public static final String TAG = "ModalBottomSheet";
    /**
     * Defaults are empty strings, never null; subtitle and promos go to the list fragment, and
     * title goes to the header.
     */
    @NotNull
    public String message = "";
    @NotNull
    public String promos = "";
    @NotNull
    public String title = "";
    @NotNull
    public String subtitle = "";
    /**
     * Created lazily; getViewModel resolves it on first use with the fragment-based store, extras
     * and factory providers.
     */
    @NotNull
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy
            (this, Reflection.getOrCreateKotlinClass(QrPaymentViewModel.class),
            new RequireActivityStoreProvider(this), new RequireActivityExtrasProvider(null, this), new RequireActivityFactoryProvider(this));

    /**
     * Cleared in onDestroyView so that no cached views outlive the fragment's view.
     */
    @NotNull
    public Map<Integer, View> _$_findViewCache;

    public PromoBottomSheet() {
        this._$_findViewCache = new LinkedHashMap<>();
    }

    @Override
    public int getTheme() {
        // Gives the dialog the rounded sheet style.
        return R.style.RoundedModalBottomSheetDialogWallet;
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.promo_bottom_sheet, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…_sheet, container, false)");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_findViewCache.clear();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentContainerView promosView =  view.findViewById(R.id.promosContainer);
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        int containerId = R.id.promosContainer;
        String subtitle = this.subtitle;
        String promos = this.promos;
        // Built on every call, though it is committed only on first creation.
        Fragment listFragment = new PromoListFragment();
        Bundle listArgs = new Bundle();
        listArgs.putString("subtitle", subtitle);
        listArgs.putString("promos", promos);
        listFragment.setArguments(listArgs);
        // The list fragment is added only on first creation; after a recreation the child fragment
        // manager restores it. It stays as the base of the child back stack that the detail screen
        // is pushed onto.
        if (savedInstanceState == null) {
            transaction.add(containerId, listFragment).commit();
        }


        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }


        ImageView ivClose = view.findViewById(R.id.iv_close);
        if (ivClose != null) {
            ivClose.setOnClickListener(v -> onCloseClicked(this, v));
        }

        ImageView ivBack = view.findViewById(R.id.iv_back);
        if (ivBack != null) {
            // Back stays hidden until a Redirect step shows it.
            ivBack.setVisibility(View.GONE);
        }

        if (ivBack != null) {
            ivBack.setOnClickListener(v -> onBackClicked(this, v));
        }

        // Observa el estado del paso para mostrar el botón de volver o ocultarlo
        getViewModel().getStepPromo().observe(this.getViewLifecycleOwner(), step ->
            observeStep(ivBack, tvTitle, ivClose, promosView,this, step));
    }

    public static void onCloseClicked(PromoBottomSheet sheet, View it) {
        DynatraceInstrumentation.onViewClicked(it);
        try {
            // Close dismisses the whole sheet, and tracking sits in finally so it runs even if
            // dismissal throws.
            Intrinsics.checkNotNullParameter(sheet, "this$0");
            sheet.dismiss();
        } finally {
            ClickTracker.track(ClickTracker.EventType.Clicked);
        }
    }

    public static void onBackClicked(PromoBottomSheet sheet, View it) {
        DynatraceInstrumentation.onViewClicked(it);
        try {
            Intrinsics.checkNotNullParameter(sheet, "this$0");
            // Back does not pop directly: it sets Closed, so observeStep restores the views and
            // pops the detail.
            sheet.getViewModel().getStepPromo().setValue(new QrPaymentViewModel.PromoStep.Closed());
        } finally {
            ClickTracker.track(ClickTracker.EventType.Clicked);
        }
    }

    /**
     * Runs for each step delivered to the observer, using the views found in onViewCreated.
     */
    public static final void observeStep(ImageView ivBack, TextView tvTitle, ImageView ivClose, FragmentContainerView promosView, PromoBottomSheet sheet, QrPaymentViewModel.PromoStep step) {
        Intrinsics.checkNotNullParameter(sheet, "this$0");

        if (step instanceof QrPaymentViewModel.PromoStep.Redirect) {
            // Configura el botón de volver
            ivBack.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);

            // Modificar tamaño del contenedor dinámicamente (usando ViewGroup.LayoutParams)
            ViewGroup.LayoutParams layoutParams = promosView.getLayoutParams();

            // Establecer el nuevo tamaño en función del porcentaje de la altura de la pantalla
            double screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            // Example: a screen 2000 px tall gives round(1700.0), a height of 1700 px.
            int newHeight = (int) Math.round(screenHeight * 0.85);

            layoutParams.height = newHeight;


            // Navega al fragmento de detalle
            FragmentTransaction transaction = sheet.getChildFragmentManager().beginTransaction();
            String url = ((QrPaymentViewModel.PromoStep.Redirect) step).getUrl();
            Fragment detailFragment = new PromoDetailFragment();
            Bundle detailArgs = new Bundle();
            detailArgs.putString("url", url);
            detailFragment.setArguments(detailArgs);
            // The back-stack entry named detalle lets a later popBackStack bring back the list
            // fragment.
            transaction.replace(R.id.promosContainer, detailFragment)
                    .addToBackStack("detalle")
                    .commit();

        } else if (step instanceof QrPaymentViewModel.PromoStep.Closed) {
            // Restablece las vistas y el tamaño del contenedor
            ivBack.setVisibility(View.GONE);
            ivClose.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);

            // Restablecer el tamaño del contenedor

            ViewGroup.LayoutParams promosViewLp = promosView.getLayoutParams();
            // WRAP_CONTENT lets the list's own content set the height again.
            promosViewLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;


            // Vuelve al fragmento de listado de promociones
            sheet.getChildFragmentManager().popBackStack();
        }

        // Setting Idle makes this method run again with Idle, which changes nothing, so the cycle
        // ends after one pass.
        if((step instanceof QrPaymentViewModel.PromoStep.Idle) == false) sheet.getViewModel().getStepPromo().setValue(new QrPaymentViewModel.PromoStep.Idle());
    }


    public final QrPaymentViewModel getViewModel() {
        // The first call creates the view model through the lazy delegate.
        return (QrPaymentViewModel)this.viewModelDelegate.getValue();
    }

    @NotNull
    public static final PromoBottomSheet.Companion Companion = new PromoBottomSheet.Companion((DefaultConstructorMarker) null);

    public static final class Companion{

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
