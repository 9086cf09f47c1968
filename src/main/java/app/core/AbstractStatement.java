package app.core;

public abstract class AbstractStatement implements SqliteStatement {
    public final Database connection;
    public final String sql;

    public boolean closed;

    public AbstractStatement(Database connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    /**
     * Called before a statement is used. A closed statement fails with code 21.
     */
    public final void checkOpen() {
        if (closed) {
            // throwError does not return.
            SqlErrors.throwError(21, "statement is closed");
            throw null;
        }
    }
}
