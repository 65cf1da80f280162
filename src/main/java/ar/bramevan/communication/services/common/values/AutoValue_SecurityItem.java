/*
 * Makes the two-string security item value parcelable: writeToParcel writes securityItemId then
 * weighting, and CREATOR reads two strings in that same order and passes them to the constructor,
 * which forwards them to the superclass.
 */
package ar.bramevan.communication.services.common.values;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_SecurityItem extends $AutoValue_SecurityItem {

    public static final Parcelable.Creator<AutoValue_SecurityItem> CREATOR = new Parcelable.Creator<AutoValue_SecurityItem>() {
            
        @Override
        public AutoValue_SecurityItem createFromParcel(Parcel in) {
            return new AutoValue_SecurityItem(
                in.readString(),
                in.readString());
            
        }
        
        @Override
        public AutoValue_SecurityItem[] newArray(int size) {
            return new AutoValue_SecurityItem[size];
        }
        
    };
    
    public AutoValue_SecurityItem(
            String securityItemId,
            String weighting) {
        super(securityItemId, weighting);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(securityItemId);
        dest.writeString(weighting);
    }
    

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
