/*
 * Implements l2.b_2 and DelegatingHelper by forwarding the database-name and write-ahead-logging
 * calls to delegate. delegate starts null and must be assigned before either call;
 * getWritableDatabase and close check only callback.
 */
package routing;

import java.util.ArrayList;
import java.util.Objects;

public final class DelegatingDatabase implements l2.b_2, DelegatingHelper {
  public WrappedDatabase callback;
  public l2.b_2 delegate = null;

  public DelegatingDatabase() {}

  @Override
  public l2.b_2 getDelegate() {
    return delegate;
  }

  // Fails with a NullPointerException in every case.
  @Override
  public l2.a_2 getWritableDatabase() {
    Objects.requireNonNull(callback);
    throw null;
  }

  @Override
  public String getDatabaseName() {
    return delegate.getDatabaseName();
  }

  @Override
  public void setWriteAheadLoggingEnabled(boolean enabled) {
    getDelegate().setWriteAheadLoggingEnabled(enabled);
  }

  // Fails with a NullPointerException in every case.
  @Override
  public void close() {
    Objects.requireNonNull(callback);
    throw null;
  }

  /**
   * Holds an SQL string and its bind arguments as public fields, with no behaviour of its own.
   */
  public static class NamedValues implements l2.e_2 {
    public String sql;
    public ArrayList<Object> bindArgs;
  }

  public static final class WrappedDatabase implements l2.a_2 {}
}
