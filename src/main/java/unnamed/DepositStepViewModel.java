/*
 * View model that keeps a repository reference and exposes a check result as LiveData. Seeding the
 * result at construction means each observer receives it as soon as it starts observing.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DepositStepViewModel extends ViewModel {

    public final ClientSessionAware repository;

    public MutableLiveData<CheckResult> depositStepLD;

    public DepositStepViewModel(ClientSessionAware repository, CheckResult checkResult) {
        this.repository = repository;
        this.depositStepLD = new MutableLiveData<>(checkResult);

    }
}
