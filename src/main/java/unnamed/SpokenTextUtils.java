/*
 * Rewrites on-screen text into forms a screen reader speaks well. Currency symbols become words, a
 * seven-character slash value gets a year prefix and a month word, and amounts are expanded into
 * units, millions and spelled decimals. Hyphens, ellipses and standalone numbers are turned into
 * spoken tokens. setSpokenText and refreshContentDescription store the result as a TextView
 * content description, and the string helpers return it. amountToSpeech relies on millionsToWords
 * and spellDigits, and hyphenToSpeech and ellipsisToSpeech both go through replaceTokens with
 * number spelling on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpokenTextUtils {
    public static TextToSpeech textToSpeech;

    /**
     * text must be non-null, since toLowerCase is called on it at once.
     */
    public static void setSpokenText(TextView textView, Context context, String text) {
        String spokenText = text;
        // The dollar marker is detected in any case, but only "U$S" and "u$s" are replaced, so
        // "U$s" keeps its "$" for the peso step. Dollars go first because the next step replaces
        // every remaining "$".
        if (text.toLowerCase().contains("u$s")) {
            spokenText = spokenText.replaceAll("U\\$S", context.getString(R.string.dollar_accessibility_text_2)).replaceAll("u\\$s", context.getString(R.string.dollar_accessibility_text_2));
        }

        if (spokenText.contains("$")) {
            spokenText = spokenText.replaceAll("\\$", context.getString(R.string.peso_accessibility_text_2));
        }

        // Length is measured after the currency words are put in, so only text still exactly seven
        // characters long with a slash, such as "xxxx/05", takes this path.
        if (spokenText.contains("/") && spokenText.length() == 7) {
            // Scanned in order and the first token found wins; "/02" appears twice, which changes
            // nothing. With no match, lookFor stays "default", yet the year prefix below is still
            // added.
            String[] months = new String[]{"/01", "/02", "/02", "/03", "/04", "/05", "/06", "/07", "/08", "/09", "/10", "/11", "/12"};
            String lookFor = "default";
            String[] candidates = months;
            int monthCount = months.length;

            int index;
            for(index = 0; index < monthCount; ++index) {
                String month = candidates[index];
                if (spokenText.contains(month)) {
                    lookFor = month;
                    break;
                }
            }

            spokenText = CommonHelpers.concatTwoStrings("Año ", spokenText);
            String selectedMonth = lookFor;
            byte monthIndex = -1;
            // Switch on hashCode, then equals to confirm. For "/01" the hash is 47·961 + 48·31 +
            // 49 = 46704 and each next digit adds one, while "/10" starts a new run at 46734.
            // "default" hits no case and leaves monthIndex at -1.
            switch(selectedMonth.hashCode()) {
                case 46704:
                    if (selectedMonth.equals("/01")) {
                        monthIndex = 0;
                    }
                    break;
                case 46705:
                    if (selectedMonth.equals("/02")) {
                        monthIndex = 1;
                    }
                    break;
                case 46706:
                    if (selectedMonth.equals("/03")) {
                        monthIndex = 2;
                    }
                    break;
                case 46707:
                    if (selectedMonth.equals("/04")) {
                        monthIndex = 3;
                    }
                    break;
                case 46708:
                    if (selectedMonth.equals("/05")) {
                        monthIndex = 4;
                    }
                    break;
                case 46709:
                    if (selectedMonth.equals("/06")) {
                        monthIndex = 5;
                    }
                    break;
                case 46710:
                    if (selectedMonth.equals("/07")) {
                        monthIndex = 6;
                    }
                    break;
                case 46711:
                    if (selectedMonth.equals("/08")) {
                        monthIndex = 7;
                    }
                    break;
                case 46712:
                    if (selectedMonth.equals("/09")) {
                        monthIndex = 8;
                    }
                    break;
                case 46734:
                    if (selectedMonth.equals("/10")) {
                        monthIndex = 9;
                    }
                    break;
                case 46735:
                    if (selectedMonth.equals("/11")) {
                        monthIndex = 10;
                    }
                    break;
                case 46736:
                    if (selectedMonth.equals("/12")) {
                        monthIndex = 11;
                    }
            }

            // Index -1 matches no case, so the slash stays. The tokens hold no regex
            // metacharacters, so replaceAll acts as a plain replace.
            switch(monthIndex) {
                case 0:
                    spokenText = spokenText.replaceAll("/01", context.getString(R.string.date_accessibility_text_01));
                    break;
                case 1:
                    spokenText = spokenText.replaceAll("/02",  context.getString(R.string.date_accessibility_text_02));
                    break;
                case 2:
                    spokenText = spokenText.replaceAll("/03",  context.getString(R.string.date_accessibility_text_03));
                    break;
                case 3:
                    spokenText = spokenText.replaceAll("/04",  context.getString(R.string.date_accessibility_text_04));
                    break;
                case 4:
                    spokenText = spokenText.replaceAll("/05",  context.getString(R.string.date_accessibility_text_05));
                    break;
                case 5:
                    spokenText = spokenText.replaceAll("/06",  context.getString(R.string.date_accessibility_text_06));
                    break;
                case 6:
                    spokenText = spokenText.replaceAll("/07",  context.getString(R.string.date_accessibility_text_07));
                    break;
                case 7:
                    spokenText = spokenText.replaceAll("/08",  context.getString(R.string.date_accessibility_text_08));
                    break;
                case 8:
                    spokenText = spokenText.replaceAll("/09",  context.getString(R.string.date_accessibility_text_09));
                    break;
                case 9:
                    spokenText = spokenText.replaceAll("/10",  context.getString(R.string.date_accessibility_text_10));
                    break;
                case 10:
                    spokenText = spokenText.replaceAll("/11",  context.getString(R.string.date_accessibility_text_11));
                    break;
                case 11:
                    spokenText = spokenText.replaceAll("/12",  context.getString(R.string.date_accessibility_text_12));
            }
        }

        textView.setContentDescription(spokenText);
    }


    /**
     * True only when the accessibility service exists, is enabled and has touch exploration on.
     */
    public static boolean isTouchExplorationActive(Activity activity) {
        AccessibilityManager accessibilityManager = (AccessibilityManager)activity.getSystemService("accessibility");
        return accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
    }

    public static String amountToSpeech(String amount) {
        try {
            if (amount != null) {
                // Dots are taken as thousand separators and removed everywhere; a comma marks
                // decimals.
                String amountToFormat = amount.replace(".", "");
                String unit = "";
                // Dollars are tested first because "U$S" also contains "$". Without either marker
                // the unit stays empty.
                if (amount.contains("U$S")) {
                    amountToFormat = amountToFormat.replace("U$S ", "").replace("U$S", "");
                    unit = "dólares ";
                } else if (amount.contains("$")) {
                    amountToFormat = amountToFormat.replace("$ ", "").replace("$", "");
                    unit = "pesos ";
                }

                // For "$ 1.000.000,5", removing dots and "$ " gives "1000000,5" with unit "pesos
                // ". millionsToWords returns " un millon coma 5", so the result is "pesos  un
                // millon coma 5" with two spaces.
                amountToFormat = millionsToWords(amountToFormat);
                if (amountToFormat != null) {
                    try {
                        // This split only acts when millionsToWords left the text unchanged, as
                        // its own output has "coma" rather than a comma. "12,50" becomes "12 coma
                        // 5 0", and a comma at index 0 is not split.
                        int commaIndex = amountToFormat.indexOf(",");
                        String leftPart = amountToFormat;
                        String rightPart = "";
                        if (commaIndex > 0) {
                            leftPart = amountToFormat.substring(0, commaIndex);
                            rightPart = amountToFormat.substring(commaIndex + 1);
                        }

                        if (rightPart.isEmpty()) {
                            amountToFormat = leftPart;
                        } else {
                            amountToFormat = leftPart + " coma " + spellDigits(rightPart);
                        }
                    } catch (Exception e) {
                        // keep the converted amount unchanged
                    }
                } else {
                    amountToFormat = "";
                }

                return unit + amountToFormat;
            }
        } catch (Exception e) {
            // Any failure returns the amount unchanged.
            return amount;
        }

        // Reached only for a null amount.
        return "";
    }

    /**
     * Only a "-" standing alone between spaces is spoken as " guion ", so "12-34" stays as it is.
     * Standalone numbers are also spelled digit by digit.
     */
    public static String hyphenToSpeech(String text) {
        try {
            if (text != null) {
                List<CharReplacement> characters = new ArrayList();
                CharReplacement ch = new CharReplacement("-", " guion ");
                characters.add(ch);
                text = replaceTokens(text, characters, true);
            } else {
                text = "";
            }
        } catch (Exception e) {
        }

        return text;
    }

    /**
     * Reads the visible text, not the content description, and applies only the ellipsis rewrite.
     */
    public static String getSpokenText(TextView textView) {
        String text = textView.getText().toString();
        return ellipsisToSpeech(text);
    }

    public static String ellipsisToSpeech(String text) {
        try {
            if (text != null) {
                // Padding puts a "...." glued to words into its own token so replaceTokens can
                // match it; in "....." a lone "." token is left behind.
                text = text.replace("....", " .... ");
                List<CharReplacement> characters = new ArrayList();
                CharReplacement ch = new CharReplacement("....", " puntos suspensivos ");
                characters.add(ch);
                text = replaceTokens(text, characters, true);
            } else {
                text = "";
            }
        } catch (Exception e) {
        }

        return text;
    }

    /**
     * Only integer parts of 7 to 9 characters whose thousands group is "000" are rewritten, and
     * anything else, such as "2500000", is returned as given. "2000500" gives "2 millones 500" and
     * "1000000" gives " un millon" with a leading space.
     */
    public static String millionsToWords(String text) {
        try {
            if (text != null) {
                String leftPart = text;
                String rightPart = "";
                int commaIndex = text.indexOf(",");
                if (commaIndex > 0) {
                    leftPart = text.substring(0, commaIndex);
                    rightPart = text.substring(commaIndex + 1);
                }

                if (leftPart.length() < 7 || leftPart.length() > 9) {
                    return text;
                }

                int index1 = leftPart.length() - 6;
                int index2 = leftPart.length() - 3;
                String val = leftPart.substring(index2);
                String millions = leftPart.substring(index1, index2);
                if (!millions.equals("000")) {
                    return text;
                }

                millions = leftPart.substring(0, index1);
                String words;
                if (millions.equals("1")) {
                    words = " un millon";
                } else if (millions.equals("-1")) {
                    words = " menos un millon";
                } else {
                    words = millions + " millones";
                }

                text = words;
                if (!val.equals("000")) {
                    // Leading zeros of the last group are dropped, so "2000050" gives "2 millones
                    // 50".
                    while(val.startsWith("0")) {
                        val = val.substring(1);
                    }

                    text = text + " " + val;
                }

                if (!rightPart.isEmpty()) {
                    text = text + " coma " + spellDigits(rightPart);
                }

                return text;
            }
        } catch (Exception e) {
            return text;
        }

        return "";
    }

    /**
     * Splitting on the empty pattern yields one string per character, so "305" becomes "3 0 5".
     * Signs and other characters are spaced out too, and null gives the empty string.
     */
    public static String spellDigits(String text) {
        try {
            if (text != null) {
                String[] digits = text.split("");
                text = String.join(" ", digits);
            } else {
                text = "";
            }
        } catch (Exception e) {
        }

        return text;
    }

    public static String replaceWords(String text, List<CharReplacement> characters) {
        // Same matching as replaceTokens, but numbers are left as written.
        return replaceTokens(text, characters, false);
    }

    /**
     * Tokens are split on single spaces, and each is swapped for the first CharReplacement whose
     * token equals it exactly. With checkNumbers, any token that parses as a long is then spelled
     * out, so "-12" becomes "- 1 2", while a token too big for a long stays. Interior runs of
     * spaces survive as empty tokens, but trailing spaces are dropped by split.
     */
    public static String replaceTokens(String text, List<CharReplacement> characters, boolean checkNumbers) {
        StringBuilder newText = new StringBuilder();

        try {
            if (text != null) {
                String[] parts = text.split(" ");

                for(int i = 0; i < parts.length; ++i) {
                    String tk = parts[i];

                    for(int j = 0; j < characters.size(); ++j) {
                        CharReplacement ch = characters.get(j);
                        if (ch.token.equals(tk)) {
                            tk = ch.replacement;
                            break;
                        }
                    }

                    if (checkNumbers) {
                        boolean isNumber = true;

                        try {
                            Long.parseLong(tk);
                        } catch (NumberFormatException e) {
                            isNumber = false;
                        }

                        if (isNumber) {
                            tk = spellDigits(tk);
                        }
                    }

                    if (i > 0) {
                        newText.append(" ");
                    }

                    newText.append(tk);
                }

                text = newText.toString();
            } else {
                text = "";
            }
        } catch (Exception e) {
        }

        return text;
    }

    public static void sendAccessibilityAnnouncement(String text, Class screenClassName, Activity activity) {
        AccessibilityManager accessibilityManager = (AccessibilityManager)activity.getSystemService("accessibility");
        // Sent only while touch exploration is on. The event carries the screen class name, the
        // package name and the text.
        if (accessibilityManager != null && isTouchExplorationActive(activity)) {
            AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(16384);
            event.setClassName(screenClassName.getName());
            event.setPackageName(activity.getPackageName());
            event.getText().add(text);
            accessibilityManager.sendAccessibilityEvent(event);
        }

    }

    public static void refreshContentDescription(TextView textView, Context context) {
        String text;
        // An existing content description wins over the visible text, so already converted text
        // goes through setSpokenText again. With neither present, nothing changes.
        if (textView.getContentDescription() != null) {
            text = textView.getContentDescription().toString();
            setSpokenText(textView, context, text);
        } else if (!TextUtils.isEmpty(textView.getText())) {
            text = textView.getText().toString();
            setSpokenText(textView, context, text);
        }

    }
}
