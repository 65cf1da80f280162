/*
 * Tag with the fixed name tiempo_conversion. Its value is the given integer as decimal text, for
 * example 45 gives "45", or null when no time was given.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimeToConvertValue implements TagProvider {

   @Nullable
   public final Integer timeToConvert;


   @Override
   @Nullable
   public String getTagValue() {
      return timeToConvert != null ? timeToConvert.toString() : null;
   }

   @Override
   @NotNull
   public String getTagName() {
      return "tiempo_conversion";
   }

   public TimeToConvertValue(@Nullable Integer timeToConvert) {
      this.timeToConvert = timeToConvert;
   }
}
