/*
 * Static helpers for checking input (date digits inside a serial, runs of sequential or repeated
 * characters, comma-separated emails, usernames, card prefixes, 22-digit identifiers with two
 * weighted check digits), for formatting text (title case, collapsed spaces, Base64) and for
 * reading resources (route entries from an XML resource, a density qualifier, resource ids by
 * name). The methods keep no shared state, and each regex-based check compiles its Pattern again
 * on every call. isValidIdentifier splits its input and hands the two parts to isValidChecksum8
 * and isValidChecksum14, which both turn characters into numbers through digitValue.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;

import ar.bramevan.ApplicationContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

/**
 * Class for common application tasks.
 * 
 */
public class AppUtils2 {

	/* App Images Densities */
	public static final String LDPI = "ldpi";
	public static final String MDPI = "mdpi";
	public static final String HDPI = "hdpi";
	public static final String XHDPI = "xhdpi";
	public static final String XXHDPI = "xxhdpi";
	public static final String XXXHDPI = "xxxhdpi";

	/**
	 * Integer.parseInt on a one-character string, so a non-digit such as 'A' throws
	 * NumberFormatException; the checksum methods catch it and answer false.
	 */
	public static int digitValue(char number) {
		return Integer.parseInt(String.valueOf(number));
	}

    /**
     * Devuelve true si la cadena contiene los digitos de la fecha en alguno
     * de sus ordenes
     */
    public static boolean containsDateDigits(String serial, String dateStr) {
        //Formato dd/mm/yyyy
        Pattern datePattern = Pattern.compile("^(\\d{1,2})\\/(\\d{1,2})\\/(\\d{4})$");
        // The regex accepts one or two digits for day and month, so "5/3/2021" passes; a null or
        // empty serial or date, or any other format, gives false.
        if (TextUtils.isEmpty(serial) || TextUtils.isEmpty(dateStr) || !datePattern.matcher(dateStr).find()) {
            return false;
        }

        // Parts are kept exactly as written, with no zero padding, so "05/03/2021" gives day "05",
        // month "03", year "2021" and shortYear "21".
        String day = dateStr.split("/")[0];
        String month = dateStr.split("/")[1];
        String year = dateStr.split("/")[2];
        String shortYear = year.substring(2,4);

        // These are all six orders of day and month with the four-digit year and all six with the
        // two-digit year; for "05/03/2021" the serial "AB210305" matches through
        // shortYear+month+day.
        if(serial.contains(year+month+day) || serial.contains(year+day+month) ||
                serial.contains(day+month+shortYear) || serial.contains(day+shortYear+month) ||
                serial.contains(month+day+shortYear) || serial.contains(month+shortYear+day) ||
                serial.contains(shortYear+day+month) || serial.contains(shortYear+month+day) ||
                serial.contains(day+month+year) || serial.contains(day+year+month) ||
                serial.contains(month+day+year) || serial.contains(month+year+day)){
            return true;
        }
        return false;
    }

	public static String base64Encode(String data) {
		// getBytes uses the platform default charset, and NO_WRAP keeps the output on one line; a
		// null argument throws.
		return Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
	}

