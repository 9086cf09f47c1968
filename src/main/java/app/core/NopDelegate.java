/*
 * Room open delegate whose seven callbacks all throw IllegalStateException. Any attempt by Room to
 * create or drop tables, validate the schema, migrate or open through it therefore fails at once
 * and does no work. Only the three constructor values reach the superclass.
 */
package app.core;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

public final class NopDelegate extends RoomOpenDelegate {

    /**
     * The argument order differs from the superclass constructor, which takes the integer first
     * and then name and label.
     */
    public NopDelegate(String name, int ordinal, String label) {
        super(ordinal, name, label);
    }

    @Override
    public final void onCreate(SQLiteConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onPreMigrate(SQLiteConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onPostMigrate(SQLiteConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onOpen(SQLiteConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void createAllTables(SQLiteConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void dropAllTables(SQLiteConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }
}
