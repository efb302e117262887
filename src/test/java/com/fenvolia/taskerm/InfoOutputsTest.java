/*
 * Robolectric tests for several read-only info sources: battery readings built from the sticky
 * battery broadcast, the battery service and settings; a command string split on its separator;
 * the system palette colours as hex text; the activities answering the assist intent; and the
 * screen details taken from an assist response. Each test fills the shadow framework with known
 * values first and then builds the object under test. The order matters: an object built before
 * the broadcast in batteryInfoUnknownWithoutIntentOrForUnlistedValues reports none. Robolectric
 * gives each test a fresh application, so a sticky broadcast or installed package from one test
 * does not reach another.
 */
package com.fenvolia.taskerm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.Settings;

import com.fenvolia.taskerm.action.system.AssistApp;
import com.fenvolia.taskerm.action.system.AssistAppList;
import com.fenvolia.taskerm.action.system.OutputGetMaterialYouColors;
import com.fenvolia.taskerm.action.system.OutputGetScreenInfoAssistant;
import com.fenvolia.taskerm.assistant.ServiceVoiceInteractionTasker.AssistResponse;
import com.fenvolia.taskerm.command.TaskerCommand;
import com.fenvolia.taskerm.inputoutput.TaskerOutputObject;
import com.fenvolia.taskerm.inputoutput.TaskerOutputVariable;
import com.fenvolia.taskerm.util.BatteryInfo;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBatteryManager;

