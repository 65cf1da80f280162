/*
 * Describes a request to the massiveSelectPromotionFromVirtualWallet service at version 1.0. The
 * body carries a total-elements limit and a promotion slot mnemonic, while metadata and security
 * are null. Both values are fixed at construction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MassiveSelectPromotionService2 extends MessageBuilder
{

       public final int limit;
       @NotNull
       public final String slotMnemonic;
      @NotNull
      public static final String VERSION = "1.0";
      @NotNull
      public static final String SERVICE_NAME = "massiveSelectPromotionFromVirtualWallet";
      @NotNull
      public static final Companion Companion = new Companion(null);

      @NotNull
      public JsonBuilderBase getBody() {
            // Each call creates a new builder whose buildJson reads the two final fields, so every
            // body built carries the same values.
            return (JsonBuilderBase) (new JsonBuilderBase() {
                  public void buildJson() {
                      // The keys are passed to putValue as dotted paths.
                      this.putValue("generic.totalElements", limit);
                      this.putValue("promotionSlotType.mnemonic", slotMnemonic);


                  }
            });
      }

      @Nullable
      public JsonBuilderBase getMetadata() {
            return (JsonBuilderBase) null;
      }

      @Nullable
      public JsonBuilderBase getSecurity() {
            return (JsonBuilderBase) null;
      }

      @NotNull
      public String getVersion() {
            return VERSION;
      }

      @NotNull
      public String getServiceName() {
            return SERVICE_NAME;
      }

      public MassiveSelectPromotionService2(int limit, @NotNull String slotMnemonic) {
            // A null slotMnemonic throws here, at construction, instead of later when the body is
            // built.
            Intrinsics.checkNotNullParameter(slotMnemonic, "slotMnemonic");

           this.limit = limit;
           this.slotMnemonic = slotMnemonic;
      }

      /**
       * Companion holds no state; the instance on the Companion field exists only as a container.
       */
      public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
      }
}
