/*
 * Saves the virtual card data from a receipt and schedules alarms for its expiry. When the receipt
 * has a "virtualCard" object, it is parsed, its token is dropped, and the rest is stored encrypted
 * as Gson JSON under "QR_INFO". Alarms are then set from the minutes left until expiry.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import kotlin.time.DurationUnit;

public final class VirtualCardJsonHandler implements ReceiptCallback {
	public final Context context;

	public VirtualCardJsonHandler(Context context) {
		this.context = context;
	}

	@Override
	public void onReceiptReady(@NotNull JsonObject jsonObject) {
		JsonObject json;
		json = jsonObject.getObject("virtualCard");
		if (json != null) {
			VirtualCardQr parsed = VirtualCardQr.Companion.fromJson(json);

			Context ctx = context;
			String infoJson = new Gson().toJson(parsed.withoutToken());
			String path = "QR_INFO";

			WalletCardStorage storage = new WalletCardStorage(ctx);
			storage.putEncrypted(path, infoJson);
			SaetaAlarmScheduler.Companion.scheduleExpiryAlarms(this.context, parsed.timeUntil(DurationUnit.MINUTES));

		}
	}

	@Override
	public void onError(@NotNull JsonObject jsonObject) {
		// The error is turned into a string and not handled further.
		jsonObject.toString();
	}

}
