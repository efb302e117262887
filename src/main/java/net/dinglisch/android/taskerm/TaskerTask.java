/*
 * A task from the data file: the id that TaskerData.getTask matches on, and its variables, which
 * start empty.
 */
package net.dinglisch.android.taskerm;

import com.fenvolia.taskerm.profile.ProfileVariable;

import java.util.ArrayList;
import java.util.List;

public final class TaskerTask {
    private int id;
    private List<ProfileVariable> variables = new ArrayList<>();

    public int getId() {
        return this.id;
    }

    public List<ProfileVariable> getVariables() {
        return this.variables;
    }
}
