package unnamed;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;

/**
 * Looks up the Firebase classes by reflection and returns a Runnable that fetches the token,
 * or null when Firebase or Firebase Messaging is not available.
 */
public final class FirebaseTokenFetcher extends TokenProviders.Provider {
  @Nullable
  @Override public Object fetch() {
    Class<?> firebaseInstanceIdClass;
    try {
      // Reflection keeps Firebase optional. A missing class is logged and ends in null.
      firebaseInstanceIdClass = Class.forName("com.google.firebase.iid.FirebaseInstanceId");
    } catch (Exception e) {
      Logger6.log(4000, "y25", null, "Class FirebaseInstanceId not found. App not using Firebase, or an unsupported version.");
      return null;
    }

    try {
      Class.forName("com.google.firebase.messaging.FirebaseMessaging");
    } catch (Exception e) {
      Logger6.log(4000, "y25", null, "Class FirebaseMessaging not found. App not using Firebase Messaging, or an unsupported version.");
      return null;
    }

    // The support fetcher is preferred. If it returns null, getInstance and getToken are looked up
    // directly and wrapped instead.
    Runnable firebaseCallback = FirebasePushTokenUpdater.createFirebaseTokenFetcher(firebaseInstanceIdClass);
    if (firebaseCallback == null) {
      try {
        Method getToken = firebaseInstanceIdClass.getDeclaredMethod("getToken");
        Method getInstance = firebaseInstanceIdClass.getDeclaredMethod("getInstance");
        // Returns on success, so the check below only fails when the support fetcher gave null and
        // the direct lookup threw.
        return new CallbackRunnable2(new FirebaseMethods(getInstance, getToken));
      } catch (Exception e) {
        // Falls through to the error log below
      }
    }
    if (firebaseCallback == null) {
      Logger6.log(2000, "y25", null, "Unable to fetch Firebase token");
      return null;
    }
    return firebaseCallback;
  }
}
