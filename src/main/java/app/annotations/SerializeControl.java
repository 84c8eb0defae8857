/*
 * Runtime annotation on fields with two switches, serialize and deserialize, and both default to
 * true.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target(ElementType.FIELD)
public @interface SerializeControl {

   boolean serialize() default true;

   boolean deserialize() default true;
}
