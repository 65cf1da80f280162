package unnamed;

public class ReloadListener implements ReceiptCallback {

    public final ChangePasswordFragment owner;
    public final boolean reload;

    public ReloadListener(ChangePasswordFragment owner, boolean reload) {
        this.owner = owner;
        this.reload = reload;
    }

    /**
     * Success and error are handled alike: the progress dialog is dismissed and the host is told
     * the change finished, with reload passed through.
     */
    @Override
    public void onReceiptReady(ServiceResult response) {
        ProgressDialogManager.getInstance().dismissDialog();
        owner.mListener.onPasswordChangeFinished(reload);
    }

    @Override
    public void onError(ServiceResult error) {
        ProgressDialogManager.getInstance().dismissDialog();
        owner.mListener.onPasswordChangeFinished(reload);
    }
}
