/*
 * Wraps the Qualtrics survey SDK behind static calls that all act on the shared
 * Qualtrics.instance() singleton. setProperties replaces the SDK's properties. showIntercept asks
 * the SDK to evaluate an intercept, and the result reaches onTargetingResult, which displays the
 * intercept only when targeting passed. The companion exposes initialize and forwards
 * showIntercept to the static method, so callers can use either form.
 */
package unnamed;

import android.content.Context;

import com.qualtrics.digital.Properties;
import com.qualtrics.digital.Qualtrics;
import com.qualtrics.digital.TargetingResult;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QualtricsFeedback {
    @NotNull
    public static final String TAG = "Feedback Qualtrics";
    @NotNull
    public static final QualtricsCompanion Companion = new QualtricsCompanion(null);

    @JvmStatic
    public static final void setProperties(@NotNull Properties properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        // Assigns the object directly, replacing any properties set earlier rather than merging
        // them.
        Qualtrics.instance().properties = properties;
    }

    @JvmStatic
    public static final void showIntercept(@NotNull final String interceptId, @NotNull final Context context) {
        Intrinsics.checkNotNullParameter(interceptId, "interceptId");
        Intrinsics.checkNotNullParameter(context, "context");
        // The result comes back through the callback, and the lambda captures context and
        // interceptId so the handler can display that same intercept in that context.
        Qualtrics.instance().evaluateIntercept(interceptId,
                targetingResult -> QualtricsCompanion.onTargetingResult(context, interceptId, targetingResult));
    }

    public static final class QualtricsCompanion {
        /**
         * The marker parameter is not read; the single Companion instance is created with null.
         */
        public QualtricsCompanion(DefaultConstructorMarker marker) {
        }

        /**
         * Starts the survey library with the application context, once at app start.
         */
        public final void initialize(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Qualtrics.instance().initialize(context);
        }

        public final void showIntercept(@NotNull String interceptId, @NotNull Context context) {
            QualtricsFeedback.showIntercept(interceptId, context);
        }

        /**
         * Displays the intercept when targeting passed.
         */
        public static final void onTargetingResult(Context context, String interceptId, TargetingResult targetingResult) {
            Intrinsics.checkNotNullParameter(context, "$context");
            Intrinsics.checkNotNullParameter(interceptId, "$interceptId");
            Intrinsics.checkNotNullParameter(targetingResult, "targetingResult");
            // Only a passed result displays the intercept; any other outcome returns without
            // showing anything.
            if (targetingResult.passed()) {
                Qualtrics.instance().displayIntercept(context, interceptId);
            } else if (targetingResult.getTargetingResultStatus() != null) {
                if (targetingResult.getError() != null) {
                    Intrinsics.checkNotNull(targetingResult.getError().getMessage());
                } else {
                    targetingResult.getTargetingResultStatus().toString();
                }
            }
        }

        /**
         * Invokes the callback each time it is called and does not read the dismissedIds map.
         */
        public static final void onInterceptsChanged(Function0<Unit> callback, Map dismissedIds) {
            Intrinsics.checkNotNullParameter(callback, "$callback");
            callback.invoke();
        }
    }
}
