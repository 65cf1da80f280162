/*
 * Byte string whose content is spread across several byte arrays. For n segments,
 * directory[0..n-1] holds each segment's cumulative end position in the logical string, and
 * directory[n..2n-1] holds the index where that segment's bytes start inside its own array.
 * Positional reads find the segment with CoroutineUtils.segment and translate the logical position
 * into an array index. Whole-value conversions such as utf8, base64, normalized and toString first
 * join everything into one ByteString through flatten.
 */
package unnamed;

import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SegmentedByteString extends ByteString {

    @NotNull
    public final transient byte[][] segments;

    @NotNull
    public final transient int[] directory;

    public SegmentedByteString(@NotNull byte[][] segments, @NotNull int[] directory) {
        // The parent is given the empty array, so every method that reads bytes must be overridden
        // here to use segments and directory.
        super(ByteString.EMPTY.data);
        Intrinsics.checkNotNullParameter(segments, "segments");
        Intrinsics.checkNotNullParameter(directory, "directory");
        this.segments = segments;
        this.directory = directory;
    }

    @Override // unnamed.ByteString
    @NotNull
    public String utf8() {
        return flatten().utf8();
    }

    @Override // unnamed.ByteString
    @NotNull
    public String base64() {
        return flatten().base64();
    }

    @Override // unnamed.ByteString
    @NotNull
    public ByteString digest(@NotNull String algorithm) {
        try {
            Intrinsics.checkNotNullParameter(algorithm, "algorithm");
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            int i = 0;
            int currentPos = 0;
            for (int length = this.segments.length; i < length; length = length) {
                int s = this.directory[length + i];
                int limit = this.directory[i];
                // The byte count per segment is its end minus the previous end; with directory [3,
                // 7, 2, 0], segment 0 feeds 3 bytes from index 2 and segment 1 feeds 4 bytes from
                // index 0.
                messageDigest.update(this.segments[i], s, limit - currentPos);
                i++;
                currentPos = limit;
            }
            byte[] digestBytes = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(digestBytes, "digest.digest()");
            return new ByteString(digestBytes);
        } catch (Throwable thrown) {
            // Any failure, including an unknown algorithm name, is rethrown as it is, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.ByteString
    @NotNull
    public ByteString normalized() {
        return flatten().normalized();
    }

    @Override // unnamed.ByteString
    public int size() {
        // The last cumulative end is the total length, e.g. 7 for directory [3, 7, 2, 0]; a
        // segments array of length 0 would index -1 here.
        return this.directory[this.segments.length - 1];
    }

    @Override // unnamed.ByteString
    public boolean equals(@Nullable Object other) {
        if (other != this) {
            if (other instanceof ByteString) {
                ByteString otherBytes = (ByteString) other;
                // Accepts any ByteString, so a segmented and a flat string holding the same bytes
                // compare equal; the size check runs first and avoids reading bytes when the
                // lengths differ.
                if (otherBytes.size() == size() && rangeEquals(0, otherBytes, 0, size())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // unnamed.ByteString
    @NotNull
    public byte[] internalArray() {
        // With no single backing array, this returns a freshly assembled array on every call.
        return copyBytes();
    }

    @Override // unnamed.ByteString
    @NotNull
    public byte[] copyBytes() {
        byte[] result = new byte[size()];
        int end = 0;
        int currentPos = 0;
        int destOffset = 0;
        for (int length = this.segments.length; end < length; length = length) {
            int s = this.directory[length + end];
            int limit = this.directory[end];
            byte[] segmentBytes = this.segments[end];
            int newSize = limit - currentPos;
            // Copies newSize bytes of this segment, starting at its start index s, into result at
            // destOffset. destOffset then grows by the same amount, so the segments land back to
            // back.
            ArraysHelper.copyInto(segmentBytes, result, destOffset, s, s + newSize);
            destOffset += newSize;
            currentPos = limit;
            end++;
        }
        return result;
    }

    @Override // unnamed.ByteString
    public byte getByte(int pos) {
        // Checks pos against the total size before any segment lookup.
        CoroutineUtils.checkOffsetAndCount(this.directory[this.segments.length - 1], pos, 1L);
        int segment = CoroutineUtils.segment(this, pos);
        int previousSegmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
        int i = this.directory[this.segments.length + segment];
        // With directory [3, 7, 2, 0], pos 4 lies in segment 1, whose previous end is 3 and whose
        // start index is 0, so the byte read is segments[1][1].
        return this.segments[segment][(pos - previousSegmentOffset) + i];
    }

    @Override // unnamed.ByteString
    public int hashCode() {
        int currentRangeEnd = this.hashCode;
        // The inherited hashCode field doubles as a cache, with 0 meaning not yet computed.
        // Content that hashes to exactly 0 is therefore recomputed on every call.
        if (currentRangeEnd != 0) {
            return currentRangeEnd;
        }
        int result = 1;
        int segment = 0;
        int start = 0;
        for (int length = this.segments.length; segment < length; length = length) {
            int s = this.directory[length + segment];
            int e = this.directory[segment];
            byte[] data = this.segments[segment];
            int end = (e - start) + s;
            while (s < end) {
                // Polynomial hash with base 31 over the bytes in logical order, starting from 1,
                // so the split into segments does not affect the result.
                result = (result * 31) + data[s];
                s++;
            }
            start = e;
            segment++;
        }
        this.hashCode = result;
        return result;
    }

    @Override // unnamed.ByteString
    public boolean rangeEquals(int offset, @NotNull byte[] other, int otherRangeStart, int byteCount) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Out-of-range arguments on either side yield false rather than an exception.
        if (offset >= 0 && offset <= size() - byteCount && otherRangeStart >= 0 && otherRangeStart <= other.length - byteCount) {
            int rangeEnd = byteCount + offset;
            int s = CoroutineUtils.segment(this, offset);
            int result = offset;
            while (result < rangeEnd) {
                int s2 = s == 0 ? 0 : this.directory[s - 1];
                int i = this.directory[s];
                int s3 = this.directory[this.segments.length + s];
                // Since (i - s2) + s2 is just i, this is the count of bytes up to the earlier of
                // the range end and this segment's end. For offset 2 and 3 bytes with ends [3, 7],
                // the first pass compares 1 byte and the second compares 2.
                int e = Math.min(rangeEnd, (i - s2) + s2) - result;
                // (result - s2) + s3 converts the logical position into an index within this
                // segment's array.
                if (!CoroutineUtils.arrayRangeEquals(this.segments[s], (result - s2) + s3, other, otherRangeStart, e)) {
                    return false;
                }
                otherRangeStart += e;
                result += e;
                s++;
            }
            return true;
        }
        return false;
    }

    @Override // unnamed.ByteString
    public boolean rangeEquals(int offset, @NotNull ByteString other, int otherOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only this string's bounds are checked here; bounds on other are left to
        // other.rangeEquals below.
        if (offset < 0 || offset > size() - byteCount) {
            return false;
        }
        int s = offset + byteCount;
        int s2 = CoroutineUtils.segment(this, offset);
        int limit = offset;
        while (limit < s) {
            int e = s2 == 0 ? 0 : this.directory[s2 - 1];
            int i = this.directory[s2];
            int s3 = this.directory[this.segments.length + s2];
            int e2 = Math.min(s, (i - e) + e) - limit;
            // Each piece is compared through other's byte-array overload, so other never needs to
            // know how this string is segmented.
            if (!other.rangeEquals(otherOffset, this.segments[s2], (limit - e) + s3, e2)) {
                return false;
            }
            otherOffset += e2;
            limit += e2;
            s2++;
        }
        return true;
    }

    @Override // unnamed.ByteString
    public void write(@NotNull Buffer buffer, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        int i = offset + byteCount;
        int segment = CoroutineUtils.segment(this, offset);
        int position = offset;
        while (position < i) {
            int currentRangeStart = segment == 0 ? 0 : this.directory[segment - 1];
            int e = this.directory[segment];
            int s = this.directory[this.segments.length + segment];
            // The piece length runs up to the earlier of the requested end and this segment's end;
            // e3 is the matching index inside the segment's array.
            int e2 = Math.min(i, (e - currentRangeStart) + currentRangeStart) - position;
            int e3 = (position - currentRangeStart) + s;
            Segment segmentToAppend = new Segment(this.segments[segment], e3, e3 + e2, true, false);
            Segment lastSegment = buffer.head;
            // An empty buffer gets a one-element circular list in which the new segment is its own
            // prev and next.
            if (lastSegment == null) {
                segmentToAppend.prev = segmentToAppend;
                segmentToAppend.next = segmentToAppend;
                buffer.head = segmentToAppend;
            } else {
                Intrinsics.checkNotNull(lastSegment);
                Segment previous = lastSegment.prev;
                Intrinsics.checkNotNull(previous);
                // Otherwise push is called on head.prev, which is the tail of the circular list.
                previous.push(segmentToAppend);
            }
            position += e2;
            segment++;
        }
        // The buffer size grows once, by the full requested count, after all pieces are linked.
        buffer.size += (long) byteCount;
    }

    /**
     * Builds a contiguous ByteString from copyBytes, so each caller pays a full-size copy per
     * call.
     */
    public final ByteString flatten() {
        return new ByteString(copyBytes());
    }

    @Override // unnamed.ByteString
    @NotNull
    public String toString() {
        return flatten().toString();
    }

    // Rethrows checked exceptions (such as NoSuchAlgorithmException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
