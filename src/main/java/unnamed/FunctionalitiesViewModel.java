/*
 * Fetches one remote configuration value, whose key comes from a string resource, and reads it as
 * a JSON object of on/off switches for the wallet features. It copies the switches into a
 * WalletFunctions builder and wraps the result in a WalletFunctionalities state, which it posts to
 * the functionalities LiveData. Each call posts a new state once its fetch answers. postValue lets
 * the callback publish from any thread.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Loads the wallet functionalities from the remote configuration for the welcome screen.
 */
public class FunctionalitiesViewModel extends ViewModel {
    /**
     * Observers receive one state per completed fetch; it stays empty until the first fetch
     * answers.
     */
    public final MutableLiveData<FunctionalitiesState> functionalities = new MutableLiveData<>();

    /** Publishes the switches once the remote configuration has been fetched. */
    public void getFunctionalities(Context context) {
        ConfigProvider.INSTANCE.fetchValue(context.getString(ar.bramevan.R.string.wallet_functionalities_key), value -> {
            WalletFunctions.Builder builder = new WalletFunctions.Builder();
            JsonObject flags;
            try {
                // If the value is missing, is not text or is not valid JSON, the exception lands
                // here.
                flags = new JsonObject(value.asString());
            } catch (Exception e) {
                // An empty object makes every switch below take its false default, so all features
                // stay off.
                flags = new JsonObject();
            }
            // A key that is absent takes the false default passed here, so new features stay
            // hidden until the configuration names them.
            builder.sendMoney = flags.optBoolean("sendMoney", false);
            builder.askMoney = flags.optBoolean("askMoney", false);
            builder.qrPayment = flags.optBoolean("qrPayment", false);
            builder.payCoupon = flags.optBoolean("payCoupon", false);
            builder.saeta = flags.optBoolean("saeta", false);
            builder.commerceMap = flags.optBoolean("commerceMap", false);
            builder.hubPromos = flags.optBoolean("hubPromos", false);
            WalletFunctionalities.WalletFunctionalitiesBuilder state = new WalletFunctionalities.WalletFunctionalitiesBuilder();
            state.walletFun = builder.build();
            // The callback posts a freshly built state, so observers never see a half-filled
            // builder.
            functionalities.postValue(state.build());
        });
    }
}
