/*
 * Loads the user's projects and tasks from a JSON file with Gson and answers lookups on them.
 * getProject looks a project up by list position and getTask by scanning for a matching id, and
 * both give null when nothing matches. The add methods merge a project's or task's variable names
 * into a list the caller passes in, skipping names already there.
 */
package net.dinglisch.android.taskerm;

import android.content.Context;

import com.fenvolia.taskerm.json.JsonMapper;
import com.fenvolia.taskerm.profile.ProfileVariable;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's projects (by index) and tasks (by id), each with its variables, as the data file in
 * the app's files folder holds them:
 * {"projects": [{"variables": [{"name": "%x", "value": "1"}]}], "tasks": [{"id": 1, "variables": []}]}
 */
public final class TaskerData {
    public static final String FILE_NAME = "data.json";

    /**
     * Both lists start empty, so data made without a file has no projects or tasks; Gson builds
     * the object through this no-argument constructor, so a list stays empty when the file lacks
     * its key.
     */
    private List<TaskerProject> projects = new ArrayList<>();
    private List<TaskerTask> tasks = new ArrayList<>();

    /**
     * Reads the data file; without one the data is empty.
     */
    public static TaskerData load(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (!file.exists()) {
            return new TaskerData();
        }
        try (Reader reader = new FileReader(file)) {
            return JsonMapper.getInstance().fromJson(reader, TaskerData.class);
        } catch (IOException e) {
            // A read error comes out as UncheckedIOException, so callers need no checked-exception
            // handling.
            throw new UncheckedIOException(e);
        }
    }

    public TaskerProject getProject(int index) {
        // An index out of range, negative included, gives null rather than throwing:
        // getProject(-1) is null.
        return index >= 0 && index < this.projects.size() ? this.projects.get(index) : null;
    }

    public TaskerTask getTask(int id) {
        for (TaskerTask task : this.tasks) {
            // When ids repeat, the first task in file order wins.
            if (task.getId() == id) {
                return task;
            }
        }
        return null;
    }

    public void addTaskVariables(Context context, int taskId, int projectId, List<String> names) {
        TaskerTask task = getTask(taskId);
        // An unknown task id leaves names unchanged.
        if (task != null) {
            addNames(task.getVariables(), names);
        }
    }

    public void addProjectVariables(Context context, List<String> names, int projectId) {
        TaskerProject project = getProject(projectId);
        if (project != null) {
            addNames(project.getVariables(), names);
        }
    }

    private static void addNames(List<ProfileVariable> variables, List<String> names) {
        for (ProfileVariable variable : variables) {
            // Keeps names unique and the existing order: with names [%a] and variables %a and %b,
            // names becomes [%a, %b].
            if (!names.contains(variable.getName())) {
                names.add(variable.getName());
            }
        }
    }
}
