package com.fenvolia.taskerm.helper.actions;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import c.a.l_2;

import com.fenvolia.taskerm.helper.ActivityHelper;
import com.fenvolia.taskerm.inputoutput.TaskerOutput;
import com.fenvolia.taskerm.inputoutput.TaskerOutputs;
import com.fenvolia.taskerm.profile.ProfileVariable;
import com.fenvolia.taskerm.util.BundleUtils;
import com.fenvolia.taskerm.util.ResultCallback;
import com.fenvolia.taskerm.util.StringUtils;

import d.e_2;
import d.f_2;
import d.f.a.a_2;
import d.f.b.k;
import d.f.b.l;
import d.f.b.v;
import d.f.b.x;
import d.j.g_2;
import d.s;

import java.util.ArrayList;
import java.util.List;

import net.dinglisch.android.taskerm.HasArgsEdit;
import net.dinglisch.android.taskerm.MenuHelper;
import net.dinglisch.android.taskerm.R;
import net.dinglisch.android.taskerm.TaskerActions;
import net.dinglisch.android.taskerm.TaskerData;
import net.dinglisch.android.taskerm.TaskerProject;
import net.dinglisch.android.taskerm.TaskerTask;
import net.dinglisch.android.taskerm.TaskerToast;
import net.dinglisch.android.taskerm.TaskerVariables;

/**
 * Menu and variable helper for a screen that edits a condition. Project and task context come from
 * the activity's "projectid" and "tid" args.
 */
public final class ConditionMenuHelper extends ActivityHelper<HasArgsEdit> {
    // Local names are looked up among the importable variables; other names resolve to their
    // current value, falling back to the name itself.
    public final String resolveVarValue(final String varName) {
        k.b(varName, "varName");
        // A local name that is not importable, or whose value is null or empty, yields null rather
        // than the name. Only non-local names fall back to themselves, so an unset non-local name
        // comes back unchanged.
        if (StringUtils.isLocalVariableName(varName)) {
            Iterable importableVariables = getImportableVariables();
            Object match = null;
            // The first importable variable with an exact name match wins, and later duplicates
            // are ignored.
            for (Object next : importableVariables) {
                if (k.a((Object) ((ProfileVariable) next).getName(), (Object) varName)) {
                    match = next;
                    break;
                }
            }
            ProfileVariable profileVariable = (ProfileVariable) match;
            if (profileVariable != null) {
                String value = profileVariable.getValue();
                if (value != null) {
                    return StringUtils.nullIfEmpty(value);
                }
            }
            return null;
        }
        String value = StringUtils.nullIfEmpty(TaskerVariables.getValue(getContext(), varName));
        return value != null ? value : varName;
    }

    final class TaskLoader extends l implements a_2 {
        TaskLoader() {
            super(0);
        }

        /**
         * Returns null when the args carry no task id.
         */
        public final TaskerTask invoke() {
            Integer taskId = ConditionMenuHelper.this.getTaskId();
            if (taskId != null) {
                return ConditionMenuHelper.this.getActivity().getData().getTask(taskId.intValue());
            }
            return null;
        }
    }

    final class RelevantVarsLoader extends l implements a_2 {
        RelevantVarsLoader() {
            super(0);
        }

        /**
         * The list is built in a fixed order: named variables first, then task and project
         * variables, then a sort, then the helper outputs.
         */
        public final l_2<ArrayList<String>> invoke() {
            return ConditionMenuHelper.this.getSingle(new a_2() {
                public final ArrayList<String> invoke() {
                    HasArgsEdit activity = ConditionMenuHelper.this.getActivity();
                    TaskerData data = activity.getData();
                    Bundle bundle = activity.args;
                    // A missing bundle or key passes null on as the "dvn" list.
                    ArrayList<String> stringArrayList = bundle != null ? bundle.getStringArrayList("dvn") : null;
                    ArrayList<String> names = TaskerVariables.getVariableNames(activity, data, -2, null, stringArrayList, null, null);
                    Integer projectId = bundle != null ? BundleUtils.getIntegerOrNull(bundle, "projectid") : null;
                    Integer taskId = bundle != null ? BundleUtils.getIntegerOrNull(bundle, "tid") : null;
                    // Task variables need both ids, while project variables need only the project
                    // id.
                    if (!(projectId == null || taskId == null)) {
                        data.addTaskVariables(activity, taskId.intValue(), projectId.intValue(), names);
                    }
                    if (projectId != null) {
                        data.addProjectVariables(activity, names, projectId.intValue(), null);
                    }
                    // The sort runs before the helper outputs are appended, so those outputs
                    // always end up last and in their declared order.
                    TaskerVariables.sortVariableNames(ConditionMenuHelper.this.getContext(), names);
                    for (TaskerOutput taskerOutput : ConditionMenuHelper.this.getHelperTaskVariables()) {
                        String outputName = taskerOutput.toString();
                        TaskerActions.Kind action = TaskerActions.Kind.Action;
                        // Each output is formatted under the cn_system label, using the output's
                        // toString() as its name.
                        names.add(TaskerActions.formatVariable(action, BundleUtils.getString(R.string.cn_system, ConditionMenuHelper.this.getContext(), new Object[0]), outputName));
                    }
                    return names;
                }
            }).a();
        }
    }

