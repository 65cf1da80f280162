/*
 * Reads four numeric limits from a parameters reply and moves the new-mandate chain on to its next
 * step. It runs after PermissionsCallback. onReceiptReady scans the "stringEntries" array once for
 * each key and converts the matching value with Integer.parseInt. It then gives all four values to
 * a new ConstitutionCallback, which receives the reply of MandateHelper.submitMandate. The
 * PermissionsCallback it holds is how this callback and every later one reach the activity.
 * onError closes the progress dialog, which has been open since startMandateFlow, and shows the
 * API error there.
 */
package ar.bramevan.custom.extractionMandate;

import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.MandateHelper;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;

class BvLimitsCallback implements ReceiptCallback {
    private final PermissionsCallback permissionsCallback;

    BvLimitsCallback(PermissionsCallback permissionsCallback) {
        this.permissionsCallback = permissionsCallback;
    }

    PermissionsCallback getPermissionsCallback() {
        return permissionsCallback;
    }

    @Override
    public void onError(JsonObject responseContent) {
        ProgressDialogManager.getInstance().dismissDialog();
        permissionsCallback.getActivity().showApiError(responseContent, false);
    }

    @Override
    public void onReceiptReady(JsonObject responseContent) {
        // Each limit starts at 0 and stays 0 in three cases: its key is absent, the array or an
        // entry cannot be read, or the value is not an integer, because the exception is printed
        // and swallowed. Every lookup has its own try, so one failure does not stop the others.
        int maxAmount = 0;
        try {
            JsonArray stringEntries = responseContent.optJsonArray("stringEntries");
            for (int i = 0; i < stringEntries.length(); i++) {
                JsonObject jStringEntry = stringEntries.getJsonObject(i).getJsonObject("stringEntry");
                String key = jStringEntry.getString("key");
                // The first entry with this key wins, and the break skips any later duplicate.
                // This value becomes the "maxAmount" extra of the new-mandate screen.
                if ("BVEXDX".equals(key)) {
                    String maxAmountStr = jStringEntry.getString("value");
                    maxAmount = Integer.parseInt(maxAmountStr);
                    break;
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        int maxDailyLimit = 0;
        try {
            JsonArray stringEntries = responseContent.optJsonArray("stringEntries");
            for (int i = 0; i < stringEntries.length(); i++) {
                JsonObject jStringEntry = stringEntries.getJsonObject(i).getJsonObject("stringEntry");
                String key = jStringEntry.getString("key");
                // BVEXCD feeds maxDailyLimit, which startNewMandate stores under
                // "maxDailyLimitSolutes".
                if ("BVEXCD".equals(key)) {
                    String maxDailyLimitStr = jStringEntry.getString("value");
                    maxDailyLimit = Integer.parseInt(maxDailyLimitStr);
                    break;
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        int maxDuration = 0;
        try {
            JsonArray stringEntries = responseContent.optJsonArray("stringEntries");
            for (int i = 0; i < stringEntries.length(); i++) {
                JsonObject jStringEntry = stringEntries.getJsonObject(i).getJsonObject("stringEntry");
                String key = jStringEntry.getString("key");
                // BVEXDS feeds maxDuration, which is stored later under "maxDurationMandate".
                if ("BVEXDS".equals(key)) {
                    String maxDurationStr = jStringEntry.getString("value");
                    maxDuration = Integer.parseInt(maxDurationStr);
                    break;
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        int maxAmountPerDay = 0;
        try {
            JsonArray stringEntries = responseContent.optJsonArray("stringEntries");
            for (int i = 0; i < stringEntries.length(); i++) {
                JsonObject jStringEntry = stringEntries.getJsonObject(i).getJsonObject("stringEntry");
                String key = jStringEntry.getString("key");
                // BVEXMX feeds maxAmountPerDay, which is stored later under "maxAmountPerDay".
                if ("BVEXMX".equals(key)) {
                    String maxAmountPerDayStr = jStringEntry.getString("value");
                    maxAmountPerDay = Integer.parseInt(maxAmountPerDayStr);
                    break;
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // The reply of submitMandate, called here with a null first argument, goes to
        // ConstitutionCallback. That callback keeps these limits until RetryCallback hands them to
        // startNewMandate.
        ConstitutionCallback callback = new ConstitutionCallback(this, maxAmount, maxDailyLimit, maxDuration, maxAmountPerDay);
        MandateHelper.submitMandate(null, callback);
    }
}
