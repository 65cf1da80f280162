/*
 * Checks strings against Argentine phone number patterns and builds Android InputFilters that drop
 * typed characters which do not match a one-character pattern. The static methods on the outer
 * class only forward to the Companion instance. createFilters uses a digit-or-plus pattern and can
 * append a length limit. createPatternFilters wraps filterNonMatching for any pattern.
 */
package unnamed;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.JvmStatic;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneInputFilters {
   @NotNull
   public static final PhoneInputFilters.Companion Companion = new PhoneInputFilters.Companion((DefaultConstructorMarker)null);

   public static boolean isValidArgentinePhone(@NotNull String number) {
      return Companion.isValidArgentinePhone(number);
   }

   @NotNull
   public static InputFilter[] createFilters(@Nullable Integer maxLength) {
      return Companion.createFilters(maxLength);
   }

   public static InputFilter[] createPatternFilters(Pattern pattern) {
      return Companion.createPatternFilters(pattern);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      @JvmStatic
      public final boolean isValidArgentinePhone(@NotNull String number) {
         Intrinsics.checkNotNullParameter(number, "number");
         // Only lengths 10 and 12 pass. Each pattern below yields 10 digits without the optional
         // "15" and 12 with it, so this check rejects early without changing the result.
         if (!ArraysKt.contains(new Integer[]{10, 12}, number.length())) {
            return false;
         } else {
            // The three patterns are "11" plus 8 digits, a listed three-digit prefix plus 7
            // digits, and a listed four-digit prefix plus 6 digits, each with an optional "15"
            // after the prefix. For example, "1123456789" (10 chars) and "111523456789" (12 chars)
            // both match the first pattern.
            String[] patterns = new String[]{"^11(15)?(\\d{8})$", "^(220|221|223|230|236|249|260|261|263|264|266|280|291|294|297|298|299|336|341|342|343|345|348|351|353|358|362|364|370|376|379|380|381|383|385|387|388)(15)?(\\d{7})$", "^(2221|2223|2224|2225|2226|2227|2241|2243|2245|2246|2254|2255|2257|2262|2264|2265|2266|2267|2268|2272|2273|2274|2281|2283|2284|2291|2292|2296|2302|2314|2316|2317|2323|2324|2325|2326|2331|2333|2334|2335|2336|2337|2338|2342|2344|2345|2346|2352|2354|2355|2356|2357|2358|2392|2394|2395|2396|2473|2474|2475|2477|2478|2622|2624|2625|2626|2646|2647|2648|2651|2656|2657|2658|2901|2902|2903|2920|2921|2922|2923|2924|2925|2926|2927|2928|2929|2932|2934|2935|2936|2940|2942|2945|2946|2948|2952|2953|2954|2962|2963|2964|2966|2982|2983|3329|3382|3385|3387|3388|3400|3401|3402|3404|3405|3406|3407|3408|3409|3435|3436|3437|3438|3442|3444|3445|3446|3447|3454|3455|3456|3458|3460|3462|3463|3464|3465|3466|3467|3468|3469|3471|3472|3476|3482|3483|3487|3489|3491|3492|3493|3496|3497|3498|3521|3522|3524|3525|3532|3533|3537|3541|3542|3543|3544|3546|3547|3548|3549|3562|3563|3564|3571|3572|3573|3574|3575|3576|3582|3583|3584|3585|3711|3715|3716|3718|3721|3725|3731|3734|3735|3741|3743|3751|3754|3755|3756|3757|3758|3772|3773|3774|3775|3777|3781|3782|3786|3821|3825|3826|3827|3832|3835|3837|3838|3841|3843|3844|3845|3846|3854|3855|3856|3857|3858|3861|3862|3863|3865|3867|3868|3869|3873|3876|3877|3878|3885|3886|3887|3888|3891|3894)(15)?(\\d{6})$"};
            int i = 0;

            for(int count = patterns.length; i < count; ++i) {
               String pattern = patterns[i];
               // A new Regex is compiled for every pattern on every call, and the first match
               // returns true.
               if ((new Regex(pattern)).matches((CharSequence)number)) {
                  return true;
               }
            }

            return false;
         }
      }

      public final InputFilter[] createPatternFilters(Pattern pattern) {
         // Each call returns a new one-element array whose filter keeps only characters that match
         // the given pattern one at a time.
         return new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterNonMatching(pattern, source, start, end, dest, dstart, dend)};
      }

      @NotNull
      public final InputFilter[] createFilters(@Nullable Integer maxLength) {
         // The character class matches exactly one character, either a digit or '+', because each
         // character is tested alone.
         Pattern pattern = Pattern.compile("[\\d+]");
         Intrinsics.checkNotNullExpressionValue(pattern, "pattern");
         InputFilter[] filters = createPatternFilters(pattern);
         if (maxLength != null) {
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
            Intrinsics.checkNotNullParameter(filters, "<this>");
            int length = filters.length;
            // The array grows by one and the LengthFilter goes last, so Android applies the
            // character filter first. With maxLength 13 the result holds two filters.
            Object[] result = Arrays.copyOf(filters, length + 1);
            result[length] = lengthFilter;
            Intrinsics.checkNotNullExpressionValue(result, "result");
            filters = (InputFilter[]) result;
         }

         return filters;
      }

      /**
       * Filters the inserted range source[start, end). It always returns a CharSequence, which
       * replaces that range instead of being accepted unchanged.
       */
      public static final CharSequence filterNonMatching(Pattern pattern, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
         Intrinsics.checkNotNullParameter(pattern, "$pattern");
         int i;
         char c;
         if (source instanceof SpannableStringBuilder) {
            // The loop walks backwards so that deleting index i in place does not shift the
            // indices still to be checked, which are all lower.
            for(i = end - 1; start <= i; --i) {
               c = source.charAt(i);
               Matcher matcher = pattern.matcher((CharSequence)String.valueOf(c));
               if (!matcher.matches()) {
                  ((SpannableStringBuilder)source).delete(i, i + 1);
               }

               if (i == start) {
                  break;
               }
            }
         } else {
            // For other sources, a plain String is built from the matching characters of the
            // range. For example, "12a+" with start 0 and end 4 becomes "12+".
            StringBuilder builder = new StringBuilder();

            for(i = start; i < end; ++i) {
               c = source.charAt(i);
               Matcher matcher = pattern.matcher((CharSequence)String.valueOf(c));
               if (matcher.matches()) {
                  builder.append(c);
               }
            }

            source = builder.toString();
         }

         return source;
      }
   }
}
