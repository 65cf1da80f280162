/*
 * Builds a lookup table from zzid.zzf constant values to the codes 1 to 7, sized by the length of
 * zzf.zzhf(). A constant's value minus one is its slot, so a constant with value 3 stores its code
 * at index 2, and slots not assigned here stay 0.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzid;

public final class EnumOrdinalMap {
   public static final int[] ordinalMap = new int[zzid.zzf.zzhf().length];

   // Constants missing at runtime are skipped.
   static {
      // Separate try blocks keep one failed lookup from stopping the assignments after it.
      try {
         int ordinal = zzid.zzf.zzyk;
         ordinalMap[ordinal - 1] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         int ordinal = zzid.zzf.zzyl;
         ordinalMap[ordinal - 1] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         int ordinal = zzid.zzf.zzyj;
         ordinalMap[ordinal - 1] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         int ordinal = zzid.zzf.zzym;
         ordinalMap[ordinal - 1] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         int ordinal = zzid.zzf.zzyn;
         ordinalMap[ordinal - 1] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         int ordinal = zzid.zzf.zzyh;
         ordinalMap[ordinal - 1] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         int ordinal = zzid.zzf.zzyi;
         ordinalMap[ordinal - 1] = 7;
      } catch (NoSuchFieldError ignored) {
      }
   }
}
