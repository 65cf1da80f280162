/*
 * Static helpers over segmented byte buffers whose segments form a ring: following next from the
 * last segment leads back to head. rangeEquals compares a byte array with buffer data that may
 * span segments. readUtf8Line reads a line ending at a known newline index, dropping a preceding
 * CR. selectPrefix walks a trie packed into an int array to find which option the buffer starts
 * with. Each walker keeps a cursor (data, pos, limit) and reloads it from segment.next whenever
 * pos reaches limit.
 */
package unnamed;

import java.io.EOFException;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class BufferUtilKt {
    public static final int SEGMENTING_THRESHOLD = 4096;

    /**
     * The 16 ASCII bytes of the lowercase hex digits. Index equals nibble value, so index 10 gives
     * 'a' and 15 gives 'f'.
     */
    @NotNull
    public static final byte[] HEX_DIGIT_BYTES;

    /**
     * Equals Long.MIN_VALUE / 10, so multiplying a negative accumulator below it by 10 would
     * overflow a long.
     */
    public static final long OVERFLOW_ZONE = -922337203685477580L;
    public static final long OVERFLOW_DIGIT_START = -7;

    static {
        String digits = "0123456789abcdef";
        Intrinsics.checkNotNullParameter(digits, "$this$asUtf8ToByteArray");
        byte[] bytes = digits.getBytes(TextCharsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        HEX_DIGIT_BYTES = bytes;
    }

    /**
     * Compares bytes[bytesOffset, bytesLimit) with the buffer starting at segmentPos in segment,
     * crossing into later segments as needed. An empty range returns true. The chain must hold
     * enough bytes, or the next-segment null check throws.
     */
    public static final boolean rangeEquals(@NotNull BufferSegment segment, int segmentPos, @NotNull byte[] bytes, int bytesOffset, int bytesLimit) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        Intrinsics.checkNotNullParameter(bytes, "bytes");

        int segmentLimit = segment.limit;
        byte[] currentSegment = segment.data;
        int currentSegmentPos = segmentPos;

        for (int i = bytesOffset; i < bytesLimit; i++) {
            // At a segment's end, switches to the next segment's readable window, which starts at
            // its pos rather than 0.
            if (currentSegmentPos == segmentLimit) {
                BufferSegment nextSegment = segment.next;
                Intrinsics.checkNotNull(nextSegment);
                segment = nextSegment;
                currentSegment = nextSegment.data;
                segmentPos = nextSegment.pos;
                segmentLimit = nextSegment.limit;

                currentSegmentPos = segmentPos;
            }

            if (currentSegment[currentSegmentPos] != bytes[i]) {
                return false;
            }
            currentSegmentPos++;
        }

        return true;
    }

    @NotNull
    public static final String readUtf8Line(@NotNull SegmentedBuffer buffer, long newline) throws EOFException {
        Intrinsics.checkNotNullParameter(buffer, "$this$readUtf8Line");
        // Index 0 means the newline is the first byte, so there is no preceding byte to test for
        // CR. An empty string is read and the newline skipped.
        if (newline <= 0) {
            String result = buffer.readUtf8(newline);
            buffer.skip(1);
            return result;
        } else {
            long crIndex = newline - 1;
            // Byte 13 is CR. For "ab\r\n" with newline 3, crIndex 2 holds CR, so "ab" is returned
            // and both CR and LF are skipped.
            if (buffer.getByte(crIndex) == (byte) 13) {
                String result = buffer.readUtf8(crIndex);
                buffer.skip(2);
                return result;
            } else {
                String result = buffer.readUtf8(newline);
                buffer.skip(1);
                return result;
            }
        }
    }

    /**
     * Returns the index of the longest option that prefixes the buffer, or -1 when none does. When
     * selectTruncated is set, it returns -2 if the data runs out before a longer option could be
     * ruled out.
     */
    public static final int selectPrefix(@NotNull SegmentedBuffer buffer, @NotNull SelectOptions options, boolean selectTruncated) {
        Intrinsics.checkNotNullParameter(buffer, "$this$selectPrefix");
        Intrinsics.checkNotNullParameter(options, "options");

        BufferSegment head = buffer.head;
        if (head == null) {
            // An empty buffer can never decide a match, so it reports truncation when asked and no
            // match otherwise.
            return selectTruncated ? -2 : -1;
        }

        byte[] data = head.data;
        int pos = head.pos;
        int limit = head.limit;

        int[] trie = options.trie;
        int triePos = 0; // Posición en la trie
        int result = -1; // Resultado
        BufferSegment segment = head; // Segmento actual
        byte b;
        int triePrefixLen;
        int i;

        while (true) {
            // Each trie node starts with a byte count and the index of the option that ends here,
            // or -1. A negative count marks a scan node of that many literal bytes. A non-negative
            // count marks a select node of count candidate bytes followed by count next steps.
            int trieByteCount = trie[triePos++];
            int triePrefixStart = trie[triePos++];
            if (triePrefixStart != -1) {
                // An option ending at this node becomes the fallback answer if a longer match
                // fails later.
                result = triePrefixStart;
            }
            // A null segment means all data was consumed at a node boundary, so the fallback found
            // so far is used.
            if (segment == null) {
                break;
            }

            if (trieByteCount < 0) {
                // Prefijos de trie: comparar bytes
                triePrefixLen = triePos + (trieByteCount * -1);
                while (true) {
                    b = data[pos++]; // Leer byte de buffer
                    i = triePos; // Posición de trie
                    triePos++;
                    if ((b & 0xff) != trie[i]) {
                        return result;
                    }

                    boolean scanOrSelect = (triePos == triePrefixLen); // Fin de trie
                    if (pos == limit) { // Fin de segmento, cambiar al siguiente
                        Intrinsics.checkNotNull(segment);
                        segment = segment.next;
                        Intrinsics.checkNotNull(segment);
                        pos = segment.pos;
                        data = segment.data;
                        limit = segment.limit;
                        // Returning to head means every segment has been read.
                        if (segment == head) { // No más datos
                            if (!scanOrSelect) {
                                // Data ended partway through a scan node's literals.
                                return !selectTruncated ? result : -2;
                            }
                            segment = null;
                        }
                    }
                    if (scanOrSelect) {
                        // The entry after the literals is a final option index when non-negative,
                        // or the negated position of the next node.
                        int nextStep = trie[triePos];
                        if (nextStep >= 0) {
                            return nextStep;
                        }
                        triePos = -nextStep;
                        break;
                    }
                }
            } else {
                // Opciones de selección: leer un byte
                b = data[pos++];
                // Candidate bytes occupy triePos to triePrefixLen-1. Each byte's next step sits
                // trieByteCount entries further on.
                triePrefixLen = triePos + trieByteCount;
                i = triePos;
                while (true) {
                    if (i == triePrefixLen) {
                        // No candidate matched this byte, so the best option seen so far wins.
                        return result;
                    }
                    if ((b & 0xff) == trie[i]) {
                        int nextStep = trie[i + trieByteCount];
                        if (pos == limit) {
                            segment = segment.next;
                            Intrinsics.checkNotNull(segment);
                            pos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        if (nextStep >= 0) {
                            return nextStep;
                        }
                        triePos = -nextStep;
                        break;
                    }
                    i++;
                }
            }
        }

        // Data ran out exactly between nodes, so a longer option could still have matched.
        return !selectTruncated ? result : -2;
    }
}
