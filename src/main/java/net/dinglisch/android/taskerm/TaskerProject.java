/*
 * A project from the data file; its variable list starts empty and Gson fills it.
 */
package net.dinglisch.android.taskerm;

import com.fenvolia.taskerm.profile.ProfileVariable;

import java.util.ArrayList;
import java.util.List;

public final class TaskerProject {
    private List<ProfileVariable> variables = new ArrayList<>();

    public List<ProfileVariable> getVariables() {
        return this.variables;
    }
}
