/*
 * Shows one account's details, passed in as a parcelable argument and completed once a remote
 * service replies. onCreate reads the item from the arguments. loadContent requests the account by
 * its operation id and the session user id. The reply callback either hands errors to showFailure,
 * or loads customer details into that same item, fills the inflated layout, hides the progress bar
 * and reveals the details. The host activity must implement Listener: the share button forwards
 * the item to it and disables itself, and onPause and onResume disable and re-enable the button.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Shows the details of an account.
 * Activities that attach this fragment must implement
 * the {@link Listener} interface
 * to handle interaction events.
 */
public class AccountFragment extends ContentStateFragment {

    /**
     * Bundle key under which the caller stores the AccountItem parcelable; onCreate reads it back
     * with the same key.
     */
    public static final String ACCOUNT_ITEM = "accountItem";

    /**
     * Set in onCreate; loadContent reads its operation id, and the reply callback updates this
     * same object in place.
     */
    public AccountItem mAccountItem;
    /**
     * Null until a successful reply finds the view and binds the button, which is why onPause and
     * onResume check for null.
     */
    public Button mShareBtn;

    /**
     * The host activity, cast in onAttach and cleared in onDetach.
     */
    public Listener mListener;

    /**
     * Error path of the service callback: the response goes unchanged to showFailure.
     */
    private void deliverAccount (JsonObject response){
        showFailure(response);
    }

    public AccountFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stops at attach time when the host cannot receive share requests, rather than later on a
        // click.
        if (context instanceof Listener) {
            mListener = (Listener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnMyCBUFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mAccountItem stays null, and loadContent dereferences it in its first
        // statement.
        if (getArguments() != null) {
            mAccountItem = getArguments().getParcelable(ACCOUNT_ITEM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    @Override
    public void loadContent() {

        String customerOperationId = mAccountItem.customerOperationId;
        MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();


        // Invoked when the service replies: errors go to deliverAccount, and a ready receipt fills
        // the view.
        ReceiptCallback accountListener = new ReceiptCallback(){

            @Override
            public void onError(JsonObject response) {
                deliverAccount(response);
            }

            @Override
            public void onReceiptReady(JsonObject responseFull) {

                // Same object as mAccountItem, not a copy, so loadCustomerDetails enriches the
                // item that the share button later passes on.
                AccountItem accountItem = mAccountItem;
                try {
                    JsonObject loadingConfig;
                    // If the config lookup fails, an empty JsonObject stands in so customer details still
                    // load. Any failure while loading is only logged, and the view shows whatever
                    // the item already holds.
                    try {
                        ConfigManager3 configManager = ConfigManager3.getInstance();
                        loadingConfig = (JsonObject) configManager.get(configManager.buildKey("wf.account", "RF-01-02.RF-01-20"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // fall back to an empty configuration
                        loadingConfig = new JsonObject();
                    }

                    accountItem.loadCustomerDetails(loadingConfig);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The reply may arrive when the fragment has no view; then no field is bound and
                // the progress bar is left as it was.
                View fragmentView = AccountFragment.this.getView();
                if(fragmentView != null){
                    CustomFontTextView numberAccountTextView = fragmentView.findViewById(R.id.number_account_value_textview);
                    numberAccountTextView.setText(accountItem.bukNumber);
                    CustomFontTextView alias = fragmentView.findViewById(R.id.alias_account_value_textview);
                    // An empty alias is shown as "-" instead of a blank field.
                    alias.setText(accountItem.aliasBukNumber.isEmpty() ? "-" : accountItem.aliasBukNumber);
                    CustomFontTextView comprador = fragmentView.findViewById(R.id.datos_account_value_textview);
                    comprador.setText(accountItem.customerName);
                    CustomFontTextView extender = fragmentView.findViewById(R.id.extender_value_textview);
                    // This field shows the session user's identification number, not a value from
                    // the account item.
                    String identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
                    extender.setText(identificationNumber);
                    CustomFontTextView owner = fragmentView.findViewById(R.id.owner_value_textview);

                    // The visible text is the masked identification number, and the content
                    // description below is derived from that masked text.
                    owner.setText(EmailMasker.mask(accountItem.customerIdentificationNumber));
                    String ownerText = owner.getText().toString();
                    try {
                        if (ownerText != null) {
                            // Each hyphen is spelled out as a word so a screen reader announces
                            // it, e.g. "12-3" becomes "12 guion 3".
                            ownerText = ownerText.replace("-", " guion ");
                        } else {
                            ownerText = "";
                        }

                    } catch(Exception e){
                        // keep the text as it is
                    }

                    owner.setContentDescription(ownerText);

                    CustomFontTextView subproductTxv = fragmentView.findViewById(R.id.account_subproduct);
                    subproductTxv.setText(accountItem.customerOperationSubproductLongDesc);

                    // The button is bound only after a successful reply with a live view.
                    mShareBtn = fragmentView.findViewById(R.id.share_btn);
                    // ClickTracker entry and exit bracket the click; the finally block records the
                    // exit even if the listener throws.
                    mShareBtn.setOnClickListener(v -> {
                        ClickTracker.onClickEnter(v);
                        try {
                            mListener.onShareAccount(mAccountItem);
                            // Disabled after one share so repeated taps do nothing until onResume
                            // enables it again.
                            mShareBtn.setEnabled(false);
                        } finally {
                            ClickTracker.exit(ClickTracker.Action.Clicked);
                        }
                    });

                    // The progress bar is hidden and the details shown only after every field has
                    // been set.
                    View progressBar = AccountFragment.this.getView().findViewById(R.id.progressBar);
                    progressBar.setVisibility(View.GONE);

                    View detailsLayout = AccountFragment.this.getView().findViewById(R.id.datos_cuenta_layout);
                    detailsLayout.setVisibility(View.VISIBLE);
                }


            }
        };

        String uxListId = BanelcoSessionHelper.getUserId();

        SingleSelectAccountService singleSelectAccountService = new SingleSelectAccountService(customerOperationId, uxListId);
        // The screen title of the host activity goes with the request, and accountListener is
        // passed in a wrapper.
        singleSelectAccountService.execute(activity.getScreenTitle(), new AnalyticsCallbackWrapper2(accountListener));

    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // No share can start from a paused screen.
        if (mShareBtn != null) {
            mShareBtn.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen also undoes the disable left by an earlier share click.
        if (mShareBtn != null) {
            mShareBtn.setEnabled(true);
        }
    }

    /**
     * Implemented by the activity that hosts this fragment to receive
     * share requests for the shown account.
     */
    public interface Listener {
        void onShareAccount(AccountItem mAccountItem);
    }
}
