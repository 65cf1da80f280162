/*
 * Shows the detail of one fixed-term deposit, which arrives as a parcelable in the launching
 * intent. onCreate fills the toolbar, shows a progress dialog and sends a SingleSelectLoanRequest2
 * for the item's customer operation id. The callback either shows an error overlay through
 * showError, or merges workflow data from ConfigManager3 into the shared fixedTermItem and fills
 * every detail view from it. The options menu goes back or opens ChangeProductAliasActivity with
 * request code 503; onActivityResult writes the returned alias into fixedTermItem and redraws the
 * toolbar. updateToolbar reads fixedTermItem, so it must only run once that field is set.
 */
package ar.bramevan.custom.fixedTerm.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.changeProductAlias.ChangeProductAliasActivity;
import ar.bramevan.custom.common.FixedTermItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.CharReplacement;
import unnamed.ClickTracker;
import unnamed.CommonHelpers;
import unnamed.AppUtils2;
import unnamed.BanelcoSessionHelper;
import unnamed.ConfigManager3;
import unnamed.DateUtils;
import unnamed.DynatraceInstrumentation;
import unnamed.JsonObject;
import unnamed.MoneyFormat;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.SingleSelectLoanRequest2;
import unnamed.SpokenTextUtils;
import unnamed.TrackingDelegate;
import unnamed.ValueAdapter;

/**
 * getScreenTitle returns CHANNEL, and that value is also passed as the title when the detail
 * request runs, so both use the same identifier.
 */
public class FixedTermDetailActivity extends MacroAppCompatActivity {
    /**
     * Used as the second part of the ConfigManager3 keys for the wf.loanFixed and wf.isUvi values
     * read in the receipt callback.
     */
    public static final String FUNCTIONALITY = "RF-01-12";
    public static final String CHANNEL = "node64z@net.technisys.RF.01.12@PR.58@DB-MB-BI";
    /**
     * The launching intent must carry a Bundle under EXTRA_DATA that holds the item under
     * FIXEX_TERM_ITEM.
     */
    public static final String EXTRA_DATA = "data";
    public static final String FIXEX_TERM_ITEM = "fixedTermItem";
    /**
     * Set once in onCreate, then filled in by the receipt callback and changed by onActivityResult
     * when the alias is edited.
     */
    public FixedTermItem fixedTermItem;

