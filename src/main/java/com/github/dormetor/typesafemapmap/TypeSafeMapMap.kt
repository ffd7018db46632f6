package com.github.dormetor.typesafemapmap

import java.lang.reflect.Type
import java.util.Collections
import java.util.LinkedHashMap
import org.apache.commons.collections4.map.LinkedMap

/**
 * an experiment in STORING instances against their implemented class.
 * effectively a map of maps where the outer key (Type) is described by the value's class
 */
class TypeSafeMapMap : ITypeSafeMapMap {
    override val map = LinkedHashMap<Type, Any>()

    /**
     * The outer key is the value's runtime class, so get must name that exact class.
     */
    override fun <K : Any, V : Any> put(key: K, value: V) {
        // Each call makes a new wrapper that locks only itself, so locking on map is what pairs
        // this with get.
        val masterMap = Collections.synchronizedMap(map)

        //locks 1
        synchronized(map) {
            //get the class specific map from the master map
            val linkedMap = masterMap.computeIfAbsent(value::class.java,
                //computeIfAbsent == thread safe
                TypeSafeMapMapPutAsLinkedMapClosure1x1
            ) as LinkedMap<Any, V>//manually checked as type

            val syncMap = Collections.synchronizedMap(linkedMap)

            //locks 2
            synchronized(syncMap) {
                // An equal key replaces the earlier value; new keys keep insertion order.
                syncMap.put(key, value)
            }
        }
    }
}
