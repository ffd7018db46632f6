/*
 * Tests that TypeSafeMapMap files each put value into an inner map chosen by the value's runtime
 * class, keeps every entry under concurrent puts, and reads values back by type or throws when
 * that type was never stored.
 */
package com.github.dormetor.typesafemapmap

import kotlin.concurrent.thread
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import org.apache.commons.collections4.map.LinkedMap

class TypeSafeMapMapTest {
    @Test
    fun putFilesEachValueInTheMapOfItsClass() {
        val typeSafeMapMap = TypeSafeMapMap()
        typeSafeMapMap.put("b", 1)
        typeSafeMapMap.put("a", 2)
        typeSafeMapMap.put("b", 3)
        typeSafeMapMap.put("b", "three")

        // Int values are stored under the boxed class java.lang.Integer. Re-putting "b" replaces
        // its value, but the LinkedMap keeps "b" in its first place, before "a".
        val intMap = typeSafeMapMap.map[Int::class.javaObjectType] as LinkedMap<*, *>
        assertEquals(listOf("b" to 3, "a" to 2), intMap.map { it.key to it.value })
        assertEquals(mapOf("b" to "three"), typeSafeMapMap.map[String::class.java])
    }

    /**
     * The timeout fails the test rather than letting it hang if the concurrent puts never finish.
     */
    @Test(timeout = 10000)
    fun putFromSeveralThreadsAtOnceKeepsEveryValue() {
        val typeSafeMapMap = TypeSafeMapMap()
        (0 until 4).map { index -> thread(isDaemon = true) { repeat(2000) { typeSafeMapMap.put("$index-$it", it) } } }
            .forEach { it.join() }

        // Four threads each put 2000 distinct keys, so 4 × 2000 = 8000 Integer entries must
        // remain.
        assertEquals(8000, (typeSafeMapMap.map[Int::class.javaObjectType] as LinkedMap<*, *>).size)
    }

    @Test
    fun getReadsAValueBackByItsType() {
        val typeSafeMapMap = TypeSafeMapMap()
        typeSafeMapMap.put("a", 1)
        typeSafeMapMap.put("b", 2)
        typeSafeMapMap.put("a", "one")

        assertEquals(listOf(1, 2), listOf(typeSafeMapMap.get<Int>("a"), typeSafeMapMap.get<Int>("b")))
        assertEquals("one", typeSafeMapMap.get<String>("a"))
        // Key "a" exists in the Integer and String maps, but asking for Long still fails because
        // nothing of that class was ever stored.
        assertEquals("No instances of class java.lang.Long are stored here",
            assertFailsWith<NoneOfThisTypeStoredException> { typeSafeMapMap.get<Long>("a") }.message)
    }
}
