package com.selrivex.common.communicator

/**
 * Codes that tell one failure from another where the caller acts on the difference.
 */
enum class APIResponseCodeEnum {
    /**
     * Read through DataSource.isNotVerified.
     */
    NOT_VERIFIED
}