	/**
	 * Devuelve las rutas definidas en el XML de rutas
	 */
	public static RouteList readRoutesXml(Context context) throws Exception {
		// Reads R.xml.routes into a RouteList, one BankConfig per "route" element, with attributes
		// mapped by name and unknown ones ignored.
		RouteList routes = new RouteList();

		String name, value;
		BankConfig route = null;
		Date fromDate;

		XmlResourceParser xrp = context.getResources().getXml(R.xml.routes);
		try {

		xrp.next();
		xrp.nextTag();
		// The require call only checks that a start tag is current, because it compares the name
		// with the parser's own current name.
		xrp.require(XmlPullParser.START_TAG, null, xrp.getName());
		int eventType = xrp.nextTag();
		// The loop ends at the end of the document or at the first tag not named "route", such as
		// the enclosing end tag.
		while (eventType != XmlPullParser.END_DOCUMENT && xrp.getName().equalsIgnoreCase("route")) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				route = new BankConfig();
				for (int i = 0; i < xrp.getAttributeCount(); i++) {
					name = xrp.getAttributeName(i);
					value = xrp.getAttributeValue(i);
					switch (name) {
					case "name":
						route.name = value;
						break;
					case "id":
						route.id = value;
						break;
					case "bankingServer":
						route.bankingServer = value;
						break;
					case "dateFrom":
						fromDate = null;
						try {
							// Dates must be yyyy-MM-dd; a parse failure is printed and stored as
							// null. SimpleDateFormat is lenient by default, so "2021-13-01"
							// becomes January 2022.
							fromDate = new SimpleDateFormat("yyyy-MM-dd").parse(value);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						route.dateFrom = fromDate;
						break;
					case "dateTo":
						Date toDate = null;
						try {
							toDate = new SimpleDateFormat("yyyy-MM-dd").parse(value);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						route.dateTo = toDate;
						break;
					case "tokenServer":
						route.tokenServer = value;
						break;
					default:
						break;
					}
				}
				routes.routes.add(route);
				// Moves to the route's end tag, so each route must hold nothing but whitespace,
				// otherwise nextTag throws.
				xrp.nextTag();
				break;
			case XmlPullParser.END_TAG:
				break;
			case XmlPullParser.TEXT:
				break;
			}
			eventType = xrp.nextTag();
		}

		return routes;
		} finally {
			// The parser is closed on every exit, and parse errors reach the caller through the
			// throws clause.
			xrp.close();
		}
	}

	/**
	 * Matches the exact text of the density float, so only 0.75, 1.0, 1.5, 2.0, 3.0 and 4.0 map
	 * directly; any other value, for example 2.625, falls back to hdpi.
	 */
	public static String getDensityQualifier(Activity activity) {
		String densityQualifier;
		switch (String.valueOf(activity.getResources().getDisplayMetrics().density)) {
		case "0.75":
			densityQualifier = LDPI;
			break;
		case "1.0":
			densityQualifier = MDPI;
			break;
		case "1.5":
			densityQualifier = HDPI;
			break;
		case "2.0":
			densityQualifier = XHDPI;
			break;
		case "3.0":
			densityQualifier = XXHDPI;
			break;
		case "4.0":
			densityQualifier = XXXHDPI;
			break;
		default:
			densityQualifier = HDPI;
			break;
		}
		return densityQualifier;
	}

	public static int getResourceId(String resourceName, String type) {
		String packageName = ApplicationContext.getInstance().getPackageName();
		Resources resources = ApplicationContext.getInstance().getResources();
		// Looks up the name in the package taken from the ApplicationContext singleton, not from a
		// caller's context; getIdentifier returns 0 when no resource matches.
		return resources.getIdentifier(resourceName, type, packageName);
	}

	public static boolean hasSequentialDigits(String value) {
		Pattern pattern = Pattern
				.compile("012+|123+|234+|345+|456+|567+|678+|789+|987+|876+|765+|654+|543+|432+|321+");
		return pattern.matcher(value).find();
	}

