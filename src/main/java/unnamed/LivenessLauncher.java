/*
 * Starts a liveness capture from a fragment: after the camera permission check passes, it opens
 * the camera activity with two URLs from string resources and the session id, and expects a result
 * under request code 2002.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cl.toc.labs.tcam.CameraHandler;

public class LivenessLauncher implements SelfieLauncher {
   public static final int VALIDATE_LIVENESS = 2002;
   public final Fragment fragment;

   public LivenessLauncher(Fragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void startLiveness(String sessionId) {
      // When the permission helper returns false, the call ends without launching anything.
      if (!AppUtils.requestCameraPermission(this.fragment, 2002)) {
         return;
      }

      Intent intent = new Intent(this.fragment.requireActivity(), CameraHandler.class);
      intent.putExtra("url_wsliv", this.fragment.getString(2131956307));
      intent.putExtra("url_lbliv", this.fragment.getString(2131956295));
      intent.putExtra("session_id", sessionId);
      this.fragment.startActivityForResult(intent, 2002);
   }
}
