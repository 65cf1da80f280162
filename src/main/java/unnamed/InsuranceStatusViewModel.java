package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class InsuranceStatusViewModel extends ViewModel {
    public InsuranceRepository repository;
    public MutableLiveData<ViewState> processInsuranceStatus;
    public String requestNumber;

    /**
     * requestNumber starts empty rather than null. processInsuranceStatus holds no value until one
     * is posted.
     */
    public InsuranceStatusViewModel(InsuranceRepository repo) {
        repository = repo;
        processInsuranceStatus = new MutableLiveData<>();
        requestNumber = "";
    }
}
