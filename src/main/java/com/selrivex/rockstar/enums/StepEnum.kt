/*
 * Holds three numbered steps plus a CANCEL value as enum constants.
 */
package com.selrivex.rockstar.enums

enum class StepEnum {
    ONE, TWO, THREE, CANCEL
}
