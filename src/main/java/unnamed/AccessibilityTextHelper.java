/*
 * Rewrites a label's visible text into a spoken form and stores it as the TextView's content
 * description, so a screen reader says currency signs and a slash-separated year/month value as
 * words. The rewrites run in a fixed order: the dollar marker first, then the bare currency sign,
 * then the 7-character slash check, which sees the string as already rewritten.
 * setSpokenDescriptionFromView feeds setSpokenDescription from the view's own description or text.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.widget.TextView;

import ar.bramevan.virtualWallet.R;

public class AccessibilityTextHelper {
    public static TextToSpeech textToSpeech;

    /**
     * Works on the local copy of the string and sets the content description once at the end; a
     * null string throws on the first toLowerCase call.
     */
    public static void setSpokenDescription(TextView label, Context context, String contentOfLabelString) {
        // The test ignores case, but only the all-upper and all-lower spellings are replaced
        // below. This step must run before the bare $ replacement, or the $ inside the marker
        // would become the pesos word first.
        if (contentOfLabelString.toLowerCase().contains("u$s")) {
            contentOfLabelString = contentOfLabelString.replaceAll("U\\$S", context.getString(R.string.accessibility_dollar));
            contentOfLabelString = contentOfLabelString.replaceAll("u\\$s", context.getString(R.string.accessibility_dollar));
        }
        // Every remaining $ becomes the pesos word; the pattern is escaped because $ is a regex
        // anchor.
        if (contentOfLabelString.contains("$"))
            contentOfLabelString = contentOfLabelString.replaceAll("\\$", context.getString(R.string.accessibility_pesos));
        // Length is measured after the currency rewrites, so a string that held $ no longer has
        // its original length here. A 7-character value such as ABCD/03 qualifies.
        if (contentOfLabelString.contains("/") && contentOfLabelString.length() == 7) {
            final String[] totalValue = {"/01","/02","/02","/03","/04","/05","/06","/07","/08","/09","/10","/11","/12"};
            final String[] result = {"/01","/02","/02","/03","/04","/05","/06","/07","/08","/09","/10","/11","/12"};
            String resultString = "default";

            // Takes the first slash-month suffix found in array order; if none matches,
            // resultString keeps its sentinel, no case below applies, and only the prefix is
            // added.
            for ( int i = 0; i < totalValue.length; i++ ) {
                if (contentOfLabelString.contains(totalValue[i])) {
                    resultString = result[i];
                    break;
                }
            }

            // The literal year prefix is added whenever the length check passed, whether or not a
            // month matched. ABCD/03 becomes the prefix, then ABCD, then the March word once /03
            // is replaced below.
            contentOfLabelString = CommonHelpers.concatTwoStrings("Año ", contentOfLabelString);

            switch (resultString) {
                case "/01":
                    contentOfLabelString = contentOfLabelString.replaceAll("/01", context.getString(R.string.accessibility_january));
                    break;
                case "/02":
                    contentOfLabelString = contentOfLabelString.replaceAll("/02", context.getString(R.string.accessibility_february));
                    break;
                case "/03":
                    contentOfLabelString = contentOfLabelString.replaceAll("/03", context.getString(R.string.accessibility_march));
                    break;
                case "/04":
                    contentOfLabelString = contentOfLabelString.replaceAll("/04", context.getString(R.string.accessibility_april));
                    break;
                case "/05":
                    contentOfLabelString = contentOfLabelString.replaceAll("/05", context.getString(R.string.accessibility_may));
                    break;
                case "/06":
                    contentOfLabelString = contentOfLabelString.replaceAll("/06", context.getString(R.string.accessibility_june));
                    break;
                case "/07":
                    contentOfLabelString = contentOfLabelString.replaceAll("/07", context.getString(R.string.accessibility_july));
                    break;
                case "/08":
                    contentOfLabelString = contentOfLabelString.replaceAll("/08", context.getString(R.string.accessibility_august));
                    break;
                case "/09":
                    contentOfLabelString = contentOfLabelString.replaceAll("/09", context.getString(R.string.accessibility_september));
                    break;
                case "/10":
                    contentOfLabelString = contentOfLabelString.replaceAll("/10", context.getString(R.string.accessibility_october));
                    break;
                case "/11":
                    contentOfLabelString = contentOfLabelString.replaceAll("/11", context.getString(R.string.accessibility_november));
                    break;
                case "/12":
                    contentOfLabelString = contentOfLabelString.replaceAll("/12", context.getString(R.string.accessibility_december));
                    break;
            }
        }
        // Set on every call, even when no rule matched, so the description always reflects the
        // latest input.
        label.setContentDescription(contentOfLabelString);
    }

    /**
     * An existing content description wins over the text and is run through the rules again; with
     * neither present, the view is left unchanged.
     */
    public static void setSpokenDescriptionFromView(TextView label, Context context) {
        if (label.getContentDescription() == null) {
            if (!TextUtils.isEmpty(label.getText()))
                setSpokenDescription(label, context, label.getText().toString());
        } else setSpokenDescription(label, context, label.getContentDescription().toString());
    }
}
