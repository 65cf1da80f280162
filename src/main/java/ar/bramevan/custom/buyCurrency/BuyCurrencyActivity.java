/*
 * Runs a currency buy/sell form with two linked amount fields, pesos and dollars. Each field
 * reformats its text as the user types and then rewrites the other field through updateDollarField
 * or updatePesosField, dividing or multiplying by exchangeRate. The two mode radio buttons clear
 * both fields and set filterSymbol and the rate: the sale quotation for dollars and the buy
 * quotation for pesos. Each amount change also refills the target account spinner by overdraft.
 * The terms checkbox enables the confirm button, and submitPurchase checks both spinners and both
 * field errors before sending a verification request asynchronously. Both watchers share one
 * last-accepted-amount slot and register themselves in fields, so the update methods can detach
 * them while writing.
 */
package ar.bramevan.custom.buyCurrency;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.saeta.ui.TyCDialogFragment;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.qualevik.dmds.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.CharMatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import unnamed.BSRequestManager;
import unnamed.BankingHelper;
import unnamed.FciFlows;
import unnamed.BanelcoSessionHelper;
import unnamed.BuyCurrencyConfirmCallback;
import unnamed.ClickTracker;
import unnamed.CommonHelpers;
import unnamed.CustomerTransferCallback;
import unnamed.GeneralErrorFragment3;
import unnamed.MacroUtils;
import unnamed.MessageBuilder;
import unnamed.MoneyFormat;
import unnamed.ProgressDialogManager;
import unnamed.SingularTrackingCallback;
import unnamed.TransferConfirmationFragment4;
import unnamed.DynatraceInstrumentation;
import unnamed.VerifySingularTransactionExchangeRequest;

/**
 * Also acts as listener for the confirmation and error fragments; onDecline, onAccept, onDone and
 * onRetry are those callbacks.
 */
