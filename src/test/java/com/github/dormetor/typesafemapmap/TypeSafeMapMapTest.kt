package com.github.dormetor.typesafemapmap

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
}
