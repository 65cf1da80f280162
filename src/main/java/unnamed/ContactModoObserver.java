/*
 * Merges a batch of contact status results into the view model's contactInModo map, keyed by each
 * result's hashCode, and posts the map back so observers see it; errors are ignored.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public class ContactModoObserver implements ResultCallback3 {
    public final SendMoneyViewModel viewModel;

    public ContactModoObserver(SendMoneyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Error throwable) {

    }

    @Override
    public void onSuccess(Object data) {
        List<StatusModoException> newsStatusModoException = (List<StatusModoException>) data;
        HashMap<Integer, ModoStatus> contactInModoList = viewModel.contactInModo.getValue();
        // When the LiveData holds no map yet, nothing is merged and null is posted again.
        if(contactInModoList != null){
            for (StatusModoException statusModo: newsStatusModoException) {
                contactInModoList.put(statusModo.hashCode(), statusModo.statusModo);
            }
        }

        viewModel.contactInModo.postValue(contactInModoList);
    }
}
