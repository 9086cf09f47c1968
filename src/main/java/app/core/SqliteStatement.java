package app.core;

/**
 * A prepared SQL statement, as SqlConnection.prepare returns it, AbstractStatement implements it
 * and CoreUtils reads its columns. Written for the sweep: no served library holds the type; only
 * the members those files call.
 */
public interface SqliteStatement {
    int getColumnCount();

    String getColumnName(int index);
}
