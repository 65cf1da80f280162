/*
 * Holds a loan's minimum, maximum and affectation amounts as strings plus a list of terms, and
 * derives floored numeric and formatted copies of the min and max at construction.
 * Companion.fromJson reads these from a JSON object and falls back to an all-null instance if any
 * step throws. getMaxTermId picks the term with the highest numeric id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoanLimits {

    @Nullable
    public final String loanMax;
    @Nullable
    public final String loanMin;
    @Nullable
    public final String loanAffectation;
    @Nullable
    public final ArrayList<Term> terms;
    public final double minAmountDouble;
    public final double maxAmountDouble;
    public final int minAmountInt;
    public final int maxAmountInt;
    public final String fromAmount;
    public final String toAmount;
    @NotNull
    public static final Companion Companion = new Companion(null);

    public LoanLimits(@Nullable String loanMax, @Nullable String loanMin, @Nullable String loanAffectation, @Nullable ArrayList<Term> terms) {
        this.loanMax = loanMax;
        this.loanMin = loanMin;
        this.loanAffectation = loanAffectation;
        this.terms = terms;
        // Null amounts count as 0.0; others are parsed and then floored, so "1500.75" becomes
        // 1500.0 and minAmountInt 1500. A non-numeric string throws NumberFormatException from
        // here.
        this.minAmountDouble = Math.floor(this.loanMin != null ? Double.parseDouble(this.loanMin) : 0.0d);
        this.maxAmountDouble = Math.floor(this.loanMax != null ? Double.parseDouble(this.loanMax) : 0.0d);
        this.minAmountInt = (int) this.minAmountDouble;
        this.maxAmountInt = (int) this.maxAmountDouble;
        this.fromAmount = MoneyFormat.formatWholeAmount(this.minAmountDouble);
        this.toAmount = MoneyFormat.formatWholeAmount(this.maxAmountDouble);
    }

    /**
     * All arguments, including the int, are ignored; every field is derived from nulls.
     */
    public /* synthetic */ LoanLimits(String str, String str2, String str3, ArrayList arrayList, int i) {
        this(null, null, null, null);
    }

    public LoanLimits() {
        this(null, null, null, null, 15);
    }

    @NotNull
    public final String getMaxTermId() {
        String fallbackTermId = "0";
        Iterable terms = this.terms;
        if (terms == null) {
            return fallbackTermId;
        }
        // Returns "0" for a null or empty list; a single term's id is returned without being
        // parsed.
        Iterator it = terms.iterator();
        if (!it.hasNext()) {
            return fallbackTermId;
        }
        Object next = it.next();
        if (it.hasNext()) {
            int termId = Integer.valueOf(((Term) next).getTermId());
            do {
                Object candidate = it.next();
                int candidateTermId = Integer.valueOf(((Term) candidate).getTermId());
                // Ids compare as integers, so "12" beats "7"; the strict less-than keeps the
                // earliest term on ties.
                if (termId < candidateTermId) {
                    next = candidate;
                    termId = candidateTermId;
                }
            } while (it.hasNext());
        }
        Term term = (Term) next;
        if (term != null) {
            return term.getTermId();
        }
        return fallbackTermId;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        @NotNull
        public final LoanLimits fromJson(@NotNull JsonObject json) {
            LoanLimits limits;
            Intrinsics.checkNotNullParameter(json, "json");
            try {
                ArrayList<Term> terms = new ArrayList<>();
                Object loanMax = JsonUtils.readAtPath("loanMax.loPrincipalAmount", json);
                Object loanMin = JsonUtils.readAtPath("loanMin.loPrincipalAmount", json);
                Object loanAffectation = JsonUtils.readAtPath("loanAffectation.loPrincipalAmount", json);
                JsonObject loan = json.optJsonObject("loan");
                // A missing loan object throws here, and the catch below turns that into the empty
                // result.
                Intrinsics.checkNotNull(loan);
                JsonArray termsArray = loan.optJSONArray("terms");
                // Without a terms array the list stays empty, not null.
                if (termsArray != null) {
                    int length = termsArray.length();
                    for (int i = 0; i < length; i++) {
                        Term.Companion termCompanion = Term.Companion;
                        JsonObject termJson = termsArray.getJsonObject(i);
                        Intrinsics.checkNotNullExpressionValue(termJson, "terms.getJSONObject(i)");
                        terms.add(termCompanion.fromJson(termJson));
                    }
                }
                // The amount casts throw ClassCastException if the paths hold non-string values,
                // which also lands in the catch.
                limits = new LoanLimits((String) loanMax, (String) loanMin, (String) loanAffectation, terms);
            } catch (Exception e) {
                e.getMessage();
                limits = new LoanLimits(null, null, null, null, 15);
            }
            return limits;
        }
    }
}
