/*
 * Keeps one inner map per value class, and get reads from the inner map for V's class while
 * holding a lock on the outer map.
 */
package com.github.dormetor.typesafemapmap

import java.lang.reflect.Type
import java.util.LinkedHashMap

interface ITypeSafeMapMap {
    val map: LinkedHashMap<Type, Any>

    fun<K:Any, V:Any> put(key: K, value: V)
}

inline fun <reified V : Any> ITypeSafeMapMap.get(key: Any): V = synchronized(map) {
    val linkedMap = try {
        map.getValue(V::class.java) as Map<*, *>
    } catch (e: NoSuchElementException) {
        // When no value of class V was ever stored, the lookup fails with this typed exception.
        throw NoneOfThisTypeStoredException(V::class.java, e)
    }
    linkedMap[key] as V
}
