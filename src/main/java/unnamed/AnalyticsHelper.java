/*
 * Sends Firebase Analytics events of three kinds: screen views, plain step events and error
 * events. Each static method hands its arguments to the single Companion instance. The Companion
 * checks the non-null parameters, fills a Bundle and logs it under an event name. Plain and error
 * events both copy tag providers into the Bundle, and error events also add codes taken from a
 * service error.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsHelper {
    @NotNull
    public static final Companion Companion;

    static {
        // Created once when the class loads. The constructor ignores its marker argument, so null
        // is passed.
        Companion = new Companion(null);
    }

    public static void logScreenView(@NotNull final Context context, @NotNull final String s, @Nullable final String s2) {
        Companion.logScreenView(context, s, s2);
    }

    public static void logEvent(@NotNull final Context context, @NotNull final StepKey stepKey, final TagProvider... array) {
        Companion.logEvent(context, stepKey, array);
    }

    /**
     * The service error and the service name may both be null, and then the event carries only the
     * tags.
     */
    public static void logErrorEvent(@NotNull final Context context, @NotNull final StepKey stepKey, @Nullable final CmmException serviceError, @Nullable final String s, final TagProvider... array) {
        Companion.logErrorEvent(context, stepKey, serviceError, s, array);
    }

    public static final class Companion {
        public final void logScreenView(@NotNull final Context context, @NotNull final String s, @Nullable final String s2) {
            // The Intrinsics checks throw on a null context or screenName before any Bundle is
            // built.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(s, "screenName");
            final Bundle bundle = new Bundle();
            bundle.putString("screen_name", s);
            // screen_class is added only when it is given, so a null class sends just screen_name.
            if (s2 != null) {
                bundle.putString("screen_class", s2);
            }
            FirebaseAnalytics.getInstance(context).logEvent("screen_view", bundle);
        }

        public final void logErrorEvent(@NotNull final Context context, @NotNull final StepKey stepKey, @Nullable final CmmException serviceError, @Nullable final String s, @NotNull final TagProvider... array) {
            Intrinsics.checkNotNullParameter(context, "ctx");
            Intrinsics.checkNotNullParameter(stepKey, "tag");
            Intrinsics.checkNotNullParameter(array, "actions");
            final Bundle bundle = new Bundle();
            final int length = array.length;
            int i = 0;
            // Null providers and providers whose value is null are skipped. A repeated tag name
            // overwrites the earlier value, because the Bundle keeps one string per key.
            while (i < length) {
                final TagProvider tagProvider = array[i];
                if (tagProvider != null) {
                    if (tagProvider.getTagValue() != null) {
                        bundle.putString(tagProvider.getTagName(), tagProvider.getTagValue());
                    }
                }
                ++i;
            }
            // Each error field is read through the $AutoValue_CMMError type, so the error's
            // cmmError must be that concrete class. A null cmmError or a null field leaves that
            // key out.
            if (serviceError != null) {
                final CMMError cmmError = serviceError.cmmError;
                if (cmmError != null) {
                    final String cmmCode = (($AutoValue_CMMError) cmmError).cmmCode;
                    if (cmmCode != null) {
                        Intrinsics.checkNotNullExpressionValue(cmmCode, "cmmCode()");
                        bundle.putString("cod_error", cmmCode);
                    }
                }
                final CMMError cmmError2 = serviceError.cmmError;
                if (cmmError2 != null) {
                    final String sourceCode = (($AutoValue_CMMError) cmmError2).sourceCode;
                    if (sourceCode != null) {
                        Intrinsics.checkNotNullExpressionValue(sourceCode, "sourceCode()");
                        bundle.putString("cod_original_error", sourceCode);
                    }
                }
                final CMMError cmmError3 = serviceError.cmmError;
                if (cmmError3 != null) {
                    final String serviceName = (($AutoValue_CMMError) cmmError3).serviceName;
                    if (serviceName != null) {
                        Intrinsics.checkNotNullExpressionValue(serviceName, "serviceName()");
                        bundle.putString("nombre_servicio", serviceName);
                    }
                }
            }
            // The explicit service name is written after the error's one, so it wins: serviceName
            // "A" with s "B" logs nombre_servicio "B".
            if (s != null) {
                bundle.putString("nombre_servicio", s);
            }
            final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
            // The event name comes from the step key's tag, not from a fixed string.
            final String eventId = stepKey.getTag();
            instance.logEvent(eventId, bundle);
        }

        public final void logEvent(@NotNull final Context context, @NotNull final StepKey stepKey, @NotNull final TagProvider... array) {
            Intrinsics.checkNotNullParameter(context, "ctx");
            Intrinsics.checkNotNullParameter(stepKey, "tag");
            Intrinsics.checkNotNullParameter(array, "actions");
            final Bundle bundle = new Bundle();
            // Filters tags the same way as logErrorEvent, without any error fields.
            for (int length = array.length, i = 0; i < length; ++i) {
                final TagProvider tagProvider = array[i];
                if (tagProvider != null && tagProvider.getTagValue() != null) {
                    bundle.putString(tagProvider.getTagName(), tagProvider.getTagValue());
                }
            }
            FirebaseAnalytics.getInstance(context).logEvent(stepKey.getTag(), bundle);
        }

        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
