package com.fenvolia.taskerm.inputoutput;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A class whose annotated getters are output variables, named varPrefix_name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskerOutputObject {
    String varPrefix();

    int indexDigits() default 0;
}
