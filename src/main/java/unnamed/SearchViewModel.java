/*
 * Holds search screen state as LiveData: the chosen report filter and whether to search by number.
 * setSearchByNumber uses setValue, so call it on the main thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SearchViewModel extends ViewModel {

    public MutableLiveData<ReportFilter> searchFilterSelected = new MutableLiveData<>();
    public MutableLiveData<Boolean> searchByNumber = new MutableLiveData<>();

    public void setSearchByNumber(boolean searchByNumber1) {
        this.searchByNumber.setValue(searchByNumber1);
    }
}
