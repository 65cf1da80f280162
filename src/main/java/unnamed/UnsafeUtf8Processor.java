/*
 * Decodes, checks and encodes UTF-8, reading and writing array bytes through UnsafeMemory rather
 * than by plain indexing. decodeString turns a byte range into a String. encodeIntoBytes scans a
 * byte range and returns 0 when it is well-formed, -1 when it is malformed, or a state built from
 * the tail when a sequence is cut off. encodeCharSequence writes chars as UTF-8 into a byte array
 * and returns the end position. Each method first checks its range, then runs a fast loop over
 * single-byte data before handling sequences one at a time. decodeTrailing builds the cut-off
 * state that encodeIntoBytes returns.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzih;

public final class UnsafeUtf8Processor extends Utf8Processor {

	@Override
	public final String decodeString(byte[] bytes, int offset, int size) throws zzih {
		// A negative offset, size or leftover length sets the sign bit of the OR, so one test
		// covers all three. For example, length 10, offset 4 and size 8 give 10-4-8 = -2, which
		// leads to the exception below.
		if ((offset | size | (bytes.length - offset - size)) >= 0) {
			int offsetLimit = offset + size;
			// No sequence yields more chars than it has bytes, so size chars are always enough.
			char[] chars = new char[size];
			int charsIndex = 0;

			// Fast path: copies the leading run of bytes that JsonUtils.isOneByte accepts, one
			// char per byte, and stops at the first rejected byte without consuming it.
			while (offset < offsetLimit) {
				byte currentByte = UnsafeMemory.getByte(bytes, offset);
				if (!JsonUtils.isOneByte(currentByte)) {
					break;
				}

				++offset;
				chars[charsIndex++] = (char) currentByte;
			}

			while (offset < offsetLimit) {
				byte curr = UnsafeMemory.getByte(bytes, offset++);
				// After one single-byte hit, the following run of single-byte values is drained in
				// a tight loop.
				if (JsonUtils.isOneByte(curr)) {
					chars[charsIndex++] = (char) curr;

					while (offset < offsetLimit) {
						byte next = UnsafeMemory.getByte(bytes, offset);
						if (!JsonUtils.isOneByte(next)) {
							break;
						}

						offset++;
						chars[charsIndex++] = (char) next;
					}
				} else if (curr < -32) {
					if (offset >= offsetLimit) {
						throw zzih.zzh();
					}

					JsonUtils.handleTwoBytes(curr, UnsafeMemory.getByte(bytes, offset++), chars, charsIndex++);
				} else if (curr < -16) {
					if (offset >= offsetLimit - 1) {
						throw zzih.zzh();
					}

					JsonUtils.handleThreeBytes(curr, UnsafeMemory.getByte(bytes, offset++), UnsafeMemory.getByte(bytes, offset++), chars, charsIndex++);
				} else {
					// Everything else goes to the four-byte handler, which needs three more bytes.
					if (offset >= offsetLimit - 2) {
						throw zzih.zzh();
					}

					JsonUtils.handleFourBytes(curr, UnsafeMemory.getByte(bytes, offset++), UnsafeMemory.getByte(bytes, offset++), UnsafeMemory.getByte(bytes, offset++), chars, charsIndex++);
					// handleFourBytes gets the first index, and charsIndex then moves on by two in
					// total.
					++charsIndex;
				}
			}

			// Only the filled prefix of chars becomes the String.
			return new String(chars, 0, charsIndex);
		} else {
			throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", Integer.valueOf(bytes.length), Integer.valueOf(offset), Integer.valueOf(size)));
		}
	}

	@Override
	public final int encodeIntoBytes(int state, byte[] bytes, int index, int limit) {
		// Same sign-bit test as in decodeString: a negative index or limit, or a limit past the
		// array end, throws.
		if ((index | limit | bytes.length - limit) >= 0) {
			long offset = (long) index;
			int remaining = (int) ((long) limit - offset);
			int below16;

			// For ranges of 16 bytes or more, the non-negative (ASCII) bytes at the start are
			// counted first. below16 ends as the index of the first negative byte, or as the whole
			// range if there is none. Shorter ranges go straight to the main loop.
			if (remaining >= 16) {
				asciiScan:
				{
					long offset2 = offset;

					for (below16 = 0; below16 < remaining; ++below16) {
						long nextOffset = offset2 + 1L;
						if (UnsafeMemory.getByte(bytes, offset2) < 0) {
							break asciiScan;
						}

						offset2 = nextOffset;
					}

					below16 = remaining;
				}
			} else {
				below16 = 0;
			}

			// Skips the ASCII prefix that was just counted.
			remaining = remaining - below16 + 0;
			offset += (long) below16;
			byte current = 0;

			while (true) {
				while (true) {
					// Non-negative bytes are consumed one at a time in the else branch; a negative
					// byte or the end of the range enters this branch.
					if (remaining <= 0 || (current = UnsafeMemory.getByte(bytes, offset)) < 0) {
						// Reaching the end with no sequence open means the whole range is
						// well-formed.
						if (remaining == 0) {
							return 0;
						}

						remaining--;
						offset++;
						// Signed values below -32 (0xE0) are handled as two-byte leads.
						if (current < -32) {
							// A two-byte lead that is the last byte is returned as the state
							// itself.
							if (remaining == 0) {
								return current;
							}

							remaining--;

							// Values below -62 (0xC2) cover stray continuation bytes and the
							// overlong leads 0xC0 and 0xC1.
							if (current < -62) {
								return -1;
							}

							// A continuation byte must be in 0x80..0xBF, which is at most -65 when
							// signed.
							if (UnsafeMemory.getByte(bytes, offset++) > -65) {
								return -1;
							}
						} else if (current < -16) {
							// With too few bytes left, decodeTrailing turns the lead and the bytes
							// that remain into a state.
							if (remaining < 2) {
								return decodeTrailing(bytes, current, offset, remaining);
							}

							remaining -= 2;
							byte nextByte = UnsafeMemory.getByte(bytes, offset++);
							// The second byte must be a continuation byte. After lead 0xE0 (-32)
							// it must be at least 0xA0 (-96), which excludes overlong forms. After
							// 0xED (-19) it must be below 0xA0, which excludes surrogate code
							// points.
							if (nextByte <= -65 && (current != -32 || nextByte >= -96) && (current != -19 || nextByte < -96)) {
								if (UnsafeMemory.getByte(bytes, offset++) > -65) {
									return -1;
								}
								continue;
							} else {
								return -1;
							}
						} else {
							if (remaining < 3) {
								return decodeTrailing(bytes, current, offset, remaining);
							}

							remaining -= 3;
							byte nextByte = UnsafeMemory.getByte(bytes, offset++);
							// The shift test keeps the second byte within the range its lead
							// allows and rejects leads above 0xF4. For lead 0xF4 (-12) and second
							// byte 0x90 (-112), (-112 + 112 + (-12 << 28)) >> 30 = 1, so code
							// points from U+110000 up are refused. For lead 0xF0, a second byte
							// below 0x90 gives -1, which is an overlong form.
							if (nextByte <= -65 && (nextByte + 112 + (current << 28) >> 30) == 0) {
								if (UnsafeMemory.getByte(bytes, offset++) <= -65) {
									if (UnsafeMemory.getByte(bytes, offset++) > -65) {
										return -1;
									}
									continue;
								}
								return -1;
							}

							return -1;
						}
					} else {
						remaining--;
						offset++;
					}
				}

			}
		} else {
			throw new ArrayIndexOutOfBoundsException(String.format("Array length=%d, index=%d, limit=%d", Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(limit)));
		}
	}

	@Override
	public final int encodeCharSequence(CharSequence in, byte[] out, int offset, int length) {
		long current = (long) offset;
		long offsetLimit = (long) length + current;
		int inLength = in.length();
		// This fails early only when there are more chars than output bytes, or when the range
		// runs past out. Overruns caused by multi-byte chars are caught per char below.
		if (inLength > length || out.length - length < offset) {
			char failedChar = in.charAt(inLength - 1);
			int totalLength = offset + length;
			String message = "Failed writing " + failedChar + " at index " + totalLength;
			throw new ArrayIndexOutOfBoundsException(message);
		} else {
			int index;
			char value;
			// ASCII fast path: one byte per char until the first char of 128 or more.
			for (index = 0; index < inLength; ++index) {
				value = in.charAt(index);
				if (value >= 128) {
					break;
				}

				UnsafeMemory.putByte(out, current, (byte) value);
				++current;
			}

			// The result is the end position in out, not a byte count. For example, offset 5 and
			// "abc" return 8.
			if (index == inLength) {
				return (int) current;
			} else {
				long offset2;
				while (index < inLength) {
					value = in.charAt(index);
					// Each branch checks for room before it writes, and falls through to the next
					// branch when there is too little.
					if (value < 128 && current < offsetLimit) {
						UnsafeMemory.putByte(out, current++, (byte) value);
					} else if (value < 2048 && current <= offsetLimit - 2L) {
						offset2 = current + 1L;
						// 960 (0x3C0) leaves 0xC0 in the low byte after the cast. For 'é' (233),
						// this writes 0xC3 and then 0xA9.
						UnsafeMemory.putByte(out, current, (byte) (960 | value >>> 6));
						current = offset2 + 1L;
						UnsafeMemory.putByte(out, offset2, (byte) (128 | value & 63));
					} else {
						// Chars outside the surrogate range take three bytes; 480 (0x1E0) leaves
						// 0xE0 in the low byte after the cast.
						if ((value < '\ud800' || '\udfff' < value) && current <= offsetLimit - 3L) {
							offset2 = current + 1L;
							UnsafeMemory.putByte(out, current, (byte) (480 | value >>> 12));
							current = offset2 + 1L;
							UnsafeMemory.putByte(out, offset2, (byte) (128 | value >>> 6 & 63));
							UnsafeMemory.putByte(out, current, (byte) (128 | value & 63));
							++current;
						} else if (current <= offsetLimit - 4L) {
							if (index + 1 != inLength) {
								++index;
								char next = in.charAt(index);
								if (Character.isSurrogatePair(value, next)) {
									int codePoint = Character.toCodePoint(value, next);
									offset2 = current + 1L;
									UnsafeMemory.putByte(out, current, (byte) (240 | codePoint >>> 18));
									current = offset2 + 1L;
									UnsafeMemory.putByte(out, offset2, (byte) (128 | codePoint >>> 12 & 63));
									offset2 = current + 1L;
									UnsafeMemory.putByte(out, current, (byte) (128 | codePoint >>> 6 & 63));
									current = offset2 + 1L;
									UnsafeMemory.putByte(out, offset2, (byte) (128 | codePoint & 63));
									++index;
									continue;
								}
							}
							--index;

							throw new UnpairedSurrogateException(index, inLength);
						} else {
							// Out of room: a lone surrogate is reported as
							// UnpairedSurrogateException, and any other char as lack of space.
							if (!('\ud800' <= value && value <= '\udfff') || index + 1 != inLength && Character.isSurrogatePair(value, in.charAt(index + 1))) {
								String badChar = "Failed writing " + value + " at index " + current;
								throw new ArrayIndexOutOfBoundsException(badChar);
							}

							throw new UnpairedSurrogateException(index, inLength);

						}
					}

					++index;
				}

			}

			return (int) current;
		}
	}

	/**
	 * position points just past the lead byte. Callers pass only 0 to 2 remaining bytes, so the
	 * default case is not reached from this class.
	 */
	public static int decodeTrailing(byte[] bytes, int first, long position, int remaining) {
		switch (remaining) {
			case 0:
				return Utf8Validator.incompleteStateFor(first);
			case 1:
				return Utf8Validator.incompleteStateFor(first, UnsafeMemory.getByte(bytes, position));
			case 2:
				return Utf8Validator.incompleteStateFor(first, UnsafeMemory.getByte(bytes, position), UnsafeMemory.getByte(bytes, position + 1L));
			default:
				throw new AssertionError();
		}
	}

}