public class BuyCurrencyActivity extends MacroAppCompatActivity implements TransferConfirmationFragment4.OnTransferConfirmationFragmentInteractionListener, GeneralErrorFragment3.GeneralErrorListener {
    /**
     * Returned by getFunctionality and passed to the credit and debit account lookups that fill
     * both spinners.
     */
    public static final String FUNCTIONALITY = "RF-13-20";
    /**
     * Returned as the screen title and passed to buildMessage when the verification request is
     * sent.
     */
    public static final String CHANNEL = "node57z@net.technisys.RF.13.20@PR.58@DB-MB-BI";
    /**
     * The three keys below are read from the string-entries map in onCreate and formatted into the
     * owners text.
     */
    public static final String HDMABV = "HDMABV";
    public static final String HHMABV = "HHMABV";
    public static final String MOMIBV = "MOMIBV";
    /**
     * Both symbols end in a space; createCurrencyFormat uses them as the positive prefix, and the
     * watchers strip them back off.
     */
    public static final String USD_SYMBOL = "U$S ";
    public static final String ARS_SYMBOL = "$ ";
    public static final String ZERO = "0";
    public static final String DECIMAL_ZERO = "0,00";
    /**
     * Kept as text and parsed with Double.parseDouble on every conversion. It starts as the sale
     * quotation, stays the sale quotation in dollar mode and becomes the buy quotation in pesos
     * mode.
     */
    public String exchangeRate;
    /**
     * Elapsed-realtime timestamp of the last accepted terms-checkbox change. Changes arriving less
     * than 1000 ms later are reverted.
     */
    public long mLastClickTime = 0;
    public MaterialSpinner sourceAccountSpinner;
    public MaterialSpinner targetAccountSpinner;
    public EditText pesosAmountInput;
    public EditText dollarAmountInput;
    /**
     * Set to USD_SYMBOL or ARS_SYMBOL by the mode handlers. isUsdMode and the target-account
     * filter compare it trimmed.
     */
    public String filterSymbol = "";
    public TextInputLayout pesosInputLayout;
    public TextInputLayout dollarInputLayout;
    /**
     * Reset to false by populateSourceAccounts. The next source-spinner selection callback only
     * flips it back to true; the callbacks after that update the notice and rate views.
     */
    public boolean isLoaded;
    public CustomFontTextView exchangeRateText;
    /**
     * Both watcher fields are filled by the watchers themselves on their first afterTextChanged.
     * Until then they are null, and the update methods write to the other field without detaching
     * anything.
     */
    public TextWatcher textWacherDollar;
    public TextWatcher textWacherPesosArg;
    public CustomFontTextView titleCreditSpiner;
    public CustomFontButton confirmButton;
    public LinearLayout noAccountsLayout;
    public CustomFontTextView currencyLabel;
    public CustomFontTextView usdNoticeText;
    public ScrollView formScrollView;

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }

    /**
     * Returns the channel identifier rather than a title resource.
     */
    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_currency);

        final Toolbar toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.send_activity_title2);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        /**Obtención de componentes */
        dollarAmountInput = findViewById(R.id.dollar_import_text);
        dollarInputLayout = (TextInputLayout) findViewById(R.id.til_dollar_import_text);
        targetAccountSpinner = findViewById(R.id.target_account_spinner);
        sourceAccountSpinner = findViewById(R.id.source_account_spinner);
        titleCreditSpiner = findViewById(R.id.title_spiner_credit);
        exchangeRateText = findViewById(R.id.tv_exchange_rate);
        noAccountsLayout = findViewById(R.id.linearLayoutErrorSpinner);
        confirmButton = findViewById(R.id.confirmButton);
        currencyLabel = findViewById(R.id.tv_currency_type);
        // Stays disabled until the terms checkbox is checked.
        confirmButton.setEnabled(false);
        CheckBox tycCheckBox = findViewById(R.id.check_translate);
        usdNoticeText = findViewById(R.id.exchange_rate_text);
        pesosAmountInput = findViewById(R.id.igv_text);
        pesosInputLayout = (TextInputLayout) findViewById(R.id.til_igv_text);
        final RadioButton usdOption = findViewById(R.id.dollar_radio_button);
        final RadioButton ardOption = findViewById(R.id.ard_radio_button);
        final LinearLayout exchangeLayout = findViewById(R.id.dollar_exchange_rate_final_layout);
        // Hidden until one of the mode radio buttons is checked.
        exchangeLayout.setVisibility(View.GONE);
        formScrollView = findViewById(R.id.layout_nested_scroll);
        // A one-element array, so the anonymous watchers can change a captured local. Both
        // watchers share it. It holds the last accepted amount as plain dotted text, such as
        // "1234.50", and serves both as the repeat check and as the fallback shown when an input
        // is too long.
        final String[] lastDollarValue = {""};

        /** Iniciación de componentes y variables */
        // Recuperar el tipo de cambio de venta
        exchangeRate  = BankingHelper.getQuotationSale();

        // The formatted rate gets a literal "00" appended after MoneyFormat.formatAmount.
        exchangeRateText.setText(getString(R.string.buy_currency_exchange_rate_text) + " " + MoneyFormat.formatAmount(Double.parseDouble(exchangeRate))+"00");
        // With 0.00 as the threshold, every debit account with a non-negative overdraftAmount is
        // kept, except CURRENT_ACCOUNT_5 accounts.
        populateTargetAccounts(0.00);

        usdOption.setOnCheckedChangeListener((buttonView, isChecked) ->  onUsdSelected(exchangeLayout, buttonView, isChecked));
        ardOption.setOnCheckedChangeListener((buttonView, isChecked) -> onArsSelected(exchangeLayout, buttonView, isChecked));

        tycCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Validación de click doble
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                buttonView.setChecked(!isChecked);
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            if (isChecked) {
                // Moving focus to the content root takes it away from an amount field, which runs
                // that field's focus-loss range check before the user can confirm.
                findViewById(android.R.id.content).requestFocus();
                hideSoftInputKeyboard(confirmButton);
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
            }
        });

        final CustomFontTextView tyc = findViewById(R.id.tyc);
        tyc.setOnClickListener(v -> showTermsDialog(this, v));


        // Pesos watcher: it normalizes and filters the typed text, decides whether to accept,
        // reformat, trim or keep it, records the accepted amount in lastDollarValue[0] and pushes
        // it to the dollar field.
        pesosAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start,
                                          final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable valorPesos) {
                // Registers itself so updatePesosField can detach it while the dollar watcher
                // writes pesos.
                textWacherPesosArg = this;
                Boolean esBorrado = false;
                String inputAComparar = valorPesos.toString();

                // A second comma is treated as a rejected keystroke: the last character is dropped
                // and esBorrado marks the case. For example, "$ 1,5," is handled as "$ 1,5".
                if (!hasAtMostOneComma(inputAComparar)) {
                    esBorrado = true;
                    inputAComparar = valorPesos.toString().substring(0, valorPesos.length() - 1);
                }

                // Turns es-AR text into dotted text: "$ 1.234,5" becomes "$ 1234.5".
                String pesosAMostrar = normalizeAmount(inputAComparar);

                try {
                    // Verifica el input nulo
                    if (pesosAMostrar.equals("$ ")) {
                        if (!pesosAMostrar.contains(".")) {
                            pesosAmountInput.setText("$ " + "0");
                            updateDollarField(BuyCurrencyActivity.this, "0");
                            pesosAmountInput.setSelection(pesosAmountInput.getText().length());
                        }
                        return;
                    }

                    // Remover ',' del input
                    if (pesosAMostrar.contains(",")) {
                        pesosAMostrar = pesosAMostrar.replaceAll("[,]", "");
                    }

                    String lastValue = lastDollarValue[0];
                    final String inputKey = getString(R.string.regex_pesos_key);
                    final String inputPattern = getString(R.string.max_digits_pesos);
                    final Pattern digitsPattern = Pattern.compile(inputPattern);
                    // Keeps only the characters listed in the regex_pesos_key resource;
                    // negate().removeFrom deletes every other character.
                    String filteredPesos = CharMatcher.anyOf(inputKey).negate().removeFrom(pesosAMostrar);

                    // Si no quedaron dígitos, establecer '0'
                    if (filteredPesos.isEmpty()) {
                        filteredPesos = "0";
                    }

                    // Decides whether the text counts as a decimal, using the valid_decimal
                    // resource pattern. noValidaDecimales below applies the max_digits_pesos
                    // pattern; both flags steer the branches that follow.
                    final boolean hasExactDottedDecimals = filteredPesos.matches(getString(R.string.valid_decimal));
                    // Verifica si el monto es un entero
                    boolean isDigitsIQ5 = false;
                    // True only when the filtered text is a whole number that fits an int. "12345"
                    // passes, but "12.5" and "3000000000" (above 2147483647) do not.
                    try {
                        Integer.parseInt(filteredPesos);
                        isDigitsIQ5 = true;
                    } catch (final NumberFormatException | NullPointerException ignored) {
                    }
                    final boolean noValidaDecimales = digitsPattern.matcher(filteredPesos).matches();
                    // Detached before any setText so the reformatting does not re-enter this
                    // watcher. It is reattached at the end of the try or in the catch.
                    pesosAmountInput.removeTextChangedListener(this);

                    // Main accept path: the text is a whole int, or it matches both decimal
                    // patterns. It must also be non-empty and differ from the last accepted
                    // amount.
                    if (((hasExactDottedDecimals && noValidaDecimales) || isDigitsIQ5) && !pesosAMostrar.isEmpty() && !filteredPesos.equals(lastValue)) {
                        // Remover espacios y símbolo monetario para obtener dígitos
                        String pesosLimpios = pesosAMostrar.replaceAll("[$ ]", "").replaceAll("\\s", "");
                        if (pesosLimpios.isEmpty()) {
                            pesosLimpios = "0";
                        }

                        final DecimalFormat formatter = createCurrencyFormat(ARS_SYMBOL);
                        // FLOOR to two places truncates, so "12.349" becomes 12.34. Precision
                        // minus scale is then the count of integer digits: 12.34 has precision 4
                        // and scale 2, giving 2.
                        final BigDecimal bigDecimal = new BigDecimal(pesosLimpios).setScale(2, RoundingMode.FLOOR);
                        final int digitsBD = bigDecimal.precision();
                        final int fractionBD = bigDecimal.scale();
                        final int decimals = digitsBD - fractionBD;
                        String finalString;

                        // Preparar string a mostrar
                        if (decimals <= 10 && fractionBD <= 2) {
                            lastDollarValue[0] = String.valueOf(bigDecimal);
                            finalString = formatter.format(bigDecimal);
                        } else {
                            finalString = formatter.format(Double.parseDouble(lastDollarValue[0]));
                        }
                        // When the text did not pass both decimal patterns, the ",dd" cents are
                        // cut off, so a typed "1234" shows as "$ 1.234" rather than "$ 1.234,00".
                        if (!hasExactDottedDecimals || !noValidaDecimales) {
                            finalString = finalString.replaceAll(",\\d{2}$", "");
                        }

                        // Called with noValidaDecimales as its flag. With one decimal digit typed,
                        // such as "12.5", it returns false and the trailing zero is cut: "$ 12,50"
                        // becomes "$ 12,5", so the user can keep typing.
                        if (!hasValidDecimals(noValidaDecimales, pesosLimpios)) {
                            finalString = finalString.substring(0, finalString.length() - 1);
                        }

                        pesosAmountInput.setText(finalString);
                        pesosAmountInput.setSelection(finalString.length());
                        pesosInputLayout.setError(null);
                        // Runs after the field is written with this watcher detached. It converts
                        // the accepted pesos into the dollar field.
                        updateDollarField(BuyCurrencyActivity.this, lastDollarValue[0]);
                    } else {
                        // The text has no dot but is not an int, meaning it exceeds the int range.
                        // It is stored only if it has at most 10 characters; otherwise the
                        // previous amount is shown. For example, "3000000000" is kept and an
                        // 11-digit number is not.
                        if (!filteredPesos.contains(".") && !isDigitsIQ5) {
                            if (filteredPesos.length() <= 10) {
                                lastDollarValue[0] = filteredPesos;
                            }
                            final DecimalFormat formatter = createCurrencyFormat(ARS_SYMBOL);
                            final BigDecimal bigDecimal = new BigDecimal(lastDollarValue[0]).setScale(2, RoundingMode.FLOOR);
                            String finalString = formatter.format(bigDecimal);
                            if (!hasExactDottedDecimals || !noValidaDecimales) {
                                finalString = finalString.replaceAll(",\\d{2}$", "");
                            }
                            pesosAmountInput.setText(finalString);
                            pesosAmountInput.setSelection(finalString.length());
                            updateDollarField(BuyCurrencyActivity.this, lastDollarValue[0]);
                        } else {
                            // A dotted text the main path rejected. A trailing dot means the user
                            // just typed the decimal comma, which normalizeAmount turned into a
                            // dot.
                            final String lastChar = filteredPesos.substring(filteredPesos.length() - 1);
                            final boolean lastCharIsDot = lastChar.equalsIgnoreCase(".");
                            // The text matches the decimal pattern but not the digit-limit
                            // pattern, and does not end in the separator. It is reformatted only
                            // when it differs from the stored amount.
                            if (hasExactDottedDecimals && !noValidaDecimales && !lastCharIsDot) {
                                final DecimalFormat formatter = createCurrencyFormat(ARS_SYMBOL);
                                if (!filteredPesos.equalsIgnoreCase(lastDollarValue[0])) {
                                    final BigDecimal bigDecimal = new BigDecimal(filteredPesos).setScale(2, RoundingMode.FLOOR);
                                    final int digitsBD = bigDecimal.precision();
                                    final int fractionBD = bigDecimal.scale();
                                    final int decimals = digitsBD - fractionBD;
                                    String finalString;
                                    final String[] arrayPesos = filteredPesos.split("\\.");

                                    if (decimals <= 10 && fractionBD <= 2) {
                                        lastDollarValue[0] = String.valueOf(bigDecimal);
                                        finalString = formatter.format(bigDecimal);
                                        // With a single typed decimal, the formatter's second zero
                                        // is removed, so "12.5" shows as "$ 12,5".
                                        if (arrayPesos[1].length() == 1) {
                                            finalString = finalString.substring(0, finalString.length() - 1);
                                        }
                                    } else {
                                        finalString = formatter.format(Double.parseDouble(lastDollarValue[0]));
                                    }

                                    pesosAmountInput.setText(finalString);
                                    pesosAmountInput.setSelection(finalString.length());
                                    pesosInputLayout.setError(null);
                                    updateDollarField(BuyCurrencyActivity.this, lastDollarValue[0]);
                                }
                            } else {
                                // A rejected extra comma: the text minus its last keystroke is put
                                // back. If that text ends in the separator, the integer part is
                                // stored and converted; for example, "12." stores "12".
                                if (esBorrado) {
                                    pesosAmountInput.setText(inputAComparar);
                                    pesosAmountInput.setSelection(inputAComparar.length());
                                    if (lastCharIsDot) {
                                        lastDollarValue[0] = filteredPesos.replaceAll("\\.","");
                                        updateDollarField(BuyCurrencyActivity.this, lastDollarValue[0]);
                                    }
                                } else if (lastCharIsDot) {
                                    lastDollarValue[0] = filteredPesos.replaceAll("\\.", "");
                                    updateDollarField(BuyCurrencyActivity.this, lastDollarValue[0]);
                                }
                            }
                        }
                    }

                    pesosAmountInput.addTextChangedListener(this);
                } catch (final Exception ignored) {
                    // A text that fails to parse (the empty field a mode change leaves) stays as
                    // it is, and the watcher stays attached for the next keystroke.
                    pesosAmountInput.removeTextChangedListener(this);
                    pesosAmountInput.addTextChangedListener(this);
                }
            }
        });

        // On focus loss, the pesos text is stripped and normalized, then divided by the rate to
        // get dollars for the range check. For example, "$ 1.500" at rate 1000 gives 1.5. Parse
        // failures are ignored.
        pesosAmountInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                String finalPesos = normalizeAmount(pesosAmountInput.getText().toString().replaceAll("[$ ]", ""));
                try {
                    if (!finalPesos.isEmpty()) {
                        final String pesos = String.valueOf(new BigDecimal(finalPesos.trim()));
                        Double dollarsDouble = Double.parseDouble(pesos);
                        final String esDolares = String.valueOf(dollarsDouble / Double.parseDouble(exchangeRate));
                        final Double dolaresNumber = Double.parseDouble(esDolares);
                        validatePesosRange(dolaresNumber);
                    }
                } catch (final Exception ignored) {
                }
            }
        });

        // Dollar watcher. It mirrors the pesos watcher, using USD_SYMBOL and writing into the
        // pesos field through updatePesosField. It shares lastDollarValue[0] with the pesos
        // watcher, so an amount accepted in either field is the baseline for both.
        dollarAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start,
                                          final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable valorDolar) {
                // Registers itself so updateDollarField can detach it while the pesos watcher
                // writes dollars.
                textWacherDollar = this;
                Boolean esBorrado = false;
                String inputAComparar = valorDolar.toString();

                if (!hasAtMostOneComma(inputAComparar)) {
                    esBorrado = true;
                    inputAComparar = valorDolar.toString().substring(0, valorDolar.length() - 1);
                }

                String dolaresAMostrar = normalizeAmount(inputAComparar);

                try {
                    // Verifica el input nulo
                    if (dolaresAMostrar.equals("U$S ")) {
                        if (!dolaresAMostrar.contains(".")) {
                            dollarAmountInput.setText(USD_SYMBOL + "0");
                            updatePesosField(BuyCurrencyActivity.this, "0");
                            dollarAmountInput.setSelection(dollarAmountInput.getText().length());
                        }
                        return;
                    }

                    // Remover ',' del input
                    if (dolaresAMostrar.contains(",")) {
                        dolaresAMostrar = dolaresAMostrar.replaceAll("[,]", "");
                    }

                    final String lastValue = lastDollarValue[0];
                    final String inputKey = getString(R.string.regex_pesos_key);
                    final String inputPattern = getString(R.string.max_digits_pesos);
                    final Pattern digitsPattern = Pattern.compile(inputPattern);
                    // Uses the same allowed-character set and patterns as the pesos field.
                    String dolaresEnDigitos = CharMatcher.anyOf(inputKey).negate().removeFrom(dolaresAMostrar);

                    // Si no quedaron dígitos, establecer '0'
                    if (dolaresEnDigitos.isEmpty()) {
                        dolaresEnDigitos = "0";
                    }

                    final boolean hasExactDottedDecimals = dolaresEnDigitos.matches(getString(R.string.valid_decimal));
                    // Verifica si el monto es un entero
                    boolean isDigitsIQ5 = false;
                    try {
                        Integer.parseInt(dolaresEnDigitos);
                        isDigitsIQ5 = true;
                    } catch (final NumberFormatException | NullPointerException ignored) {
                    }
                    final boolean noValidaDecimales = digitsPattern.matcher(dolaresEnDigitos).matches();
                    // Detached during its own rewrite; reattached at the end of the try or in the
                    // catch.
                    dollarAmountInput.removeTextChangedListener(this);

                    if (((hasExactDottedDecimals && noValidaDecimales) || isDigitsIQ5) && !dolaresAMostrar.isEmpty() && !dolaresEnDigitos.equals(lastValue)) {
                        // Remover espacios y símbolo monetario para obtener dígitos
                        String dolaresLimpios = dolaresAMostrar.replaceAll("[U$S ]", "").replaceAll("\\s", "");
                        if (dolaresLimpios.isEmpty()) {
                            dolaresLimpios = "0";
                        }

                        final DecimalFormat formatter = createCurrencyFormat(USD_SYMBOL);
                        final BigDecimal bigDecimal = new BigDecimal(dolaresLimpios).setScale(2, RoundingMode.FLOOR);
                        final int digitsBD = bigDecimal.precision();
                        final int fractionBD = bigDecimal.scale();
                        final int decimals = digitsBD - fractionBD;
                        String finalString;

                        // Preparar string a mostrar
                        if (decimals <= 10 && fractionBD <= 2) {
                            lastDollarValue[0] = String.valueOf(bigDecimal);
                            finalString = formatter.format(bigDecimal);
                        } else {
                            finalString = formatter.format(Double.parseDouble(lastDollarValue[0]));
                        }
                        if (!hasExactDottedDecimals || !noValidaDecimales) {
                            finalString = finalString.replaceAll(",\\d{2}$", "");
                        }

                        // A single typed decimal drops the trailing zero, so "3.5" shows as "U$S
                        // 3,5".
                        if (!hasValidDecimals(noValidaDecimales, dolaresLimpios)) {
                            finalString = finalString.substring(0, finalString.length() - 1);
                        }

                        dollarAmountInput.setText(finalString);
                        dollarAmountInput.setSelection(finalString.length());
                        dollarInputLayout.setError(null);
                        updatePesosField(BuyCurrencyActivity.this, lastDollarValue[0]);
                    }
                    else {
                        // Beyond int range without a dot: stored if at most 10 characters,
                        // otherwise the previous amount is formatted.
                        if (!dolaresEnDigitos.contains(".") && !isDigitsIQ5) {
                            if (dolaresEnDigitos.length() <= 10) {
                                lastDollarValue[0] = dolaresEnDigitos;
                            }
                            final DecimalFormat formatter = createCurrencyFormat(USD_SYMBOL);
                            final BigDecimal bigDecimal = new BigDecimal(lastDollarValue[0]).setScale(2, RoundingMode.FLOOR);
                            String finalString =  formatter.format(bigDecimal);
                            if (!hasExactDottedDecimals || !noValidaDecimales) {
                                finalString = finalString.replaceAll(",\\d{2}$", "");
                            }
                            dollarAmountInput.setText(finalString);
                            dollarAmountInput.setSelection(dollarAmountInput.getText().length());
                            updatePesosField(BuyCurrencyActivity.this, lastDollarValue[0]);
                        } else {
                            final String lastChar = dolaresEnDigitos.substring(dolaresEnDigitos.length() - 1);
                            final boolean lastCharIsDot = lastChar.equalsIgnoreCase(".");
                            if (hasExactDottedDecimals && !noValidaDecimales && !lastCharIsDot) {
                                final DecimalFormat formatter = createCurrencyFormat(USD_SYMBOL);
                                if (!dolaresEnDigitos.equalsIgnoreCase(lastValue)) {
                                    final BigDecimal bigDecimal = new BigDecimal(dolaresEnDigitos).setScale(2, RoundingMode.FLOOR);
                                    final int digitsBD = bigDecimal.precision();
                                    final int fractionBD = bigDecimal.scale();
                                    final int decimals = digitsBD - fractionBD;
                                    String finalString;
                                    final String[] arrayUSD = dolaresEnDigitos.split("\\.");

                                    if (decimals <= 10 && fractionBD <= 2) {
                                        lastDollarValue[0] = String.valueOf(bigDecimal);
                                        finalString = formatter.format(bigDecimal);
                                        // One decimal digit typed: trim the formatter's second
                                        // zero.
                                        if (arrayUSD[1].length() == 1) {
                                            finalString = finalString.substring(0, finalString.length() - 1);
                                        }
                                    } else {
                                        finalString = formatter.format(Double.parseDouble(lastDollarValue[0]));
                                    }

                                    dollarAmountInput.setText(finalString);
                                    dollarAmountInput.setSelection(finalString.length());
                                    dollarInputLayout.setError(null);
                                    updatePesosField(BuyCurrencyActivity.this, lastDollarValue[0]);
                                }
                            } else {
                                // A rejected extra comma puts back the text minus its last
                                // keystroke. A trailing separator stores and converts the integer
                                // part.
                                if (esBorrado) {
                                    dollarAmountInput.setText(inputAComparar);
                                    dollarAmountInput.setSelection(inputAComparar.length());
                                    if (lastCharIsDot) {
                                        lastDollarValue[0] = dolaresEnDigitos.replaceAll("\\.","");
                                        updatePesosField(BuyCurrencyActivity.this, lastDollarValue[0]);
                                    }
                                } else if (lastCharIsDot) {
                                    lastDollarValue[0] = dolaresEnDigitos.replaceAll("\\.", "");
                                    updatePesosField(BuyCurrencyActivity.this, lastDollarValue[0]);
                                }
                            }
                        }
                    }

                    dollarAmountInput.addTextChangedListener(this);
                } catch (final Exception ignored) {
                    // A text that fails to parse (the empty field a mode change leaves) stays as
                    // it is, and the watcher stays attached for the next keystroke.
                    dollarAmountInput.removeTextChangedListener(this);
                    dollarAmountInput.addTextChangedListener(this);
                }
            }
        });

        // On focus loss, the dollar amount is floored to cents and multiplied by the rate before
        // the range check. For example, "U$S 2,509" floors to 2.50. Parse failures are ignored.
        dollarAmountInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                String finalUSD = normalizeAmount(dollarAmountInput.getText().toString().replaceAll("[U$S ]", ""));
                try {
                    if (!finalUSD.isEmpty()) {
                        double dollars = Double.parseDouble(String.valueOf(new BigDecimal(finalUSD).setScale(2, RoundingMode.FLOOR)));
                        Double pesos = Double.parseDouble(exchangeRate) * dollars;
                        validateDollarRange(dollars, pesos);
                    }
                } catch (final Exception ignored) {
                }
            }
        });

        // Shows the source spinner and its title once the target spinner reports a selection, and
        // hides them when nothing is selected. The mode handlers hide both again on each mode
        // change.
        targetAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DynatraceInstrumentation.onItemSelected(view);
                try {
                    if (position >= 0) {
                        sourceAccountSpinner.setVisibility(View.VISIBLE);
                        titleCreditSpiner.setVisibility(View.VISIBLE);
                    } else {
                        sourceAccountSpinner.setVisibility(View.INVISIBLE);
                        titleCreditSpiner.setVisibility(View.INVISIBLE);
                    }
                } finally {
                    // Placed in finally so the tracker exit runs even if the body throws.
                    ClickTracker.exit(ClickTracker.ClickEvent.ItemSelected);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                titleCreditSpiner.setVisibility(View.INVISIBLE);
                sourceAccountSpinner.setVisibility(View.INVISIBLE);
            }

        });

        // Routed through the static onConfirmClicked so the click is instrumented and tracked
        // around submitPurchase.
        confirmButton.setOnClickListener(v -> onConfirmClicked(this, tyc, usdOption, v));

        final HashMap<String, String> entries = BankingHelper.getStringEntries();
        final String hdmabvValue = entries.get(HDMABV);
        final String hhmabvValue = entries.get(HHMABV);
        final String momibvValue = entries.get(MOMIBV);

        final TextView owners = findViewById(R.id.owners);
        // The three entry values fill the placeholders of the owners_text resource.
        final String ownersText = getString(R.string.owners_text, hdmabvValue, hhmabvValue, momibvValue);
        owners.setText(ownersText);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        DynatraceInstrumentation.onMenuItemSelected(menuItem);
        try {
            // Up navigation runs onBackPressed, and super.onOptionsItemSelected is still called
            // afterwards.
            if (menuItem.getItemId() == android.R.id.home) {
                onBackPressed();
            }

            return super.onOptionsItemSelected(menuItem);
        } finally {
            ClickTracker.exit(ClickTracker.ClickEvent.OptionsItemSelected);
        }
    }

    /**
     * Returns false only when the text contains a dot, the flag is true, and fewer than two digits
     * follow the first dot. With true, "12.5" gives false, while "12.50" or "12" give true; with
     * false, the result is always true.
     */
    public static boolean hasValidDecimals(final boolean hasExactDottedDecimals, final String pesos) {
        final boolean hasDottedDecimals = pesos.contains(".");
        boolean isDigitsIQ5 = true;
        if (hasDottedDecimals && hasExactDottedDecimals) {
            final String[] arrayPesos = pesos.split("\\.");
            final String decimals = arrayPesos[1];
            isDigitsIQ5 = decimals.length() >= 2;
        }
        return isDigitsIQ5;
    }

    /**
     * Dollar mode. Clearing both fields runs their watchers on empty text (see the catch
     * comments). It then loads USD source accounts, hides the source spinner until a target is
     * chosen, resets the target to index 0, and switches to the sale quotation.
     */
    public void onUsdSelected(LinearLayout exchangeLayout, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            pesosAmountInput.setText("");
            dollarAmountInput.setText("");

            filterSymbol = USD_SYMBOL;
            populateSourceAccounts(MacroUtils.getCreditAccounts(FUNCTIONALITY), "USD");
            currencyLabel.setText(getString(R.string.buy_currency_currency_label_text_3));
            sourceAccountSpinner.setVisibility( View.INVISIBLE);
            titleCreditSpiner.setVisibility(View.INVISIBLE);
            targetAccountSpinner.setSelection(0);
            exchangeRate = BankingHelper.getQuotationSale();
            exchangeLayout.setVisibility(View.VISIBLE);

            // Refreshes the shown rate, since exchangeRate was just reloaded.
            exchangeRateText.setText(getString(R.string.buy_currency_exchange_rate_text) + " " + MoneyFormat.formatAmount(Double.parseDouble(exchangeRate))+"00");

        }
    }

    /**
     * Pesos mode: the same steps as dollar mode, but with ARS source accounts, the pesos label and
     * the buy quotation.
     */
    public void onArsSelected(LinearLayout exchangeLayout, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            pesosAmountInput.setText("");
            dollarAmountInput.setText("");

            filterSymbol = ARS_SYMBOL;
            populateSourceAccounts(MacroUtils.getCreditAccounts(FUNCTIONALITY), "ARS");

            sourceAccountSpinner.setVisibility(View.INVISIBLE);
            titleCreditSpiner.setVisibility(View.INVISIBLE);
            targetAccountSpinner.setSelection(0);
            currencyLabel.setText(getString(R.string.buy_currency_currency_label_text_2));

            exchangeRate = BankingHelper.getQuotationBuy();
            exchangeLayout.setVisibility(View.VISIBLE);

            exchangeRateText.setText(getString(R.string.buy_currency_exchange_rate_text) + " " + MoneyFormat.formatAmount(Double.parseDouble(exchangeRate))+"00");
        }
    }

    /**
     * Builds a new adapter from the filtered list and installs a fresh selection listener. That
     * listener captures this call's list, so positions always index the list currently shown.
     */
    public void populateSourceAccounts(final List<AccountItem> accounts, final String currencyIso) {
        final List<AccountItem> accountsFiltered = new ArrayList<>();
        // Se filtra por currency ISO si corresponde,
        // además se excluyen las cuentas CURRENT_ACCOUNT_5.
        for (final AccountItem account : accounts) {
            if ("CURRENT_ACCOUNT".equals(account.productMnemonic) && "CURRENT_ACCOUNT_5".equals(account.subProductMnemonic)) {
                continue;
            }
            // An empty currencyIso keeps every account that was not excluded; otherwise only exact
            // currency matches are kept.
            if (currencyIso.equals("")) {
                accountsFiltered.add(account);
            } else if (currencyIso.equals(account.currencyMnemonic)) {
                accountsFiltered.add(account);
            }
        }

        final ArrayAdapter<AccountItem> accountsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, accountsFiltered);
        accountsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sourceAccountSpinner.setAdapter(accountsAdapter);
        sourceAccountSpinner.setSelection(0);
        // Cleared after the adapter and selection are set, so the first selection callback after a
        // reload only re-arms the flag.
        isLoaded = false;

        sourceAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapter, final View v, final int position, final long id) {
                DynatraceInstrumentation.onItemSelected(v);
                try {
                    if (isLoaded) {
                        if (position != -1) {
                            // Compares against USD_SYMBOL without its trailing space.
                            if (accountsFiltered.get(position).currencyShortDesc.contentEquals(USD_SYMBOL.trim())) {
                                usdNoticeText.setVisibility(View.VISIBLE);
                            } else {
                                usdNoticeText.setVisibility(View.GONE);
                            }
                            exchangeRateText.setVisibility(View.VISIBLE);
                        } else {
                            exchangeRateText.setVisibility(View.INVISIBLE);
                            // Only reached for position -1, which marks the spinner with the
                            // must-select error and hides the rate.
                            sourceAccountSpinner.setError(R.string.an_account_must_be_selected);
                        }
                    } else {
                        isLoaded = true;
                    }
                } finally {
                    ClickTracker.exit(ClickTracker.ClickEvent.ItemSelected);
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapter) {
                // Nothing done...
            }
        });
    }

    /**
     * A hidden spinner, or one with no selection, fails silently. Index 0 fails and shows the
     * error, so the first list item can never be submitted.
     */
    public final boolean isSpinnerSelectionValid(final MaterialSpinner spinner) {
        // Verificar si el spinner es visible y tiene una posición seleccionada válida
        if (spinner.getVisibility() != View.VISIBLE || spinner.getSelectedItemPosition() < 0) {
            return false;
        }

        // Verificar si la posición seleccionada es la primera (índice 0)
        if (spinner.getSelectedItemPosition() == 0) {
            spinner.setError(R.string.an_account_must_be_selected);
            return false;
        }

        // Si pasa todas las verificaciones, el spinner tiene una selección válida
        return true;
    }

    /**
     * Refills the target spinner after every conversion. It keeps accounts whose overdraftAmount
     * is at least the given amount, skips accounts in the current mode's currency, and always
     * excludes CURRENT_ACCOUNT_5. For example, an overdraft of "5000" drops out once the amount
     * reaches 5000.01.
     */
    public final void populateTargetAccounts(final Double valorUSD) {
        ArrayList<AccountItem> accounts = (ArrayList<AccountItem>) MacroUtils.getDebitAccounts(FUNCTIONALITY);
        // When the debit lookup returns nothing, the spinner keeps its previous adapter and the
        // no-accounts message is left unchanged.
        if (!accounts.isEmpty()) {
            final List<AccountItem> accountsFiltered = new ArrayList<>();
            for (AccountItem account : accounts) {
                if ("CURRENT_ACCOUNT".equals(account.productMnemonic) && "CURRENT_ACCOUNT_5".equals(account.subProductMnemonic)) {
                    // las cuentas CURRENT_ACCOUNT_5 quedan excluidas.
                    continue;
                }
                if (valorUSD <= Double.parseDouble(account.overdraftAmount) && !account.currencyShortDesc.equals(filterSymbol.trim())) {
                    accountsFiltered.add(account);
                }
            }
            // An empty filtered list shows the no-accounts layout, but the empty adapter is still
            // installed.
            if (accountsFiltered.size() == 0){
                noAccountsLayout.setVisibility(View.VISIBLE);
            } else {
                noAccountsLayout.setVisibility(View.GONE);
            }
            ArrayAdapter<AccountItem> accountsAdapterd = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, accountsFiltered);
            accountsAdapterd.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // A new adapter is installed on every call, so the target list follows each amount
            // change.
            targetAccountSpinner.setAdapter(accountsAdapterd);
        }
    }

    /**
     * Strips every dot, treated as a thousands separator, then turns commas into dots: "1.234,56"
     * becomes "1234.56".
     */
    public final String normalizeAmount(String input) {
        return input.replaceAll("\\.", "").replaceAll(",",".");
    }

    /**
     * Static accessor for the selected source account.
     */
    public static AccountItem sourceAccountOf(BuyCurrencyActivity activity) {
        return activity.getSourceAccount();
    }

    public final AccountItem getSourceAccount() {
        return (AccountItem)sourceAccountSpinner.getSelectedItem();
    }

    public final AccountItem getTargetAccount() {
        return (AccountItem)targetAccountSpinner.getSelectedItem();
    }

    /**
     * The es-AR symbols give '.' grouping and ',' decimals, so formatting 1234.5 with "$ "
     * produces "$ 1.234,50". Extra fraction digits are rounded by the formatter to at most two
     * places.
     */
    @NonNull
    public final DecimalFormat createCurrencyFormat(String currencySymbol) {
        final DecimalFormat formatter = (DecimalFormat)NumberFormat.getCurrencyInstance(new Locale("es", "AR"));
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols(new Locale("es", "AR"));
        symbols.setCurrencySymbol(currencySymbol);
        formatter.setDecimalFormatSymbols(symbols);
        // The symbol carries its own space ("$ ", "U$S "): the amount follows it directly, as the
        // watchers strip it and updateDollarField compares "U$S 0,00".
        formatter.setPositivePrefix(currencySymbol);
        formatter.setMaximumFractionDigits(2);
        return formatter;
    }

    /**
     * Trimming both sides matches filterSymbol against "U$S" regardless of the trailing space.
     */
    public final boolean isUsdMode() {
        return USD_SYMBOL.trim().equals(filterSymbol.trim());
    }

    /**
     * Checks the range only in dollar mode, against the getMomibvValue and getMtvmbvValue bounds.
     * Above the upper bound, the message shows that bound truncated to an int: "2500.75" shows
     * 2500. Below the lower bound, a generic invalid-number error is shown. Outside dollar mode,
     * or in range, both errors are cleared. submitPurchase refuses to send while either error is
     * set.
     */
    public final void validateDollarRange(Double valorUSD, Double valorPesos) {
        if (isUsdMode() && !(valorUSD >= Double.parseDouble(BankingHelper.getMomibvValue())
                && valorUSD <= Double.parseDouble(BankingHelper.getMtvmbvValue()))) {
            final String message = getString(R.string.dollars_amount_message_invalid);
            dollarInputLayout.setError(message);
            pesosInputLayout.setError(null);

            //Si el monto en dolares supera el tope de dolar, muestro el tope en dolar
            if (valorUSD > Double.parseDouble(BankingHelper.getMtvmbvValue()))  {
                final int topeDolaresToShow = (int)Double.parseDouble(BankingHelper.getMtvmbvValue());
                final String dinamicMessageDolares = getString(R.string.dollars_amount_message_invalid_max, CommonHelpers.concatStringInt("", topeDolaresToShow));
                dollarInputLayout.setError(dinamicMessageDolares);
                pesosInputLayout.setError(null);
                //Sino, muestro el mensaje generico de numero no valido
            }  else {
                final String dinamicMessageDolares = getString(R.string.input_err_invalid_number);
                dollarInputLayout.setError(dinamicMessageDolares);
                pesosInputLayout.setError(null);
            }
        } else {
            dollarInputLayout.setError(null);
            pesosInputLayout.setError(null);
        }
    }

    /**
     * Same rule as validateDollarRange, but receives dollars already converted from pesos and puts
     * the error on the pesos field.
     */
    public final void validatePesosRange(Double valorUSD) {
        if (isUsdMode() && !(valorUSD >= Double.parseDouble(BankingHelper.getMomibvValue())
                && valorUSD <= Double.parseDouble(BankingHelper.getMtvmbvValue()))) {
            final String message = getString(R.string.dollars_amount_message_invalid);
            pesosInputLayout.setError(message);
            dollarInputLayout.setError(null);

            //Si el monto supera el tope de dolar, muestro el tope en dolar
            if (valorUSD > Double.parseDouble(BankingHelper.getMtvmbvValue()))  {
                final int topeDolaresToShow = (int)Double.parseDouble(BankingHelper.getMtvmbvValue());
                final String dinamicMessageDolares = getString(R.string.dollars_amount_message_invalid_max, CommonHelpers.concatStringInt("", topeDolaresToShow));
                pesosInputLayout.setError(dinamicMessageDolares);
                //Sino, muestro el mensaje generico de numero no valido
            }  else {
                final String dinamicMessageDolares = getString(R.string.input_err_invalid_number);
                pesosInputLayout.setError(dinamicMessageDolares);
            }
        } else {
            dollarInputLayout.setError(null);
            pesosInputLayout.setError(null);
        }
    }

    /**
     * Counts commas by deleting every other character. "1,2" gives 1 and passes; "1,2," gives 2
     * and fails.
     */
    public static boolean hasAtMostOneComma(final String input) {
        return input.replaceAll("[^,]", "").length() <= 1;
    }

    @Override
    public void onDecline() {
        finish();
    }

    @Override
    public void onAccept() {
        // Reloads movements first and finishes only in the completion callback.
        loadMovements(result -> finish());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows the progress dialog, then refreshes accounts; the completion callback clears the
     * functionality.
     */
    @Override
    public void onDone() {
        MacroAppCompatActivity.ResultCallback2 callback = result -> clearFunctionality();
        ProgressDialogManager.getInstance().showDialog(this);
        BanelcoSessionHelper.refreshAccounts("ROL@TransferenciasMisCuentas", new CustomerTransferCallback(this, true, callback));
    }

    @Override
    public void onRetry() {
        finish();
    }

    /**
     * Shows the error fragment and hides the form's scroll view, so only the error content
     * remains.
     */
    public static void showErrorDialog(BuyCurrencyActivity activity, String message, MacroUtils.Severity severity)
    {
        activity.showFragment(message, activity.getString(2131952248), severity, 2131363109, activity);
        activity.formScrollView.setVisibility(View.GONE);
    }

    public static void showTermsDialog(BuyCurrencyActivity activity, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            // Adds the terms dialog under the tag "tyc" without replacing the current content.
            activity.getSupportFragmentManager().beginTransaction().add(TyCDialogFragment.newInstance(activity.getString(2131956296), "tyc-dolares", true, false, null), "tyc").commit();
        } finally {
            ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
        }
    }

    public static void onConfirmClicked(BuyCurrencyActivity activity, CustomFontTextView tyc, RadioButton usdOption, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            activity.submitPurchase(tyc, usdOption);
        } finally {
            ClickTracker.exit(ClickTracker.ClickEvent.Clicked);
        }
    }

    /**
     * The confirm button and terms link are disabled first to block repeated taps while validating
     * and sending. Each spinner is validated in its own statement, so both show their errors even
     * when the first one fails.
     */
    private void submitPurchase(final CustomFontTextView tyc, final RadioButton usdOption) {
        confirmButton.setEnabled(false);
        tyc.setEnabled(false);
        boolean validSourceSpinner = isSpinnerSelectionValid(sourceAccountSpinner);
        boolean validTargetSpinner = isSpinnerSelectionValid(targetAccountSpinner);
        boolean ardInputNonNull = pesosAmountInput.getText() != null;
        boolean usdInputNonNull = dollarAmountInput.getText() != null;
        boolean ardInputOk = TextUtils.isEmpty(pesosInputLayout.getError());
        boolean usdInputOk = TextUtils.isEmpty(dollarInputLayout.getError());

        // The symbol is removed and ",00" is appended when there are no decimals, so "1.500" is
        // sent through MoneyFormat.normalizeAmount as "1.500,00".
        String montoPesos = pesosAmountInput.getText().toString().replace(ARS_SYMBOL, "");
        if (!montoPesos.contains(",")) {
            montoPesos = CommonHelpers.concatTwoStrings(montoPesos, ",00");
        }

        String montoDolares = dollarAmountInput.getText().toString().replace(USD_SYMBOL, "");
        if (!montoDolares.contains(",")) {
            montoDolares = CommonHelpers.concatTwoStrings(montoDolares, ",00");
        }

        // Sends only with valid selections in both spinners and no range error on either amount
        // field.
        if (validSourceSpinner && validTargetSpinner && ardInputNonNull && usdInputNonNull && ardInputOk && usdInputOk) {

            ProgressDialogManager.getInstance().showDialog(this);

            AccountItem cuentaOrigen = getSourceAccount();
            AccountItem cuentaDestino = getTargetAccount();

            final BuyCurrencyConfirmCallback callback = new BuyCurrencyConfirmCallback(BuyCurrencyActivity.this, usdOption, tyc);

            final MessageBuilder requestBuilder = new VerifySingularTransactionExchangeRequest(
                    BanelcoSessionHelper.getUserId(),
                    cuentaDestino.currencyMnemonic,
                    cuentaDestino.operationId,
                    cuentaDestino.productMnemonic,
                    MoneyFormat.normalizeAmount(montoPesos),
                    MoneyFormat.normalizeAmount(montoDolares),
                    cuentaDestino.overdraftAmount,
                    BankingHelper.getQuotationBuy(),
                    BankingHelper.getQuotationSale(),
                    cuentaOrigen.currencyMnemonic,
                    cuentaOrigen.operationId,
                    cuentaOrigen.productMnemonic,
                    cuentaOrigen.currencyMnemonic.equalsIgnoreCase("USD") ? "V" : "C");

            // The confirm callback is wrapped in a tracking callback and the request is sent
            // asynchronously, after the progress dialog is shown.
            final SingularTrackingCallback tracked = new SingularTrackingCallback(callback);
            BSRequestManager.sendRequestAsync(requestBuilder.buildMessage(CHANNEL), tracked);

        } else {
            // On failed validation, focus goes to the dollar field and the button re-enables after
            // 2000 ms.
            dollarAmountInput.requestFocus();
            dollarAmountInput.callOnClick();
            FciFlows.enableButtonDelayed(confirmButton, 2000L);
        }
    }

    /**
     * Converts a dotted pesos amount into the dollar field with the dollar watcher detached, so
     * this write does not bounce back into the pesos field. For example, "1500.00" at rate "1000"
     * gives "U$S 1,50", and a result of "U$S 0,00" is shortened to "U$S 0".
     */
    public static void updateDollarField(BuyCurrencyActivity activity, String amount) {
        if (activity.textWacherDollar != null) {
            activity.dollarAmountInput.removeTextChangedListener(activity.textWacherDollar);
        }

        double pesos = Double.parseDouble(amount);
        double dollars = pesos / Double.parseDouble(activity.exchangeRate);
        DecimalFormat formatter = activity.createCurrencyFormat("U$S ");
        String formatted = formatter.format(BigDecimal.valueOf(dollars));
        if ("U$S ".concat("0,00").equals(formatted)) {
            formatted = "U$S ".concat("0");
        }

        activity.dollarAmountInput.setText(formatted);
        activity.dollarInputLayout.setError(null);
        activity.dollarAmountInput.setSelection(formatted.length());
        // The overdraft check uses the amount in the account's currency: pesos in dollar mode,
        // dollars otherwise.
        activity.populateTargetAccounts(!activity.isUsdMode() ? dollars : pesos);
        if (activity.textWacherDollar != null) {
            activity.dollarAmountInput.addTextChangedListener(activity.textWacherDollar);
        }

    }

    /**
     * Converts a dotted dollar amount into the pesos field with the pesos watcher detached. For
     * example, "2.5" at rate "1000" gives "$ 2.500,00", and "$ 0,00" is shortened to "$ 0".
     */
    public static void updatePesosField(BuyCurrencyActivity activity, String amount) {
        if (activity.textWacherPesosArg != null) {
            activity.pesosAmountInput.removeTextChangedListener(activity.textWacherPesosArg);
        }

        double dollars = Double.parseDouble(amount);
        double pesos = Double.parseDouble(activity.exchangeRate) * dollars;
        DecimalFormat formatter = activity.createCurrencyFormat("$ ");
        String formatted = formatter.format(BigDecimal.valueOf(pesos));
        if ("$ ".concat("0,00").equals(formatted)) {
            formatted = "$ ".concat("0");
        }

        activity.pesosAmountInput.setText(formatted);
        activity.pesosInputLayout.setError(null);
        activity.pesosAmountInput.setSelection(formatted.length());
        // The overdraft filter uses pesos in dollar mode and dollars otherwise, matching
        // updateDollarField.
        activity.populateTargetAccounts(activity.isUsdMode() ? pesos : dollars);
        if (activity.textWacherPesosArg != null) {
            activity.pesosAmountInput.addTextChangedListener(activity.textWacherPesosArg);
        }

    }
}
