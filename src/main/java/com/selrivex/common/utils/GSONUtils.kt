package com.selrivex.common.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object GSONUtils {
    private val gson = Gson()

    /**
     * A null json gives null.
     */
    fun getObj(json: String?, type: Type): Any? = gson.fromJson(json, type)

    /**
     * Malformed json throws Gson's JsonSyntaxException.
     */
    fun <T> getObj(json: String, cls: Class<T>): T = gson.fromJson(json, cls)

    fun toString(obj: Any?): String = gson.toJson(obj)

    // A deep copy made through a JSON round trip.
    fun <T> copy(obj: T, cls: Class<T>): T = gson.fromJson(gson.toJson(obj), cls)
}
