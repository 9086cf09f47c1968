/*
 * Shared base for SQLiteStatement implementations that keeps the connection, the SQL text and a
 * closed flag. Subclasses call checkOpen before use, which raises SQLite error code 21 once closed
 * is true.
 */
package app.core;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AbstractStatement implements SQLiteStatement {
    public final SupportSQLiteDatabase connection;
    public final String sql;

    public boolean closed;

    public AbstractStatement(SupportSQLiteDatabase connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public final void checkOpen() {
        if (closed) {
            // throwSQLiteException does not return.
            SQLite.throwSQLiteException(21, "statement is closed");
            throw null;
        }
    }
}
