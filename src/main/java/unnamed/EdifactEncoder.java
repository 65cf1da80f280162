/*
 * Packs characters with values 32 to 94 into three-byte groups: each is reduced to six bits, four
 * six-bit values fill 24 bits, and those bits are written as bytes. a consumes input from context
 * in groups of four, appending each packed group to context.codewords, until wc7.g reports fewer
 * than four ahead. It then appends the value 31 and flushes the partial group, checking the
 * symbol's data capacity.
 */
package unnamed;

public final class EdifactEncoder implements tc7 {
	public static String encodeChunk(CharSequence codeword, int start) {
		// start must be before the end; fewer than four remaining values are padded with zeros.
		int remaining = codeword.length() - start;
		if(remaining == 0) {
			throw new IllegalStateException("StringBuilder must not be empty");
		}
		final char c1 = codeword.charAt(start);
		char c2 = 0;
		char c3 = 0;
		char c4 = 0;
		if(remaining >= 2) {
			c2 = codeword.charAt(start + 1);
			if(remaining >= 3) {
				c3 = codeword.charAt(start + 2);
				if(remaining >= 4) {
					c4 = codeword.charAt(start + 3);
				}
			}
		}
		// Example: values 1, 2, 3 and 4 give v = 262144 + 8192 + 192 + 4 = 270532, split into
		// bytes 4, 32 and 196. One value emits one byte, two emit two, and three or four emit
		// three.
		int v = (c1 << 18) + (c2 << 12) + (c3 << 6) + c4;
		char v1 = (char)((v >> 16) & 255);
		char v2 = (char)((v >> 8) & 255);
		char v3 = (char)(v & 255);
		StringBuilder enc = new StringBuilder(3);
		enc.append(v1);
		if(remaining >= 2) {
			enc.append(v2);
		}
		if(remaining >= 3) {
			enc.append(v3);
		}
		return enc.toString();
	}

	@Override
	public void a(uc7 context) {
		StringBuilder buffer = new StringBuilder();
		while(true) {
			if(!context.d()) {
				break;
			}
			int c = context.b();
			int v;
			// 32 to 63 are kept as is and 64 to 94 become 0 to 30, so every buffered value fits in
			// six bits.
			if(c >= 32 && c <= 63) {
				buffer.append((char)c);
			} else if(c >= 64 && c <= 94) {
				v = c - 64;
				buffer.append((char)v);
			} else {
				wc7.b((char)c);
				throw null;
			}
			context.a++;
			if(buffer.length() < 4) {
				continue;
			}
			String encoded = EdifactEncoder.encodeChunk(buffer, 0);
			context.codewords.append(encoded);
			buffer.delete(0, 4);
			int v1 = wc7.g(context.msg, context.a, 4);
			if(v1 != 4) {
				context.newEncoding = 0;
				break;
			}
		}
		// The appended 31 also fits in six bits.
		buffer.append('\u001F');
		try {
			int bufferCount = buffer.length();
			if(bufferCount != 0) {
				if(bufferCount == 1) {
					context.e();
					int available = context.symbolInfo.dataCapacity - context.a();
					int remainingCodewords = context.c();
					if(remainingCodewords > available) {
						context.f(context.a() + 1);
						available = context.symbolInfo.dataCapacity - context.a();
					}
					if(remainingCodewords <= available && available <= 2) {
						return;
					}
				}
				if(bufferCount > 4) {
					throw new IllegalStateException("Count must not exceed 4");
				}
				int endpos = bufferCount - 1;
				String encoded = EdifactEncoder.encodeChunk(buffer, 0);
				boolean endOfSymbolReached = !context.d();
				boolean restForEncodable = endOfSymbolReached && endpos <= 2;
				if(endpos <= 2) {
					context.f(context.a() + endpos);
					int remainingCodewords = context.symbolInfo.dataCapacity - context.a();
					if(remainingCodewords >= 3) {
						restForEncodable = false;
						context.f(context.a() + encoded.length());
					}
				}
				if(restForEncodable) {
					context.symbolInfo = null;
					context.a = context.a - endpos;
				} else {
					context.codewords.append(encoded);
				}
			}
		} finally {
			// newEncoding is reset to 0 on every exit, including the early return and a thrown
			// exception.
			context.newEncoding = 0;
		}
	}
}