    /**
     * Builds the error message with getErrorMessage and inflates error_message into the first
     * child of the content root. Because inflate is given a root, it attaches the layout and
     * returns that root, so txtMessage is found inside the container. The scrollView is then
     * hidden so that only the message shows. Any exception is printed and swallowed, which leaves
     * the screen as it was.
     */
    public static void showError(FixedTermDetailActivity activity, JsonObject response) {
        try {
            String genericErrMsg = activity.getErrorMessage(response);
            ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
            // If the content root has no children, container is null and no message is shown.
            ViewGroup container = (ViewGroup) root.getChildAt(0);
            if (container != null) {

                View view = LayoutInflater.from(activity).inflate(R.layout.error_message, container);
                if (view != null) {
                    TextView txtMessage = (CustomFontTextView) view.findViewById(R.id.txtMessage);
                    txtMessage.setText(genericErrMsg);
                }
                View detailView = activity.findViewById(R.id.scrollView);
                if (detailView != null)
                    detailView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 503: request code of the alias change screen
        if (requestCode == 503 && data != null) {
            // A missing or empty alias is ignored, so the current alias stays.
            String updatedAlias = data.getStringExtra("newAlias");
            if (!TextUtils.isEmpty(updatedAlias)) {
                fixedTermItem.alias = updatedAlias;
                Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
                // updateToolbar reads the alias back from fixedTermItem, so the field has to be
                // assigned before this call.
                updateToolbar(toolbar);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_fixed_term_detail_activity);

        Bundle extra = getIntent().getBundleExtra(EXTRA_DATA);
        fixedTermItem = extra.getParcelable(FIXEX_TERM_ITEM);
        // If the bundle holds no item, the screen keeps only its bare layout and no request is
        // sent.
        if (fixedTermItem != null) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            updateToolbar(toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            // The dialog is dismissed in both callback paths, on error and on success.
            ProgressDialogManager.getInstance().showDialog(this);
            String customerOperationId = fixedTermItem.customerOperationId;
            ReceiptCallback callback = new ReceiptCallback() {
                @Override
                public void onError(JsonObject response) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    showError(FixedTermDetailActivity.this, response);
                }

                @Override
                public void onReceiptReady(JsonObject response) {
                    ProgressDialogManager.getInstance().dismissDialog();

                    // load the fixed term details from the workflow data
                    FixedTermItem fixedTerm = fixedTermItem;
                    // A failure while reading the config values or running loadDetails is printed
                    // only, and rendering continues with whatever the item already holds.
                    try {
                        ConfigManager3 instance = ConfigManager3.getInstance();
                        JsonObject json = (JsonObject) instance.getValue(instance.buildKey("wf.loanFixed", FUNCTIONALITY));

                        ConfigManager3 instance2 = ConfigManager3.getInstance();
                        String isUvi = (String) instance2.getValue(instance2.buildKey("wf.isUvi", FUNCTIONALITY));

                        fixedTerm.loadDetails(json);
                        // Only the exact string "true" enables the UVI section; null or any other
                        // value gives false.
                        fixedTerm.isUvi = "true".equals(isUvi);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    FixedTermDetailActivity current = FixedTermDetailActivity.this;
                    FixedTermItem fixedTerm1 = fixedTermItem;
                    final TextView txtClientNotes = (CustomFontTextView) current.findViewById(R.id.txtClientNotes);
                    txtClientNotes.setText(fixedTerm1.loCrmInfo);
                    String txtClientNotesSpeech = fixedTerm1.loCrmInfo;
                    try {
                        // Spells out abbreviations for screen readers, so "PF" is spoken as "Plazo
                        // Fijo" and "BCRA" as "B.C.R.A.". Null notes give an empty description. If
                        // replaceWords throws, the unchanged notes text is used instead.
                        if (txtClientNotesSpeech != null) {
                            ArrayList<CharReplacement> list = new ArrayList<>();
                        list.add(new CharReplacement("PF", "Plazo Fijo"));
                            list.add(new CharReplacement("BCRA", "B.C.R.A."));
                            txtClientNotesSpeech = SpokenTextUtils.replaceWords(txtClientNotesSpeech, list);
                        } else {
                            txtClientNotesSpeech = "";
                        }
                    } catch (Exception e) {}
                    txtClientNotes.setContentDescription(txtClientNotesSpeech);
                    String currencyShortDesc = fixedTerm1.currencyShortDesc;
                    // Builds the displayed amount as the currency short description followed by
                    // the formatted principal. loPrincipalAmount must be a numeric string here,
                    // because parseDouble is outside any try.
                    String amountFormatted = CommonHelpers.newBuilderWithString(currencyShortDesc)
                            .append(MoneyFormat.formatAmount(Double.parseDouble(fixedTerm1.loPrincipalAmount))).toString();
                    TextView txtAmount = (CustomFontTextView) current.findViewById(R.id.txtAmount);
                    txtAmount.setText(amountFormatted);
                    txtAmount.setContentDescription(SpokenTextUtils.amountToSpeech(amountFormatted));
                    TextView txtExpirationDate = (CustomFontTextView) current.findViewById(R.id.txtExpirationDate);
                    txtExpirationDate.setText(DateUtils.formatServiceDateToDisplay(fixedTerm1.getExpiryDateOrDash()));

                    TextView txtDays = (CustomFontTextView) current.findViewById(R.id.txtDays);
                    txtDays.setText(fixedTerm1.capitalTerm);

                    TextView txtInterest = (CustomFontTextView) current.findViewById(R.id.txtInterest);
                    String interestFormatted = CommonHelpers.newBuilderWithString(currencyShortDesc)
                            .append(MoneyFormat.formatAmount(Double.parseDouble(fixedTerm1.totalInterestAdjustement)))
                            .toString();
                    txtInterest.setText(interestFormatted);
                    txtInterest.setContentDescription(SpokenTextUtils.amountToSpeech( interestFormatted));

                    TextView fixedTermRate = (CustomFontTextView) current.findViewById(R.id.fixedTermRate);
                    // The annual rate is formatted with MoneyFormat and inserted into the
                    // fixertTermTMA string.
                    fixedTermRate.setText(current.getString(R.string.fixertTermTMA, MoneyFormat.formatAmount(Double.parseDouble(fixedTerm1.annualInterestRate))));
                    TextView txtLimitedCapitalisation = (CustomFontTextView) current.findViewById(R.id.txtLimitedCapitalisation);
                    // The message type short description fills both placeholders of renew_format2,
                    // and the long description follows on a new line. The spoken version passes
                    // the short description through amountToSpeech first.
                    String txtLimitedCapitalisationText = current.getString(R.string.renew_format2,
                            fixedTerm1.fixedTermMessageTypeShortDesc, fixedTerm1.fixedTermMessageTypeShortDesc) +
                            "\n" + fixedTerm1.fixedTermMessageTypeLongDesc;
                    String txtLimitedCapitalisationSpeak = current.getString(R.string.renew_format2_tts,
                            SpokenTextUtils.amountToSpeech(fixedTerm1.fixedTermMessageTypeShortDesc), SpokenTextUtils.amountToSpeech(fixedTerm1.fixedTermMessageTypeShortDesc)) +
                            "\n" + fixedTerm1.fixedTermMessageTypeLongDesc;
                    txtLimitedCapitalisation.setText(txtLimitedCapitalisationText);
                    txtLimitedCapitalisation.setContentDescription(txtLimitedCapitalisationSpeak);

                    // The three UVI values, equivalent capital, quotation index and interest
                    // range, must each parse as a double.
                    if (fixedTerm1.isUvi) {

                        current.findViewById(R.id.uviLayout).setVisibility(View.VISIBLE);

                        TextView txtEquivalentCapital = (CustomFontTextView) current.findViewById(R.id.txtEquivalentCapital);
                        txtEquivalentCapital.setText(MoneyFormat.formatAmount(Double.parseDouble(fixedTerm1.equivalentCapital)));

                        TextView txtQuotationIndex = (CustomFontTextView) current.findViewById(R.id.txtQuotationIndex);
                        txtQuotationIndex.setText(MoneyFormat.formatAmount(Double.parseDouble(fixedTerm1.quotationIndex)));

                        TextView txtInterestRange = (CustomFontTextView) current.findViewById(R.id.txtInterestRange);
                        txtInterestRange.setText(MoneyFormat.formatAmount(Double.parseDouble(fixedTerm1.interestRange)));

                        // The test compares strings, so only an exact "0.00" counts as zero. For
                        // example, "0" or "0.0" would still show the cancelation layout.
                        if (!TextUtils.isEmpty(fixedTerm1.precancelationRate) && !"0.00".equals(fixedTerm1.precancelationRate)) {
                            current.findViewById(R.id.cancelationLayout).setVisibility(View.VISIBLE);
                        }
                    } else {
                        // hide the UVI and cancelation sections
                        current.findViewById(R.id.uviLayout).setVisibility(View.GONE);
                        current.findViewById(R.id.cancelationLayout).setVisibility(View.GONE);
                    }

                    //Cancelation
                    if (!TextUtils.isEmpty(fixedTerm1.precancelationRate) && !"0.00".equals(fixedTerm1.precancelationRate)) {
                        current.findViewById(R.id.cancelationLayout).setVisibility(View.VISIBLE);
                        current.findViewById(R.id.forecastBrokenInfoLayout).setVisibility(View.VISIBLE);

                        TextView uviALayout = (CustomFontTextView) current.findViewById(R.id.uviALayout);
                        // Fills renew_format with the formatted precancelation rate and the
                        // fixertTermtts string.
                        uviALayout.setText(current.getString(R.string.renew_format, MoneyFormat.formatAmount(Double.parseDouble(fixedTerm1.precancelationRate)), current.getString(R.string.fixertTermtts)));

                        TextView uviElayout = (CustomFontTextView) current.findViewById(R.id.uviElayout);
                        uviElayout.setText(Html.fromHtml(current.getString(R.string.renew_format3)));

                        ((CustomFontTextView) current.findViewById(butterknife.R.id.text2)).setVisibility(View.GONE);
                    }

                    TextView txtStatus = (CustomFontTextView) current.findViewById(R.id.txtStatus);
                    txtStatus.setText(fixedTerm1.statusShortDesc);

                    String operationId = fixedTerm1.operationId;
                    TextView txtOperationId = (CustomFontTextView) current.findViewById(R.id.txtOperationId);
                    txtOperationId.setText(operationId);

                    TextView txtCommentary = (CustomFontTextView) current.findViewById(R.id.txtCommentary);
                    txtCommentary.setText(fixedTerm1.loDescription);

                    // coOwners must not be null. An empty list hides only the co-owners heading;
                    // the list view is left untouched.
                    if (!fixedTerm1.coOwners.isEmpty()) {
                        RecyclerView coOwnersList = (RecyclerView) current.findViewById(R.id.coOwnersList);
                        coOwnersList.setAdapter(new ValueAdapter(fixedTerm1.coOwners));
                        coOwnersList.setLayoutManager(new ScrollLinearLayoutManager(current));
                        current.findViewById(R.id.txtCoOwners).setVisibility(View.VISIBLE);
                    } else {
                        current.findViewById(R.id.txtCoOwners).setVisibility(View.GONE);
                    }

                    // show the detail content
                    current.findViewById(2131363319).setVisibility(View.VISIBLE);
                }
            };
            // The session user id is sent along with the customer operation id.
            String phone = BanelcoSessionHelper.getUserId();
            SingleSelectLoanRequest2 singleSelectLoanRequest = new SingleSelectLoanRequest2(customerOperationId, phone);
            // The callback is wrapped in a TrackingDelegate for this activity, so results go
            // through it before reaching onError or onReceiptReady.
            singleSelectLoanRequest.execute(getScreenTitle(), new TrackingDelegate(this, callback));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fixed_term_detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The finally block makes sure ClickTracker.exitAction runs even if handling the item
        // throws.
        DynatraceInstrumentation.onOptionsItemSelected(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    onBackPressed();
                    break;
                case R.id.edit_alias:
                    Intent editIntent = new Intent(FixedTermDetailActivity.this, ChangeProductAliasActivity.class);
                    Bundle args = new Bundle();
                    // The item goes under "productItem" inside an "extraData" bundle. The result
                    // comes back to onActivityResult with request code 503.
                    args.putParcelable("productItem", fixedTermItem);
                    editIntent.putExtra("extraData", args);
                    startActivityForResult(editIntent, 503);
                    break;
            }
            // super is called for every item, including the two handled above.
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.exitAction(ClickTracker.ClickEvent.OptionsItemSelected);
        }
    }

    /**
     * Uses the alias when it is non-empty, otherwise the name in title case. Also shows the
     * balance area with the formatted principal and its spoken form.
     */
    public final void updateToolbar(Toolbar layout) {
        String alias;
        if (!TextUtils.isEmpty(fixedTermItem.alias))
            alias = fixedTermItem.alias;
        else
            alias = AppUtils2.toTitleCase(fixedTermItem.name);
        layout.findViewById(R.id.toolbarBalanceLayout).setVisibility(View.VISIBLE);
        TextView nicknameTextView = (TextView) layout.findViewById(R.id.productNicknameTextView);
        TextView currencyValueTextView = (TextView) layout.findViewById(R.id.currencyValueTextView);
        nicknameTextView.setText(alias);

        currencyValueTextView.setText(fixedTermItem.getPrincipalFormatted());
        currencyValueTextView.setContentDescription(SpokenTextUtils.amountToSpeech(fixedTermItem.getPrincipalFormatted()));
    }

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }
}
