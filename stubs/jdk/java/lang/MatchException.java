// Stands in for Java 21's java.lang.MatchException, which Google Places 6.x names in one of its
// switches (it throws one when no case matches) while the tests run on Java 17. build/app compiles
// it into target/jdk-patch and the test JVM adds it to java.base with --patch-module.
package java.lang;

public final class MatchException extends RuntimeException {
    public MatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
