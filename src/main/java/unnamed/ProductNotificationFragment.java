/*
 * Shows one notification about one product. The host activity must supply the listener, and the
 * arguments supply the product, the notification and a card-alert flag. onViewCreated fills the
 * labels, amount, delivery line and two buttons from these. The flag chooses between two texts for
 * the description and detail lines and changes how the amount is shown. The negative button runs
 * the listener's primary action and the positive button its secondary one.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.communication.services.common.entities.Notification;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.ProductItem;
import ar.bramevan.custom.widget.CustomFontTextView;

public class ProductNotificationFragment extends Fragment {
    public static final String NOTIFICATION_CARD = "notificationCard";
    public static final String PRODUCT_ITEM = "productItem";
    public static final String NOTIFICATION = "notification";
    /**
     * Flag to indicate if it's being called to display a card alert notification.
     */
    public boolean mNotificationCard;
    public ProductNotificationListener mListener;
    public ProductItem mProductItem;
    public Notification mNotification;

    public ProductNotificationFragment() {
    }

    /**
     * Reports the click to instrumentation, then runs the primary action. The tracker event is
     * sent whether the action returns or throws, and a throw still propagates to the caller.
     */
    public static void onPrimaryClick(ProductNotificationFragment notificationFragment, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try{
            notificationFragment.mListener.onPrimaryAction();
            ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
        }catch (Throwable e) {
            ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
            throw e;
        }
    }
    /**
     * Same pattern as onPrimaryClick, but runs the secondary action.
     */
    public static void onSecondaryClick(ProductNotificationFragment notificationFragment, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try{
            notificationFragment.mListener.onSecondaryAction();
            ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
        }catch (Throwable e) {
            ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
            throw e;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ProductNotificationListener. Any other host fails here,
        // at attach time, rather than at the first click.
        if (context instanceof ProductNotificationListener) {
            mListener = (ProductNotificationListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnAlertActiveFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, the three fields keep their defaults: null, null and false.
        if (getArguments() != null) {
            mProductItem = getArguments().getParcelable(PRODUCT_ITEM);
            mNotification = getArguments().getParcelable(NOTIFICATION);
            mNotificationCard = getArguments().getBoolean(NOTIFICATION_CARD);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_notification, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment no longer references the host once detached.
        mListener = null;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        CustomFontTextView prodLabel = view.findViewById(R.id.fragment_product_notification_prod_label);
        prodLabel.setText(NotificationHelper.getProductLabel(mProductItem, getActivity(), mNotification));

        CustomFontTextView alertDescription = view.findViewById(R.id.fragment_product_notification_description);

        if (mNotificationCard) {
            alertDescription.setText(NotificationHelper.getNotificationTitle(mNotification, getActivity()));

            CustomFontTextView oneNotificationDescription = view.findViewById(R.id.fragment_product_notification_prod_info);
            oneNotificationDescription.setText(NotificationHelper.getProductDescription(mProductItem, getActivity(), mNotification, true));

            // Hides the product label when the helper returned no text for it.
            if (TextUtils.isEmpty(prodLabel.getText())) {
                view.findViewById(R.id.fragment_product_notification_prod_label).setVisibility(View.GONE);
            }
        } else {
            // Uses the alias when it is set, else the name, inside the formatted alert message.
            String englishAlias = TextUtils.isEmpty(mProductItem.alias) ? mProductItem.name : mProductItem.alias;
            String text = getString(R.string.role_UI_cintillo_message_alert3, englishAlias);
            alertDescription.setText(text);

            CustomFontTextView alertDetail = view.findViewById(R.id.fragment_product_notification_prod_info);
            alertDetail.setText(NotificationHelper.getProductTypeName(mProductItem, getActivity()));
        }

        CustomFontTextView alertAmount = view.findViewById(R.id.fragment_product_notification_amount);

        // The amount is hidden for a card alert that isAlertOneOrTwo accepts when its numeric
        // value parses to exactly 1.0. An account product shows the raw value. Otherwise a
        // non-empty value is shown as money for an eligible card alert, or else truncated to an
        // int, so "12.7" shows "12". An empty value leaves the view as inflated.
        if (mNotificationCard && NotificationHelper.isAlertOneOrTwo(mNotification) && Double.parseDouble(mNotification.numericValue) == 1.0) {
            alertAmount.setVisibility(View.GONE);
        } else if (mProductItem instanceof AccountItem) {
            alertAmount.setText(mNotification.numericValue);
        } else if (!TextUtils.isEmpty(mNotification.numericValue)) {
            if (mNotificationCard && NotificationHelper.isCardAlertEligible(mNotification, mProductItem)) {
                alertAmount.setText(MoneyFormat.formatAmount(Double.parseDouble(mNotification.numericValue)));
            } else {
                alertAmount.setText(String.valueOf((int)Double.parseDouble(mNotification.numericValue)));
            }
        }

        // With a delivery value, the email line shows it. Otherwise the email list becomes visible
        // and the single email line is hidden.
        if (mNotification.meansShipping != null && mNotification.meansShipping.value != null) {
            CustomFontTextView emailText = view.findViewById(R.id.fragment_product_notification_email);
            emailText.setText(mNotification.meansShipping.value);
        } else {
            CommonHelpers.setVisibilityPair(view, R.id.fragment_product_notification_email_list, View.VISIBLE, R.id.fragment_product_notification_email, View.GONE);
        }

        Button negativeButton = view.findViewById(R.id.fragment_product_notification_negative_btn);
        // Hidden for notifications that isNotificationFour accepts. Its click listener is still
        // set below.
        if (NotificationHelper.isNotificationFour(mNotification)) {
            negativeButton.setVisibility(View.GONE);
        }

        // The negative button maps to the primary action and the positive button to the secondary
        // one.
        negativeButton.setOnClickListener(clickedView -> onPrimaryClick(this, clickedView));

        Button positiveButton = view.findViewById(R.id.fragment_product_notification_positive_btn);
        positiveButton.setOnClickListener(clickedView -> onSecondaryClick(this, clickedView));
    }

    public interface ProductNotificationListener {
        void onPrimaryAction();
        void onSecondaryAction();
    }
}
