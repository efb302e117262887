/*
 * Turns one ServiceVoiceInteractionTasker.AssistResponse into outputs under the prefix "ai". The
 * app package and class come from the response's component. The app name is looked up from that
 * package through AppUtils.getAppLabel. The URL, texts and extras are returned from the response
 * as given. Every getter reads the response again on each call, and only the context and response
 * references are stored.
 */
package com.fenvolia.taskerm.action.system;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;

import com.fenvolia.taskerm.assistant.ServiceVoiceInteractionTasker;
import com.fenvolia.taskerm.inputoutput.TaskerOutputObject;
import com.fenvolia.taskerm.inputoutput.TaskerOutputVariable;
import com.fenvolia.taskerm.structuredoutput.StructureType;
import com.fenvolia.taskerm.util.AppUtils;

@TaskerOutputObject(varPrefix = "ai")
public final class OutputGetScreenInfoAssistant {
    private final Context context;
    private final ServiceVoiceInteractionTasker.AssistResponse response;

    public OutputGetScreenInfoAssistant(Context context, ServiceVoiceInteractionTasker.AssistResponse response) {

        this.context = context;
        this.response = response;
    }

    public final Context getContext() {
        return this.context;
    }

    public final ServiceVoiceInteractionTasker.AssistResponse getResponse() {
        return this.response;
    }

    /**
     * A null component gives null here and in getAppClass instead of throwing.
     */
    @TaskerOutputVariable(name = "app_package", labelResId = 2131298144, htmlLabelResId = 2131299286)
    public final String getAppPackage() {
        ComponentName component = response.getComponent();
        if (component != null) {
            return component.getPackageName();
        }
        return null;
    }

    @TaskerOutputVariable(name = "app_class", labelResId = 2131297926, htmlLabelResId = 2131299285)
    public final String getAppClass() {
        ComponentName component = response.getComponent();
        if (component != null) {
            return component.getClassName();
        }
        return null;
    }

    /**
     * Built on getAppPackage, so with no component a null package reaches getAppLabel along with a
     * null fallback; the result in that case is up to getAppLabel.
     */
    @TaskerOutputVariable(name = "app_name", labelResId = 2131298648, htmlLabelResId = 2131299118)
    public final String getName() {
        return AppUtils.getAppLabel(context, getAppPackage(), null);
    }

    /**
     * Returns a Uri, not a String, unlike the other outputs here.
     */
    @TaskerOutputVariable(name = "url", labelResId = 2131298278, htmlLabelResId = 2131299289)
    public final Uri getUrl() {
        return response.getUri();
    }

    /**
     * Texts and extras arrive as strings and are annotated with StructureType.JSON; no parsing or
     * checking happens here.
     */
    @TaskerOutputVariable(name = "texts", labelResId = 2131300217, htmlLabelResId = 2131299288, structureType = StructureType.JSON)
    public final String getTexts() {
        return response.getTexts();
    }

    @TaskerOutputVariable(name = "extras", labelResId = 2131300090, htmlLabelResId = 2131299287, structureType = StructureType.JSON)
    public final String getExtras() {
        return response.getExtras();
    }
}