	public static boolean hasRepeatedChars(String value) {
		// True when any character in this list appears three or more times in a row, such as "aaa"
		// in "baaad"; characters outside the list, such as a space, never count.
		Pattern pattern = Pattern.compile("0{3,}|" + "1{3,}|" + "2{3,}|" + "3{3,}|" + "4{3,}|" + "5{3,}|" + "6{3,}|"
				+ "7{3,}|" + "8{3,}|" + "9{3,}|" + "A{3,}|" + "B{3,}|" + "C{3,}|" + "D{3,}|" + "E{3,}|" + "F{3,}|"
				+ "G{3,}|" + "H{3,}|" + "I{3,}|" + "J{3,}|" + "K{3,}|" + "L{3,}|" + "M{3,}|" + "N{3,}|" + "O{3,}|"
				+ "P{3,}|" + "Q{3,}|" + "R{3,}|" + "S{3,}|" + "T{3,}|" + "U{3,}|" + "V{3,}|" + "W{3,}|" + "X{3,}|"
				+ "Y{3,}|" + "Z{3,}|" + "a{3,}|" + "b{3,}|" + "c{3,}|" + "d{3,}|" + "e{3,}|" + "f{3,}|" + "g{3,}|"
				+ "h{3,}|" + "i{3,}|" + "j{3,}|" + "k{3,}|" + "l{3,}|" + "m{3,}|" + "n{3,}|" + "o{3,}|" + "p{3,}|"
				+ "q{3,}|" + "r{3,}|" + "s{3,}|" + "t{3,}|" + "u{3,}|" + "v{3,}|" + "w{3,}|" + "x{3,}|" + "y{3,}|"
				+ "z{3,}|" + "!{3,}|" + "\"{3,}|" + "#{3,}|" + "\\${3,}|" + "%{3,}|" + "&{3,}|" + "\\({3,}|" + "\\){3,}|"
				+ "\\*{3,}|" + "\\+{3,}|" + ",{3,}|" + "-{3,}|" + "\\.{3,}|" + "/{3,}|" + ":{3,}|" + ";{3,}|" + "<{3,}|"
				+ "={3,}|" + ">{3,}|" + "\\?{3,}|" + "@{3,}|" + "\\{{3,}|" + "\\|{3,}|" + "\\}{3,}|" + "~{3,}|"
				+ "\\[{3,}|" + "\\]{3,}|" + "\\^{3,}|" + "_{3,}|" + "'{3,}|" + "`{3,}");
		return pattern.matcher(value).find();
	}

