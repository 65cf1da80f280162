/*
 * Builds a JSON request carrying device data, writing the device token cookie and the collected
 * SDK info under deviceInfo. Both strings are checked for null at construction and kept in final
 * fields, so buildJson always writes the values given to the constructor.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoRequest extends JsonBuilderBase {
   /**
    * The companion object holds no state and adds no behaviour.
    */
   @NotNull
   public static final DeviceInfoRequest.DeviceInfoCompanion Companion = new DeviceInfoRequest.DeviceInfoCompanion((DefaultConstructorMarker)null);
   @NotNull
   public final String collectInfo;
   @NotNull
   public final String deviceTokenCookie;

   public DeviceInfoRequest(@NotNull String collectInfo, @NotNull String deviceTokenCookie) {
      // checkNotNullParameter throws NullPointerException at once if either argument is null,
      // before any field is set.
      Intrinsics.checkNotNullParameter(collectInfo, "collectInfo");
      Intrinsics.checkNotNullParameter(deviceTokenCookie, "deviceTokenCookie");
      this.collectInfo = collectInfo;
      this.deviceTokenCookie = deviceTokenCookie;
   }

   @Override
   public void buildJson() {
      this.putValue("deviceInfo.deviceTokenCookie", this.deviceTokenCookie);
      this.putValue("deviceInfo.mobileSdkInfo", this.collectInfo);
   }

   public static final class DeviceInfoCompanion {
      public DeviceInfoCompanion(DefaultConstructorMarker marker) {
      }
   }
}
