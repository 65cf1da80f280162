/*
 * Runtime annotation for types and fields holding a selector plus optional attribute, index,
 * regex, default value and converter class.
 */
package pl.droidsonroids.jspoon.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import unnamed.SelectorParser;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface Selector {

    // Sentinel default marking an option as unset; format, locale and defValue all start with it.
    String NO_VALUE = "NO_VALUE";

    String value();

    String attr() default "text";

    int index() default 0;

    String regex() default "";

    @Deprecated
    String format() default NO_VALUE;

    @Deprecated
    String locale() default NO_VALUE;

    String defValue() default NO_VALUE;

    Class<? extends SelectorParser> converter() default SelectorParser.class;
}
