/*
 * The values an InputToggle carries; setStateRx only ever passes On or Off.
 */
package com.fenvolia.taskerm.inputoutput;

public enum Toggle {
    On,
    Off,
    Toggle
}
