/*
 * Reads the QR_INFO value from WalletCardStorage for a Context and parses its JSON into a
 * VirtualCardQr with Gson. INSTANCE exists alongside the static loadQrInfo, which needs no
 * instance.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QrInfoReader {

    @NotNull
    public static final QrInfoReader INSTANCE = new QrInfoReader();

    private QrInfoReader() {
    }

    /**
     * Reads the stored QR info and parses it; returns null when it is missing or cannot be read.
     */
    @JvmStatic
    @Nullable
    public static VirtualCardQr loadQrInfo(@NotNull Context ctx) {
        String qrWithoutInfoStr = "";
        try {
            qrWithoutInfoStr = WalletCardStorage.Companion.loadEncryptedValue(ctx, "QR_INFO");
            // Only a non-null, non-empty string is parsed; anything else falls through to the
            // final return null.
            if ((qrWithoutInfoStr != null ? qrWithoutInfoStr.length() > 0 : false)) {
                Gson gson = new Gson();
                Object qrInfo = gson.fromJson(qrWithoutInfoStr, VirtualCardQr.class);
                return VirtualCardQr.class.cast(qrInfo);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
