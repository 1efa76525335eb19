/*
 * Single shareable instance of the memberless marker annotation, for code that needs the
 * annotation as an object without reading it off a method.
 */
package app.network;

import java.lang.annotation.Annotation;

public final class RuntimeMethodAnnotationImpl implements RuntimeMethodAnnotation {

    public static final RuntimeMethodAnnotation instance = new RuntimeMethodAnnotationImpl();

    @Override public Class<? extends Annotation> annotationType() {
        return RuntimeMethodAnnotation.class;
    }

    @Override public boolean equals(Object o) {
        // With no members, every annotation of this type is equal, and 0 is the matching hash
        // code.
        return o instanceof RuntimeMethodAnnotation;
    }

    @Override public int hashCode() {
        return 0;
    }

    @Override public String toString() {
        return "@" + RuntimeMethodAnnotation.class.getName() + "()";
    }
}
