/*
 * Converts parts of a parsed HTML element into typed values for view model fields. A subclass
 * implements assign. The helpers pick the element by options.cssQuery and options.index, extract
 * raw text from the element's text, its HTML or a named attribute, and optionally narrow it with
 * options.regex. They then convert it to the field's type using options.format and options.locale,
 * and setField writes the result through reflection. Conversion failures are rethrown unless the
 * field's @SkipOn annotation lists their type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.jspoon.annotation.SkipOn;

public abstract class FieldConverter<T> {

	public final BinderContext field;

	public final FieldConfig options;

	public FieldConverter(BinderContext field, FieldConfig options) {
		this.field = field;
		this.options = options;
	}

	/**
	 * Sets the value on the target object; null values are skipped.
	 * @throws FieldSetException
	 */
	public static void setField(BinderContext converter, Object viewModel, Object object) {
		// A null value leaves the field as it was, for example after convert skipped a failed
		// conversion.
		if (object == null) {
			return;
		}

		try {
			// setAccessible lets private fields be written; an IllegalAccessException is reported
			// as a FieldSetException naming the view model class and converter.name.
			converter.wrapped.setAccessible(true);
			converter.wrapped.set(viewModel, object);
		} catch (IllegalAccessException shouldNotHappen) {
			throw new FieldSetException(viewModel.getClass().getSimpleName(), converter.name);
		}
	}

	public abstract void assign(ReaderRegistry node, Element2 elements, T viewModel);

	public final BigDecimal parseBigDecimal(String input) {
		try {
			// Without a format the locale's number format is used; a pattern built with new
			// DecimalFormat uses the symbols of options.locale.
			DecimalFormat decimalFormat = (options.format == null)
					? (DecimalFormat) DecimalFormat.getInstance(options.locale)
					: new DecimalFormat(options.format, DecimalFormatSymbols.getInstance(options.locale));
			// Makes parse return a BigDecimal instead of a Long or Double, so the cast below holds
			// and digits are not lost to double rounding.
			decimalFormat.setParseBigDecimal(true);
			return (BigDecimal) decimalFormat.parse(input);
		} catch (ParseException parse) {
			throw new DecimalParseException(input, options.format, options.locale);
		}
	}

	/**
	 * date A string date compliant with the format provided in the constructor
	 * @throws DateParseException
	 */
	public final Date parseDate(String date) {
		try {
			DateFormat dateFormat = (options.format == null)
					? DateFormat.getDateInstance(DateFormat.MEDIUM, options.locale)
					: new SimpleDateFormat(options.format, options.locale);
			return dateFormat.parse(date);
		} catch (ParseException parse) {
			throw new DateParseException(date, options.format, options.locale);
		}
	}

	/**
	 * @param e1           The target element
	 * @param desiredType  The type expected from the converter.
	 * @return extracted value.
	 */
	@SuppressWarnings("unchecked")
	public <U> U convert(Element2 e1, Class<U> desiredType) {
		Class<?> desiredWrapper = PrimitiveTypes2.wrap(desiredType);
		// Object and Element2 are both assignable from Element2, so such fields receive the
		// element itself, before any text is extracted.
		if (desiredWrapper.isAssignableFrom(Element2.class)) {
			return (U) desiredWrapper.cast(e1);
		}
		String rawValue = extractValue(e1);
		Object parsed = rawValue;
		try {
			// This is also true for supertypes of String such as CharSequence; the raw text is
			// returned as is, which may be the defaultValue from extractValue.
			if (desiredWrapper.isAssignableFrom(String.class)) {
				return (U) desiredWrapper.cast(parsed);
			}
			if (desiredWrapper.equals(Boolean.class)) {
				// Boolean.valueOf never throws: only "true", in any case, gives true, so "yes"
				// yields false.
				parsed = Boolean.valueOf(rawValue);
			} else if (desiredWrapper.equals(Integer.class)) {
				parsed = Integer.valueOf(rawValue);
			} else if (desiredWrapper.equals(Long.class)) {
				parsed = Long.valueOf(rawValue);
			} else if (desiredWrapper.equals(Date.class)) {
				Date date = parseDate(rawValue);
				return (U) desiredWrapper.cast(date);
			} else if (desiredWrapper.equals(Float.class)) {
				try {
					NumberFormat numberFormat = NumberFormat.getInstance(options.locale);
					parsed = numberFormat.parse(rawValue).floatValue();
				} catch (ParseException parse) {
					throw new FloatParseException(rawValue, options.locale);
				}
			} else if (desiredWrapper.equals(Double.class)) {
				try {
					NumberFormat numberFormat = NumberFormat.getInstance(options.locale);
					parsed = numberFormat.parse(rawValue).doubleValue();
				} catch (ParseException parse) {
					throw new DoubleParseException(rawValue, options.locale);
				}
			} else if (desiredWrapper.equals(BigDecimal.class)) {
				BigDecimal f = parseBigDecimal(rawValue);
				return (U) desiredWrapper.cast(f);
			} else {
				// Any other target type yields null without an exception.
				return null;
			}
			return (U) desiredWrapper.cast(parsed);
		} catch (Throwable originalException) {
			// Failures whose type is listed in the field's @SkipOn leave the value unset.
			SkipOn skipOn = null;
			Annotation[] annotations = options.annotations;
			if (annotations != null) {
				for (Annotation annotation : annotations) {
					if (annotation.annotationType() == SkipOn.class) {
						skipOn = (SkipOn) annotation;
						break;
					}
				}
			}
			boolean skipped = false;
			if (skipOn != null && skipOn.value() != null) {
				for (Class<?> skippedType : skipOn.value()) {
					// Matching is by assignability, so listing NumberFormatException skips a
					// failed Integer.valueOf("abc"), and listing Exception skips any Exception
					// subclass.
					if (skippedType.isAssignableFrom(originalException.getClass())) {
						skipped = true;
						break;
					}
				}
			}

			if (!skipped) {
				// Rethrown unchanged, so callers see the original exception type.
				throw originalException;
			}
		}
		return null;
	}

	/**
	 * @return The element from a list of elements according to the position specified in {@link FieldConfig}
	 */
	public Element2 selectElement(Element2 root) {
		ArrayList<Element2> elementArrayList = root.select(options.cssQuery);
		int matches = elementArrayList.size();
		// options.index counts from zero among the matches of options.cssQuery: with 2 matches,
		// index 1 picks the second and index 2 gives null.
		if ((matches != 0) && (matches > options.index)) {
			return elementArrayList.get(options.index);
		}
		return null;
	}

	/**
	 * @return A text taken either from attributes or declared text.
	 */
	public final String extractValue(Element2 element) {
		// With no element, for example when selectElement found nothing, the default value is
		// returned and the regex is not applied.
		if (element == null) {
			return options.defaultValue;
		}

		String rawValue;
		switch (options.attribute) {
			case "text":
			case "":
				rawValue = element.text();
				break;
			case "html":
			case "innerHtml":
				rawValue = element.html();
				break;
			case "outerHtml":
				rawValue = element.outerHtml();
				break;
			default:
				rawValue = element.attr(options.attribute);
				break;
		}
		if (options.regex == null) {
			return rawValue;
		}
		// Only the first match and its first capture group are used: regex "(\d+) USD" on "Total
		// 120 USD" gives "120", while a regex with no group such as "\d+" gives defaultValue even
		// though it matched.
		Matcher matcher = Pattern.compile(options.regex).matcher(rawValue);
		if (matcher.find()) {
			rawValue = matcher.groupCount() > 0 ? matcher.group(1) : options.defaultValue;
			// An empty or unmatched group also falls back to defaultValue.
			return (rawValue == null || rawValue.isEmpty()) ? options.defaultValue : rawValue;
		}
		// When the regex finds nothing, defaultValue is returned.
		return options.defaultValue;
	}
}
