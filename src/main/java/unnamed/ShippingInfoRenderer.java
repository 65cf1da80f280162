/*
 * Fills the views of shipment tracking. bindTraceStep colors and fills one trace step's title,
 * date and description; depending on whether the step failed, was delivered to a branch or was
 * delivered to the customer's address, it shows an icon and wires clicks that report a
 * DeliveryAddressType to a ResultListener3. addShippingDetails appends label and value rows for
 * the customer's address through addRow, which inflates one row layout per call. Every method sits
 * in the nested Companion, and the static click handlers only bracket the listener call with the
 * click tracking calls.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ar.bramevan.custom.widget.CustomFontTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShippingInfoRenderer {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * All these handlers share one shape: each passes a fixed DeliveryAddressType to the
         * listener, and the finally block makes ClickTracker.exit run even if onResult throws, so the call
         * after ClickInstrumentation.onClickEnter is never skipped.
         */
        public static void onFailedDeliveryViewClick(ResultListener3 listener, View view) {
            ClickInstrumentation.onClickEnter(view);
            try {
                listener.onResult(DeliveryAddressType.FAILED_DELIVERY);
            } finally {
                ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
            }
        }

        public static void onFailedDeliveryIconClick(ResultListener3 listener, View view) {
            ClickInstrumentation.onClickEnter(view);
            try {
                listener.onResult(DeliveryAddressType.FAILED_DELIVERY);
            } finally {
                ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
            }
        }

        public static void onFailedDeliveryDescriptionClick(ResultListener3 listener, View view) {
            ClickInstrumentation.onClickEnter(view);
            try {
                listener.onResult(DeliveryAddressType.FAILED_DELIVERY);
            } finally {
                ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
            }
        }

        public static void onBranchAddressViewClick(ResultListener3 listener, View view) {
            ClickInstrumentation.onClickEnter(view);
            try {
                listener.onResult(DeliveryAddressType.BRANCH_ADDRESS);
            } finally {
                ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
            }
        }

        public static void onBranchAddressDescriptionClick(ResultListener3 listener, View view) {
            ClickInstrumentation.onClickEnter(view);
            try {
                listener.onResult(DeliveryAddressType.BRANCH_ADDRESS);
            } finally {
                ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
            }
        }

        public static void onCustomerAddressViewClick(ResultListener3 listener, View view) {
            ClickInstrumentation.onClickEnter(view);
            try {
                listener.onResult(DeliveryAddressType.CUSTOMER_ADDRESS);
            } finally {
                ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
            }
        }

        public static void onCustomerAddressIconClick(ResultListener3 listener, View view) {
            ClickInstrumentation.onClickEnter(view);
            try {
                listener.onResult(DeliveryAddressType.CUSTOMER_ADDRESS);
            } finally {
                ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
            }
        }

        public static void onCustomerAddressDescriptionClick(ResultListener3 listener, View view) {
            ClickInstrumentation.onClickEnter(view);
            try {
                listener.onResult(DeliveryAddressType.CUSTOMER_ADDRESS);
            } finally {
                ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
            }
        }

        /**
         * Does nothing when view is null; only tracePartsShipping is checked for null. highlighted
         * picks the theme's primary color over a fixed color resource, and the same color goes to
         * the title, the date and the description. The method only ever makes icons visible and
         * sets listeners; it never hides an icon or removes a listener.
         */
        public final void bindTraceStep(@Nullable View view, @NotNull TracePartsShipping tracePartsShipping, boolean highlighted, @Nullable String branchName, @Nullable ResultListener3 resultListener, boolean delivered, boolean showDetails) {
            Intrinsics.checkNotNullParameter(tracePartsShipping, "tracePartsShipping");
            if (view != null) {
                TextView titleView = (CustomFontTextView) view.findViewById(R.id.txt_step_title);
                TextView dateView = (CustomFontTextView) view.findViewById(R.id.txt_step_date);
                TextView descriptionView = (CustomFontTextView) view.findViewById(R.id.txt_step_description);
                ImageView moreInfoImage = (ImageView) view.findViewById(R.id.image_moreinfo);
                ImageView addressImage = (ImageView) view.findViewById(R.id.image_tracking_address);
                int accentColor = highlighted ? ThemeAttributes.Companion.getThemePrimaryColor(view.getContext()) : ContextCompat.getColor(view.getContext(), 2131099941);
                titleView.setTextColor(accentColor);
                String traceStatusBussinessCode = tracePartsShipping.traceStatusBussinessCode;
                if (traceStatusBussinessCode != null) {
                    // Only the exact code En sucursal is swapped for a fixed display title; any
                    // other code is shown as given, and a null code leaves the title as it was.
                    if (traceStatusBussinessCode.equals("En sucursal")) {
                        titleView.setText("Lleg\u00f3 a Sucursal");
                    } else {
                        titleView.setText(traceStatusBussinessCode);
                    }
                }
                dateView.setTextColor(accentColor);
                String statusDate = tracePartsShipping.statusDate;
                if (statusDate != null) {
                    // The service date is reformatted by DateUtils before display; a null date
                    // leaves the date text as it was.
                    dateView.setText(DateUtils.formatServiceDateToDisplay(statusDate));
                }
                descriptionView.setTextColor(accentColor);
                // The first matching case wins. An undelivered step that is highlighted, with
                // showDetails set, is a failed delivery; a delivered step with a branchName is a
                // branch delivery; a delivered step with a description but no branch is a
                // customer-address delivery; anything else only shows its description, if any. For
                // example, delivered=true, branchName=null and a non-null description reach the
                // final else, while delivered=false with showDetails=false takes the
                // plain-description case.
                if (!delivered && showDetails && highlighted) {
                    // failed delivery step
                    moreInfoImage.setVisibility(View.VISIBLE);
                    // The icon is only shown here and in the branch
                    // case.
                    moreInfoImage.setImageResource(2131232599);
                    // Without a listener the icon still shows but nothing is clickable; with one,
                    // the row, the icon and the description all report FAILED_DELIVERY.
                    if (resultListener != null) {
                        view.setOnClickListener(v -> onFailedDeliveryViewClick(resultListener, v));
                        moreInfoImage.setOnClickListener(v -> onFailedDeliveryIconClick(resultListener, v));
                        descriptionView.setOnClickListener(v -> onFailedDeliveryDescriptionClick(resultListener, v));
                    }
                    String traceStatusBussinessDescription = tracePartsShipping.traceStatusBussinessDescription;
                    if (traceStatusBussinessDescription != null) {
                        descriptionView.setText(traceStatusBussinessDescription);
                    }
                } else if (delivered && branchName != null) {
                    // delivered to a branch
                    if (showDetails) {
                        // The icon and the click handlers appear only with showDetails; here only
                        // the row and the description report BRANCH_ADDRESS, while the branch
                        // description below is set either way.
                        moreInfoImage.setVisibility(View.VISIBLE);
                        moreInfoImage.setImageResource(2131232591);
                        if (resultListener != null) {
                            view.setOnClickListener(v -> onBranchAddressViewClick(resultListener, v));
                            descriptionView.setOnClickListener(v -> onBranchAddressDescriptionClick(resultListener, v));
                        }
                    }
                    // The text comes from a format string resource that takes branchName as its
                    // single argument.
                    descriptionView.setText(view.getContext().getString(2131955759, new Object[]{branchName}));
                } else if (!delivered || tracePartsShipping.traceStatusBussinessDescription == null) {
                    String traceStatusBussinessDescription2 = tracePartsShipping.traceStatusBussinessDescription;
                    if (traceStatusBussinessDescription2 != null) {
                        descriptionView.setText(traceStatusBussinessDescription2);
                    }
                } else {
                    // delivered at the customer's address
                    addressImage.setVisibility(View.VISIBLE);
                    // This case ignores showDetails and uses the separate address icon, and its
                    // description is a fixed string resource instead of the service's description.
                    addressImage.setImageResource(2131232580);
                    if (resultListener != null) {
                        view.setOnClickListener(v -> onCustomerAddressViewClick(resultListener, v));
                        addressImage.setOnClickListener(v -> onCustomerAddressIconClick(resultListener, v));
                        descriptionView.setOnClickListener(v -> onCustomerAddressDescriptionClick(resultListener, v));
                    }
                    descriptionView.setText(R.string.house_shipping_address);
                }
            }
        }

        /**
         * Rows are appended in this order: an untitled subtitle, only for FAILED_DELIVERY; then
         * the address; then the city's short description or, only when there is none, the
         * province.
         */
        public final void addShippingDetails(@NotNull LinearLayout contenedor, @NotNull PartsShipping tracePartsShipping, @NotNull DeliveryAddressType shippingInfoType) {
            Intrinsics.checkNotNullParameter(contenedor, "contenedor");
            Intrinsics.checkNotNullParameter(tracePartsShipping, "tracePartsShipping");
            Intrinsics.checkNotNullParameter(shippingInfoType, "shippingInfoType");
            Context context = contenedor.getContext();
            if (shippingInfoType == DeliveryAddressType.FAILED_DELIVERY) {
                String string = context.getString(R.string.subtitle_failed_delivery);
                Intrinsics.checkNotNullExpressionValue(string, "ctx.getString(R.string.subtitle_failed_delivery)");
                addRow(contenedor, null, string);
            }
            String fullAddress = tracePartsShipping.customer.address.getDisplayAddress();
            addRow(contenedor, "Direcci\u00f3n:", fullAddress);
            CityInfo city = tracePartsShipping.customer.address.city;
            if (city != null) {
                String shortDesc = city.shortDesc;
                if (shortDesc != null) {
                    addRow(contenedor, "Ciudad:", shortDesc);
                    // The early return makes city and province exclusive: with a city short
                    // description the rows are the subtitle if any, Dirección and Ciudad, and no
                    // Provincia row.
                    return;
                }
            }
            String province = tracePartsShipping.customer.address.province;
            if (province != null) {
                addRow(contenedor, "Provincia:", province);
            }
        }

        /**
         * Each call inflates a new row with no parent, so the layout's root attributes are not
         * resolved against viewGroup, and then appends it as viewGroup's last child.
         */
        public final void addRow(ViewGroup viewGroup, String title, String description) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131559194, null);
            TextView textView = (CustomFontTextView) inflate.findViewById(R.id.txt_title);
            if (title == null) {
                // A null title takes no space and only the description shows.
                textView.setVisibility(View.GONE);
            } else {
                textView.setText((CharSequence) title);
            }
            ((CustomFontTextView) inflate.findViewById(R.id.txt_description)).setText((CharSequence) description);
            viewGroup.addView(inflate);
        }
    }
}
