package app.core

import android.content.Context

/** Built by [SecureCashReader] from its parts; its other members are not in the tree. */
class CashCounterEngine(
    val context: Context,
    val indexer: LogOrchestrator,
    val store: ProtectedCounter,
    val repository: SessionPersistence,
)
