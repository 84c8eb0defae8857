/*
 * Runtime annotation on fields and methods that gives a primary name in value and optional
 * alternate names, which default to none.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface SerializedName {

   String value();

   String[] alternate() default {};
}
