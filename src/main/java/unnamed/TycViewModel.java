/*
 * View model that adds a LiveData URL string to its dispatcher base.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public class TycViewModel extends DispatcherViewModel<RespondentEmailState, Result3> {

    public MutableLiveData<String> urlTyc = new MutableLiveData<>();

}
