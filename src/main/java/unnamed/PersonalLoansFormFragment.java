package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.personalLoans.values.PersonalLoansItem;
import ar.bramevan.model.FundDestiny;
import ar.bramevan.model.InsuranceCompany;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of the personal loan request: the host is told the chosen offer, destination of the
 * funds, insurance, amount and term.
 */
public class PersonalLoansFormFragment extends Fragment {
    public Listener mListener;

    public PersonalLoansFormFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof Listener)) {
            throw new RuntimeException(context + " must implement PersonalLoansFormFragment.Listener");
        }
        mListener = (Listener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The form offers the first pre-approved loan of the loan config (its amount and term fill the
     * fields), the configured fund destinations and terms. Continue passes the offer, the chosen
     * destination, the first configured insurance company, the typed amount, the chosen term, the
     * loan currency and the interest type to the host.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_loans, container, false);
        final List<PersonalLoansItem> offers = LoanConfigHelper.getPreApprovedLoans();
        final PersonalLoansItem offer = offers.isEmpty() ? new PersonalLoansItem() : offers.get(0);
        final List<String> terms = LoanConfigHelper.getLoanTerms();

        List<FundDestiny> destinies = new ArrayList<>();
        for (JsonObject entry : readEntries(LoanConfigHelper.WF_FUND_DESTINITIES, "fundDestiny")) {
            destinies.add(new FundDestiny(entry));
        }
        final MaterialSpinner destinySpinner = view.findViewById(R.id.destiny_spinner);
        destinySpinner.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_spinner_dropdown_item, destinies));

        final EditText amountText = view.findViewById(R.id.ammount_edittext);
        amountText.setText(offer.loPrincipalAmount);

        final TextView termText = view.findViewById(R.id.term_text);
        termText.setText(offer.totalTermDays);
        SeekBar termSeekBar = view.findViewById(R.id.term_seek_bar);
        termSeekBar.setMax(Math.max(terms.size() - 1, 0));
        termSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && progress < terms.size()) {
                    termText.setText(terms.get(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The privacy policy and the terms open the bank's pages, as the loan renewal's buttons do.
        view.findViewById(R.id.btn_preguntas).setOnClickListener(v -> openLink(getString(R.string.url_privacy)));
        view.findViewById(R.id.how_to_btn).setOnClickListener(v -> openLink(getString(R.string.url_terminos_y_condiciones)));

        view.findViewById(R.id.btn_continue_configuration).setOnClickListener(v -> {
            // A destination left on the hint row is none: the spinner says so and the form stays.
            if (destinySpinner.getSelectedItem() == null) {
                destinySpinner.setError(R.string.loans_personal_destiny_required);
                return;
            }
            List<JsonObject> companies = readEntries(LoanConfigHelper.WF_INSURANCE_COMPANIES, "insuranceCompany");
            InsuranceCompany company = companies.isEmpty() ? null : new InsuranceCompany(companies.get(0));
            ConfigManager3 config = ConfigManager3.getInstance();
            mListener.onLoanFormContinue(offer, (FundDestiny) destinySpinner.getSelectedItem(), company,
                    amountText.getText().toString(), termText.getText().toString(),
                    (String) config.getValue(config.buildKey(LoanConfigHelper.WF_CURRENCY_CODE_LONG_DESC, LoanConfigHelper.FUNCTIONALITY)),
                    (String) config.getValue(config.buildKey(LoanConfigHelper.WF_INTEREST_VARIABLE_TYPE_SHORT_DESC, LoanConfigHelper.FUNCTIONALITY)));
        });
        return view;
    }

    /** Opens the bank's page at this link in the browser. */
    private void openLink(String link) {
        new CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse(link));
    }

    /**
     * Reads a list of the loan config; each element wraps its entry under root. An unreadable list
     * gives the entries read so far.
     */
    public static List<JsonObject> readEntries(String key, String root) {
        ArrayList<JsonObject> items = new ArrayList<>();
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonArray array = (JsonArray) config.getValue(config.buildKey(key, LoanConfigHelper.FUNCTIONALITY));
            for (int i = 0; i < array.length(); i++) {
                items.add(array.getJsonObject(i).optJsonObject(root));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    public interface Listener {
        void onLoanFormContinue(PersonalLoansItem personalItem, FundDestiny fundDestiny, InsuranceCompany insuranceCompany,
                                String withdraw, String expiration, String interestFinancialRate, String currencyCodeLongDesc);
    }
}
