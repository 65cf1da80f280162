package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Makes sure the default Firebase app exists before the push SDK asks FCM for a token.
 */
public class FcmSetup {

    public static void initialize(Context context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
    }
}
