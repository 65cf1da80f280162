/*
 * Rebuilds DynamicLinkData objects from a SafeParcel-encoded Parcel, and creates typed arrays of
 * them as the Parcelable.Creator contract requires.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class DynamicLinkDataCreator implements Parcelable.Creator {
   public static final int CONTENT_DESCRIPTION = 0;

   @Override
   public Object createFromParcel(Parcel parcel) {
      // Reads the object header and returns the parcel position where this object's fields end.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String dynamicLink = null;
      String deepLink = null;
      Bundle extensions = null;
      Uri redirectUrl = null;
      long clickTimestamp = 0L;
      int minVersion = 0;

      // Fields are read in whatever order they appear. Ids 1 to 6 fill the matching locals,
      // unknown ids are skipped, and any field that is absent keeps its null or 0 initial value.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            dynamicLink = SafeParcelReader.createString(parcel, header);
            break;
         case 2:
            deepLink = SafeParcelReader.createString(parcel, header);
            break;
         case 3:
            minVersion = SafeParcelReader.readInt(parcel, header);
            break;
         case 4:
            clickTimestamp = SafeParcelReader.readLong(parcel, header);
            break;
         case 5:
            extensions = SafeParcelReader.createBundle(parcel, header);
            break;
         case 6:
            redirectUrl = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
            break;
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Throws if reading did not stop exactly at the end position, which rejects a malformed or
      // overrunning field.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new DynamicLinkData(dynamicLink, deepLink, minVersion, clickTimestamp, extensions, redirectUrl);
   }

   @Override
   public Object[] newArray(int size) {
      return new DynamicLinkData[size];
   }
}
