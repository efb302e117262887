package com.fenvolia.taskerm.util

import android.content.ComponentName
import android.content.Context
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

inline fun <T> tryOrNull(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    null
}

/**
 * For each parameter, the class its first type argument names (String for a List<String>), or
 * null where it has none.
 */
fun Method.genericParameterClasses(): List<Class<*>?> = genericParameterTypes.map {
    (it as? ParameterizedType)?.actualTypeArguments?.getOrNull(0) as? Class<*>
}

/**
 * Converts text to a value of type: text, numbers and booleans (or their boxes), a ComponentName
 * from its flattened form, and arrays and Lists from comma-separated text, bare or in square
 * brackets, whose elements are of the array's component type or of elementClass.
 */
fun toValueUsingReflection(type: Class<*>, context: Context, text: String, elementClass: Class<*>?): Any? =
    when (type.kotlin.javaObjectType) {
        String::class.java, CharSequence::class.java -> text
        Int::class.javaObjectType -> text.toInt()
        Long::class.javaObjectType -> text.toLong()
        Boolean::class.javaObjectType -> text.toBoolean()
        Float::class.javaObjectType -> text.toFloat()
        Double::class.javaObjectType -> text.toDouble()
        ComponentName::class.java -> ComponentName.unflattenFromString(text)
        else -> when {
            type.isArray -> {
                val items = text.removeSurrounding("[", "]").split(",").map { toValueUsingReflection(type.componentType, context, it.trim(), null) }
                java.lang.reflect.Array.newInstance(type.componentType, items.size).also { array ->
                    items.forEachIndexed { index, item -> java.lang.reflect.Array.set(array, index, item) }
                }
            }
            List::class.java.isAssignableFrom(type) ->
                text.removeSurrounding("[", "]").split(",").map { toValueUsingReflection(elementClass ?: String::class.java, context, it.trim(), null) }
            else -> throw IllegalArgumentException("Can't convert \"$text\" to ${type.name}")
        }
    }
