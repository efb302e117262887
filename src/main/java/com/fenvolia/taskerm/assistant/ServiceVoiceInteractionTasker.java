package com.fenvolia.taskerm.assistant;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;

import com.fenvolia.taskerm.json.JsonMapper;
import com.fenvolia.taskerm.util.BundleUtils;

import java.util.List;

public final class ServiceVoiceInteractionTasker {
    /**
     * What the assistant was handed about the screen: the app's component, its url, the texts on
     * screen and the app's extras.
     */
    public static final class AssistResponse {
        private final ComponentName component;
        private final Uri uri;
        private final List<String> texts;
        private final Bundle extras;

        public AssistResponse(ComponentName component, Uri uri, List<String> texts, Bundle extras) {
            this.component = component;
            this.uri = uri;
            this.texts = texts;
            this.extras = extras;
        }

        public ComponentName getComponent() {
            return this.component;
        }

        public Uri getUri() {
            return this.uri;
        }

        /**
         * The texts as a JSON array.
         */
        public String getTexts() {
            return this.texts != null ? JsonMapper.getInstance().toJson(this.texts) : null;
        }

        /**
         * The extras as a JSON object.
         */
        public String getExtras() {
            return this.extras != null ? BundleUtils.toJson(BundleUtils.toMap(this.extras)) : null;
        }
    }
}
