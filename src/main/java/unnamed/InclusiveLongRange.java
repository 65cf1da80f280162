/*
 * Closed range of long values from first to last with step 1; a range whose start is above its end
 * is empty. Membership, equality, hashing and the text form all read the inherited first and last
 * bounds.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A range of values of type `Long`.
 */
public final class InclusiveLongRange extends gu8 implements ComparableRange {
	public InclusiveLongRange(long start, long endInclusive) {
		super(start, endInclusive, 1L);
	}

	public boolean containsLong(long value) {
		return first <= value && value <= last;
	}

	@NotNull
	public static final InclusiveLongRange.Companion Companion = new InclusiveLongRange.Companion((DefaultConstructorMarker)null);
	@NotNull
	public static final InclusiveLongRange EMPTY = new InclusiveLongRange(1L, 0L);

	public static final class Companion {

		public Companion(DefaultConstructorMarker marker) {
		}
	}

	@Override
	public boolean contains(Comparable value){
		// The value must be a Number, or the cast throws ClassCastException.
		return(containsLong(((Number)value).longValue()));
	}

	@Override
	public boolean equals(@Nullable Object other){
		if(other instanceof InclusiveLongRange){
			// Any two empty ranges are equal whatever their bounds, so 5..2 equals 1..0.
			return(isEmpty() && ((InclusiveLongRange)other).isEmpty()) || (first == ((InclusiveLongRange)other).first && last == ((InclusiveLongRange)other).last);
		}
		return(false);
	}

	@NotNull
	@Override
	public Comparable getEndInclusive(){
		return(Long.valueOf(last));
	}

	@NotNull
	@Override
	public Comparable getStart(){
		return(Long.valueOf(first));
	}

	@Override
	public int hashCode(){
		int			result;
		
		if(isEmpty()){
			// Every empty range hashes to -1, which keeps hashCode consistent with equals treating
			// all empty ranges as equal.
			result = -1;
		}else{
			// Each long is folded to an int by XOR-ing its high and low 32 bits, then combined as
			// 31 times first plus last; for 1..3 that gives 31 + 3 = 34.
			result = ((((int)(first ^ (first >>> 32))) * 31) + ((int)(last ^ (last >>> 32))));
		}
		return(result);
	}

	@Override
	public boolean isEmpty(){
		return(first > last);
	}

	@NotNull
	@Override
	public String toString(){
		String		format;

		format = first + ".." + last;
		return(format);
	}

}