    /**
     * Each getter reads its entry by fixed index (0, 1, 2, 3 and 6), so reordering this array
     * breaks that mapping.
     */
    static final g_2[] $$delegatedProperties = {(g_2) x.a(new v(x.a(ConditionMenuHelper.class), "relevantVars", "getRelevantVars()Lio/reactivex/Single;")), (g_2) x.a(new v(x.a(ConditionMenuHelper.class), "helperTaskVariables", "getHelperTaskVariables()Lcom/fenvolia/taskerm/inputoutput/TaskerOutputsForConfig;")), (g_2) x.a(new v(x.a(ConditionMenuHelper.class), "projectIndex", "getProjectIndex()Ljava/lang/Integer;")), (g_2) x.a(new v(x.a(ConditionMenuHelper.class), "taskId", "getTaskId()Ljava/lang/Integer;")), (g_2) x.a(new v(x.a(ConditionMenuHelper.class), "project", "getProject()Lnet/dinglisch/android/taskerm/Project;")), (g_2) x.a(new v(x.a(ConditionMenuHelper.class), "task", "getTask()Lnet/dinglisch/android/taskerm/Task;")), (g_2) x.a(new v(x.a(ConditionMenuHelper.class), "importableVariables", "getImportableVariables()Ljava/util/List;"))};
    private final e_2 helperTaskVariables$delegate = f_2.a(new DefaultTaskOutputsFactory());
    private final e_2 importableVariables$delegate = f_2.a(new ImportableVarsLoader());
    private final e_2 project$delegate = f_2.a(new ProjectLoader());
    /**
     * projectIndex and taskId are assigned in the constructor, where their loaders receive the
     * activity directly.
     */
    private final e_2 projectIndex$delegate;
    private final e_2 relevantVars$delegate = f_2.a(new RelevantVarsLoader());
    private final e_2 task$delegate = f_2.a(new TaskLoader());
    private final e_2 taskId$delegate;

    public final l_2<ArrayList<String>> getRelevantVars() {
        e_2 lazy = this.relevantVars$delegate;
        g_2 property = $$delegatedProperties[0];
        return (l_2) lazy.b();
    }

    public final void subscribeRelevantVars(ResultCallback<ArrayList<String>> resultCallback) {
        k.b(resultCallback, "action");
        subscribe(getRelevantVars(), resultCallback);
    }

    /**
     * Forwards to subscribeRelevantVars, so both share the same getRelevantVars() result.
     */
    public final void loadRelevantVars(ResultCallback<ArrayList<String>> resultCallback) {
        k.b(resultCallback, "action");
        subscribeRelevantVars(resultCallback);
    }

    private final TaskerOutputs getHelperTaskVariables() {
        e_2 lazy = this.helperTaskVariables$delegate;
        g_2 property = $$delegatedProperties[1];
        return (TaskerOutputs) lazy.b();
    }

    public final Integer getProjectIndex() {
        e_2 lazy = this.projectIndex$delegate;
        g_2 property = $$delegatedProperties[2];
        return (Integer) lazy.b();
    }

    public final Integer getTaskId() {
        e_2 lazy = this.taskId$delegate;
        g_2 property = $$delegatedProperties[3];
        return (Integer) lazy.b();
    }

    public final List<ProfileVariable> getImportableVariables() {
        e_2 lazy = this.importableVariables$delegate;
        g_2 property = $$delegatedProperties[6];
        return (List) lazy.b();
    }

