package apa.app.base.util

/**
 * What kind of failure an ErrorInfo reports.
 */
enum class ErrorType {
    NETWORK_ERROR,
    DATA_PARSE_ERROR,
    HTTP_UNKNOWN_ERROR
}
