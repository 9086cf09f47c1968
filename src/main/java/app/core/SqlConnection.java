package app.core;

/**
 * A closeable SQL connection that compiles SQL text into statements through prepare.
 */
public interface SqlConnection extends AutoCloseable {
    androidx.sqlite.SQLiteStatement prepare(String str);
}
