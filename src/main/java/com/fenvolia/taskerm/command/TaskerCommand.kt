/*
 * Splits a command text on the "=:=" separator into a prefix and its parameters. Each piece is
 * computed lazily, once, and exposed through getters marked as output variables under the
 * "command" prefix.
 */
package com.fenvolia.taskerm.command

import com.fenvolia.taskerm.inputoutput.TaskerOutputObject
import com.fenvolia.taskerm.inputoutput.TaskerOutputVariable
import com.fenvolia.taskerm.util.tryOrNull
import net.dinglisch.android.taskerm.R

@TaskerOutputObject(varPrefix = "command")
class TaskerCommand(
    @get:TaskerOutputVariable(labelResId = R.string.task_kill_output_command_text, htmlLabelResId = R.string.task_kill_output_command_text_html, name = "text") val text: String?
) {
    /**
     * Null when text is null. A text with no separator yields one piece, so "stop" gives ["stop"].
     */
    private val textSplit by lazy { text?.split("=:=") }

    @get:TaskerOutputVariable(
        labelResId = R.string.task_kill_output_command_prefix,
        htmlLabelResId = R.string.task_kill_output_command_prefix_html,
        name = "prefix"
    )
    val prefix: String? by lazy { textSplit?.getOrNull(0) }

    @get:TaskerOutputVariable(
        labelResId = R.string.task_kill_output_command_parameters,
        htmlLabelResId = R.string.task_kill_output_command_parameters_html,
        name = "parameters"
    )
    /**
     * Everything after the prefix, so "open=:=a=:=b" gives ["a","b"]. Empty rather than null when
     * text is null or has no separator.
     */
    val parameters: Array<String> by lazy {
        tryOrNull { textSplit?.drop(1) }?.toTypedArray() ?: emptyArray()
    }

    @get:TaskerOutputVariable(
        labelResId = R.string.task_kill_output_command_parameter,
        htmlLabelResId = R.string.task_kill_output_command_parameter_html,
        name = "parameter"
    )
    /**
     * The first parameter, "a" in the example above, or null when there are none.
     */
    val parameter: String? by lazy { parameters.getOrNull(0) }

    fun isValid() = !(text == null || text.isEmpty())
}
