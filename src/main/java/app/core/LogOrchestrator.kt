package app.core

/** Built by [SecureCashReader] over its [SessionPersistence]; its other members are not in the tree. */
class LogOrchestrator(val persistence: Any)