    /**
     * Ids 600 and 601 must match the cases in handleMenuItem. Paste is offered only when something
     * was copied and the activity accepts a paste.
     */
    public final void addMenuItems(Menu menu) {
        k.b(menu, "menu");
        if (getActivity().hasCondition()) {
            MenuHelper.addMenuItem(getActivity(), 600, menu, R.string.copy_condition, R.attr.iconCopy, 5);
        }
        if (ConditionClipboard.getCopied() != null && getActivity().canPasteCondition()) {
            MenuHelper.addMenuItem(getActivity(), 601, menu, R.string.paste_condition, R.attr.iconPaste, 5);
        }
    }

    public final boolean handleMenuItem(MenuItem menuItem) {
        k.b(menuItem, "item");
        Object obj;
        switch (menuItem.getItemId()) {
            case 600:
                TaskerToast.show(getActivity(), R.string.condition_copied, new Object[0]);
                ConditionClipboard.setCopied(getActivity().getCondition());
                // Rebuild the options menu so the paste item can appear now that the clipboard
                // holds a condition.
                getActivity().invalidateOptionsMenu();
                obj = s.a;
                break;
            case 601:
                // The paste item is only added when the clipboard is non-null.
                getActivity().pasteCondition(ConditionClipboard.getCopied());
                obj = s.a;
                break;
            default:
                obj = Boolean.valueOf(false);
                break;
        }
        // Ids 600 and 601 return true. Any other id returns false, leaving it to other handlers.
        return !k.a(obj, (Object) Boolean.valueOf(false));
    }

    final class DefaultTaskOutputsFactory extends l implements a_2 {
        DefaultTaskOutputsFactory() {
            super(0);
        }

        public final TaskerOutputs invoke() {
            TaskerOutputs taskerOutputs = new TaskerOutputs();
            // This order is the order the outputs appear at the end of the relevant-vars list.
            // Only %caller passes true as the fourth argument.
            taskerOutputs.addAll(d.a.j.b(new TaskerOutput[]{new TaskerOutput("%caller", ConditionMenuHelper.this.getContext().getString(R.string.task_caller), null, true, 4, null), new TaskerOutput("%qtime", ConditionMenuHelper.this.getContext().getString(R.string.task_queue_time), null, false, 12, null), new TaskerOutput("%err", ConditionMenuHelper.this.getContext().getString(R.string.action_error_code), null, false, 12, null), new TaskerOutput("%errmsg", ConditionMenuHelper.this.getContext().getString(R.string.action_error_description), null, false, 12, null), new TaskerOutput("%priority", ConditionMenuHelper.this.getContext().getString(R.string.task_priority), null, false, 12, null), new TaskerOutput("%tasker_current_action_number", ConditionMenuHelper.this.getContext().getString(R.string.current_action_number), null, false, 12, null), new TaskerOutput("%par1", ConditionMenuHelper.this.getContext().getString(R.string.task_parameter_1), null, false, 12, null), new TaskerOutput("%par2", ConditionMenuHelper.this.getContext().getString(R.string.task_parameter_2), null, false, 12, null)}));
            return taskerOutputs;
        }
    }

    final class ImportableVarsLoader extends l implements a_2 {
        ImportableVarsLoader() {
            super(0);
        }

        public final List<ProfileVariable> invoke() {
            TaskerData data = ConditionMenuHelper.this.getActivity().getData();
            k.a((Object) data, "activity.data");
            // The project index and task id may each be null when the args lack them.
            return BundleUtils.getImportableVariables(data, ConditionMenuHelper.this.getProjectIndex(), ConditionMenuHelper.this.getTaskId());
        }
    }

    final class ProjectLoader extends l implements a_2 {
        ProjectLoader() {
            super(0);
        }

        /**
         * Returns null when the args carry no project id.
         */
        public final TaskerProject invoke() {
            Integer projectIndex = ConditionMenuHelper.this.getProjectIndex();
            if (projectIndex != null) {
                return ConditionMenuHelper.this.getActivity().getData().getProject(projectIndex.intValue());
            }
            return null;
        }
    }

    public ConditionMenuHelper(HasArgsEdit hasArgsEdit) {
        super(hasArgsEdit);
        k.b(hasArgsEdit, "activity");
        this.projectIndex$delegate = f_2.a(new ProjectIdLoader(hasArgsEdit));
        this.taskId$delegate = f_2.a(new TaskIdLoader(hasArgsEdit));
    }
}
