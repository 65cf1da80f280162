/*
 * Holds screen state for a check detail: the CheckDetail entity, two observable flags for bound
 * views, a LiveData of ViewState, and three text fields that start as empty strings.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.communication.services.common.entities.CheckDetail;

public class CheckDetailViewModel2 extends ViewModel {
    public CheckDetail checkDetail;
    public ObservableBoolean showInfoCedente = new ObservableBoolean();
    public ObservableBoolean showOptionalText = new ObservableBoolean();
    public MutableLiveData<ViewState> checkDetailResponse;
    public String btnName = "";
    public String titleOption = "";
    public String subtitleOption = "";

    public CheckDetailViewModel2(){
        checkDetailResponse = new MutableLiveData<>();
    }
}
