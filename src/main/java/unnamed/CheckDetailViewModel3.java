/*
 * Runs check validation and publishes the outcome as a navigation event. validateCheck sends the
 * check identification through a transaction task built from the session's client and session. The
 * callback posts either an error result or the returned accounts session state to navigationLD,
 * and clearNavigation resets it to null.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.CheckDetail;

public class CheckDetailViewModel3 extends ViewModel {
   public final SessionContext repository;
   public MutableLiveData<EmitCheckState> navigationLD;

   public CheckDetailViewModel3(SessionContext repository) {
      this.repository = repository;
      this.navigationLD = new MutableLiveData<>();
   }

   public void clearNavigation() {
      // Observers then receive null, so they must treat it as no pending event.
      this.navigationLD.setValue(null);
   }

   public void validateCheck(CheckDetail detail) {
      // LiveData.setValue must run on the main thread, so both callbacks have to be delivered
      // there.
      ResultCallback2 callback = new ResultCallback2() {
         @Override
         public void onError(CMMError error) {
            CheckDetailViewModel3.this.navigationLD.setValue(new ErrorResult5(error));
         }

         @Override
         public void onSuccess(Object result) {
            EmitCheckState.AccountsSessionState state = (EmitCheckState.AccountsSessionState)result;
            CheckDetailViewModel3.this.navigationLD.setValue(state);
         }
      };
      String checkIdentification = detail.checkIdentification;
      // The repository must be a client session here, or the cast throws.
      SessionContext.ClientSession clientSession = (SessionContext.ClientSession)this.repository;
      TransactionTask.execute(checkIdentification, new AccountListLoader(clientSession.client, clientSession.session), callback);
   }
}
