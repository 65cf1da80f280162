/*
 * Provides three ready converters that share one splitting routine in NameConverterImpl and differ
 * only in how characters are classified. toVariableName skips punctuation and cuts the rest into
 * words, using an action table indexed by the classes of neighbouring characters. It then
 * normalises each word's case, escapes characters a Java identifier cannot hold, and joins the
 * words in camel case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Converts names into Java variable names.
 */
public interface NameConverter {

	NameConverter standard = new NameConverterImpl();

	/**
	 * Overrides nothing, so it converts exactly as standard does.
	 */
	NameConverter smart = new NameConverterImpl() {


	};

	NameConverter jaxrpcCompatible = new NameConverterImpl() {
		@Override
		public int classify(char ch) {
			// Underscore gets class 2 here whatever the base classifier says, and the isPunct
			// below replaces the base punctuation set entirely.
			if (ch == '_')
				return 2;
			else
				return super.classify(ch);
		}

		@Override
		public boolean isPunct(char ch) {
			return ch == '.'
					|| ch == '-'
					|| ch == ';'
					|| ch == '\u00B7'
					|| ch == '\u0387'
					|| ch == '\u06DD'
					|| ch == '\u06DE';
		}
	};

	class NameConverterImpl extends NameCharClassifier implements NameConverter {

		public String toVariableName(String nonJavaName) {
			List<String> workList = new ArrayList<>();

			final int len = nonJavaName.length();
			int i = 0;
			while (i < len) {
				while (i < len && isPunct(nonJavaName.charAt(i)))
					i++;
				if (i >= len)
					break;

				int nlen = nonJavaName.length();
				int state = classify(nonJavaName.charAt(i));
				int bp = i + 1;
				// find where the current word ends, -1 when it runs to the end of the name
				while (true) {
					if (bp >= nlen) {
						bp = -1;
						break;
					}
					char c = nonJavaName.charAt(bp);
					int ct = classify(c);
					// The row is the previous character's class and the column the current one,
					// five columns per row. Action 0 breaks only at punctuation, 1 breaks when the
					// character after this one is lower case, 2 always breaks, and any other value
					// never breaks.
					byte action = actionTable[state * 5 + ct];
					if (action != 0
							? action != 1 ? action == 2 : bp < nlen - 1 && isLower(nonJavaName.charAt(bp + 1))
							: isPunct(c))
						break;
					bp++;
					state = ct;
				}

				String nextWord;
				if (bp == -1)
					nextWord = nonJavaName.substring(i);
				else
					nextWord = nonJavaName.substring(i, bp);
				// Only words that start in lower case are recased: "fOO" becomes "Foo", while a
				// word starting in upper case or with a digit keeps its case.
				if (isLower(nextWord.charAt(0)))
					nextWord = new StringBuilder(nextWord.length())
							.append(String.valueOf(nextWord.charAt(0)).toUpperCase(Locale.ENGLISH))
							.append(nextWord.substring(1).toLowerCase(Locale.ENGLISH)).toString();
				nlen = nextWord.length();
				// escape characters that are not allowed in Java identifiers
				for (int j = 0; j < nlen; j++) {
					if (!Character.isJavaIdentifierPart(nextWord.charAt(j))) {
						StringBuilder b = new StringBuilder(nextWord.substring(0, j));
						nlen = nextWord.length();
						for (int sx = j; sx < nlen; sx++) {
							char ch = nextWord.charAt(sx);
							if (Character.isJavaIdentifierPart(ch))
								b.append(ch);
							else {
								// Each illegal character becomes an underscore followed by four
								// zero-padded hex digits: '+' (0x2b) becomes "_002b".
								b.append('_');
								if (ch <= 0xF)
									b.append("000");
								else if (ch <= 0xFF)
									b.append("00");
								else if (ch <= 0xFFF)
									b.append('0');
								b.append(Integer.toString(ch, 16));
							}
						}
						nextWord = b.toString();
						break;
					}
				}
				workList.add(nextWord);
				if (bp == -1)
					break;
				else
					i = bp;
			}

			StringBuilder buf = new StringBuilder();
			if (!workList.isEmpty()) {
				// The first word is lowercased entirely and the rest are appended as built, so
				// words "foo" and "Bar" give "fooBar"; with no words the result is an empty
				// string.
				buf.append(workList.get(0).toLowerCase(Locale.ENGLISH));
				for (int k = 1; k < workList.size(); k++)
					buf.append(workList.get(k));
			}
			return buf.toString();
		}
	}

}
