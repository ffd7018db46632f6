/*
 * Thrown by get when no inner map exists for the requested value class.
 */
package com.github.dormetor.typesafemapmap

class NoneOfThisTypeStoredException(valueType: Any, cause: Throwable) :
    Exception("No instances of $valueType are stored here", cause)
