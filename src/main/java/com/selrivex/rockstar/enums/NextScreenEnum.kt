/*
 * Holds the two next-screen choices, FP and REGISTER, as enum constants.
 */
package com.selrivex.rockstar.enums

enum class NextScreenEnum {
    FP, REGISTER
}
