package com.fenvolia.taskerm.function

/**
 * One call in a function text: its name and its parameters, each trimmed.
 */
data class FunctionArgs(val name: String, val trimmedParameters: List<String>)

private val functionCall = Regex("""(\w+)\s*\(([^()]*)\)""")

/**
 * The calls in a text such as "name(a, b)", in order; empty when it holds none.
 */
fun getFunctionArgs(text: String): List<FunctionArgs> = functionCall.findAll(text).map {
    val parameters = it.groupValues[2]
    FunctionArgs(it.groupValues[1], if (parameters.isBlank()) emptyList() else parameters.split(",").map(String::trim))
}.toList()
