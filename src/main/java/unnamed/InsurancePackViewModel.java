/*
 * Holds the state behind an insurance pack screen: a repository, lists of coverages and selected
 * additional coverages, a plan name, and the monthly value with observable fields for data
 * binding. The constructor gives every list an empty ArrayList, and monthValueFormat and
 * hasAditionalCoverages are created at declaration, while showCoverages is left unset by this
 * class.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import ar.bramevan.communication.services.common.entities.InsuranceCoverage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class InsurancePackViewModel extends ViewModel {
    public static final int IDS_PACK_ASSISTANCE = 812;
    public static final int IDS_PACK_ASSISTANCE_DETAILS = 817;
    public InsuranceRepository repository;
    public ArrayList<InsuranceCoverageSelection> insuranceAditionalsCoveragesSelected;
    public ArrayList<InsuranceCoverage> insuranceCoveragesWithoutAdditional;
    public ArrayList<InsuranceCoverage> insuranceCoveragesTotalAdditional;
    public List<InsuranceCoverage> insuranceCoveragesPackAssistance;
    public List<InsuranceCoverage> insuranceCompleteCoverages;
    public String planName;
    public String monthValue;
    public ObservableField<String> monthValueFormat = new ObservableField<>();
    public ObservableBoolean showCoverages;
    public ObservableBoolean hasAditionalCoverages = new ObservableBoolean();

    public InsurancePackViewModel(InsuranceRepository repository) {
        this.repository = repository;
        insuranceAditionalsCoveragesSelected = new ArrayList<>();
        insuranceCoveragesWithoutAdditional = new ArrayList<>();
        insuranceCoveragesTotalAdditional = new ArrayList<>();
        insuranceCoveragesPackAssistance = new ArrayList<>();
        insuranceCompleteCoverages = new ArrayList<>();
    }


    /**
     * Rewrites monthValue with exactly two decimals, for example "3" becomes "3.00" and "12.5"
     * becomes "12.50"; monthValueFormat is not touched here.
     */
    public void formatMonthValue(String monthValue){
        DecimalFormat df = new DecimalFormat("0.00");
        // Double.parseDouble throws NumberFormatException on non-numeric text and
        // NullPointerException on null, and DecimalFormat uses the default locale's decimal
        // separator, so the result may show a comma.
        this.monthValue = df.format(Double.parseDouble(monthValue));
    }
}
