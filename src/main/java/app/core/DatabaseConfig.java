/*
 * Holds the settings used to open a Room database: the open-helper factory, callback, migrations
 * and the versions that need none, query and transaction executors, type converters,
 * auto-migration specs, journal mode and coroutine context. The constructor checks three required
 * arguments for null and then assigns its arguments to final fields, so the object does not change
 * after construction. Flags such as allowMainThreadQueries, requireMigration and
 * allowDestructiveMigrationOnDowngrade are plain booleans that the code reading this config
 * interprets.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.room.RoomDatabase.JournalMode;
import androidx.room.RoomDatabase.MigrationContainer;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

public final class DatabaseConfig {
    public final boolean allowDestructiveMigrationOnDowngrade;
    public final boolean allowMainThreadQueries;
    public final List autoMigrationSpecs;
    public final TypedValueStore callback;
    public final Context context;
    public final CoroutineContext coroutineContext;
    public final JournalMode journalMode;
    public final boolean miItemHtmlTextId;
    public final SupportSQLiteOpenHelper.Factory miItemIdBase;
    public final MigrationContainer migrationContainer;
    public final List migrations;
    public final Set migrationsNotRequiredFrom;
    public final String name;
    public final Executor queryExecutor;
    public final boolean requireMigration;
    public final Executor transactionExecutor;
    public final List typeConverters;

    public DatabaseConfig(Context context, String name, SupportSQLiteOpenHelper.Factory builder, TypedValueStore callback, List migrations, boolean allowMainThreadQueries, MigrationContainer migrationContainer, Executor queryExecutor, Executor transactionExecutor, Intent intent, boolean miItemHtmlTextId, boolean requireMigration, Set migrationsNotRequiredFrom, String path, File file, Callable callable, List typeConverters, List autoMigrationSpecs, boolean allowDestructiveMigrationOnDowngrade, JournalMode journalMode, CoroutineContext coroutineContext) {
        // getClass() on each value throws a NullPointerException here if the migration container
        // or either executor is null, so a missing one fails at construction instead of at first
        // use.
        migrationContainer.getClass();
        queryExecutor.getClass();
        transactionExecutor.getClass();
        this.context = context;
        this.name = name;
        // The open-helper factory argument is stored under this field name.
        this.miItemIdBase = builder;
        this.callback = callback;
        // The lists and the set are assigned as passed and not copied, so later changes made by
        // the caller through its own references show up through this config.
        this.migrations = migrations;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.migrationContainer = migrationContainer;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.miItemHtmlTextId = miItemHtmlTextId;
        this.requireMigration = requireMigration;
        this.migrationsNotRequiredFrom = migrationsNotRequiredFrom;
        this.typeConverters = typeConverters;
        this.autoMigrationSpecs = autoMigrationSpecs;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
        this.journalMode = journalMode;
        this.coroutineContext = coroutineContext;
    }
}
