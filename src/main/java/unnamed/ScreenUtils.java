/*
 * Static helpers of several kinds: gamma-aware blending of packed ARGB colours; keyframe readers
 * that parse a JSON series with a value converter and a scale and then wrap the result; lookup of
 * the current tracked session, which also records a placeholder web-request event; trimming of
 * string arrays; and a navigation direction carrying arguments for a general-error screen.
 * interpolateColor calls toLinear before blending and toSrgb after it, and every reader funnels
 * into KeyframesParser.parseKeyframes. The remaining helpers share no state.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public class ScreenUtils {
    /**
     * sRGB decoding of one channel in 0..1. Example: 0.5 is above 0.04045, so ((0.5 + 0.055) /
     * 1.055)^2.4 gives about 0.214; 0.04 takes the linear branch and gives about 0.0031.
     */
    public static float toLinear(float argb) {
        return argb <= 0.04045f
                ? argb / 12.92f
                : (float) Math.pow((argb + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * Inverse of toLinear. Example: 0.214 is above 0.0031308, so 1.055 * 0.214^(1/2.4) - 0.055
     * gives about 0.5, recovering the input of the example above.
     */
    public static float toSrgb(float argb) {
        return argb <= 0.0031308f
                ? argb * 12.92f
                : (float) (1.055f * Math.pow(argb, 1 / 2.4f) - 0.055f);
    }

    /**
     * Blends two packed ARGB ints at the fraction given by animation; equal colours return at
     * once. Each channel becomes 0..1 by dividing its 8-bit value by 255, so 0x80 gives about
     * 0.502. Red, green and blue are blended after conversion to linear values and converted back
     * afterwards, while alpha is blended as it is. The 0xff mask after each shift keeps the sign
     * bits of a high alpha out of the channel value.
     */
    public static int interpolateColor(float animation, int startValue, int endValue) {
        if (startValue == endValue) {
            return startValue;
        }
        float startA = ((startValue >> 24) & 0xff) / 255.0f;
        float startR = ((startValue >> 16) & 0xff) / 255.0f;
        float startG = ((startValue >> 8) & 0xff) / 255.0f;
        float startB = (startValue & 0xff) / 255.0f;

        float endA = ((endValue >> 24) & 0xff) / 255.0f;
        float endR = ((endValue >> 16) & 0xff) / 255.0f;
        float endG = ((endValue >> 8) & 0xff) / 255.0f;
        float endB =  (endValue & 0xff) / 255.0f;

        // convert from sRGB to linear
        startR = toLinear(startR);
        startG = toLinear(startG);
        startB = toLinear(startB);

        endR = toLinear(endR);
        endG = toLinear(endG);
        endB = toLinear(endB);

        // interpolate in linear space
        float a = CommonHelpers.scaleFloats(endA, startA,  animation, startA);
        float r = CommonHelpers.scaleFloats(endR, startR,  animation, startR);
        float g = CommonHelpers.scaleFloats(endG, startG,  animation, startG);
        float b = CommonHelpers.scaleFloats(endB, startB,  animation, startB);

        // convert back to sRGB in the [0..255] range
        a = a * 255.0f;
        r = toSrgb(r) * 255.0f;
        g = toSrgb(g) * 255.0f;
        b = toSrgb(b) * 255.0f;

        // Each rounded channel is shifted into its byte. An alpha of 255 sets the top bit, so
        // opaque colours come out as negative ints, which is the normal packed ARGB form.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }

    /**
     * Parses a keyframe series with ColorDeserializer at scale 1 and wraps it in a GoList.
     */
    public static GoList readGoList(JsonReader reader, ParseContext context)
            throws IOException {
        return new GoList(readSeries(reader, context, ColorDeserializer.INSTANCE));
    }

    /**
     * Defaults isDp to true, so values are scaled by DisplayUtils.dpScale().
     */
    public static FloatKeyframeSet readHoList(JsonReader reader, ParseContext context)
            throws IOException {
        return readHoList(reader, context, true);
    }

    /**
     * isDp picks the scale passed to the parser: DisplayUtils.dpScale() when true, 1 when false.
     * ScalingConverter reads each value.
     */
    public static FloatKeyframeSet readHoList(
            JsonReader reader,
            ParseContext context,
            boolean isDp) throws IOException {
        return new FloatKeyframeSet(
                KeyframesParser.parseKeyframes(
                        reader, context, isDp ? DisplayUtils.dpScale() : 1f, ScalingConverter.INSTANCE, false));
    }

    /**
     * Shared path for unscaled series: scale 1 and a false final flag, with the caller choosing
     * the value reader.
     */
    public static <T> List<Keyframe2<T>> readSeries(JsonReader reader, ParseContext context,
                                                    ValueReader<T> valueReader) throws IOException {
        return KeyframesParser.parseKeyframes(reader, context, 1, valueReader, false);
    }

    public static JoList readJoList(
            JsonReader reader, ParseContext context) throws IOException {
        return new JoList(readSeries(reader, context, RoundedValueConverter.INSTANCE));
    }

    /**
     * Unlike the other readers, this one passes true as the parser's last flag; it scales by
     * DisplayUtils.dpScale() and reads each value with PointFConverter.
     */
    public static LoList readLoList(JsonReader reader, ParseContext context)
            throws IOException {
        return new LoList(KeyframesParser.parseKeyframes(reader, context,
                DisplayUtils.dpScale(), PointFConverter.INSTANCE, true));
    }

    /**
     * Returns the session a web request should be tagged with, or null when the feature is off or
     * the privacy rules do not allow web requests. Each non-null return also adds one placeholder
     * event, either under the current action or at top level.
     */
    public static SessionInfo2 getCurrentEvent() {
        // Check if it's enabled and exits immediately if not
        boolean isEnabled = AgentCore.settings.mUemActive.get();
        if (!isEnabled) {
            return null;
        }
        // Refreshes the tracker before the thread's action stack is read.
        ActionTracker.refresh();
        // innermost action open on this thread, else the automatic action
        TrackedAction currentTag = null;
        try {
            // lastElement throws NoSuchElementException on an empty stack; it is caught so that
            // the fallback below applies.
            currentTag = ActionTracker.tlVector.get().lastElement();
        } catch (NoSuchElementException e) {
            // no action open on this thread
        }
        if (currentTag == null) {
            currentTag = AutoAction.theAutoAction;
        }
        // Use the session info that's embedded in the current tag
        SessionInfo2 session = null;
        long currentTagId = 0;
        AgentState state = null;
        int serverId = 0;

        // The auto action may itself be null. Then every value keeps its default, and the
        // fresh-session branch below fills them in.
        if (currentTag != null) {
            currentTagId = currentTag.mCurrentTagId;
            state = currentTag.state;
            serverId = currentTag.serverId;
            session = currentTag.getSession();
        }
        // If we couldn't find a tag to use, then generate our state and serverId.
        if (session == null) {
            // Use the agent's current privacy state
            state = AgentState.create(false, false);
            serverId = ServerConfig.theInstance.serverId;
            session = new SessionInfo2(0, serverId, state);
            // Reset so that when a tag was found but had no session, the event below is added at
            // top level and not under that tag.
            currentTagId = 0;
        }
        // The session is only returned when web requests may be recorded
        boolean shouldRecordWebRequest = state.privacyRules.isAllowed(FeatureType.WEB_REQUEST);
        if (shouldRecordWebRequest) {
            // Create the placeholder event carrying the session
            WebRequestEvent webRequestEvent = new WebRequestEvent(session.toString(), 100, FeatureType.PLACEHOLDER, currentTagId, state, serverId);
            // Add it to the protocol
            if (currentTagId == 0) {
                // No tag, add the event using our state
                TrackedAction.addEvent(webRequestEvent);
            } else {
                // Add it to the current tag
                currentTag.addChildEvent(webRequestEvent);
            }
            // Logs only in debug mode, with the event's name, its tag id and its parent id.
            if (AgentStatus.DEBUG) {
                AgentLogger.debug(AgentCore.TAG,
                        String.format("Added an event %s id=%d pid=%d", webRequestEvent.mName, webRequestEvent.mCurrentTagId, webRequestEvent.parentTagId));
            }
            return session;
        }
        return null;
    }

    /**
     * Example: {" a ", null, "  ", "b"} gives {"a", "b"}. Null input, or input whose entries are
     * all null or blank, gives null and never an empty array, so callers must check for null.
     */
    public static String[] trimNonEmpty(String[] input) {
        if (input == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (String str : input) {
            if (str != null) {
                String trim = str.trim();
                if (trim.length() > 0) {
                    arrayList.add(trim);
                }
            }
        }
        if (arrayList.size() <= 0) {
            return null;
        }
        return (String[]) arrayList.toArray(new String[arrayList.size()]);
    }

    /**
     * Navigation direction to the general-error screen. The constructor puts only message; the
     * other keys are read back only if present. getIcon, getButtonText, getFinishOnClose and
     * getFromEcommerce unbox the stored value and throw NullPointerException when their key is
     * absent, which is why equals, hashCode and getArguments test containsKey before calling them.
     */
    public static class ActionToGeneralError implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionToGeneralError(String message) {
            arguments.put("message", message);
        }

        @Nullable
        public String getMessage() {
            return (String) arguments.get("message");
        }

        @Nullable
        public String getTitle() {
            return (String) arguments.get("title");
        }

        public int getIcon() {
            return (Integer) arguments.get("icon");
        }

        public int getButtonText() {
            return (Integer) arguments.get("buttonText");
        }

        public boolean getFinishOnClose() {
            return (Boolean) arguments.get("finishOnClose");
        }

        public boolean getFromEcommerce() {
            return (Boolean) arguments.get("fromEcommerce");
        }

        @Nullable
        public String getQrEcomModoCallback() {
            return (String) arguments.get("qrEcomModoCallback");
        }

        @Override
        public int getActionId() {
            return R.id.action_paymentCancellationDetailFragment_to_generalErrorFragment;
        }

        /**
         * Copies only the keys that are present into the Bundle. message is present from
         * construction even when its value is null.
         */
        @Override
            @NonNull
            public Bundle getArguments() {
                Bundle bundle = new Bundle();
                if (arguments.containsKey("message")) {
                    bundle.putString("message", (String) arguments.get("message"));
                }
                if (arguments.containsKey("title")) {
                    bundle.putString("title", (String) arguments.get("title"));
                }
                if (arguments.containsKey("icon")) {
                    bundle.putInt("icon", (Integer) arguments.get("icon"));
                }
                if (arguments.containsKey("buttonText")) {
                    bundle.putInt("buttonText", (Integer) arguments.get("buttonText"));
                }
                if (arguments.containsKey("finishOnClose")) {
                    bundle.putBoolean("finishOnClose", (Boolean) arguments.get("finishOnClose"));
                }
                if (arguments.containsKey("fromEcommerce")) {
                    bundle.putBoolean("fromEcommerce", (Boolean) arguments.get("fromEcommerce"));
                }
                if (arguments.containsKey("qrEcomModoCallback")) {
                    bundle.putString("qrEcomModoCallback", (String) arguments.get("qrEcomModoCallback"));
                }
                return bundle;
            }

            /**
             * Two directions are equal when every key has the same presence and, where present,
             * the same value, and the action ids match. For the string keys the presence test
             * separates an absent key from one mapped to null, since both read back as null
             * through the getter.
             */
            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (object == null || ActionToGeneralError.class != object.getClass()) {
                    return false;
                }
                ActionToGeneralError that = (ActionToGeneralError) object;
                if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
                    return false;
                }
                if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
                    return false;
                }
                if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                    return false;
                }
                if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                    return false;
                }
                if (arguments.containsKey("icon") != that.arguments.containsKey("icon")) {
                    return false;
                }
                if (arguments.containsKey("icon") && getIcon() != that.getIcon()) {
                    return false;
                }
                if (arguments.containsKey("buttonText") != that.arguments.containsKey("buttonText")) {
                    return false;
                }
                if (arguments.containsKey("buttonText") && getButtonText() != that.getButtonText()) {
                    return false;
                }
                if (arguments.containsKey("finishOnClose") != that.arguments.containsKey("finishOnClose")) {
                    return false;
                }
                if (arguments.containsKey("finishOnClose") && getFinishOnClose() != that.getFinishOnClose()) {
                    return false;
                }
                if (arguments.containsKey("fromEcommerce") != that.arguments.containsKey("fromEcommerce")) {
                    return false;
                }
                if (arguments.containsKey("fromEcommerce") && getFromEcommerce() != that.getFromEcommerce()) {
                    return false;
                }
                if (arguments.containsKey("qrEcomModoCallback") != that.arguments.containsKey("qrEcomModoCallback")) {
                    return false;
                }
                if (getQrEcomModoCallback() != null ? !getQrEcomModoCallback().equals(that.getQrEcomModoCallback()) : that.getQrEcomModoCallback() != null) {
                    return false;
                }
                if (getActionId() != that.getActionId()) {
                    return false;
                }
                return true;
            }

            /**
             * Consistent with equals: absent keys, null strings and false flags each add 0 before
             * the next multiply by 31, so equal objects get the same hash.
             */
            @Override
            public int hashCode() {
                int result = 1;
                result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
                result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
                result = 31 * result + (arguments.containsKey("icon") ? getIcon() : 0);
                result = 31 * result + (arguments.containsKey("buttonText") ? getButtonText() : 0);
                result = 31 * result + (arguments.containsKey("finishOnClose") && getFinishOnClose() ? 1 : 0);
                result = 31 * result + (arguments.containsKey("fromEcommerce") && getFromEcommerce() ? 1 : 0);
                result = 31 * result + (getQrEcomModoCallback() != null ? getQrEcomModoCallback().hashCode() : 0);
                result = 31 * result + getActionId();
                return result;
            }

            /**
             * Reads the map directly for the boxed keys, so absent ones print as null instead of
             * throwing on unboxing.
             */
            @Override
            public String toString() {
                return "ActionPaymentCancellationDetailFragmentToGeneralErrorFragment(actionId=" + getActionId() + "){" +
                        "message=" + getMessage() +
                        ", title=" + getTitle() +
                        ", icon=" + arguments.get("icon") +
                        ", buttonText=" + arguments.get("buttonText") +
                        ", finishOnClose=" + arguments.get("finishOnClose") +
                        ", fromEcommerce=" + arguments.get("fromEcommerce") +
                        ", qrEcomModoCallback=" + getQrEcomModoCallback() +
                        "}";
            }
        }
}
