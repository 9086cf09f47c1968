/*
 * Runs suspending blocks inside a SQLite transaction on the delegate of the wrapped database, and
 * prepares statements for single queries. collectWith forwards to runTransactionSuspend. That
 * method begins a transaction of the requested kind, runs the block against a DelegatingProvider
 * over this executor, and ends the transaction whether or not the block succeeds.
 */
package app.core

import androidx.room.Transactor

internal class TransactionExecutor(
  val database: StatementPreparer,
) : ScopedCollector, WorkerProvider {

  override fun getProvider(): SqlConnection = database

  override suspend fun <R> collectWith(
    mode: Transactor.SQLiteTransactionType,
    block: suspend DelegatingProvider.() -> R,
  ): R = runTransactionSuspend(mode, block)

  /**
   * Reports whether the delegate currently has an open transaction.
   */
  override suspend fun awaitValue(): Any? = database.delegate.inTransaction()

  /**
   * The prepared statement is closed by use once block returns or throws.
   */
  override suspend fun <R> fetch(
    sql: String,
    block: AbstractStatement.() -> R,
  ): R = database.prepare(sql).use(block)

  suspend fun <R> runTransactionSuspend(
    mode: Transactor.SQLiteTransactionType,
    block: suspend DelegatingProvider.() -> R,
  ): R {
    val sqliteDb = database.delegate

    when (mode) {
      // Uses the reflected session methods when both are available, otherwise the plain begin call
      Transactor.SQLiteTransactionType.DEFERRED -> when {
        // Reflection is used only when both methods were found. The session taken from the
        // writable database must be non-null, or checkNotNull throws.
        Database.beginTransactionMethod != null && Database.getThreadSessionMethod != null -> {
          val beginTransactionDeferred = Database.beginTransactionMethod!!
          val getThreadSession = Database.getThreadSessionMethod!!
          val session = checkNotNull(getThreadSession.invoke(sqliteDb.writableDatabase))
          beginTransactionDeferred.invoke(session, 0, null, 0, null)
        }
        else -> sqliteDb.beginDeferredOrExclusive()
      }

      Transactor.SQLiteTransactionType.IMMEDIATE -> sqliteDb.beginImmediate()
      // EXCLUSIVE uses the same begin call as the deferred fallback.
      Transactor.SQLiteTransactionType.EXCLUSIVE -> sqliteDb.beginDeferredOrExclusive()
    }
    try {
      val result = block.invoke(DelegatingProvider(1, this))
      // The transaction is marked successful only when block returns normally. If block throws,
      // the finally still ends the transaction, but without that mark.
      sqliteDb.setTransactionSuccessful()
      return result
    } finally {
      sqliteDb.endTransaction()
    }
  }
}
