package app.core;

import androidx.room.RoomDatabase;

import java.util.List;

public final class QueryRunner {
	public final RoomDatabase store;
	public final CacheAdapter cache;

	public QueryRunner(RoomDatabase store) {
		this.store = store;
		final int capacity = 0;
		cache = new CacheAdapter(capacity);
	}

	/**
	 * Runs a query for the given string and returns the resulting list.
	 */
	public final List queryList(final String rawQuery) {
		// Throws NullPointerException when rawQuery is null, before the store is touched or any
		// function is built.
		rawQuery.getClass();
		final QueryFunction executeFunc = new QueryFunction(rawQuery, 1);
		return (List) androidx.room.util.DBUtil.performBlocking(this.store, true, false, executeFunc);
	}
}
