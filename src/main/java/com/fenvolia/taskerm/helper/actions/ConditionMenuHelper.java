/*
 * Gives an argument-editing activity copy and paste of its condition through the options menu, and
 * supplies the variable names and values used while editing that condition. The project index and
 * task id are read once from the activity's args bundle through lazy delegates. The project, task
 * and importable variables are derived from those ids on first use. The relevant-variable list is
 * built from the bundle, the task, the project and a set of fixed helper outputs, then kept in a
 * cached Single so subscribers share one result. A copied condition is held in ConditionClipboard
 * rather than in any one helper, so menu building checks it every time.
 */
package com.fenvolia.taskerm.helper.actions;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import io.reactivex.Single;

import com.fenvolia.taskerm.helper.ActivityHelper;
import com.fenvolia.taskerm.inputoutput.TaskerOutput;
import com.fenvolia.taskerm.inputoutput.TaskerOutputs;
import com.fenvolia.taskerm.profile.ProfileVariable;
import com.fenvolia.taskerm.util.BundleUtils;
import com.fenvolia.taskerm.util.ResultCallback;
import com.fenvolia.taskerm.util.StringUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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

public final class ConditionMenuHelper extends ActivityHelper<HasArgsEdit> {
    // Local names are looked up among the importable variables; other names resolve to their
    // current value, falling back to the name itself.
    public final String resolveVarValue(final String varName) {
        Intrinsics.checkParameterIsNotNull(varName, "varName");
        if (StringUtils.isLocalVariableName(varName)) {
            ProfileVariable match = null;
            for (ProfileVariable next : getImportableVariables()) {
                if (Intrinsics.areEqual(next.getName(), varName)) {
                    match = next;
                    break;
                }
            }
            if (match != null) {
                String value = match.getValue();
                if (value != null) {
                    return StringUtils.nullIfEmpty(value);
                }
            }
            // Unlike the global branch below, a local name with no matching importable variable,
            // or one whose value is null, gives null rather than the name itself.
            return null;
        }
        String value = StringUtils.nullIfEmpty(TaskerVariables.getValue(getContext(), varName));
        // Because varName was checked non-null, a global name never resolves to null. When its
        // lookup comes back null after nullIfEmpty, the name itself is returned unchanged.
        return value != null ? value : varName;
    }

    /**
     * Supplies the task for the lazily read task id, or null when the args carry no task id.
     */
    final class TaskLoader extends Lambda implements Function0 {
        TaskLoader() {
            super(0);
        }

        public final TaskerTask invoke() {
            Integer taskId = ConditionMenuHelper.this.getTaskId();
            if (taskId != null) {
                return ConditionMenuHelper.this.getActivity().getData().getTask(taskId.intValue());
            }
            return null;
        }
    }

    final class RelevantVarsLoader extends Lambda implements Function0 {
        RelevantVarsLoader() {
            super(0);
        }

        /**
         * cache() makes later subscribers receive the first result instead of running the builder
         * again. They all get the same ArrayList instance, so a subscriber that changes it changes
         * what the others see.
         */
        public final Single<ArrayList<String>> invoke() {
            return ConditionMenuHelper.this.getSingle(new Function0() {
                public final ArrayList<String> invoke() {
                    HasArgsEdit activity = ConditionMenuHelper.this.getActivity();
                    TaskerData data = activity.getData();
                    Bundle bundle = activity.args;
                    // Names start from the bundle's "dvn" string list. With no args bundle, null
                    // is passed to getVariableNames.
                    ArrayList<String> stringArrayList = bundle != null ? bundle.getStringArrayList("dvn") : null;
                    ArrayList<String> names = TaskerVariables.getVariableNames(activity, stringArrayList);
                    Integer projectId = bundle != null ? BundleUtils.getIntegerOrNull(bundle, "projectid") : null;
                    Integer taskId = bundle != null ? BundleUtils.getIntegerOrNull(bundle, "tid") : null;
                    // Task variables need both ids, while project variables below need only the
                    // project id. These ids are read straight from the bundle, not through the
                    // lazy delegates.
                    if (!(projectId == null || taskId == null)) {
                        data.addTaskVariables(activity, taskId.intValue(), projectId.intValue(), names);
                    }
                    if (projectId != null) {
                        data.addProjectVariables(activity, names, projectId.intValue());
                    }
                    // Sorting happens before the helper outputs are appended, so the eight fixed
                    // outputs stay at the end in their declared order.
                    TaskerVariables.sortVariableNames(ConditionMenuHelper.this.getContext(), names);
                    // Each helper output is formatted as an Action-kind variable labelled with the
                    // cn_system string resource.
                    for (TaskerOutput taskerOutput : ConditionMenuHelper.this.getHelperTaskVariables()) {
                        names.add(TaskerActions.formatVariable(TaskerActions.Kind.Action, BundleUtils.getString(R.string.cn_system, ConditionMenuHelper.this.getContext()), taskerOutput.toString()));
                    }
                    return names;
                }
            }).cache();
        }
    }

    /**
     * Each Kotlin lazy delegate computes its value on the first getValue() and keeps it, null
     * included, for the helper's lifetime.
     */
    private final Lazy helperTaskVariables$delegate = LazyKt.lazy(new DefaultTaskOutputsFactory());
    private final Lazy importableVariables$delegate = LazyKt.lazy(new ImportableVarsLoader());
    private final Lazy project$delegate = LazyKt.lazy(new ProjectLoader());
    /**
     * These two depend on the constructor's activity argument, so they are assigned in the
     * constructor rather than here.
     */
    private final Lazy projectIndex$delegate;
    private final Lazy relevantVars$delegate = LazyKt.lazy(new RelevantVarsLoader());
    private final Lazy task$delegate = LazyKt.lazy(new TaskLoader());
    private final Lazy taskId$delegate;

