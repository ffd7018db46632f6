package com.github.dormetor.typesafemapmap

import kotlin.concurrent.thread
import kotlin.test.Test
import kotlin.test.assertEquals
import org.apache.commons.collections4.map.LinkedMap

class TypeSafeMapMapTest {
    @Test
    fun putFilesEachValueInTheMapOfItsClass() {
        val typeSafeMapMap = TypeSafeMapMap()
        typeSafeMapMap.put("b", 1)
        typeSafeMapMap.put("a", 2)
        typeSafeMapMap.put("b", 3)
        typeSafeMapMap.put("b", "three")

        assertEquals(listOf(Int::class.javaObjectType, String::class.java), typeSafeMapMap.map.keys.toList())
        val intMap = typeSafeMapMap.map[Int::class.javaObjectType] as LinkedMap<*, *>
        assertEquals(listOf("b" to 3, "a" to 2), intMap.map { it.key to it.value })
        assertEquals(mapOf("b" to "three"), typeSafeMapMap.map[String::class.java])
    }

    @Test(timeout = 10000)
    fun putFromSeveralThreadsAtOnceKeepsEveryValue() {
        val typeSafeMapMap = TypeSafeMapMap()
        //four threads, each putting under keys of its own
        (0 until 4).map { index -> thread(isDaemon = true) { repeat(2000) { typeSafeMapMap.put("$index-$it", it) } } }
            .forEach { it.join() }

        assertEquals(8000, (typeSafeMapMap.map[Int::class.javaObjectType] as LinkedMap<*, *>).size)
    }
}
