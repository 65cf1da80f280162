package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Backs the quick actions screen: whether the deposit button shows, the success message, and the
 * action the user picked, published as a step result that QuickActionsFragment forwards to its
 * host.
 */
public class QuickActionsViewModel extends ViewModel {

    public final ObservableBoolean showDeposit = new ObservableBoolean();
    public String successMsg;
    public final MutableLiveData<StepResult> quickActionsResponse = new MutableLiveData<>();

    public void onGotoDepositClick() {
        quickActionsResponse.setValue(StepResult.ofStep(QuickActionsFragment.GO_TO_DEPOSIT));
    }

    public void onGotoEcheckClick() {
        quickActionsResponse.setValue(StepResult.ofStep(QuickActionsFragment.GO_TO_ECHECK));
    }

    public void onGotoStartClick() {
        quickActionsResponse.setValue(StepResult.ofStep(QuickActionsFragment.GO_TO_START));
    }
}
