/*
 * Runtime annotation for types and fields that names an adapter class in value; nullSafe defaults
 * to true.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAdapter {
   Class<?> value();
   boolean nullSafe() default true;
}