	public static boolean containsAnyWord(final String value, final String words) {
		// Splits on single spaces, skips words of three characters or fewer and compares without
		// case: value "Juan Perez" with words "perez sa" is true through "perez".
		String[] wordsSearch = words.split(" ");
		for (String word : wordsSearch) {
			if(word.length() > 3 && value.toLowerCase().contains(word.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	public static boolean isValidCardPrefix(String cardId) {
		boolean isValid = false;
		String defaultCardIdPrefix = "285";
		// Needs "285" first and '5' or '6' as the ninth character, so "285000005" is valid; a
		// string shorter than three, or one with the prefix but under nine characters, throws.
		if (cardId.substring(0, 3).equals(defaultCardIdPrefix)) {
			String missing = String.valueOf(cardId.charAt(8));
			isValid = missing.equals("5") || missing.equals("6");
		}
		return isValid;
	}

	public static boolean areValidEmails(String value) {
		if (!TextUtils.isEmpty(value)) {
			String[] emails = value.trim().split(",");
			for (String email : emails) {
				boolean isValid = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
				String patternPoint = "^(?!.*?[.]{2}).+$";
				Pattern pattern = Pattern.compile(patternPoint);
				// This check runs on the whole value rather than on the entry, so two dots in a
				// row anywhere reject the list.
				boolean isValidPoint = pattern.matcher(value).find();
				if (!isValid || !isValidPoint) {
					return false;
				}
			}
			return true;
		} else {
			// Null or empty input counts as valid.
			return true;
		}
	}

	/**
	 * Transforma la cadena de texto a formato capital cada palabra
	 */
	public static String toTitleCase(String value) {
		if (!TextUtils.isEmpty(value)) {
			// Empty pieces from repeated spaces are skipped, so "  jUAN   pérez " becomes "Juan
			// Pérez".
			String[] words = value.trim().split(" ");
			StringBuilder builder = new StringBuilder();

			if (words.length > 0) {
				// A value of only whitespace trims to "" and yields an empty result.
				if (!(words[0].length() > 0)) {
					return builder.toString();
				}
				builder.append(Character.toUpperCase(words[0].charAt(0)));
				builder.append(words[0].subSequence(1, words[0].length()).toString().toLowerCase());
				for (int i = 1; i < words.length; i++) {
					if (!TextUtils.isEmpty(words[i])) {
						builder.append(" ");
						builder.append(Character.toUpperCase(words[i].charAt(0)));
						builder.append(words[i].subSequence(1, words[i].length()).toString().toLowerCase());
					}
				}
			} else {
				return builder.toString();
			}
			return builder.toString();
		} else {
			return "";
		}
	}

	public static String normalizeSpaces(String text) {
		// Only the space character is collapsed, not tabs; null or empty text is returned as
		// given.
		return !TextUtils.isEmpty(text) ? text.trim().replaceAll(" +", " ") : text;
	}

	/**
	 * Validates if the username is correct.
	 *
	 */
	public static boolean isValidUsername(String name) {
		// Every character must be a letter, digit, dot or hyphen, so "juan.p" passes and "juan_p"
		// fails; null or fewer than six characters is false.
		String expression = "^[a-zA-Z0-9.-](?:[a-zA-Z0-9.-]*[a-zA-Z0-9.-])?$";
		Pattern pattern = Pattern.compile(expression);
		return name != null && name.length() >= 6 && pattern.matcher(name).find();
	}

	public static boolean isValidIdentifier(String id) {
		boolean isValid = false;
		try {
			// The first 8 characters go to isValidChecksum8 and the last 14 to isValidChecksum14;
			// any exception, including a null id, gives false.
			if(id.length() == 22) {
				String majorSequence = id.substring(0, 8);
				String minorSequence = id.substring(8, 22);
				isValid = isValidChecksum8(majorSequence) && isValidChecksum14(minorSequence);
			}
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}

	public static boolean isValidChecksum8(String minorNumber) {
		if (minorNumber.length() != 8)
			return false;
		boolean response = false;
		try {
			char[] sequence = minorNumber.substring(0, 3).toCharArray();
			int digit = digitValue(minorNumber.toCharArray()[3]);
			char[] sequenceFolio = minorNumber.substring(4, 7).toCharArray();

			int digitFolio = digitValue(minorNumber.toCharArray()[7]);

			// Weights by position 0 to 6 are 7, 1, 3, 9, 7, 1, 3, and position 7 holds the check
			// digit. For "1234567x" the sum is 7+2+9+36+35+6+21=116, so the check digit is 4.
			int sum = digitValue(sequence[0]) * 7
					+ digitValue(sequence[1])
					+ digit * 9
					+ digitValue(sequence[2]) * 3
					+ digitValue(sequenceFolio[0]) * 7
					+ digitValue(sequenceFolio[1])
					+ digitValue(sequenceFolio[2]) * 3;

			// The outer modulo maps a sum ending in 0 to check digit 0 instead of 10.
			int checkDigit = (10 - (sum % 10)) % 10;

			if (checkDigit == digitFolio) {
				response = true;
			}
		} catch (Exception e) {
			response = false;
		}
		return response;
	}

	public static boolean isValidChecksum14(String majorNumber) {
		if (majorNumber.length() != 14)
			return false;
		boolean response = false;
		try {
			int digit = digitValue(majorNumber.toCharArray()[13]);
			char[] sequence = majorNumber.toCharArray();

			// Weights 3, 9, 7, 1 repeat over positions 0 to 12, and position 13 holds the check
			// digit; for "10000000000007" the sum is 3 and the check digit (10-3)%10=7 matches.
			int sum = digitValue(sequence[0]) * 3
					+ digitValue(sequence[1]) * 9
					+ digitValue(sequence[2]) * 7
					+ digitValue(sequence[3])
					+ digitValue(sequence[4]) * 3
					+ digitValue(sequence[5]) * 9
					+ digitValue(sequence[6]) * 7
					+ digitValue(sequence[7])
					+ digitValue(sequence[8]) * 3
					+ digitValue(sequence[9]) * 9
					+ digitValue(sequence[10]) * 7
					+ digitValue(sequence[11])
					+ digitValue(sequence[12]) * 3;

			int checkDigit = (10 - (sum % 10)) % 10;

			if (checkDigit == digit) {
				response = true;
			}
		} catch (Exception e) {
			return false;
		}
		return response;
	}
}
