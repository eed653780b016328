package com.privetro.data

/**
 * api.php answers in the same code/message/data envelope as the backend.
 */
typealias LanxingApiResponse<T> = ApiResponse<T>
