/*
 * Builds three lookup tables of feedback levels, for face, light and noise, each keyed 0 to 3. All
 * three have the same shape: keys 0 and 1 use the ok icon and a message value of 0, keys 2 and 3
 * use the error icon with a string resource, and only key 3 uses the error color. The tables
 * differ only in their strings.
 */
package unnamed;

import com.veldenia.vvutils.R;

import java.util.HashMap;
import java.util.Map;

public class FeedbackMessages {
    /**
     * Color resource ids are read on each getter call, so changing these public fields beforehand
     * changes the colors in the tables that call builds.
     */
    public int primaryColor = com.veldenia.vvutils.R.color.vvutils_primary;
    public int errorColor = com.veldenia.vvutils.R.color.vvutils_error;

    /**
     * Returns a new HashMap on every call, so callers may modify the result without affecting
     * later calls.
     */
    public Map<Integer,FeedbackLevel> getFaceFeedback(){
        Map<Integer,FeedbackLevel> result = new HashMap<>();
        result.put(0,new FeedbackLevel(
                0,
                com.veldenia.vvutils.R.drawable.ok_ic,
                primaryColor,
                2
        ));
        // Key 3 is the only level that pairs the error icon with errorColor; key 2 keeps
        // primaryColor.
        result.put(3,new FeedbackLevel(
                R.string.face_dont_see,
                com.veldenia.vvutils.R.drawable.error_ic,
                errorColor,
                1
        ));
        result.put(2,new FeedbackLevel(
                R.string.face_poor,
                com.veldenia.vvutils.R.drawable.error_ic,
                primaryColor,
                2
        ));
        result.put(1,new FeedbackLevel(
                0,
                com.veldenia.vvutils.R.drawable.ok_ic,
                primaryColor,
                3
        ));
        return result;
    }
    public Map<Integer,FeedbackLevel> getLightFeedback(){
        Map<Integer,FeedbackLevel> result = new HashMap<>();
        result.put(0,new FeedbackLevel(
                0,
                com.veldenia.vvutils.R.drawable.ok_ic,
                primaryColor,
                2
        ));
        result.put(3,new FeedbackLevel(
                R.string.light_move_to_lit,
                com.veldenia.vvutils.R.drawable.error_ic,
                errorColor,
                1
        ));
        // Keys 2 and 3 share the same string here, unlike in the face and noise tables.
        result.put(2,new FeedbackLevel(
                R.string.light_move_to_lit,
                com.veldenia.vvutils.R.drawable.error_ic,
                primaryColor,
                2
        ));
        result.put(1,new FeedbackLevel(
                0,
                com.veldenia.vvutils.R.drawable.ok_ic,
                primaryColor,
                3
        ));
        return result;
    }
    public Map<Integer,FeedbackLevel> getNoiseFeedback(){
        Map<Integer,FeedbackLevel> result = new HashMap<>();
        result.put(0,new FeedbackLevel(
                0,
                com.veldenia.vvutils.R.drawable.ok_ic,
                primaryColor,
                2
        ));
        result.put(3,new FeedbackLevel(
                R.string.noise_move_to_quiter,
                com.veldenia.vvutils.R.drawable.error_ic,
                errorColor,
                1
        ));
        // Key 2 has its own string here, while key 3 uses the other noise string.
        result.put(2,new FeedbackLevel(
                R.string.noise_speak_louder,
                com.veldenia.vvutils.R.drawable.error_ic,
                primaryColor,
                2
        ));
        result.put(1,new FeedbackLevel(
                0,
                com.veldenia.vvutils.R.drawable.ok_ic,
                primaryColor,
                3
        ));
        return result;
    }
}
