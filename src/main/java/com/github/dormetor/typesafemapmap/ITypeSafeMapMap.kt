package com.github.dormetor.typesafemapmap

import java.lang.reflect.Type
import java.util.LinkedHashMap

interface ITypeSafeMapMap {
    val map: LinkedHashMap<Type, Any>

    fun<K:Any, V:Any> put(key: K, value: V)
}
