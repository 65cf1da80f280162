package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LastMovementsRequest implements SessionHolder {

    @Nullable
    public String accessToken;

    public LastMovementsRequest(@Nullable String accessToken) {
        this.accessToken = accessToken;
    }

    @NotNull
    @Override
    public ApiRequest getSession() {
        ApiRequest request = new ApiRequest();
        request.body = new WalletTokenPayload(this);
        request.serviceName = "massiveSelectQrCodePaymentLastMovements";
        request.version = "1.0";
        request.channel = MacroUtils.getChannelMnemonic();
        return request;
    }

    @Override
    public void setSession(@Nullable AuthToken authToken) {
        if (authToken != null) {
            // The token must be an AccessToken; a null token or a null accessToken leaves the
            // current value in place.
            String tokenAux = ((AccessToken) authToken).accessToken;
            if (tokenAux != null) this.accessToken = tokenAux;
        }
    }
}
