package app.core;

import java.io.IOException;
import java.util.Locale;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.text.StringsKt;

public final class StatementPreparer implements SqlConnection {

    public final SupportSQLiteDatabase delegate;

    /**
     * Wraps the given database.
     *
     * @param delegate Database instance
     */
    public StatementPreparer(SupportSQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    /**
     * Closes the underlying database.
     *
     * @throws IOException IO error
     */
    @Override
    public final void close() throws IOException {
        delegate.close();
    }

    /**
     * Prepares the SQL statement.
     *
     * @param sql SQL statement to be prepared
     * @return a {@link QueryStatement} for statements starting with SEL, PRA or WIT, otherwise an
     *     {@link ExecStatement}
     */
    @Override
    public final AbstractStatement prepare(String sql) {
        SupportSQLiteDatabase database = this.delegate;
        // Only this converted copy is checked; the original sql goes to the statement.
        String trimmed = StringsKt.trim((CharSequence) sql).toString();
        // Text shorter than three characters always becomes an ExecStatement.
        if (trimmed.length() >= 3) {
            // Locale.ROOT keeps the result independent of the device locale. For example, "wit"
            // stays "WIT" rather than "WİT" under a Turkish locale.
            String prefix = trimmed.substring(0, 3).toUpperCase(Locale.ROOT);
            if (prefix.equals("WIT") || prefix.equals("SEL") || prefix.equals("PRA")) {
                QueryStatement statement = new QueryStatement(database, sql);
                // A new QueryStatement starts with empty binding arrays of every type.
                statement.bindingTypes = new int[0];
                statement.longBindings = new long[0];
                statement.doubleBindings = new double[0];
                statement.stringBindings = new String[0];
                statement.blobBindings = new byte[0][];
                return statement;
            }
        }
        return new ExecStatement(database, sql);
    }
}
