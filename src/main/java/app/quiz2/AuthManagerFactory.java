/*
 * Injection provider that builds a new FirebaseAuthHolder on each get, while Holder lazily keeps
 * one shared factory.
 */
package app.quiz2;

import javax.inject.Provider;

public final class AuthManagerFactory implements Provider {

  public static final class Holder {
    public static final AuthManagerFactory INSTANCE = new AuthManagerFactory();
  }

  @Override
  public Object get() {
    return new FirebaseAuthHolder();
  }
}
