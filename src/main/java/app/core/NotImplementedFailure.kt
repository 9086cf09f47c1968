package app.core

/** Thrown when an operation is not implemented. */
class NotImplementedFailure(message: String = "An operation is not implemented.") : Error(message)
