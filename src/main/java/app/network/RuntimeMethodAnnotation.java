/*
 * Marker annotation for methods, kept at runtime so reflection can read it, and shown in generated
 * documentation.
 */
package app.network;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RuntimeMethodAnnotation {
}
