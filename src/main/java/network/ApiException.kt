package network

/**
 * A failure code of the backend's ApiResponse envelope; message is the server's text, which the
 * app shows as it is.
 */
class ApiException(val code: Int, message: String) : Exception(message)
