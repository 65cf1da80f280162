/*
 * Puts the channel fields into the JSON being built under "channel.", writing each one only when
 * it is set.
 */
package unnamed;

import android.text.TextUtils;

import ar.bramevan.communication.services.common.entities.IdentificationChannel;

public class BiometricChannel extends JsonBuilderBase {
    public static final String ROOT_PATH = "channel";
    public static final String ATT_NAME_PATH = "/" + ROOT_PATH;
    public static final String ATT_NAME = "name";

    public String mnemonic;
    public IdentificationChannel identificationChannel;

    @Override
    public void buildJson() {
        // An empty or null mnemonic is skipped, so no empty channel.mnemonic key is written.
        if (!TextUtils.isEmpty(mnemonic)) {
            putValue("channel.mnemonic", mnemonic);
        }

        // A null identificationChannel leaves the output with no identificationChannel entry at
        // all.
        if (identificationChannel != null) {
            mergeFrom("channel.identificationChannel", identificationChannel);
        }
    }
}
