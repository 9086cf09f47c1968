/*
 * Creates SQLite cursors after binding the owner's pending statement arguments onto the query. The
 * owner's current source must hold a StatementWrapper, or the cast throws ClassCastException. A
 * null query throws NullPointerException before any binding.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

public final class CursorFactoryImpl implements SQLiteDatabase.CursorFactory {
	public final SourceHolder owner;

	public CursorFactoryImpl(SourceHolder owner) {
		this.owner = owner;
	}

	@Override
	public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
		Wrapper source = this.owner.source;
		SQLiteCursorDriver cursorDriver = (SQLiteCursorDriver)driver;
		CursorBinder binder = new CursorBinderImpl(Objects.requireNonNull(query));
		StatementWrapper statement = (StatementWrapper)source.delegate;

		// Binds each argument by its type code; index 0 is not used.
		for(int length = statement.types.length, index = 1; index < length; ++index) {
			int type = statement.types[index];
			byte[] bytes;
			// Codes 1 to 5 pick long, double, string, blob or null; any other code binds nothing
			// at that index.
			switch(type) {
			case 1:
				// bindLong takes the value before the index, unlike the other bind calls.
				binder.bindLong(statement.longValues[index], index);
				break;
			case 2:
				binder.bindDouble(index, statement.doubleValues[index]);
				break;
			case 3:
				String string = statement.stringValues[index];
				binder.bindString(index, string);
				break;
			case 4:
				bytes = statement.blobValues[index];
				binder.bindBlob(bytes, index);
				break;
			case 5:
				binder.bindNull(index);
			}
		}

		return (Cursor) new SQLiteCursor(cursorDriver, editTable, query);
	}
}
