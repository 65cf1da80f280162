/*
 * Contact entry that adds a numeric id, trimmed first and last names, a display name and a
 * suggestion flag on top of the phone held by ContactInfo2. It maps ContactInfo2's hooks onto
 * these fields: getDuration returns the id and getDefaultStatus returns the display name.
 * maskBitmap is a separate helper that cuts a picture to the shape of a drawable mask.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import ar.bramevan.virtualWallet.R;

import java.io.InputStream;

public class ContactAvatarItem extends ContactInfo2 {
    public final long contactId;
    public final String firstName;
    public final String lastName;
    public String nombre;
    public final Boolean isSuggested;

    public ContactAvatarItem(String nombre, String rawPhone, Long contactId, String firstName, String lastName, Boolean isSuggested) {
        super(rawPhone);
        this.nombre = nombre;
        // contactId, firstName and lastName must be non-null, since unboxing and trim() throw on
        // null.
        this.contactId = contactId.longValue();
        this.firstName = firstName.trim();
        this.lastName = lastName.trim();
        this.isSuggested = isSuggested;
    }

    @Override // unnamed.ContactInfo2
    public boolean isScheduled() {
        return true;
    }

    @Override // unnamed.ContactInfo2
    public Long getDuration() {
        return Long.valueOf(this.contactId);
    }

    @Override // unnamed.ContactInfo2
    public String getDefaultStatus() {
        return this.nombre;
    }

    public static Bitmap maskBitmap(Context context, InputStream openStream) {
        Bitmap originalBitmap = BitmapFactory.decodeStream(openStream);
        Bitmap mask = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_mascara);
        // The output takes the mask's size, and the source is scaled to match. The mask is then
        // drawn with DST_IN, so the picture survives only where the mask has alpha.
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(result);
        Paint paint = new Paint(1);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mCanvas.drawBitmap(Bitmap.createScaledBitmap(originalBitmap, mask.getWidth(), mask.getHeight(), true), 0.0f, 0.0f, (Paint) null);
        mCanvas.drawBitmap(mask, 0.0f, 0.0f, paint);
        paint.setXfermode(null);
        return result;
    }
}
