/*
 * Holds the settings a database is built with: context, name, open-helper factory, migrations,
 * version, executors and flags. The constructor copies its arguments into final fields.
 */
package app.db;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class DatabaseConfiguration {
  public final Context context;
  public final i1.b_2.c_2 openHelperFactory;
  public final RoomDatabase.Factory factory;
  public final boolean foreignKeysEnabled;
  public final boolean multiInstance;
  public final boolean allowDowngrade;
  public final String name;
  public final List<RoomDatabase.Migration> migrations;
  public final int version;
  public final Executor queryExecutor;
  public final Executor transactionExecutor;
  public final List<Object> typeConverters;

  /**
   * Starts from true and may return false early because of the downgrade and multiInstance checks
   * below.
   */
  public boolean isMigrationAllowed(int fromVersion, int toVersion) {
    // This is true only when fromVersion is strictly greater than toVersion. For example, 3 to 2
    // is a downgrade, but 2 to 2 is not.
    boolean downgrade = fromVersion > toVersion;

    final boolean allowed;
    allowed = true;

    if (downgrade && allowDowngrade) {
      return false;
    }

    if (!multiInstance) {
      return false;
    }

    return allowed;
  }

  @SuppressLint({"LambdaLast"})
  public DatabaseConfiguration(Context context, String name,
      i1.b_2.c_2 openHelperFactory, RoomDatabase.Factory factory,
      List migrations, boolean foreignKeysEnabled, int version,
      Executor queryExecutor, Executor transactionExecutor,
      boolean flag, boolean multiInstance, boolean allowDowngrade, Set set,
      String s, File file, Callable callable,
      List typeConverters) {
    this.openHelperFactory = openHelperFactory;
    this.context = context;
    this.name = name;
    this.factory = factory;
    this.migrations = migrations;
    this.foreignKeysEnabled = foreignKeysEnabled;
    this.version = version;
    this.queryExecutor = queryExecutor;
    this.transactionExecutor = transactionExecutor;
    this.multiInstance = multiInstance;
    this.allowDowngrade = allowDowngrade;
    // A null argument is replaced with Collections.emptyList(), so this constructor never leaves
    // typeConverters null.
    this.typeConverters = typeConverters == null ? Collections.emptyList() : typeConverters;
  }
}
