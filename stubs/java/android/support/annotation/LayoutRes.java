/*
 * Stand-in for the Android support library class of the same name, as the real support library
 * cannot run beside androidx appcompat: a thin alias of its androidx counterpart, so the old files
 * that still import android.support run on the androidx stack.
 */
package android.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface LayoutRes {
}
