/*
 * Shows a bottom-sheet dialog with a caller-set message and optional icon, a close button, and a
 * countdown lasting tiempoSegundos seconds. valueVerificator, icon and tiempoSegundos are read
 * only in onViewCreated, so they must be assigned before the view is created. onViewCreated
 * cancels any earlier timer, then builds and starts a DialogCountdownTimer from the duration in
 * milliseconds and this sheet. onDestroy cancels that timer so no countdown outlives the fragment.
 */
package unnamed;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardBottomSheet extends BottomSheetDialogFragment {

    @NotNull
    public static final String TAG = "ModalBottomSheetCreditCard";

    /**
     * Countdown length in seconds. onViewCreated converts it to milliseconds, so 30 becomes 30000.
     */
    public long tiempoSegundos = 30;

    /**
     * Null until the first onViewCreated. It is kept so a later view creation and onDestroy can
     * cancel it.
     */
    @Nullable
    public CountDownTimer timer;

    @Nullable
    public TextView tvMessageRegresive;

    /**
     * Message text shown in the sheet; it is empty unless set beforehand.
     */
    @NotNull
    public String valueVerificator = "";

    /**
     * Drawable resource id for the icon view; when it is null, the layout's own image is left
     * unchanged.
     */
    @Nullable
    public Integer icon = null;

    /**
     * Cleared in onDestroyView so no cached view outlives the view hierarchy.
     */
    @NotNull
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @NotNull
    public static final CreditCardBottomSheet.Companion Companion = new CreditCardBottomSheet.Companion(null);


    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(2131558598, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this cancel, the countdown would keep ticking after the fragment is destroyed.
        CountDownTimer cTimer = this.timer;
        if (cTimer != null) {
            cTimer.cancel();
        }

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
        // Kept in a field, unlike the other views, so it stays reachable after this method
        // returns.
        this.tvMessageRegresive = (TextView) view.findViewById(2131365866);
        TextView textMessage = (TextView) view.findViewById(2131365830);
        if (textMessage != null) {
            textMessage.setText(this.valueVerificator);
        }

        Integer iconRes = this.icon;
        if (iconRes != null) {
            int resId = iconRes;
            ImageView iconView = (ImageView) view.findViewById(2131364124);
            if (iconView != null) {
                iconView.setImageResource(resId);
            }
        }

        ImageView closeButton = (ImageView) view.findViewById(2131364117);
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> dismissOnClick(this, v));
        }

        // Converts the long through a String and Integer.parseInt, so a value beyond the int range
        // throws NumberFormatException. For example, 30 seconds gives 30 * 1000L = 30000 ms.
        long miliSegundos = (long) Integer.parseInt(String.valueOf(this.tiempoSegundos)) * 1000L;
        // Cancelling the previous timer first leaves only one countdown running when the view is
        // created again.
        CountDownTimer timers = this.timer;
        if (timers != null) {
            timers.cancel();
        }

        timers = (CountDownTimer) (new DialogCountdownTimer(miliSegundos, this));
        this.timer = timers;
        Intrinsics.checkNotNull(timers);
        timers.start();
    }

    /**
     * Close handler. ActionTracker.leave sits in finally, so it runs after ClickTracker.enter even
     * if dismiss throws.
     */
    public static void dismissOnClick(CreditCardBottomSheet this$0, View it) {
        ClickTracker.enter(it);

        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.dismiss();
        } finally {
            ActionTracker.leave(ActionTracker.Event.Clicked);

        }

    }

    @Override
    public int getTheme() {
        // Replaces the default bottom-sheet theme with this theme resource.
        return 2132017537;
    }
}
