/*
 * Kinds of structured output a variable can declare; JSON is the only one.
 */
package com.fenvolia.taskerm.structuredoutput;

public enum StructureType {
    JSON
}
