/*
 * Declares callbacks for loading accounts, submitting a date and time, status changes, errors and
 * success, plus two methods that return a Task3.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ServiceCallback {
     void onAccountsLoaded(List accountsList);
    
     void onSubmitted(int hour, String day, String month, int year);
    
     void onError(int errId, String errMsg);

     Task3 requestTransfer(Map fields);

     void onStatusChanged(int status);
    
     void onSuccess();

     Task3 requestDeposit(int hour, String day, String month, int year);
}
