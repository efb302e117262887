package com.fenvolia.taskerm.inputoutput;

import com.fenvolia.taskerm.structuredoutput.StructureType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A getter whose value is an output variable.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TaskerOutputVariable {
    String name();

    int labelResId();

    int htmlLabelResId() default 0;

    int index() default 0;

    /**
     * Empty for a plain value.
     */
    StructureType[] structureType() default {};
}
