/*
 * Calls a DevicePolicyManager method chosen by name from a textual function call, through
 * reflection. The secondary constructor parses the raw call, keeps the first parsed function and
 * throws if there is none. performAction finds a method with a matching arity and adds the admin
 * component when the method expects it. It then converts each text argument to its declared type
 * and invokes the method on the manager.
 */
package com.fenvolia.taskerm.deviceadmin

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import io.reactivex.Single
import com.fenvolia.taskerm.function.FunctionArgs
import com.fenvolia.taskerm.function.getFunctionArgs
import com.fenvolia.taskerm.util.genericParameterClasses
import com.fenvolia.taskerm.util.toValueUsingReflection

class DevicePolicyFunction(context: Context, private val args: FunctionArgs) : DeviceAdminAction<Any?>(context) {

    constructor(context: Context, rawFunctionCall: String) : this(
        context,
        getFunctionArgs(rawFunctionCall)?.getOrNull(0)
            ?: throw RuntimeException("Invalid function specification: $rawFunctionCall")
    )

    override fun performAction(devicePolicyManager: DevicePolicyManager, component: ComponentName): Any? = with(devicePolicyManager) {
        val parameterCount = args.trimmedParameters.size
        // A matching method may also take the admin component as an extra first parameter
        val functionCall = javaClass.methods.firstOrNull {
            // The first entry in the reflection list wins, and same-named overloads with equal
            // counts are not told apart by type. With two arguments, f(a, b) matches, and so does
            // f(ComponentName, a, b).
            it.name == args.name && (it.parameterTypes.size == parameterCount || it.parameterTypes.getOrNull(0) == ComponentName::class.java && it.parameterTypes.size == parameterCount + 1)
        }
            ?: throw RuntimeException("Function: ${args.name} with $parameterCount parameters doesn't exist")
        var parameterGenericClasses = functionCall.genericParameterClasses().toList()
        var parameterTypes = functionCall.parameterTypes.toList()
        val finalParameters = mutableListOf<Any?>()
        // Dropping the ComponentName slot from both lists keeps their indices aligned with
        // trimmedParameters, which holds only the caller's arguments.
        if (parameterTypes.getOrNull(0) == ComponentName::class.java) {
            finalParameters.add(component)
            parameterTypes = parameterTypes.drop(1)
            parameterGenericClasses = parameterGenericClasses.drop(1)
        }
        val finalParametersRest = parameterTypes.mapIndexed { index, javaClass ->
            val result = toValueUsingReflection(
                javaClass,
                context,
                args.trimmedParameters[index],
                parameterGenericClasses.getOrNull(index)
            )
            // A conversion that returns a Single blocks this thread until it emits, so the method
            // receives the plain value.
            if (result is Single<*>) {
                result.blockingGet()
            } else result
        }
        finalParameters.addAll(finalParametersRest)
        // Arguments go in declared order, with the component first when present. The result is the
        // method's return value, or null for void methods.
        return functionCall.invoke(this, *finalParameters.toTypedArray())

    }
}
