/*
 * Turns an activity result from the auto-capture screen into an AutoCaptureSideDataCard holding
 * the captured image and its capture token, or null when the result does not belong to that
 * capture.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.challenge.toc_rnp.id_card.AutoCaptureSideDataCard;
import ar.bramevan.custom.challenge.toc_rnp.id_card.AutoValue_AutoCaptureSideDataCard;

public class AutoCaptureResultParser {
  public static final int INTENT_AUTOCAPTURE_CODE = 2002;
  public final Fragment fragment;

  public AutoCaptureResultParser(Fragment fragment) {
    this.fragment = fragment;
  }

  @Nullable
  public AutoCaptureSideDataCard toAutoCaptureResult(int requestCode, int resultCode, Intent intent) {
    AutoCaptureSideDataCard captureResult = null;
    // Only request code 2002 combined with result code 200 yields a value; any other pair returns
    // null, and here the intent must be non-null or reading its extras throws.
    if (requestCode == INTENT_AUTOCAPTURE_CODE && resultCode == 200) {
      String imageResult = intent.getStringExtra("image");
      String onboardingToken = intent.getStringExtra("capture_token");
      captureResult = new AutoValue_AutoCaptureSideDataCard(imageResult, onboardingToken,resultCode);
    }

    return captureResult;
  }
}
