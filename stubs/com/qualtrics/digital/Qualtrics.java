/*
 * Stand-in for the Qualtrics Digital intercept SDK (com.qualtrics:digital is not served): only the members the app
 * calls. There is no survey server behind it: the intercept definitions that the SDK would download are read from
 * the app's assets (qualtrics_intercepts.json: per intercept id, its targeting logic and its creative). Targeting
 * passes when every property the logic names matches its pattern; a call before initialize() reports
 * NOT_INITIALIZED, an id with no definition INTERCEPT_NOT_FOUND. A displayed intercept opens InterceptActivity.
 */
package com.qualtrics.digital;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.regex.Pattern;

public class Qualtrics {
    /** The asset holding the intercept definitions. */
    static final String DEFINITIONS = "qualtrics_intercepts.json";

    private static Qualtrics instance;

    /** Properties the app sets before evaluating an intercept; read by targeting. */
    public Properties properties;

    private Context context;

    private JSONObject intercepts = new JSONObject();

    public static synchronized Qualtrics instance() {
        if (instance == null) {
            instance = new Qualtrics();
        }
        return instance;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        if (properties == null) {
            properties = Properties.instance(this.context);
        }
        try (InputStream in = this.context.getAssets().open(DEFINITIONS)) {
            intercepts = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("intercepts");
        } catch (Exception e) {
            intercepts = new JSONObject();
        }
    }

    public void evaluateIntercept(String interceptId, IQualtricsCallback callback) {
        TargetingResult result;
        JSONObject intercept = intercepts.optJSONObject(interceptId);
        if (context == null) {
            result = new TargetingResult(TargetingResult.TargetingResultStatus.NOT_INITIALIZED,
                    new IllegalStateException("Qualtrics not initialized"));
        } else if (intercept == null) {
            result = new TargetingResult(TargetingResult.TargetingResultStatus.INTERCEPT_NOT_FOUND,
                    new IllegalArgumentException("No intercept definition for " + interceptId));
        } else {
            result = new TargetingResult(passes(intercept.optJSONObject("logic"))
                    ? TargetingResult.TargetingResultStatus.PASSED : TargetingResult.TargetingResultStatus.FAILED, null);
        }
        callback.run(result);
    }

    /** Every property named by the logic must be set and contain a match of its pattern. */
    private boolean passes(JSONObject logic) {
        for (Iterator<String> keys = logic == null ? null : logic.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            String value = properties == null ? null : properties.get(key);
            if (value == null || !Pattern.compile(logic.optString(key)).matcher(value).find()) {
                return false;
            }
        }
        return true;
    }

    /** Shows the intercept's creative; false when the id has no definition. */
    public boolean displayIntercept(Context context, String interceptId) {
        JSONObject intercept = intercepts.optJSONObject(interceptId);
        if (intercept == null) {
            return false;
        }
        Intent show = new Intent(context, InterceptActivity.class)
                .putExtra(InterceptActivity.CREATIVE, String.valueOf(intercept.optJSONObject("creative")))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(show);
        return true;
    }
}
