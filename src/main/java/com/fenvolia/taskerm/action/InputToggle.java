/*
 * Carries the Toggle value that an action is asked to apply, as the input to setState.
 */
package com.fenvolia.taskerm.action;

import com.fenvolia.taskerm.inputoutput.Toggle;

public final class InputToggle {
    private final Toggle toggle;

    public InputToggle(Toggle toggle) {
        this.toggle = toggle;
    }

    public Toggle getToggle() {
        return this.toggle;
    }
}