    /**
     * Returns the same cached Single on every call, built by RelevantVarsLoader on first access.
     */
    public final Single<ArrayList<String>> getRelevantVars() {
        return (Single) this.relevantVars$delegate.getValue();
    }

    public final void subscribeRelevantVars(ResultCallback<ArrayList<String>> resultCallback) {
        Intrinsics.checkParameterIsNotNull(resultCallback, "action");
        subscribe(getRelevantVars(), resultCallback);
    }

    /**
     * Behaves like subscribeRelevantVars; both go through the cached Single, so repeated calls do
     * not rebuild the list.
     */
    public final void loadRelevantVars(ResultCallback<ArrayList<String>> resultCallback) {
        Intrinsics.checkParameterIsNotNull(resultCallback, "action");
        subscribeRelevantVars(resultCallback);
    }

    private final TaskerOutputs getHelperTaskVariables() {
        return (TaskerOutputs) this.helperTaskVariables$delegate.getValue();
    }

    public final Integer getProjectIndex() {
        return (Integer) this.projectIndex$delegate.getValue();
    }

    public final Integer getTaskId() {
        return (Integer) this.taskId$delegate.getValue();
    }

    public final List<ProfileVariable> getImportableVariables() {
        return (List) this.importableVariables$delegate.getValue();
    }

    /**
     * Copy appears only when the activity has a condition. Paste needs both a copied condition and
     * the activity's consent, and is re-evaluated each time the menu is built.
     */
    public final void addMenuItems(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        if (getActivity().hasCondition()) {
            MenuHelper.addMenuItem(getActivity(), 600, menu, R.string.copy_condition, R.attr.iconCopy, 5);
        }
        if (ConditionClipboard.getCopied() != null && getActivity().canPasteCondition()) {
            MenuHelper.addMenuItem(getActivity(), 601, menu, R.string.paste_condition, R.attr.iconPaste, 5);
        }
    }

    public final boolean handleMenuItem(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        switch (menuItem.getItemId()) {
            case 600:
                TaskerToast.show(getActivity(), R.string.condition_copied);
                ConditionClipboard.setCopied(getActivity().getCondition());
                // Rebuilding the menu lets addMenuItems offer paste now that the clipboard holds a
                // condition.
                getActivity().invalidateOptionsMenu();
                return true;
            // Pasting leaves the clipboard as it is, so the same condition can be pasted again.
            case 601:
                getActivity().pasteCondition(ConditionClipboard.getCopied());
                return true;
            default:
                // Other ids are left to other handlers.
                return false;
        }
    }

    /**
     * Builds the fixed outputs added to every relevant-variable list: caller, queue time, error
     * code and message, priority, current action number and two parameters. Only %caller has its
     * final constructor argument set to true.
     */
    final class DefaultTaskOutputsFactory extends Lambda implements Function0 {
        DefaultTaskOutputsFactory() {
            super(0);
        }

        public final TaskerOutputs invoke() {
            TaskerOutputs taskerOutputs = new TaskerOutputs();
            taskerOutputs.addAll(CollectionsKt.listOf(new TaskerOutput[]{new TaskerOutput("%caller", ConditionMenuHelper.this.getContext().getString(R.string.task_caller), null, true), new TaskerOutput("%qtime", ConditionMenuHelper.this.getContext().getString(R.string.task_queue_time), null, false), new TaskerOutput("%err", ConditionMenuHelper.this.getContext().getString(R.string.action_error_code), null, false), new TaskerOutput("%errmsg", ConditionMenuHelper.this.getContext().getString(R.string.action_error_description), null, false), new TaskerOutput("%priority", ConditionMenuHelper.this.getContext().getString(R.string.task_priority), null, false), new TaskerOutput("%tasker_current_action_number", ConditionMenuHelper.this.getContext().getString(R.string.current_action_number), null, false), new TaskerOutput("%par1", ConditionMenuHelper.this.getContext().getString(R.string.task_parameter_1), null, false), new TaskerOutput("%par2", ConditionMenuHelper.this.getContext().getString(R.string.task_parameter_2), null, false)}));
            return taskerOutputs;
        }
    }

    final class ImportableVarsLoader extends Lambda implements Function0 {
        ImportableVarsLoader() {
            super(0);
        }

        /**
         * Looks up importable variables for the lazily read project index and task id. Either id
         * may be null when the args lack it.
         */
        public final List<ProfileVariable> invoke() {
            TaskerData data = ConditionMenuHelper.this.getActivity().getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "activity.data");
            return BundleUtils.getImportableVariables(data, ConditionMenuHelper.this.getProjectIndex(), ConditionMenuHelper.this.getTaskId());
        }
    }

    final class ProjectLoader extends Lambda implements Function0 {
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
        Intrinsics.checkParameterIsNotNull(hasArgsEdit, "activity");
        // Both loaders keep the activity passed in, so they read its args bundle only when first
        // asked, not during construction.
        this.projectIndex$delegate = LazyKt.lazy(new ProjectIdLoader(hasArgsEdit));
        this.taskId$delegate = LazyKt.lazy(new TaskIdLoader(hasArgsEdit));
    }
}
