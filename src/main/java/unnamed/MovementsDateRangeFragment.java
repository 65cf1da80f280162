/*
 * Lets the user pick a from date and a to date, then requests fund movement history for the
 * operation id passed in the arguments. Each field's date is kept in its EditText hint:
 * setHintDate fills it with today on creation, and the validators and the confirm handler read it
 * back. On confirm the code fetches generic info, checks the BVFCIC entry, validates both dates,
 * and sends MassiveSelectFundMovHistRequest with service-formatted dates. DateRangeResponseHandler
 * receives the reply. The progress dialog opened on confirm is dismissed by the validation
 * failures and error branches themselves.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomTextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class MovementsDateRangeFragment extends ContentStateFragment {

    /**
     * Argument key for the fund operation id; it is read in onViewCreated and sent as the
     * request's operation id.
     */
    public static final String FUND_OPERATIONID = "FUND_OPERATIONID";

    public CustomTextInputLayout dateFromTextInputLayout;
    public CustomTextInputLayout dateToTextInputLayout;

    /**
     * Elapsed-realtime stamp of the last accepted tap on either date field; both listeners read
     * and write it.
     */
    public long mLastClickDateFromTime = 0L;
    public String mFundOperationId;

    public String mSummary;

    public MovementsDateRangeFragment() {}

    /**
     * Ensure that the fields are initialized
     *
     * @see Fragment#onViewCreated(View, Bundle)
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, mFundOperationId stays null and is passed to the request as null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFundOperationId = bundle.getString(FUND_OPERATIONID);
        }

        this.dateFromTextInputLayout = view.findViewById(R.id.et_date_from);
        this.dateToTextInputLayout = view.findViewById(R.id.et_date_to);

        // getCurrentDateParts returns day, month, year, so indexes 2, 1, 0 reorder them into
        // setHintDate's year, month, day parameters. Each field starts with today as its hint.
        this.setHintDate(this.dateFromTextInputLayout.getEditText(), this.getCurrentDateParts().get(2), this.getCurrentDateParts().get(1), this.getCurrentDateParts().get(0));
        this.setHintDate(this.dateToTextInputLayout.getEditText(), this.getCurrentDateParts().get(2), this.getCurrentDateParts().get(1), this.getCurrentDateParts().get(0));

        this.dateFromTextInputLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynatraceInstrumentation.onViewClicked(view);
                try {
                    // Mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickDateFromTime >= 1000) {
                        // Example: after a tap accepted at 5000 ms, a tap at 5400 ms is ignored,
                        // while one at 6000 ms opens the picker and resets the stamp.
                        mLastClickDateFromTime = SystemClock.elapsedRealtime();
                        showDatePicker(dateFromTextInputLayout);
                    }
                } finally {
                    // Runs in finally, so the click is tracked even when opening the picker
                    // throws.
                    ClickTracker.track(ClickTracker.EventType.Clicked);
                }
            }
        });

        this.dateToTextInputLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynatraceInstrumentation.onViewClicked(view);
                try {
                    // Mis-clicking prevention, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickDateFromTime >= 1000) {
                        mLastClickDateFromTime = SystemClock.elapsedRealtime();
                        showDatePicker(dateToTextInputLayout);
                    }
                } finally {
                    ClickTracker.track(ClickTracker.EventType.Clicked);
                }
            }
        });


        final CustomFontButton buttonConfirm = view.findViewById(R.id.button_confirm);
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynatraceInstrumentation.onViewClicked(view);
                try {
                    // Shown before the async fetch. The privilege and validation branches dismiss
                    // it when they stop, and the request path shows it again before sending.
                    ProgressDialogManager.getInstance().showDialog(getActivity());
                    FciFlows.fetchGenericInfo(new ReceiptCallback() {
                        @Override
                        public void onReceiptReady(JsonObject receipt) {
                            // The answer can come after the user left the screen: nothing is left to show it on.
                            if (!isAdded()) {
                                ProgressDialogManager.getInstance().dismissDialog();
                                return;
                            }
                            // Validación de privilegios
                            if (FciFlows.hasStringEntry("BVFCIC")) {
                                // The dates come from the hints, not the typed text, so these are
                                // the same strings the validators check.
                                String from = (String) dateFromTextInputLayout.getEditText().getHint();
                                String to = (String) dateToTextInputLayout.getEditText().getHint();

                                String operationId = mFundOperationId;
                                // Because && short-circuits, the to field is not validated while
                                // the from field fails.
                                try {
                                    // Validate to, from dates
                                    if (validateDateFrom() && validateDateTo()) {
                                        // Se recuperan las fechas seleccionadas en los EditText
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                        // Parsing uses dd/MM/yyyy in the default locale; a hint
                                        // that does not fit raises ParseException.
                                        Date dateFrom = dateFormat.parse(from);

                                        Date dateTo = dateFormat.parse(to);

                                        // Se limpian los mensajes de error
                                        dateFromTextInputLayout.setError(null);
                                        dateToTextInputLayout.setError(null);

                                        // Converts both parsed dates into the service's date
                                        // string format before the request is built.
                                        String businessDateFrom = DateUtils.formatServiceDate(dateFrom);
                                        String businessDateTo = DateUtils.formatServiceDate(dateTo);

                                        MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
                                        // The handler is built with this fragment and wrapped in
                                        // LoggingCallback2 for the asynchronous send.
                                        DateRangeResponseHandler responseHandler = new DateRangeResponseHandler(MovementsDateRangeFragment.this);

                                        ProgressDialogManager.getInstance().showDialog(activity);
                                        MessageBuilder request = new MassiveSelectFundMovHistRequest("", operationId, businessDateFrom, businessDateTo);
                                        LoggingCallback2 callback = new LoggingCallback2(responseHandler);
                                        BSRequestManager.sendRequestAsync(request.buildMessage("node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI"), callback);
                                    }
                                } catch (ParseException e) {
                                    // A parse failure is only printed; no error is set on either
                                    // field.
                                    e.printStackTrace();
                                }
                            } else {
                                // Without the entry, the host activity's step view is hidden, an
                                // error event is logged and the no-privileges message is shown.
                                ProgressDialogManager.getInstance().dismissDialog();
                                getActivity().findViewById(R.id.stepview).setVisibility(View.GONE);
                                AppUtils.logPairEvent(getString(R.string.error_title), "");

                                showError(getString(R.string.message_error_bvfcic_no_privileges));
                            }
                        }

                        @Override
                        public void onError(JsonObject error) {
                            // A failed generic info fetch closes the dialog and passes the error
                            // object to showFailure.
                            ProgressDialogManager.getInstance().dismissDialog();
                            showFailure(error);
                        }
                    });
                } finally {
                    ClickTracker.track(ClickTracker.EventType.Clicked);
                }
            }
        });
    }

    @Override
    public void loadContent() {}

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Enables options menu callbacks so that onPrepareOptionsMenu runs and hides menu_config.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_movements_filter_by_date_range, container, false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem returns null when the menu has no menu_config item, hence the check.
        final MenuItem item = menu.findItem(R.id.menu_config);
        if (item != null) item.setVisible(false);
    }

    /**
     * Reads the scanned document image from a response
     *
     * @param response the service response
     * @return the image, or an empty string when it is missing
     */
    public static String getScannedDocumentImage(JsonObject response) {
        String image;
        try {
            // A JsonException from either lookup, the scannedDocument object or its image64BaseInv
            // string, is printed and turned into an empty string.
            image = response.getJsonObject("scannedDocument").getString("image64BaseInv");
        } catch (JsonException e) {
            e.printStackTrace();
            image = "";
        }
        return image;
    }

    /**
     * Gets a list containing the current day, month and year
     *
     * @return A {@link ArrayList} with the current day, month and year.
     */
    public final ArrayList<Integer> getCurrentDateParts() {
        // Index 0 holds the day of month, 1 the zero-based Calendar month (January is 0) and 2 the
        // year. All three come from one Calendar, so they agree.
        ArrayList<Integer> dateParts = new ArrayList<Integer>();
        Calendar today = Calendar.getInstance();

        int day = today.get(Calendar.DAY_OF_MONTH);
        int month = today.get(Calendar.MONTH);
        int year = today.get(Calendar.YEAR);

        dateParts.add(day);
        dateParts.add(month);
        dateParts.add(year);

        return dateParts;
    }

    /**
     * Generates the date format, sets it and the specified {@link EditText} hint
     *
     * @param editText
     * @param year
     * @param month
     * @param day
     */
    public final void setHintDate(EditText editText, int year, int month, int day) {
        String hintYear = String.valueOf(year);
        String hintMonth;

        // month is zero-based, so months 0 to 8 get a leading zero: 8 becomes "09", while 9
        // becomes "10".
        if (month < 9) {
            hintMonth = "0" + (month + 1);
        } else {
            hintMonth = String.valueOf(month + 1);
        }

        String hintDay = String.valueOf(day);

        // Days 1 to 9 are padded, so 5 becomes "05".
        if (day < 10) {
            hintDay = "0" + day;
        }

        // The padded parts fill the date_format resource in day, month, year order.
        String hintString = getString(R.string.date_format, hintDay, hintMonth, hintYear);
        editText.setHint(hintString);
        editText.setHintTextColor(getResources().getColor(R.color.link));
    }

    /**
     * Displays a {@link DatePickerDialog} based on the fragment
     * context
     *
     * @param editText
     */
    public void showDatePicker(CustomTextInputLayout editText) {
        // The picker always opens on today's date, not on the date already held in the field's
        // hint.
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        // The listener is bound to the tapped field, so one method serves both date inputs.
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), new DatePickerListener(MovementsDateRangeFragment.this, editText), year, month, day);
        datePicker.show();
    }

    /**
     * Validates date from
     *
     * @return true if it is valid and false if it is not valid.
     */
    public final boolean validateDateFrom() {
        // A hint without a slash counts as no date selected.
        if (!((String)dateFromTextInputLayout.getEditText().getHint()).contains("/")) {
            // Each failure dismisses the dialog opened by the confirm button, since no request
            // will follow.
            dateFromTextInputLayout.setError(getString(R.string.error_select_date));
            ProgressDialogManager.getInstance().dismissDialog();

            return false;
        }

        Date dateFrom = DateUtils.parseDisplayDate((String) dateFromTextInputLayout.getEditText().getHint());
        // The from date is compared with the current instant, so a from date of tomorrow is
        // rejected.
        Date dateToday = Calendar.getInstance().getTime();

        if (dateFrom.after(dateToday)) {
            ProgressDialogManager.getInstance().dismissDialog();
            dateFromTextInputLayout.setError(getString(R.string.maximum_date_error));

            return false;
        }
        // The earliest allowed from date is decided inside DateUtils.isBeforeCutoff.
        if (DateUtils.isBeforeCutoff(dateFrom)) {
            ProgressDialogManager.getInstance().dismissDialog();
            dateFromTextInputLayout.setError(getString(R.string.from_cutoff_date_error));

            return false;
        }

        return true;
    }

    /**
     * Validates date to
     *
     * @return true if it is valid and false if it is not valid.
     */
    public final boolean validateDateTo() {
        if (!((String)dateToTextInputLayout.getEditText().getHint()).contains("/")) {
            dateToTextInputLayout.setError(getString(R.string.error_select_date));
        } else {
            // The checks run in order: span length, to date in the future, then from after to. The
            // first failure sets its error and returns false.
            Date dateFrom = DateUtils.parseDisplayDate((String) dateFromTextInputLayout.getEditText().getHint());
            Date dateTo = DateUtils.parseDisplayDate((String) dateToTextInputLayout.getEditText().getHint());
            Date today = Calendar.getInstance().getTime();

            // A span that DateUtils.monthsBetween counts as 7 or more months fails, and the error
            // is shown on the from field.
            if (DateUtils.monthsBetween(dateFrom, dateTo) > 6) {
                ProgressDialogManager.getInstance().dismissDialog();
                dateFromTextInputLayout.setError(getString(R.string.history_quantity_months));

                return false;
            }

            // Si la dateTo es mayor al dia de hoy
            if (Objects.requireNonNull(dateTo).after(today)) {
                ProgressDialogManager.getInstance().dismissDialog();
                dateToTextInputLayout.setError(getString(R.string.maximum_date_error));

                return false;
            }

            // A from date equal to the to date passes, since after is strict.
            if (Objects.requireNonNull(dateFrom).after(dateTo)) {
                ProgressDialogManager.getInstance().dismissDialog();
                dateToTextInputLayout.setError(getString(R.string.error_range_date_from_to));

                return false;
            }
        }

        return true;
    }
}
