package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter that is never null.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NonNullParam {
}
