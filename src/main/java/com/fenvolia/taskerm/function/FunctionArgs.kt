package com.fenvolia.taskerm.function

/**
 * One call in a function text: its name and its parameters, each trimmed. A parameter in square
 * brackets, "[a, b]", is one parameter, commas and all.
 */
data class FunctionArgs(val name: String, val trimmedParameters: List<String>)

private val functionCall = Regex("""(\w+)\s*\(([^()]*)\)""")
private val commaOutsideBrackets = Regex(""",(?![^\[]*])""")

/**
 * The calls in a text such as "name(a, b)", in order; empty when it holds none.
 */
fun getFunctionArgs(text: String): List<FunctionArgs> = functionCall.findAll(text).map {
    val parameters = it.groupValues[2]
    FunctionArgs(it.groupValues[1], if (parameters.isBlank()) emptyList() else parameters.split(commaOutsideBrackets).map(String::trim))
}.toList()
