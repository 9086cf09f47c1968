package app.core;

/**
 * Transaction kind a connection begins with (Room's SQLiteTransactionType), written from its callers:
 * ScopedCollector takes it and TransactionExecutor begins DEFERRED, IMMEDIATE or EXCLUSIVE on it.
 */
public enum FlowHandle {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE
}
