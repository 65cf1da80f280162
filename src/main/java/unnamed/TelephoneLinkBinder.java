/*
 * Sets a label and a phone text from resource ids and can make the phone view open a tel: URI when
 * tapped. bindTextAndDial$default follows the Kotlin default-argument pattern: mask bit 16 forces
 * shouldDial to true and bit 64 sets shareListener to null. The first overload passes 64, so
 * dialing follows the caller's flag and no listener is used; the second passes 16, so it always
 * dials with the given listener. telephoneNumber goes to setText(int), so it is used as a string
 * resource id, and the dial URI is built from the text actually shown.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import ar.bramevan.custom.widget.CustomFontTextView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TelephoneLinkBinder {

    @NotNull
    public static final TelephoneLinkBinder INSTANCE = new TelephoneLinkBinder();

    public static void bindTextAndDial$default(TelephoneLinkBinder telephoneLinkBinder, CustomFontTextView label, CustomFontTextView telephone, int labelResourceId, int telephoneNumber, boolean shouldDial, Integer requestCode, ShareListener shareListener, int defaultsMask) {
        // Bit 16 stands for a defaulted shouldDial, which becomes true.
        if ((defaultsMask & 16) != 0) {
            shouldDial = true;
        }
        // Bit 64 stands for a defaulted shareListener, which becomes null.
        if ((defaultsMask & 64) != 0) {
            shareListener = null;
        }
        Intrinsics.checkNotNullParameter(label, "comp1");
        Intrinsics.checkNotNullParameter(telephone, "comp2");
        label.setText(labelResourceId);
        telephone.setText(telephoneNumber);
        if (shouldDial) {
            Intent intent = new Intent("android.intent.action.VIEW");
            StringBuilder newBuilderWithString = CommonHelpers.newBuilderWithString("tel:");
            CharSequence text = telephone.getText();
            Intrinsics.checkNotNullExpressionValue(text, "this.text");
            // Trim leading and trailing whitespace from the shown number
            int length = text.length() - 1;
            int start = 0;
            boolean trimmingEnd = false;
            while (start <= length) {
                boolean isBlank = Intrinsics.compare(text.charAt(!trimmingEnd ? start : length), 32) <= 0;
                if (!trimmingEnd) {
                    if (isBlank) {
                        start++;
                    } else {
                        trimmingEnd = true;
                    }
                } else if (!isBlank) {
                    break;
                } else {
                    length--;
                }
            }
            newBuilderWithString.append(text.subSequence(start, length + 1).toString());
            intent.setData(Uri.parse(newBuilderWithString.toString()));
            // Copied into a local so the click lambda can capture it.
            ShareListener listener = shareListener;
            telephone.setOnClickListener(view -> AppUtils.startIntentOnClick(listener, telephone, intent, view));
        }
    }

    /** Kotlin call form without a share listener. */
    public static void bindTextAndDial(CustomFontTextView label, CustomFontTextView telephone, int labelResourceId, int telephoneNumber, boolean shouldDial) {
        bindTextAndDial$default(INSTANCE, label, telephone, labelResourceId, telephoneNumber, shouldDial, null, null, 64);
    }

    /** Kotlin call form that dials and tells shareListener about the tap. */
    public static void bindTextAndDial(CustomFontTextView label, CustomFontTextView telephone, int labelResourceId, int telephoneNumber, ShareListener shareListener) {
        bindTextAndDial$default(INSTANCE, label, telephone, labelResourceId, telephoneNumber, true, null, shareListener, 16);
    }
}
