/*
 * Supplies a new empty LinkedMap to computeIfAbsent in TypeSafeMapMap.put, so each value class
 * gets its own inner map.
 */
package com.github.dormetor.typesafemapmap

import java.lang.reflect.Type
import java.util.function.Function
import org.apache.commons.collections4.map.LinkedMap

object TypeSafeMapMapPutAsLinkedMapClosure1x1 : Function<Type, Any> {
    override fun apply(it: Type): Any {
        return LinkedMap<Any, Any>()
    }

}
