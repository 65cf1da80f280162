/*
 * Holds what is needed to serve FirebaseABTesting instances per origin: the application Context,
 * an AnalyticsConnection supplied through a ValueProvider3, and a map keyed by origin name. The
 * map starts empty and, per its GuardedBy annotation, is read and written only while holding this
 * object's lock.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;

import com.google.firebase.abt.FirebaseABTesting;

import java.util.HashMap;
import java.util.Map;

/** Holds the {@link FirebaseABTesting} instances per origin. */
public class AbtInstanceProvider {
  public final Context appContext;
  /* Map of Origin Name => FirebaseABTesting instance */
  @GuardedBy("this")
  public final Map<String, FirebaseABTesting> abtOriginInstances = new HashMap<>();
  public final ValueProvider3<AnalyticsConnection> analyticsConnector;

  @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
  public AbtInstanceProvider(Context appContext, ValueProvider3<AnalyticsConnection> analyticsConnector) {
    this.appContext = appContext;
    this.analyticsConnector = analyticsConnector;
  }
}
