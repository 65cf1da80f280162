/*
 * Holds one check's detail for a screen, along with the current system user's customer, which is
 * resolved once at construction from the session helper.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class CheckDetailViewModel extends ViewModel {

    public CheckDetail checkDetail;
    public Customer customer;

    public CheckDetailViewModel(CheckDetail checkDetail) {
        this.checkDetail = checkDetail;
        final SystemUser user = new SystemUser(BanelcoSessionHelper.getSystemUser());
        customer = user.customer;
    }

}
