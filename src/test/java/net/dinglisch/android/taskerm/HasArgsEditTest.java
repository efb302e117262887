/*
 * Robolectric tests for the condition editor activity: its copy and paste menu items, which
 * variable names it offers as relevant, and how it resolves a variable's value. Before each test a
 * JSON data file with one project's and one task's local variables is written, a global variable
 * is stored in preferences and the shared clipboard is cleared. The activity is opened with the
 * condition text, a list of extra variable names and optional project and task ids as intent
 * extras.
 */
package net.dinglisch.android.taskerm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import com.fenvolia.taskerm.helper.actions.ConditionClipboard;
import com.fenvolia.taskerm.helper.actions.ConditionMenuHelper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HasArgsEditTest {
    /**
     * Project variable %level is 50; task 7 has %target at 80 and %empty with an empty value.
     */
    private static final String DATA = "{\"projects\": [{\"variables\": [{\"name\": \"%level\", \"value\": \"50\"}]}],"
            + " \"tasks\": [{\"id\": 7, \"variables\": [{\"name\": \"%target\", \"value\": \"80\"}, {\"name\": \"%empty\", \"value\": \"\"}]}]}";
    /**
     * The helper's system action outputs, expected after the sorted variable names.
     */
    private static final List<String> HELPER_OUTPUTS = Arrays.asList("%caller (System Action)", "%qtime (System Action)",
            "%err (System Action)", "%errmsg (System Action)", "%priority (System Action)",
            "%tasker_current_action_number (System Action)", "%par1 (System Action)", "%par2 (System Action)");

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void writeData() throws IOException {
        // The clipboard is static, so it is cleared to keep one test's copy out of the next.
        ConditionClipboard.setCopied(null);
        Files.write(new File(context.getFilesDir(), TaskerData.FILE_NAME).toPath(), DATA.getBytes());
        context.getSharedPreferences(TaskerVariables.PREFS_NAME, Context.MODE_PRIVATE).edit().putString("%Home", "home").commit();
    }

    private HasArgsEdit open(String condition, Integer projectId, Integer taskId) {
        Intent intent = new Intent().putExtra("condition", condition)
                .putStringArrayListExtra("dvn", new ArrayList<>(Arrays.asList("%Wifi")));
        if (projectId != null) {
            intent.putExtra("projectid", projectId);
        }
        if (taskId != null) {
            intent.putExtra("tid", taskId);
        }
        return Robolectric.buildActivity(HasArgsEdit.class, intent).setup().get();
    }

    private static List<Integer> itemIds(HasArgsEdit screen) {
        // The menu is rebuilt through the main looper, so the looper is idled first or stale items
        // would be read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = shadowOf(screen).getOptionsMenu();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            ids.add(menu.getItem(i).getItemId());
        }
        return ids;
    }

    @Test
    public void copyThenPasteCondition() {
        HasArgsEdit source = open("%level > 50", 0, null);
        // Only copy (600) shows while there is text and nothing copied; after copying, paste (601)
        // appears too.
        assertEquals(Arrays.asList(600), itemIds(source));
        assertEquals("Copy condition", shadowOf(source).getOptionsMenu().findItem(600).getTitle());
        assertEquals(R.drawable.ic_copy, shadowOf(shadowOf(source).getOptionsMenu().findItem(600).getIcon()).getCreatedFromResId());
        shadowOf(source).clickMenuItem(600);
        assertEquals("Condition copied", ShadowToast.getTextOfLatestToast());
        assertEquals("%level > 50", ConditionClipboard.getCopied());
        assertEquals(Arrays.asList(600, 601), itemIds(source));

        // An empty field shows only paste, and pasting fills it, so copy appears as well.
        HasArgsEdit target = open("", 0, null);
        assertEquals(Arrays.asList(601), itemIds(target));
        assertEquals(R.drawable.ic_paste, shadowOf(shadowOf(target).getOptionsMenu().findItem(601).getIcon()).getCreatedFromResId());
        shadowOf(target).clickMenuItem(601);
        assertEquals("%level > 50", target.getCondition());
        assertEquals(Arrays.asList(600, 601), itemIds(target));
    }

    @Test
    public void emptyFieldOffersNoCopy() {
        // No text and nothing copied leaves the menu empty; pasting directly adds copy.
        HasArgsEdit screen = open(null, null, null);
        assertEquals(Arrays.asList(), itemIds(screen));
        screen.pasteCondition("%Home ~ home");
        assertEquals(Arrays.asList(600), itemIds(screen));
    }

    private static List<String> relevantVars(HasArgsEdit screen) {
        List<String> names = new ArrayList<>();
        screen.getConditionMenuHelper().loadRelevantVars(names::addAll);
        return names;
    }

    @Test
    public void relevantVarsOfProjectAndTask() {
        // Names are sorted ignoring case, mixing task, global, project and extra names; task 7's
        // variables are listed even when their value is empty.
        List<String> expected = new ArrayList<>(Arrays.asList("%empty", "%Home", "%level", "%target", "%Wifi"));
        expected.addAll(HELPER_OUTPUTS);
        assertEquals(expected, relevantVars(open("", 0, 7)));
    }

    @Test
    public void relevantVarsWithoutTaskId() {
        // Without a task id the task's variables are left out.
        List<String> expected = new ArrayList<>(Arrays.asList("%Home", "%level", "%Wifi"));
        expected.addAll(HELPER_OUTPUTS);
        assertEquals(expected, relevantVars(open("", 0, null)));
    }

    @Test
    public void resolveLocalAndGlobalVariables() {
        ConditionMenuHelper helper = open("", 0, 7).getConditionMenuHelper();
        assertEquals("50", helper.resolveVarValue("%level"));
        assertEquals("80", helper.resolveVarValue("%target"));
        // An empty value resolves to null, the same as a missing lowercase name.
        assertNull(helper.resolveVarValue("%empty"));
        assertNull(helper.resolveVarValue("%missing"));
        assertEquals("home", helper.resolveVarValue("%Home"));
        // An unknown name with a capital comes back as the name itself, unlike the lowercase
        // %missing.
        assertEquals("%Unset", helper.resolveVarValue("%Unset"));
        assertNull(open("", 0, null).getConditionMenuHelper().resolveVarValue("%target"));
    }
}
