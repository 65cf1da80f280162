/*
 * Fragment screen where the user picks a stored email, or types a new one, for notifications on
 * one product. onAttach requires the host to implement ShippingListener, onCreate reads the
 * ProductItem from the arguments, and onViewCreated builds the title, fills the alert list, loads
 * and preselects the email spinner, and wires the confirm button and the new-email switch.
 * Confirming runs validateAndSubmit, which checks either the typed and re-typed email or the
 * spinner choice and then passes getSelectedShipping's result to the listener. onViewCreated casts
 * the product to CardItem, so mProductItem must be a CardItem.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.MeansShipping;
import ar.bramevan.communication.services.common.entities.Notification;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.common.ProductItem;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class ShippingEmailFragment extends Fragment {


    /**
     * The host activity implements this. onShippingConfirmed gets the product's customer operation
     * id, the chosen or typed email and the switch state. The same instance is passed to
     * NotificationAdapter.
     */
    public interface ShippingListener {
        void onShippingConfirmed(String customerOperationId, MeansShipping shipping, boolean isNewEmail);

        void onNotificationRead(ProductItem product, Notification notif);
    }

    public static final String PRODUCT_ITEM = "productItem";
    public ShippingListener mListener;

    /**
     * Spinner position p shows mEmails.get(p - 1), so preselection adds 1 and getSelectedShipping
     * subtracts 1.
     */
    public List<MeansShipping> mEmails;
    public ProductItem mProductItem;
    public MaterialSpinner mEmailSpinner;
    public CustomTextInputLayout mEmailTil;
    public CustomTextInputLayout mEmailReenteredTil;
    public ArrayList<Notification> mNotifications;
    public SwitchCompat mNewEmailSwitch;

    public ShippingEmailFragment() {
        // Required empty public constructor
    }
    /**
     * Time of the last accepted switch toggle, in SystemClock.elapsedRealtime milliseconds, used
     * for the one-second debounce in onNewEmailToggled.
     */
    public long mLastClickTime = 0;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement ShippingListener fails at attach time rather than later,
        // when a null listener is called.
        if (context instanceof ShippingListener) {
            mListener = (ShippingListener) context;
        } else {
            throw new AppRuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mProductItem stays null, and onViewCreated dereferences it
        // unconditionally.
        if (getArguments() != null) {
            mProductItem = getArguments().getParcelable(PRODUCT_ITEM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shipping, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment no longer calls back into the
        // activity.
        mListener = null;
    }


    /**
     * Auxiliar method that verifies if a product is a credit-card or other.
     *
     * @return boolean true if the product is a credit-card
     */
    public final boolean isCreditCard(ProductItem product) {
        // Strips the accent and uppercases before comparing, so "Tarjeta de crédito" becomes
        // "TARJETA DE CREDITO" and matches. A product that is not a CardItem throws here.
        CardItem card = (CardItem) product;
        String cardType = card.cardType.replace("é", "e").toUpperCase();

        return "TARJETA DE CREDITO".equals(cardType);
    }

    /**
     * isLoaded is false until the first spinner callback, which stores the then-shown email's text
     * in emailDefault. Later callbacks compare against it.
     */
    public boolean isLoaded = false;
    public String emailDefault = "";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView notifsRV = view.findViewById(R.id.alerts_rv);
        TextView titleTV = (CustomFontTextView) View.inflate(getContext(), R.layout.title_notif_alerts, null);

        // Four string resources cover additional or not, crossed with credit card or not. Each
        // gets the masked display number for cards or the masked product number for other
        // products.
        if ("ADDITIONAL".equals(((CardItem)mProductItem).creditCardCategory)) {
            if (isCreditCard(mProductItem)) {
                String cardNumber = EmailMasker.mask(((CardItem)mProductItem).getDisplayNumber(getContext()));
                String copyRead = getString(R.string.notif_copy_read_card_additional, mProductItem.name, cardNumber);

                titleTV.setText(copyRead);
            } else {
                String productNumber = EmailMasker.mask(mProductItem.number);
                String copyRead = getString(R.string.notif_copy_read_not_card_additional, productNumber);

                titleTV.setText(copyRead);
            }
        } else {
            if (isCreditCard(mProductItem)) {
                String cardName = mProductItem.name;
                String cardNumber = EmailMasker.mask(((CardItem)mProductItem).getDisplayNumber(getContext()));
                // The parental card copy takes a single format argument, so the name and masked
                // number are concatenated with no separator.
                String copyRead = getString(R.string.notif_copy_read_card_parental, cardName + cardNumber);

                titleTV.setText(copyRead);
            } else {
                String productNumber = EmailMasker.mask(mProductItem.number);
                String copyRead = getString(R.string.notif_copy_read_not_card_parental, productNumber);

                titleTV.setText(copyRead);
            }
        }

        titleTV.setTextSize(20);

        Button confirmBTN = view.findViewById(R.id.continue_btn);
        confirmBTN.setText(R.string.confirm_button);
        confirmBTN.setOnClickListener(v -> onConfirmClicked(this, v));

        ArrayList<Notification> notifs;

        // Available and active alerts are merged into one list. Additional credit cards get the
        // subset ordering and everything else the full one. Any failure leaves an empty list, so
        // the adapter and the active-notification check below still get a non-null list.
        try {
            ArrayList<Notification> alerts = NotificationHelper.getAvailableAlerts();
            alerts.addAll(NotificationHelper.getActiveAlerts());

            if ("ADDITIONAL".equals(((CardItem)mProductItem).creditCardCategory) && NotificationHelper.isCreditCard(mProductItem)) {
                notifs = NotificationHelper.sortNotificationsSubset(alerts);
            } else {
                notifs = NotificationHelper.sortNotificationsFull(alerts);
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifs = new ArrayList<>();
        }

        mNotifications = notifs;

        NotificationAdapter adapter = new NotificationAdapter(notifs, titleTV, mProductItem, mListener);
        int padding = getResources().getDimensionPixelSize(R.dimen.margin);
        notifsRV.addItemDecoration(new DividerItemDecoration(getContext(), padding, padding));
        notifsRV.setAdapter(adapter);

        mEmails = MacroUtils.getMeansShippings("08-00");
        mEmailSpinner = view.findViewById(R.id.spinner_email);
        // With no host activity the rest of setup is skipped, so the spinner has no adapter and
        // the switch and input layout fields stay unset.
        if (getActivity() == null) {
            return;
        }

        ArrayAdapter<MeansShipping> emailArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mEmails);
        emailArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mEmailSpinner.setAdapter(emailArrayAdapter);

        // The first entry matching the registered shipping wins. A match is the same id when the
        // registered id is non-null, or else the same value. Until a match, the last entry flagged
        // "S" is kept. Example: for [A, B(S), C], a match on C gives 3, and no match gives 2. With
        // no match and no default the selection stays 0, the no-email slot.
        // getRegisteredEmailShipping must not return null.
        int selectedSpinnerPosition = 0;
        MeansShipping selectedShipping = NotificationHelper.getRegisteredEmailShipping();
        for (int position = 0; position < mEmails.size(); ++position) {
            MeansShipping meansShipping = mEmails.get(position);
            // La posición 0 del spinner no corresponde a ningún email, por eso se suma 1
            if (selectedShipping.meansShippingId != null && meansShipping.meansShippingId.equals(selectedShipping.meansShippingId) || meansShipping.value.equals(selectedShipping.value)) {
                selectedSpinnerPosition = position + 1;
                break;
            } else if ("S".equals(meansShipping.meansShippingDefault)) {
                selectedSpinnerPosition = position + 1;
            }
        }

        mEmailSpinner.setSelection(selectedSpinnerPosition);

        mEmailSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ClickTracker.onItemSelected(view);
                try {
                    // The first callback after setup only records the shown email and saves it.
                    // Later callbacks hide confirm when the user returns to that email, and
                    // otherwise save the new choice and show confirm.
                    if (isLoaded) {

                        if (position == AdapterView.INVALID_POSITION) {
                            if (emailDefault.equals(mEmailSpinner.getItemAtPosition(AdapterView.INVALID_POSITION).toString()))
                                confirmBTN.setVisibility(View.GONE);
                        } else {
                            if (emailDefault.equals(mEmailSpinner.getSelectedItem().toString()))
                                confirmBTN.setVisibility(View.GONE);
                            else {
                                NotificationHelper.saveEmailShipping(getSelectedShipping());
                                confirmBTN.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (position == AdapterView.INVALID_POSITION) {
                            emailDefault = mEmailSpinner.getItemAtPosition(AdapterView.INVALID_POSITION).toString();
                            isLoaded = true;
                        } else {
                            NotificationHelper.saveEmailShipping(getSelectedShipping());
                            emailDefault = mEmailSpinner.getSelectedItem().toString();
                            isLoaded = true;
                        }
                    }
                } finally {
                    // Runs even if saving or lookup throws, so every tracked selection start gets
                    // its end event.
                    ClickTracker2.onEventEnd(ClickTracker2.ClickEvent.ItemSelected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mNewEmailSwitch = view.findViewById(R.id.new_email_switch);
        mNewEmailSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onNewEmailToggled(confirmBTN, view, buttonView, isChecked));

        mEmailTil = view.findViewById(R.id.email_til);

        mEmailReenteredTil = view.findViewById(R.id.email_reentered_til);

        // If no alert has an active notification, the spinner and switch are disabled and confirm
        // stays hidden, so the user cannot change the email.
        boolean hasActiveNotif = false;
        if (mNotifications != null) {
            for (Notification notification : mNotifications) {
                if (notification.hasActiveNotification) {
                    hasActiveNotif = true;
                    break;
                }
            }
        }

        if (!hasActiveNotif) {
            mEmailSpinner.setEnabled(false);
            mNewEmailSwitch.setEnabled(false);
            confirmBTN.setVisibility(View.GONE);
        }

    }

    /**
     * Static entry for the click lambda. The end event is sent in finally, so it fires even if
     * validation throws.
     */
    public static void onConfirmClicked(ShippingEmailFragment fragment, View v) {
        ClickTracker.onViewClicked(v);
        try {
            fragment.validateAndSubmit();
        } finally {
            ClickTracker2.onEventEnd(ClickTracker2.ClickEvent.Clicked);
        }
    }

    private void validateAndSubmit() {
        // Both flags start from the switch state. With the switch off, validReentered is already
        // true and only the spinner check decides. With it on, both input checks below set their
        // flag.
        boolean validEmail = mNewEmailSwitch.isChecked();
        boolean validReentered = !validEmail;
        if (mNewEmailSwitch.isChecked()) {
            // If the layout has no EditText, the typed email is treated as valid and only the
            // re-entry check applies.
            validEmail = true;

            if (mEmailTil.getEditText() != null) {
                validEmail = validateRequired(mEmailTil);
                if (validEmail) {
                    if (!AppUtils2.areValidEmails(mEmailTil.getEditText().getText().toString())) {
                        validEmail = false;
                        mEmailTil.setError(getString(R.string.Validation_invalidEmail));
                    }
                }
            }

            // The re-entered field must be non-blank and have the same text as the first field.
            // When either field is empty, the existing required error is kept instead of a
            // mismatch error.
            validReentered = validateRequired(mEmailReenteredTil);
            if (validReentered && mEmailTil.getEditText() != null && mEmailReenteredTil.getEditText() != null) {
                String value = CommonHelpers.getEditTextValue(mEmailTil);
                if (!CommonHelpers.isEditTextEqual(mEmailReenteredTil, value)) {
                    validReentered = false;
                    mEmailReenteredTil.setError(getString(R.string.Validation_EmailNotEqual));
                }
            }
        } else {
            int position = mEmailSpinner.getSelectedItemPosition();

            // Position 0 is the no-email slot, so it is rejected here. This also keeps
            // getSelectedShipping from indexing -1 on this path.
            if (position == 0) {
                mEmailSpinner.setError(getString(R.string.Select_email_error));
            } else {
                validEmail = true;
                mEmailSpinner.setError(null);
            }
        }

        // The listener is called only when both checks passed. The switch state tells it whether
        // the email is new.
        if (validEmail && validReentered) {
            MeansShipping meansShipping = getSelectedShipping();
            mListener.onShippingConfirmed(mProductItem.getCustomerOperationId(), meansShipping, mNewEmailSwitch.isChecked());
        }
    }

    public final MeansShipping getSelectedShipping() {
        MeansShipping selectedShipping;
        // A typed email yields a new MeansShipping with only its value set. It has no id or
        // default flag.
        if (mNewEmailSwitch.isChecked() && mEmailTil.getEditText() != null) {
            selectedShipping = new MeansShipping();
            selectedShipping.value = CommonHelpers.getEditTextValue(mEmailTil);
        } else {
            // Reverses the +1 offset. Position 0 would index -1.
            selectedShipping = mEmails.get(mEmailSpinner.getSelectedItemPosition() - 1);
        }
        return selectedShipping;
    }

    public void onNewEmailToggled(Button confirmBTN, View view, CompoundButton buttonView, boolean isChecked) {
        // A toggle within 1000 ms of the last accepted one is undone, and mLastClickTime changes
        // only on accepted toggles. Example: accepted at 5000, a toggle at 5600 is reverted, and a
        // toggle at 6100 is accepted.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            buttonView.setChecked(!isChecked);
        } else {
            mLastClickTime = SystemClock.elapsedRealtime();
            if (isChecked) {
                mEmailSpinner.setVisibility(View.GONE);
                confirmBTN.setVisibility(View.VISIBLE);
                view.findViewById(R.id.email_ref_bv).setVisibility(View.VISIBLE);
            } else {
                // Turning the switch off clears both inputs, so a later toggle back on starts with
                // empty fields.
                if (mEmailTil.getEditText() != null && mEmailReenteredTil.getEditText() != null) {
                    CommonHelpers.clearLayout(mEmailTil);
                    CommonHelpers.clearLayout(mEmailReenteredTil);
                }
                mEmailSpinner.setVisibility(View.VISIBLE);
                confirmBTN.setVisibility(View.GONE);
                view.findViewById(R.id.email_ref_bv).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Verifies that the layout's text is not empty, setting an error on it if it is.
     * This is for editText declared in custom input layouts.
     *
     * @param et any valid custom input layout
     * @return false if the layout has an edit text and its text is empty
     */
    public final boolean validateRequired(CustomTextInputLayout et) {
        if (et.getEditText() != null
                && CommonHelpers.isLayoutTextEmpty(et)) {
            et.setError(getString(R.string.Validation_blank_email_error));
            return false;
        }

        return true;
    }

}