@RunWith(RobolectricTestRunner.class)
public class InfoOutputsTest {
    /**
     * Shared by every test and by the broadcast helper; all framework fakes below are reached
     * through it.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Only plugged, status and health vary per call, while level 45 of scale 100, temperature 253,
     * voltage 4100 and the other extras stay fixed for the assertions.
     */
    private void sendBattery(int plugged, int status, int health) {
        // Sticky rather than ordinary, because the reader is created after the send and only a
        // sticky intent is kept for a later receiver.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 100)
                .putExtra("status", status).putExtra("plugged", plugged).putExtra("health", health).putExtra("temperature", 253)
                .putExtra("voltage", 4100).putExtra("technology", "Li-ion").putExtra("present", true).putExtra("battery_low", false));
    }

    @Test
    public void batteryInfoFromIntentManagerAndSettings() {
        sendBattery(BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_HEALTH_GOOD);
        // The battery service's properties come from this shadow, not from the broadcast, so the
        // getters below check a second source.
        ShadowBatteryManager manager = shadowOf(context.getSystemService(BatteryManager.class));
        manager.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 45);
        manager.setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 1500000);
        manager.setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE, -250000);
        manager.setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -300000);
        manager.setLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER, 9000000L);
        manager.setChargeTimeRemaining(3600000L);
        manager.setIntProperty(BatteryManager.BATTERY_PROPERTY_STATE_OF_HEALTH, 95);
        manager.setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGING_POLICY, 1);
        manager.setLongProperty(BatteryManager.BATTERY_PROPERTY_MANUFACTURING_DATE, 1700000000L);
        manager.setLongProperty(BatteryManager.BATTERY_PROPERTY_FIRST_USAGE_DATE, 1710000000L);
        // The secure setting is stored as "1" and the global one as "true"; the last two
        // assertions pin that these read back as "true" and "false" respectively.
        Settings.Secure.putString(context.getContentResolver(), "adaptive_charging_enabled", "1");
        Settings.Global.putString(context.getContentResolver(), "adaptive_battery_management_enabled", "true");

        // Built after the broadcast and the property setup, so both are visible to it.
        BatteryInfo battery = new BatteryInfo(context);
        BatteryInfo.Info info = battery.getInfo();
        assertEquals(45, info.getLevel());
        assertEquals(100, info.getScale());
        assertEquals(4100, info.getVoltage());
        assertEquals("Li-ion", info.getTechnology());
        assertTrue(info.getPresent());
        // Temperature arrives in tenths of a degree: 253 becomes "25.3".
        assertEquals("25.3", info.getTemperatureCelcius());
        assertEquals("Charging", battery.getStatusString());
        // AC plugging is reported as the word Charger.
        assertEquals("Charger", battery.getPowerSourceString());
        assertEquals("Good", battery.getHealthString());
        assertEquals(Integer.valueOf(45), battery.getCapacity());
        assertEquals(Integer.valueOf(1500000), battery.getChargeCounter());
        assertEquals(Integer.valueOf(-250000), battery.getCurrentAverage());
        assertEquals(Integer.valueOf(-300000), battery.getCurrentNow());
        assertEquals(Long.valueOf(9000000L), battery.getEnergyCounter());
        assertEquals(Long.valueOf(3600000L), battery.getTimeRemainingUntilCharged());
        assertEquals(Integer.valueOf(95), battery.getStateOfHealth());
        assertEquals(Integer.valueOf(1), battery.getCharging_policy());
        assertEquals(Long.valueOf(1700000000L), battery.getManufacturingDate());
        assertEquals(Long.valueOf(1710000000L), battery.getFisrtUsageDate());
        assertEquals("true", battery.getAdaptiveChargingEnabled());
        assertEquals("false", battery.getAdaptiveBatteryManagementEnabled());
    }

    @Test
    public void batteryInfoUnknownWithoutIntentOrForUnlistedValues() {
        // Built before any broadcast exists, so there is no intent: getInfo is null and each enum
        // falls to Unknown rather than throwing.
        BatteryInfo none = new BatteryInfo(context);
        assertNull(none.getInfo());
        assertEquals(BatteryInfo.PowerSource.Unknown, none.getPowerSourceEnum());
        assertEquals(BatteryInfo.ChargingStatus.Unknown, none.getStatusEnum());
        assertEquals(BatteryInfo.BatteryHealth.Unknown, none.getHealthEnum());
        assertEquals("Unknown", none.getStatusString());
        assertEquals("false", none.getAdaptiveChargingEnabled());

        // AC and USB together give the mask 1 | 2 = 3, which matches no single listed source, so
        // the power source is Unknown while status Full and health Cold map normally.
        sendBattery(BatteryManager.BATTERY_PLUGGED_AC | BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_FULL,
                BatteryManager.BATTERY_HEALTH_COLD);
        BatteryInfo combined = new BatteryInfo(context);
        assertEquals(BatteryInfo.PowerSource.Unknown, combined.getPowerSourceEnum());
        assertEquals(BatteryInfo.ChargingStatus.Full, combined.getStatusEnum());
        assertEquals(BatteryInfo.BatteryHealth.Cold, combined.getHealthEnum());
    }

    @Test
    public void commandTextSplitsIntoPrefixAndParameters() {
        // The text is split on =:= : the first part is the prefix, the rest are the parameters,
        // and getParameter gives the first parameter.
        TaskerCommand command = new TaskerCommand("reload=:=a=:=b");
        assertEquals("reload", command.getPrefix());
        assertArrayEquals(new String[]{"a", "b"}, command.getParameters());
        assertEquals("a", command.getParameter());
        assertTrue(command.isValid());
        // Without a separator the parameters are an empty array, not null, and getParameter is
        // null.
        TaskerCommand plain = new TaskerCommand("reload");
        assertArrayEquals(new String[0], plain.getParameters());
        assertNull(plain.getParameter());
        // Empty text is invalid; null text is invalid too, leaves the prefix null and still yields
        // an empty parameter array.
        assertFalse(new TaskerCommand("").isValid());
        TaskerCommand none = new TaskerCommand(null);
        assertFalse(none.isValid());
        assertNull(none.getPrefix());
        assertArrayEquals(new String[0], none.getParameters());
    }

    @Test
    public void materialYouColorsGiveEachSystemColourAsHex() throws Exception {
        // The class annotation fixes the variable prefix.
        assertEquals("my", OutputGetMaterialYouColors.class.getAnnotation(TaskerOutputObject.class).varPrefix());
        // The flag decides whether each hex value gets a leading #.
        OutputGetMaterialYouColors withHashTags = new OutputGetMaterialYouColors(context, true);
        OutputGetMaterialYouColors plain = new OutputGetMaterialYouColors(context, false);
        assertEquals("#FFFFFF", withHashTags.getAccent1_0());
        assertEquals("000000", plain.getNeutral2_1000());
        int count = 0;
        // Checks every annotated getter against the framework colour resource named system_ plus
        // the variable name, found by reflection, so a getter with no such resource fails with
        // NoSuchFieldException.
        for (Method getter : OutputGetMaterialYouColors.class.getMethods()) {
            TaskerOutputVariable variable = getter.getAnnotation(TaskerOutputVariable.class);
            if (variable != null) {
                int color = context.getColor(android.R.color.class.getField("system_" + variable.name()).getInt(null));
                // Masking drops the alpha byte and %06X pads to six upper-case digits, e.g.
                // 0xFF0A1B2C gives 0A1B2C.
                String hex = String.format("%06X", color & 0xFFFFFF);
                assertEquals("#" + hex, getter.invoke(withHashTags));
                assertEquals(hex, getter.invoke(plain));
                count++;
            }
        }
        // Pins the number of annotated getters, so adding or removing a colour getter changes it.
        assertEquals(65, count);
    }

    @Test
    public void assistAppsAreTheActivitiesHandlingAssist() {
        // com.a appears twice with different activity names, to show duplicates are kept as one
        // entry per resolved activity.
        String[] packages = {"com.a", "com.b", "com.a"};
        for (int i = 0; i < packages.length; i++) {
            ResolveInfo resolveInfo = new ResolveInfo();
            resolveInfo.activityInfo = new ActivityInfo();
            resolveInfo.activityInfo.packageName = packages[i];
            resolveInfo.activityInfo.name = packages[i] + ".Assist" + i;
            // Each entry is registered for the bare assist intent; the list is built from what the
            // package manager resolves for it.
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_ASSIST), resolveInfo);
        }
        AssistAppList apps = new AssistAppList(context);
        // Three entries despite only two distinct packages.
        assertEquals(3, apps.size());
        assertTrue(apps.contains(new AssistApp(context, "com.b")));
        // AssistApp equality goes by package: a fresh com.a object matches, and its last match is
        // index 2.
        assertEquals(2, apps.lastIndexOf(new AssistApp(context, "com.a")));
        assertFalse(apps.contains(new AssistApp(context, "com.c")));
        // A package name string is not equal to an AssistApp, so contains with a string is false.
        assertFalse(apps.contains("com.b"));
    }

    @Test
    public void screenInfoFromAssistResponse() {
        // The package is installed with a label so the app name can be looked up from the
        // component's package.
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.example.app";
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = "com.example.app";
        packageInfo.applicationInfo.nonLocalizedLabel = "Example";
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        Bundle extras = new Bundle();
        extras.putString("page", "home");
        // The response's texts come back as a JSON array and its extras bundle as a JSON object.
        OutputGetScreenInfoAssistant screen = new OutputGetScreenInfoAssistant(context, new AssistResponse(
                new ComponentName("com.example.app", "com.example.app.Main"), Uri.parse("https://example.com/a"),
                Arrays.asList("Hello", "World"), extras));
        assertEquals("com.example.app", screen.getAppPackage());
        assertEquals("com.example.app.Main", screen.getAppClass());
        assertEquals("Example", screen.getName());
        assertEquals(Uri.parse("https://example.com/a"), screen.getUrl());
        assertEquals("[\"Hello\",\"World\"]", screen.getTexts());
        assertEquals("{\"page\":\"home\"}", screen.getExtras());

        // A package that isn't installed gives a null name instead of an exception.
        assertNull(new OutputGetScreenInfoAssistant(context, new AssistResponse(
                new ComponentName("com.unknown", "com.unknown.Main"), null, null, null)).getName());
        // With a null component both the package and the name are null.
        OutputGetScreenInfoAssistant noApp = new OutputGetScreenInfoAssistant(context, new AssistResponse(null, null, null, null));
        assertNull(noApp.getAppPackage());
        assertNull(noApp.getName());
    }
}
