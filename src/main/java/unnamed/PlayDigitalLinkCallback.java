package unnamed;

/**
 * Opens the MODO terms: the "PlayDigitalLinkTyC" enum carries the link in its long description,
 * which goes to the screen as a JsonUrl step. A missing enum or a failed request is reported like
 * any customer error.
 */
public class PlayDigitalLinkCallback implements ReceiptCallback {
    public final OtpPresenter presenter;
    public final TypePair typePair;

    public PlayDigitalLinkCallback(OtpPresenter presenter, TypePair typePair) {
        this.presenter = presenter;
        this.typePair = typePair;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        EnumDescriptor link = EnumDescriptor.parseEnum(response);
        if (link instanceof EnumDescription) {
            ((EventDispatcher) typePair).dispatch(new UpdateEvent(new JsonUrl(((EnumDescription) link).enumLongDesc)));
        } else {
            presenter.handleCustomerError(response, typePair);
        }
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        presenter.handleCustomerError(response, typePair);
    }
}
