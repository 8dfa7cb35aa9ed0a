/*
 * Maps status codes to constants. get scans by code, so "D" gives Deleted, and any unmatched code
 * such as "X" returns Active.
 */
package com.selrivex.rockstar.enums

enum class StatusEnum(val value: String, val displayValue: String) {
    Active("A", "Active"),
    Deleted("D", "D");
    companion object {
        fun get(status: String): StatusEnum {
            values().forEach { se ->
                if (se.value == status) {
                    return se
                }
            }
            return Active
        }
    }
}
