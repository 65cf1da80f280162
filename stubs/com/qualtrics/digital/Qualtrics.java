/*
 * Stand-in for the Qualtrics Digital intercept SDK (com.qualtrics:digital is not served): only the members the app
 * calls. There is no survey server behind it: no intercept definitions are ever loaded, so targeting never passes
 * and nothing is displayed; a call before initialize() reports NOT_INITIALIZED.
 */
package com.qualtrics.digital;

import android.content.Context;

public class Qualtrics {
    private static Qualtrics instance;

    /** Properties the app sets before evaluating an intercept; read by targeting. */
    public Properties properties;

    private Context context;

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
    }

    public void evaluateIntercept(String interceptId, IQualtricsCallback callback) {
        TargetingResult result;
        if (context == null) {
            result = new TargetingResult(TargetingResult.TargetingResultStatus.NOT_INITIALIZED,
                    new IllegalStateException("Qualtrics not initialized"));
        } else {
            result = new TargetingResult(TargetingResult.TargetingResultStatus.INTERCEPT_NOT_FOUND,
                    new IllegalArgumentException("No intercept definition for " + interceptId));
        }
        callback.run(result);
    }

    /** Returns whether a survey was shown; with no intercept definitions it never is. */
    public boolean displayIntercept(Context context, String interceptId) {
        return false;
    }
}
