package net.dinglisch.android.taskerm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part: starts the launcher activity with the extras of -Dextras, given as to am start
 * (--ei projectid 0 --ei tid 1 --esal dvn %a,%b --es condition %level > 50), and prints the screen.
 * Run by name only: mvn -q test -Dtest=LaunchHasArgsEdit -Dextras="..."
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchHasArgsEdit {
    @Test
    public void launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (String extra : System.getProperty("extras", "").trim().split("\\s+(?=--e)")) {
            String[] parts = extra.split("\\s+", 3);
            if (parts.length < 3) {
                continue;
            }
            switch (parts[0]) {
                case "--ei": intent.putExtra(parts[1], Integer.parseInt(parts[2])); break;
                case "--esal": intent.putStringArrayListExtra(parts[1], new ArrayList<>(Arrays.asList(parts[2].split(",")))); break;
                default: intent.putExtra(parts[1], parts[2]);
            }
        }
        HasArgsEdit screen = Robolectric.buildActivity(HasArgsEdit.class, intent).setup().get();
        System.out.println("== " + screen.getTitle());
        System.out.println("condition: " + ((EditText) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText());
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = shadowOf(screen).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            System.out.println("menu " + item.getItemId() + ": " + item.getTitle());
        }
    }
}
