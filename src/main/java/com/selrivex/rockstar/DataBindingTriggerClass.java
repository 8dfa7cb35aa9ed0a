/*
 * Declares an empty public class with no members, and suppresses warnings that it is unused.
 */
package com.selrivex.rockstar;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
