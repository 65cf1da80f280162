/*
 * Rebuilds a ShortDynamicLinkImpl from a parcel in SafeParcel layout. createFromParcel reads field
 * headers until the object's end offset. Fields 1 and 2 become Uris, field 3 becomes a typed list
 * of warnings, and any other id is skipped. Fields absent from the parcel stay null.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.dynamiclinks.internal.ShortDynamicLinkImpl;

import java.util.ArrayList;

public class ShortDynamicLinkCreator implements Parcelable.Creator {
    public static final int CONTENT_DESCRIPTION = 0;

    @Override
    public Object[] newArray(int i) {
        return new ShortDynamicLinkImpl[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns its end position, which bounds the loop below.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        Uri uri = null;
        Uri uri2 = null;
        ArrayList arrayList = null;
        // Fields may arrive in any order; the same id appearing twice keeps the later value.
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Skipping by header length keeps decoding aligned past ids this creator
                        // does not know.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        arrayList = SafeParcelReader.createTypedList(parcel, header, ShortDynamicLinkImpl.WarningImpl.CREATOR);
                    }
                } else {
                    uri2 = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                }
            } else {
                uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
            }
        }
        // Checks that reading stopped exactly at objectEnd; SafeParcelReader throws otherwise.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        // Arguments follow field order: field 1, field 2, then the warning list.
        return new ShortDynamicLinkImpl(uri, uri2, arrayList);
    }
}
