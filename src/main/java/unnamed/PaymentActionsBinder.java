/*
 * Sets up the send, collect and pay buttons inside a given view. bindButtons asks the subclass's
 * isFeatureEnabled about each button's feature id. It then either styles the button and wires its
 * click to the listener with the matching HomeSection, or greys the button out. Styling depends on
 * whether the split layout is in use.
 */
package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PaymentActionsBinder {

    @Nullable
    public final ModoListener listener;
    @NotNull
    public final View view;

    public PaymentActionsBinder(@Nullable ModoListener listener, @NotNull View view) {
        this.listener = listener;
        this.view = view;
    }

    /**
     * Decides per feature id whether its button is active; bindButtons calls it once per button
     * each time it runs.
     */
    public abstract boolean isFeatureEnabled(int feature);

    public final void bindButtons(boolean isSplitLayout) {
        // All three ids must exist in the view as CardViews, since the code below uses them
        // without a null check.
        CardView sendButton = view.findViewById(R.id.send_btn);
        CardView collectButton = view.findViewById(R.id.collect_btn);
        CardView payButton = view.findViewById(R.id.pay_btn);

        if (isFeatureEnabled(2131955479)) {
            styleButton(sendButton, isSplitLayout);
            sendButton.setOnClickListener(this::onSendClick);
        } else {
            disableButton(sendButton);
        }

        if (isFeatureEnabled(2131955488)) {
            styleButton(collectButton, isSplitLayout);
            collectButton.setOnClickListener(this::onCollectClick);
        } else {
            disableButton(collectButton);
        }

        if (isFeatureEnabled(2131955487)) {
            styleButton(payButton, isSplitLayout);
            payButton.setOnClickListener(this::onPayClick);
        } else {
            disableButton(payButton);
        }
    }

    public final void styleButton(CardView button, boolean isSplitLayout) {
        // The button needs a child tagged "card", which receives the background. The split layout
        // also adds elevation and compat padding.
        View card = button.findViewWithTag("card");

        if (isSplitLayout) {
            float elevation = view.getContext().getResources().getDimension(2131165392);
            button.setCardElevation(elevation);
            button.setUseCompatPadding(true);

            card.setBackground(ResourcesCompat.getDrawable(view.getResources(), 2131232119, view.getContext().getTheme()));
        } else {
            card.setBackground(ResourcesCompat.getDrawable(view.getResources(), 2131232118, view.getContext().getTheme()));
        }
    }

    public final void disableButton(View button) {
        // A disabled button gets no click handler from bindButtons and is drawn at half opacity.
        button.setEnabled(false);
        button.setAlpha(0.5f);
    }

    private void onSendClick(View view) {
        // With no listener the click does nothing.
        if (listener != null) {
            listener.onHomeSectionClick(HomeSection.SEND);
        }
    }

    private void onCollectClick(View view) {
        if (listener != null) {
            listener.onHomeSectionClick(HomeSection.COLLECT);
        }
    }

    private void onPayClick(View view) {
        if (listener != null) {
            listener.onHomeSectionClick(HomeSection.QR_PAYMENT);
        }
    }
}
