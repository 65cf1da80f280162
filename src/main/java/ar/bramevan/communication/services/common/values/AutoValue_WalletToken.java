/*
 * Makes the four-string wallet token parcelable: writeToParcel writes refreshToken, accessToken,
 * expiresIn and tokenType in that order, and CREATOR reads four strings back in the same order
 * into the constructor, which forwards them to the superclass.
 */
package ar.bramevan.communication.services.common.values;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_WalletToken extends $AutoValue_WalletToken {

    public static final Parcelable.Creator<AutoValue_WalletToken> CREATOR = new Parcelable.Creator<AutoValue_WalletToken>() {
            
        @Override
        public AutoValue_WalletToken createFromParcel(Parcel in) {
            return new AutoValue_WalletToken(
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString());
            
        }
        
        @Override
        public AutoValue_WalletToken[] newArray(int size) {
            return new AutoValue_WalletToken[size];
        }
        
    };
    
    /**
     * The constructor takes expiresIn as given; WalletToken.create is where a count of seconds is
     * turned into a formatted expiry date.
     */
    public AutoValue_WalletToken(
            String refreshToken,
            String accessToken,
            String expiresIn,
            String tokenType) {
        super(refreshToken, accessToken, expiresIn, tokenType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refreshToken);
        dest.writeString(accessToken);
        dest.writeString(expiresIn);
        dest.writeString(tokenType);
    }
    

    @Override
    public int describeContents() {
        return 0;
    }

}
