/*
 * Callback for a view reporting that a CheckDetail was selected, with an extra string.
 */
package unnamed;

import android.view.View;

import ar.bramevan.communication.services.common.entities.CheckDetail;

public interface CheckDetailListener {
    void onCheckDetailSelected(View view, CheckDetail checkDetail, String str);
}
