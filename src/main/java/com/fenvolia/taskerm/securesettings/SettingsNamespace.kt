package com.fenvolia.taskerm.securesettings

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings

/**
 * A table of system settings, with the reader of its values.
 */
enum class SettingsNamespace(val reader: (Context, ContentResolver, String) -> String?) {
    Secure({ _, resolver, key -> Settings.Secure.getString(resolver, key) }),
    Global({ _, resolver, key -> Settings.Global.getString(resolver, key) })
}
