/*
 * JSON builder that writes a mnemonic under keyStatus.mnemonic when one is set.
 */
package unnamed;

import android.text.TextUtils;

public class KeyStatusStore extends JsonBuilderBase {
    public static final String ROOT_PATH = "keyStatus";
    public String MNEMONIC_PATH = "keyStatus.mnemonic";
    public String mnemonic;

    @Override
    public void buildJson() {
        // A null or empty mnemonic leaves the JSON without that key.
        if (!TextUtils.isEmpty(this.mnemonic)) {
            this.putValue(this.MNEMONIC_PATH, this.mnemonic);
        }
    }
}
