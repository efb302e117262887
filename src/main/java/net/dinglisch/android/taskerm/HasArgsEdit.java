/*
 * An activity whose whole screen is one text field holding the condition from its extras. Its
 * options menu is built and handled by ConditionMenuHelper, which works through the public getters
 * and pasteCondition. The task and project data are read from the data file only the first time
 * getData is called.
 */
package net.dinglisch.android.taskerm;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.fenvolia.taskerm.helper.actions.ConditionMenuHelper;

/**
 * Edits a condition as text. Its args are the intent's extras: "projectid", "tid", "dvn" (names of
 * variables to offer) and the "condition" being edited.
 */
public class HasArgsEdit extends Activity {
    /**
     * Null when the intent carries no extras.
     */
    public Bundle args;
    private EditText conditionText;
    private TaskerData data;
    private ConditionMenuHelper conditionMenuHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.args = getIntent().getExtras();
        this.conditionText = new EditText(this);
        // Without extras the field starts empty, because setText treats null as empty text.
        this.conditionText.setText(this.args != null ? this.args.getString("condition") : null);
        // The copy item comes and goes with the text
        this.conditionText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Makes the system call onCreateOptionsMenu again, so the menu is rebuilt for the
                // new text.
                invalidateOptionsMenu();
            }
        });
        setContentView(this.conditionText);
        // onCreateOptionsMenu and onOptionsItemSelected both dereference this, so it is set here
        // in onCreate, before either runs.
        this.conditionMenuHelper = new ConditionMenuHelper(this);
    }

    public ConditionMenuHelper getConditionMenuHelper() {
        return this.conditionMenuHelper;
    }

    public TaskerData getData() {
        // The file is read on first use and the same object is returned afterwards, so later
        // changes to the file are not seen.
        if (this.data == null) {
            this.data = TaskerData.load(this);
        }
        return this.data;
    }

    public boolean hasCondition() {
        return this.conditionText.length() > 0;
    }

    public String getCondition() {
        return this.conditionText.getText().toString();
    }

    public boolean canPasteCondition() {
        return this.conditionText.isEnabled();
    }

    public void pasteCondition(String condition) {
        this.conditionText.setText(condition);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.conditionMenuHelper.addMenuItems(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items the helper does not handle fall through to the default handling.
        return this.conditionMenuHelper.handleMenuItem(item) || super.onOptionsItemSelected(item);
    }
}
