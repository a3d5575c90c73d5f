package apa.app.base.util

/**
 * A failure to show the user: its kind and its message.
 */
class ErrorInfo(val errorType: ErrorType, message: String?) : Exception(message)
