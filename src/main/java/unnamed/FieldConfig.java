/*
 * Builds the binding settings for one field from its jspoon Selector annotation and any Format
 * annotation on the wrapped element. The string "NO_VALUE" marks a selector attribute as unset. A
 * non-blank Format annotation takes precedence over the selector for both the format and the
 * locale. A non-blank selector regex is applied last and overrides any regex taken from the
 * selector format.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;

import pl.droidsonroids.jspoon.annotation.Format;
import pl.droidsonroids.jspoon.annotation.Selector;

/**
 * Field configuration
 */
public class FieldConfig {

    public final String cssQuery;

    public final String defaultValue;

    public final String attribute;

    public String regex;

    public final int index;

    public String format;

    public Class<SelectorParser<?>> converter;

    public Annotation[] annotations;

    public Locale locale;

    public Selector selector;

    public FieldConfig(final Selector cssQueryAnnotation, final BinderContext binderContext) {

        this.selector = cssQueryAnnotation;

        cssQuery = selector.value();
        attribute = selector.attr();
        
        // The "NO_VALUE" sentinel becomes null, so callers can tell that no default was given.
        defaultValue = "NO_VALUE".equals(selector.defValue()) ? null : selector.defValue();
        
        index = selector.index();

        annotations = binderContext.wrapped.getDeclaredAnnotations();

        @SuppressWarnings("unchecked")
        final Class<SelectorParser<?>> converterClass = (Class<SelectorParser<?>>) 
                selector.converter();

        // An interface or abstract class cannot be instantiated. In that case converter stays
        // null, meaning no converter class is used.
        converter = converterClass.isInterface() ||
                Modifier.isAbstract(converterClass.getModifiers())
                ? null : converterClass;

        final Format formatAnnotation = binderContext.wrapped.getAnnotation(Format.class);

        // Without a Format value, the selector format becomes a format only for Date or BigDecimal
        // fields. For any other type it is stored as the regex.
        if (formatAnnotation != null && !formatAnnotation.value().trim().isEmpty()) {
            format = formatAnnotation.value();
        } else if (!"NO_VALUE".equals(selector.format())) {
            
            if (binderContext.isOfType(Date.class) || binderContext.isOfType(BigDecimal.class)) {
                format = selector.format();
            } else {
                regex = selector.format();
            }
        }
        
        // Locale is resolved in this order: the Format language tag, then the selector locale,
        // then the JVM default. So locale is never left null.
        if (formatAnnotation != null && !formatAnnotation.languageTag().trim().isEmpty()) {
            locale = Locale.forLanguageTag(formatAnnotation.languageTag());
        } else if (!"NO_VALUE".equals(selector.locale()))
            locale = Locale.forLanguageTag(selector.locale());
        else
            locale = Locale.getDefault();
        
        // Example: a String field with format "\\d+" and regex "[a-z]+" first gets regex "\\d+"
        // from the format branch, and this step then replaces it with "[a-z]+".
        if (!selector.regex().trim().isEmpty()){
            regex = selector.regex();
        }
    }
}
