package unnamed;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * <p>This POJO class holds an instruction mnemonic together with a short
 * and a long description of it</p>
 */
public final class OpcodeInfo {
   @NotNull
   public static final Companion Companion = new Companion(null);
   @NotNull
   public final String mnemonic;
   @NotNull
   public final String shortDesc;
   @NotNull
   public final String longDesc;

   public OpcodeInfo(@NotNull String mnemonic, @NotNull String shortDesc, @NotNull String longDesc) {
      this.mnemonic = mnemonic;
      this.shortDesc = shortDesc;
      this.longDesc = longDesc;
   }

   // Every field whose bit is set in mask is replaced by an empty string
   public OpcodeInfo(String mnemonic, String shortDesc, String longDesc, int mask) {
      // Bit 1 blanks the mnemonic, bit 2 shortDesc and bit 4 longDesc, so a blanked argument is
      // never read and may be null.
      this((mask & 1) != 0 ? "" : mnemonic, (mask & 2) != 0 ? "" : shortDesc, (mask & 4) != 0 ? "" : longDesc);
   }

   public OpcodeInfo() {
      // Mask 7 sets all three bits, so every field is an empty string, never null.
      this(null, null, null, 7);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      @JvmStatic
      @NotNull
      public final OpcodeInfo fromJson(@Nullable JsonObject jsonObject) {
         if (jsonObject != null) {
            // Missing keys fall back to an empty string, keeping every field non-null.
            String mnemonic = jsonObject.optString("mnemonic", "");
            String shortDesc = jsonObject.optString("shortDesc", "");
            String longDesc = jsonObject.optString("longDesc", "");
            return new OpcodeInfo(mnemonic, shortDesc, longDesc);
         } else {
            // A null object gives the same all-empty instance as the no-argument constructor.
            return new OpcodeInfo(null, null, null, 7);
         }
      }
   }
}
