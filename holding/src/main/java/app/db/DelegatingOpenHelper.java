/*
 * Wraps another i1.b_2 held in delegate and exposes it through OpenHelperProvider. getDatabaseName
 * and setWriteAheadLoggingEnabled forward straight to delegate.
 */
package app.db;

import java.util.Objects;

public final class DelegatingOpenHelper implements i1.b_2, OpenHelperProvider {
  /**
   * This must be set before the forwarding methods run, because they use it without a null check.
   */
  public i1.b_2 delegate;
  public Callback callback;

  @Override
  public i1.b_2 getDelegate() {
    return delegate;
  }

  @Override
  public void close() {
    // Always throws a NullPointerException.
    throw null;
  }

  @Override
  public String getDatabaseName() {
    return delegate.getDatabaseName();
  }

  @Override
  public void setWriteAheadLoggingEnabled(boolean enabled) {
    delegate.setWriteAheadLoggingEnabled(enabled);
  }

  @Override
  public i1.a_2 x0() {
    Objects.requireNonNull(callback);
    // Always throws a NullPointerException.
    throw null;
  }

  /**
   * Empty implementation of i1.a_2, used as the type of callback.
   */
  public static final class Callback implements i1.a_2 {
  }

}
