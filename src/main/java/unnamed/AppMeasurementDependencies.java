/*
 * Groups what measurement code needs from its environment: a clock, an Android context, and three
 * objects from the measurement library's internal package.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzer;
import com.google.android.gms.measurement.internal.zzfo;
import com.google.android.gms.measurement.internal.zzx;

public interface AppMeasurementDependencies {
    Clock getClock();

    zzer getEventRecorder();

    zzfo getMeasurementServices();

    zzx getAppMetadataProvider();

    Context getContext();
}
