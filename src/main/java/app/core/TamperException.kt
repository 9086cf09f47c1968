package app.core

/** Thrown by [SecureCashReader] when the app fails one of its integrity checks. */
class TamperException : RuntimeException()
