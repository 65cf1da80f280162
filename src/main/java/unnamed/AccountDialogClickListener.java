/*
 * Dialog button handler that closes the dialog, then passes the fragment's account item and
 * current alias text to the fragment's listener: as an update when isPositive is true, otherwise
 * as a creation.
 */
package unnamed;

import android.content.DialogInterface;

public class AccountDialogClickListener implements DialogInterface.OnClickListener {

    public final boolean isPositive;
    public final NewAliasCbuFragment owner;

    public AccountDialogClickListener(final NewAliasCbuFragment fragment, final boolean isPositive) {
        this.owner = fragment;
        this.isPositive = isPositive;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (isPositive)
            owner.mListener.onAliasUpdated(owner.mAccountItem, owner.getAliasText());
        else
            owner.mListener.onAliasCreated(owner.mAccountItem, owner.getAliasText());
    }


}
