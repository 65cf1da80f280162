/*
 * Shows a credit card statement in a web view and lets the user email it instead, handing the
 * actual send to the host activity. onCreate reads the card from the arguments, and onAttach
 * requires the host to implement CreditCardSummaryListener. loadContent binds the web view and
 * both spinners, then sends the summary request. The static helpers take the fragment as a
 * parameter so response callbacks can fill the spinners, fetch and show statement HTML, and
 * forward info. loadContent must run before the switch or the send button is used, because it
 * assigns webView and mEmailSpinner.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.MeansShipping;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.CustomWebView;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.qualevik.dmds.R;

import java.util.ArrayList;

public class CreditCardSummaryFragment extends ContentStateFragment {

    /**
     * Argument-bundle key under which onCreate looks for the parcelable card.
     */
    public static final String CARD_ITEM = "cardItem";
    /**
     * Assigned from the host context in onAttach and cleared in onDetach; validateAndSend calls it
     * when a send is valid.
     */
    public CreditCardSummaryListener mListener;

    public CardItem mCardItem;
    public CustomWebView webView;
    public SwitchCompat mSendByEmailSwitch;
    public MaterialSpinner mEmailSpinner;
    /**
     * fetchClosureInfo empties this before each new request; loadTicketDetail renders it only when
     * it is non-empty.
     */
    public String mTicketDetail;
    public View mSwitchCont;
    public View mOtherEmailCont;

    public CustomTextInputLayout toAddressesTil;
    public CustomTextInputLayout messageTil;
    public MaterialSpinner period;
    /**
     * While this is null or empty, validateAndSend returns without doing anything; otherwise it is
     * passed unchanged to onSendEmail.
     */
    public String mSelectedPeriod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCardItem = getArguments().getParcelable(CARD_ITEM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves it to the fragment container to attach the
        // returned view.
        return inflater.inflate(2131558865, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwitchCont = view.findViewById(R.id.switch_cont);
        mSendByEmailSwitch = view.findViewById(R.id.sw_email);
        // Turning the switch on with no cached shipping means for that code shows a progress
        // dialog and requests them, and EmailSettingsCallback handles the reply. If means are
        // already cached, the email form appears at once in place of the web view. Turning it off
        // restores the web view.
        mSendByEmailSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                if (MacroUtils.getMeansShippings("RF-01-05").isEmpty()) {
                    ProgressDialogManager.getInstance().showDialog(getContext());
                    MacroUtils.updateMeansShipping((MacroAppCompatActivity) getActivity(),
                            "RF-01-05",
                            new EmailSettingsCallback(this, view));
                } else {
                    view.findViewById(R.id.send_by_email_cont).setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                }
            } else {
                view.findViewById(R.id.send_by_email_cont).setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        });
        mOtherEmailCont = view.findViewById(R.id.other_email_cont);
        toAddressesTil = view.findViewById(R.id.to_addresses);
        messageTil = view.findViewById(R.id.message);
        // The click goes through the static onSendClicked so the validation is wrapped in click
        // tracking.
        view.findViewById(R.id.send_btn).setOnClickListener(v -> {
            onSendClicked(this, view, v);
        });
    }

    public static void onSendClicked(CreditCardSummaryFragment fragment, View mainView, View selfView) {
        ClickTracker.onClickStart(selfView);
        // The finally block ends the tracked action even if validation throws, so every
        // onClickStart is paired with an endAction.
        try {
            fragment.validateAndSend(mainView);
        } finally {
            ActionTracker.endAction(ActionTracker.ActionType.Clicked);
        }
    }

    private void validateAndSend(View view) {
        // Nothing is validated until a period is chosen and the address field has an edit text.
        if (TextUtils.isEmpty(mSelectedPeriod) || toAddressesTil.getEditText() == null) {
            return;
        }

        boolean isValid;
        // With the other-email container hidden, the recipient must come from the spinner, and
        // position 0 counts as no choice and gets the mandatory-field error.
        if (View.GONE == mOtherEmailCont.getVisibility()) {
            if (mEmailSpinner.getSelectedItemPosition() != 0) {
                isValid = true;
                mEmailSpinner.setError(null);
                toAddressesTil.setError(null);
                mEmailSpinner.setError(null);
            } else {
                isValid = false;
                mEmailSpinner.setError(R.string.mandatory_field);
            }
        } else {
            // With the container shown, the typed addresses decide validity: empty text gets the
            // mandatory-field error, and text that fails areValidEmails gets a different error
            // string.
            isValid = true;
            mEmailSpinner.setError(null);

            if (toAddressesTil.getEditText() == null) {
                toAddressesTil.setError(null);
                mEmailSpinner.setError(null);
            } else {
                if (CommonHelpers.isLayoutTextEmpty(toAddressesTil)) {
                    isValid = false;
                    toAddressesTil.setError(getString(R.string.mandatory_field));
                } else if (AppUtils2.areValidEmails(toAddressesTil.getEditText().getText().toString())) {
                    toAddressesTil.setError(null);
                    mEmailSpinner.setError(null);
                } else {
                    isValid = false;
                    toAddressesTil.setError(getString(2131956486));
                }
            }
        }

        if (isValid) {
            String message = "";
            if (messageTil.getEditText() != null) {
                message = CommonHelpers.getEditTextValue(messageTil);
            }
            // The recipient is the typed text when the other-email container is visible, and
            // otherwise the value of the selected MeansShipping entry.
            mListener.onSendEmail(
                View.GONE != mOtherEmailCont.getVisibility() && toAddressesTil.getEditText() != null
                    ? CommonHelpers.getEditTextValue(toAddressesTil)
                    : ((MeansShipping) mEmailSpinner.getSelectedItem()).value,
                message,
                mSelectedPeriod);
            // After a send the form is reset. Unchecking the switch also fires its listener, which
            // hides the form again and brings back the web view.
            toAddressesTil.getEditText().setText("");
            view.findViewById(R.id.send_by_email_cont).setVisibility(View.GONE);
            mSendByEmailSwitch.setChecked(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CreditCardSummaryListener) {
            mListener = (CreditCardSummaryListener) context;
        } else {
            // Attaching to a host that does not implement the listener fails immediately rather
            // than at the first send.
            throw new RuntimeException(context
                    + " must implement OnCreditCardSummaryFragmentlInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the fragment keeps no reference to the host once detached.
        mListener = null;
    }

    @Override
    public void loadContent() {
        // All binding and the request happen only while the fragment has a view; otherwise the
        // call does nothing.
        if (getView() != null) {
            View view = getView();
            webView = view.findViewById(R.id.ticket_detail_web_view);
            // These settings fit wide statement HTML to the screen width and allow pinch zoom.
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setBuiltInZoomControls(true);
            LinearLayout content = view.findViewById(R.id.content);
            View loading = view.findViewById(R.id.loader);
            period = view.findViewById(R.id.period);
            MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();

            CardItem item = mCardItem;
            // This callback is given the loader and content views and, wrapped in
            // SummaryRequestCallback, serves as the summary request's callback.
            LayoutToggleCallback receiptCallback = new LayoutToggleCallback(this, loading, content);
            // The request is built from the card's fields and the current user id.
            BSRequestManager.sendRequestAsync(
                new BoletoInfoMessage(
                    item.accountCustomerOpId, BanelcoSessionHelper.getUserId(),
                    item.brand,
                    item.nextClosureDate, item.customerOperationId,
                    item.entityNumber).buildMessage("node2z@net.technisys.RF.01.22@PR.58@DB-MB-BI"),
                new SummaryRequestCallback(receiptCallback));

            period.setOnItemSelectedListener(new PeriodSelectionListener(this));
            mEmailSpinner = view.findViewById(R.id.email_spinner);
        }
    }

    public static void fetchClosureInfo(CreditCardSummaryFragment fragment, String customerOperationId) {
        // An empty operation id makes this a no-op. If reading one of the three account fields
        // throws WrappedException2, the error is only printed and neither the dialog nor the
        // request is issued.
        if (!TextUtils.isEmpty(customerOperationId)) {
            JsonObject account = CreditCardAccountLoader.findCreditCardAccount(customerOperationId);
            try {
                // The casts require these three account values to be strings.
                String closureId = (String) account.get("closureId");
                String closureVersion = (String) account.get("closureVersion");
                String lastDueDate = (String) account.get("lastDueDate");
                fragment.mTicketDetail = "";

                ProgressDialogManager.getInstance().showDialog(fragment.getContext());
                fragment.getActivity();
                CardItem item = fragment.mCardItem;
                TicketDetailCallback ticketCallback = new TicketDetailCallback(fragment);
                // The statement request reuses the card fields from the summary request but adds
                // the closure id, version and last due date read above; its reply is routed to
                // TicketDetailCallback.
                BSRequestManager.sendRequestAsync(
                    new StatementBoletoInfoMessage(item.accountCustomerOpId,
                        BanelcoSessionHelper.getUserId(),
                        item.brand,
                        closureId,
                        closureVersion,
                        lastDueDate, item.customerOperationId,
                        item.entityNumber).buildMessage("node2z@net.technisys.RF.01.22@PR.58@DB-MB-BI"),
                    new TicketDetailRequestCallback(ticketCallback));
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
        }
    }

    public static void forwardClosureInfo(CreditCardSummaryFragment creditCardSummaryFragment,
                                          String ticketDetail) {
        creditCardSummaryFragment.showInfo(ticketDetail);
    }

    public static void populatePeriodSpinner(CreditCardSummaryFragment fragment) {
        ArrayList<String> dates = new ArrayList<>();
        try {
            JsonArray data = CreditCardAccountLoader.loadAccountSummaries();
            if (data != null) {
                // Each entry contributes creditCard.creditCardAccount.dateDescription, so two
                // summaries give two period labels in array order. A null array leaves the list
                // empty, and an exception keeps the labels collected so far.
                for (int i = 0; i < data.length(); i++) {
                    dates.add((String) ((JsonObject) data.get(i)).getJsonObject("creditCard").getJsonObject("creditCardAccount").get("dateDescription"));
                }
            }
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }
        // The spinner is enabled and filled only while the fragment is attached to an activity.
        if (fragment.getActivity() != null) {
            ArrayAdapter<String> spinnerAdapter =
                new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_spinner_item,
                    dates);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            fragment.period.setEnabled(true);
            fragment.period.setAdapter(spinnerAdapter);
        }
    }

    public static void populateEmailSpinner(CreditCardSummaryFragment fragment) {
        if (fragment.getActivity() != null) {
            ArrayList<MeansShipping> meansShippings =
                MacroUtils.getMeansShippings("RF-01-05");
            // An extra entry whose value is a string resource is appended after the cached means.
            // The same object is passed to EmailSpinnerListener so that it can recognise when this
            // entry is selected.
            MeansShipping notEmail = new MeansShipping();
            notEmail.value = fragment.getString(2131955607);
            meansShippings.add(notEmail);
            ArrayAdapter<MeansShipping> spinnerAdapter =
                new ArrayAdapter<>(fragment.getActivity(),
                    android.R.layout.simple_spinner_item,
                    meansShippings);

            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            fragment.mEmailSpinner.setAdapter(spinnerAdapter);
            fragment.mEmailSpinner.setOnItemSelectedListener(
                new EmailSpinnerListener(fragment, notEmail));
        }
    }

    public static void loadTicketDetail(CreditCardSummaryFragment fragment) {
        if (!TextUtils.isEmpty(fragment.mTicketDetail)) {
            // Base64 content with the "base64" encoding argument stops loadData from treating
            // characters such as '#' or '%' in the HTML as URL syntax.
            String encoded = Base64.encodeToString(fragment.mTicketDetail.getBytes(),
                Base64.NO_PADDING);
            fragment.webView.loadData(encoded, "text/html; charset=utf-8", "base64");
            fragment.webView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the web view's space in the layout while there is
            // no detail to show.
            fragment.webView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Must be implemented by the host activity. onSendEmail receives the recipient, the optional
     * message and the selected period label.
     */
    public interface CreditCardSummaryListener {

        void onSummaryLoaded(JsonObject summary);

        void onSendEmail(String sendTo, String message, String period);
    }
}
