/*
 * Orders DetectedActivity values by confidence, highest first, and breaks ties by type, lowest
 * first.
 */
package unnamed;

import com.google.android.gms.location.DetectedActivity;

import java.util.Comparator;

public final class DetectedActivityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        DetectedActivity detectedActivity = (DetectedActivity) obj;
        DetectedActivity detectedActivity2 = (DetectedActivity) obj2;
        // Confidence compares the second argument against the first to sort descending:
        // confidences 80 and 60 put 80 first, while two at 70 with types 3 and 7 put 3 first.
        int compareTo = Integer.valueOf(detectedActivity2.getConfidence()).compareTo(Integer.valueOf(detectedActivity.getConfidence()));
        return compareTo == 0 ? Integer.valueOf(detectedActivity.getType()).compareTo(Integer.valueOf(detectedActivity2.getType())) : compareTo;
    }
}
