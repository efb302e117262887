/*
 * Builds battery readings for output variables from two sources: a one-time snapshot of the sticky
 * battery-changed broadcast, and BatteryManager properties plus two settings flags that are read
 * on each call. The snapshot is fetched on the first getInfo call by InfoLoader, which turns the
 * intent extras into a map, then JSON, then an Info object. The enum getters map Info's raw codes
 * to PowerSource, ChargingStatus and BatteryHealth, whose label resources become the string
 * outputs. Property getters query BatteryManager each time, some by constant and some by a field
 * name resolved through reflection.
 */
package com.fenvolia.taskerm.util;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.fenvolia.taskerm.inputoutput.TaskerOutputObject;
import com.fenvolia.taskerm.inputoutput.TaskerOutputVariable;
import com.fenvolia.taskerm.json.JsonMapper;
import com.fenvolia.taskerm.securesettings.SettingsNamespace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.dinglisch.android.taskerm.R;

/**
 * BatteryInfo reads the values from the sticky ACTION_BATTERY_CHANGED intent (loaded once, lazily)
 * and from BatteryManager properties.
 */
@TaskerOutputObject(indexDigits = 2, varPrefix = "bi")
@Keep
public final class BatteryInfo {

    /**
     * Used for the broadcast lookup, the BatteryManager service, resource strings and the content
     * resolver; the constructor rejects a null value.
     */
    private final Context context;
    /**
     * Holds the Info snapshot; Kotlin's lazy runs InfoLoader only on the first getInfo call, so
     * later calls return the same object, or the same null, even after the battery state has
     * changed.
     */
    private final Lazy info$delegate = LazyKt.lazy(new InfoLoader());

    public BatteryInfo(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;

    }

    public final Context getContext() {
        return context;
    }

    /**
     * Each constant carries the string resource that getPowerSourceString shows; Unknown covers
     * any plug code that is not matched.
     */
    public enum PowerSource {
        Battery(R.string.battery),
        AC(R.string.charger),
        Dock(R.string.dock),
        USB(R.string.usb),
        Wireless(R.string.wireless),
        Unknown(R.string.word_unknown);

        private final int labelResId;

        PowerSource(int labelResId) {
            this.labelResId = labelResId;
        }

        public final int getLabelResId() {
            return this.labelResId;
        }
    }

    /**
     * Checks 0 first, so a device running on battery maps to Battery rather than Unknown; a null
     * Info gives Unknown.
     */
    public final PowerSource getPowerSourceEnum() {
        Info info = this.getInfo();
        Integer plugged;
        if (info != null) {
            plugged = info.getPlugged();
        } else {
            plugged = null;
        }

        // Chained ternaries compare against each plug constant in turn; for example plugged 2
        // fails the 0, AC and dock tests and matches BATTERY_PLUGGED_USB, giving USB, while a
        // value matching none of the five gives Unknown.
        return plugged == null || plugged != 0 ? (plugged == null || plugged != BatteryManager.BATTERY_PLUGGED_AC ? (plugged == null || plugged != BatteryManager.BATTERY_PLUGGED_DOCK ? (plugged == null || plugged != BatteryManager.BATTERY_PLUGGED_USB ? (plugged == null || plugged != BatteryManager.BATTERY_PLUGGED_WIRELESS ? PowerSource.Unknown : PowerSource.Wireless) : PowerSource.USB) : PowerSource.Dock) : PowerSource.AC) : PowerSource.Battery;
    }

    /**
     * Resolves a string resource id through BundleUtils using the held context; each string getter
     * passes its enum label through here.
     */
    private final String getResourceString(int label) {
        return BundleUtils.getString(label, this.context);
    }

    /**
     * Text form of the power source, so the output reads as a word rather than the numeric plug
     * code that Info.getPlugged exposes.
     */
    @TaskerOutputVariable(index = 7, name = "power_source_string", labelResId = 2131300243)
    public final String getPowerSourceString() {
        return this.getResourceString(this.getPowerSourceEnum().getLabelResId());
    }

    /**
     * Label resources for the status codes; Unknown also covers BATTERY_STATUS_UNKNOWN and any
     * code not listed, since getStatusEnum has no branch for them.
     */
    public enum ChargingStatus {
        Charging(R.string.charging),
        Discharging(R.string.discharging),
        Full(R.string.battery_full),
        NotCharging(R.string.battery_not_charging),
        Unknown(R.string.word_unknown);

        private final int labelResId;

        ChargingStatus(int labelResId) {
            this.labelResId = labelResId;
        }

        public final int getLabelResId() {
            return this.labelResId;
        }
    }

    /**
     * Maps Info.status onto ChargingStatus; with no snapshot, the null status falls through every
     * test to Unknown.
     */
    public final ChargingStatus getStatusEnum() {
        Info info = this.getInfo();
        Integer it;
        if (info != null) {
            it = info.getStatus();
        } else {
            it = null;
        }

        // For example, a status equal to BATTERY_STATUS_FULL fails the charging and discharging
        // tests and yields Full.
        return it == null || it != BatteryManager.BATTERY_STATUS_CHARGING ? (it == null || it != BatteryManager.BATTERY_STATUS_DISCHARGING ? (it == null || it != BatteryManager.BATTERY_STATUS_FULL ? (it == null || it != BatteryManager.BATTERY_STATUS_NOT_CHARGING ? ChargingStatus.Unknown : ChargingStatus.NotCharging) : ChargingStatus.Full) : ChargingStatus.Discharging) : ChargingStatus.Charging;
    }

    @TaskerOutputVariable(index = 4, name = "status_string", labelResId = 2131300378)
    public final String getStatusString() {
        return this.getResourceString(this.getStatusEnum().getLabelResId());
    }

    /**
     * Label resources for the health codes read from the broadcast snapshot.
     */
    public enum BatteryHealth {
        Cold(R.string.cold),
        Dead(R.string.battery_dead),
        Good(R.string.good),
        Overheat(R.string.overheat),
        OverVoltage(R.string.over_voltage),
        UnspecifiedFailure(R.string.unspecified_failure),
        Unknown(R.string.word_unknown);

        private final int labelResId;

        BatteryHealth(int labelResId) {
            this.labelResId = labelResId;
        }

        public final int getLabelResId() {
            return this.labelResId;
        }
    }

    /**
     * Reads the health code from the cached snapshot; a null Info leads to Unknown.
     */
    public final BatteryHealth getHealthEnum() {
        Info info = this.getInfo();
        Integer it;
        if (info != null) {
            it = info.getHealth();
        } else {
            it = null;
        }

        // Seven comparisons in a fixed order; BATTERY_HEALTH_UNKNOWN and unmatched codes both end
        // at Unknown, so callers cannot tell them apart from the enum alone.
        return it == null || it != BatteryManager.BATTERY_HEALTH_COLD ? (it == null || it != BatteryManager.BATTERY_HEALTH_DEAD ? (it == null || it != BatteryManager.BATTERY_HEALTH_GOOD ? (it == null || it != BatteryManager.BATTERY_HEALTH_OVERHEAT ? (it == null || it != BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE ? (it == null || it != BatteryManager.BATTERY_HEALTH_UNKNOWN ? (it == null || it != BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE ? BatteryHealth.Unknown : BatteryHealth.UnspecifiedFailure) : BatteryHealth.Unknown) : BatteryHealth.OverVoltage) : BatteryHealth.Overheat) : BatteryHealth.Good) : BatteryHealth.Dead) : BatteryHealth.Cold;
    }

    @TaskerOutputVariable(index = 9, name = "health_string", labelResId = 2131299164)
    public final String getHealthString() {
        return this.getResourceString(this.getHealthEnum().getLabelResId());
    }

    /**
     * Returns -1 on releases before P without touching BatteryManager, null when the service is
     * unavailable on P and later, and otherwise whatever computeChargeTimeRemaining reports.
     */
    @TaskerOutputVariable(
            index = 8,
            name = "time_until_charged",
            labelResId = 2131300434,
            htmlLabelResId = 2131299179
    )
    @TargetApi(Build.VERSION_CODES.P)
    public final Long getTimeRemainingUntilCharged() {
        // -1 stays as the result when the version check fails.
        long timeRemainingUntilCharged = -1;
        // computeChargeTimeRemaining exists only from P onward, hence this guard alongside the
        // TargetApi annotation.
        if (VersionUtils.Companion.isAtLeastP()) {
            BatteryManager batteryManager = ContextUtils.getBatteryManager(this.context);
            if (batteryManager == null) {
                return null;
            }
            timeRemainingUntilCharged = batteryManager.computeChargeTimeRemaining();
        }
        return timeRemainingUntilCharged;
    }

    /**
     * Queries the service afresh on each call, so unlike Info values these reflect the current
     * moment; null means only that no BatteryManager was obtained.
     */
    private final Integer getIntProperty(int property) {
        BatteryManager batteryManager = ContextUtils.getBatteryManager(this.context);
        return batteryManager != null ? Integer.valueOf(batteryManager.getIntProperty(property)) : null;
    }

    /**
     * Long counterpart of getIntProperty, used for the counters and dates that need 64-bit values.
     */
    private final Long getLongProperty(int property) {
        BatteryManager batteryManager = ContextUtils.getBatteryManager(this.context);
        return batteryManager != null ? Long.valueOf(batteryManager.getLongProperty(property)) : null;
    }

    /**
     * Read live from BATTERY_PROPERTY_CAPACITY rather than derived from Info's level and scale, so
     * the two can differ when the snapshot is old.
     */
    @TaskerOutputVariable(
            index = 14,
            name = "capacity_percentage",
            labelResId = 2131299235,
            htmlLabelResId = 2131299156
    )
    public final Integer getCapacity() {
        return this.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    @TaskerOutputVariable(
            index = 15,
            name = "capacity",
            labelResId = 2131299234,
            htmlLabelResId = 2131299157
    )
    public final Integer getChargeCounter() {
        return this.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
    }

    @TaskerOutputVariable(
            index = 16,
            name = "current_average",
            labelResId = 2131299147,
            htmlLabelResId = 2131299158
    )
    public final Integer getCurrentAverage() {
        return this.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE);
    }

    @TaskerOutputVariable(
            index = 17,
            name = "current_now",
            labelResId = 2131299686,
            htmlLabelResId = 2131299159
    )
    public final Integer getCurrentNow() {
        return this.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
    }

    @TaskerOutputVariable(
            index = 18,
            name = "energy_counter",
            labelResId = 2131299457,
            htmlLabelResId = 2131299161
    )
    public final Long getEnergyCounter() {
        return this.getLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER);
    }

    /**
     * This getter and the next three use properties named by string and resolved at run time; each
     * wraps that read in a loader passed, with null, to BundleUtils.getOrLoad.
     */
    @TaskerOutputVariable(
            index = 19,
            name = "manufacturing_date",
            labelResId = 2131300678,
            htmlLabelResId = 2131300306
    )
    public final Long getManufacturingDate() {
        return BundleUtils.getOrLoad(null, new ManufacturingDateLoader());
    }

    @TaskerOutputVariable(
            index = 20,
            name = "first_usage_date",
            labelResId = 2131300677,
            htmlLabelResId = 2131300306
    )
    public final Long getFisrtUsageDate() {
        return BundleUtils.getOrLoad(null, new FirstUsageDateLoader());
    }

    @TaskerOutputVariable(
            index = 21,
            name = "charging_policy",
            labelResId = 2131300675,
            htmlLabelResId = 2131300676
    )
    public final Integer getCharging_policy() {
        return BundleUtils.getOrLoad(null, new ChargingPolicyLoader());
    }

    @TaskerOutputVariable(
            index = 22,
            name = "state_of_health",
            labelResId = 2131300679,
            htmlLabelResId = 2131300680
    )
    public final Integer getStateOfHealth() {
        return BundleUtils.getOrLoad(null, new StateOfHealthLoader());
    }

    // Looks up a BatteryManager constant by its field name
    private final int batteryManagerProperty(String name) {
        return ((Number) ReflectUtils.getProperty(BatteryManager.class, name, null, false)).intValue();
    }

    /**
     * Resolves the named constant, then delegates to the int-keyed overload; Java picks this
     * overload because the argument is a String.
     */
    private final Long getLongProperty(String name) {
        return this.getLongProperty(this.batteryManagerProperty(name));
    }

    private final Integer getIntProperty(String name) {
        return this.getIntProperty(this.batteryManagerProperty(name));
    }

    /**
     * Reads one key through the namespace's reader function and reports "true" only when the
     * stored value is exactly "1"; null, "0" or any other text gives "false".
     */
    private final String asOutput(SettingsNamespace namespace, String key) {
        Function3<Context, ContentResolver, String, String> reader = namespace.getReader();
        ContentResolver contentResolver = this.context.getContentResolver();
        Intrinsics.checkExpressionValueIsNotNull(contentResolver, "context.contentResolver");
        String value = reader.invoke(this.context, contentResolver, key);
        // areEqual handles a null value without throwing, so an unset key reads as "false".
        return String.valueOf(Intrinsics.areEqual(value, "1"));
    }

    @TaskerOutputVariable(
            index = 19,
            name = "adaptive_charging_enabled",
            labelResId = 2131299016,
            htmlLabelResId = 2131299017
    )
    public final String getAdaptiveChargingEnabled() {
        return this.asOutput(SettingsNamespace.Secure, "adaptive_charging_enabled");
    }

    @TaskerOutputVariable(
            index = 20,
            name = "adaptive_battery_management_enabled",
            labelResId = 2131299014,
            htmlLabelResId = 2131299015
    )
    public final String getAdaptiveBatteryManagementEnabled() {
        // Reads from the Global namespace, unlike the Secure key above; the namespace decides
        // which reader asOutput uses.
        return this.asOutput(SettingsNamespace.Global, "adaptive_battery_management_enabled");
    }

    /**
     * Every enum getter goes through here; the first call triggers the broadcast lookup, and the
     * result may be null.
     */
    public final Info getInfo() {
        return (Info) this.info$delegate.getValue();
    }

    /**
     * Implements Function0 so it can be handed to LazyKt.lazy; it is an inner class because it
     * needs the outer context.
     */
    private final class InfoLoader extends Lambda<Info> implements Function0<Info> {
        public final Info loadInfo() {
            // The returned intent carries the data, not a receiver callback; a null intent or
            // missing extras end in a null Info.
            Intent intent = ContextUtils.registerReceiver(BatteryInfo.this.getContext(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED), "batteryInfo");
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // Extras go to a map, then to JSON, then are read as Info; the conversion
                    // relies on Info's field names matching the extra keys, such as battery_low
                    // and plugged.
                    String json = BundleUtils.toJson(BundleUtils.toMap(extras));
                    Intrinsics.checkExpressionValueIsNotNull(json, "all.json");
                    return JsonMapper.getInstance().fromJson(json, Info.class);
                }
            }
            return null;
        }

        InfoLoader() {
            super(0);
        }

        @Override
        public Info invoke() {
            return this.loadInfo();
        }
    }

    /**
     * Immutable snapshot of one battery-changed broadcast; the same output annotations as the
     * outer class expose its raw codes alongside the outer class's derived strings.
     */
    @TaskerOutputObject(indexDigits = 2, varPrefix = "bi")
    @Keep
    public static final class Info {
        /**
         * level is a raw reading against scale, for example level 45 with scale 100 means 45
         * percent; no percentage is computed here.
         */
        private final int level;
        private final int scale;
        private final int status;
        private final int plugged;
        /**
         * Held in tenths of a degree Celsius, as the division in getTemperatureCelcius assumes.
         */
        private final int temperature;
        private final String technology;
        private final int voltage;
        private final boolean battery_low;
        private final boolean present;
        private final int health;

        @TaskerOutputVariable(
                index = 12,
                name = "present",
                labelResId = 2131300252, htmlLabelResId = 2131299174
        )
        public final boolean getPresent() {
            return this.present;
        }

        @TaskerOutputVariable(
                index = 6,
                name = "power_source",
                labelResId = 2131300242,
                htmlLabelResId = 2131299173
        )
        public final int getPlugged() {
            return this.plugged;
        }

        @TaskerOutputVariable(
                index = 10,
                name = "battery_low",
                labelResId = 2131299168,
                htmlLabelResId = 2131299169
        )
        public final boolean getBattery_low() {
            return this.battery_low;
        }

        @TaskerOutputVariable(
                index = 8,
                name = "health",
                labelResId = 2131299163,
                htmlLabelResId = 2131299165
        )
        public final int getHealth() {
            return this.health;
        }

        @TaskerOutputVariable(
                index = 1,
                name = "level",
                labelResId = 2131298075,
                htmlLabelResId = 2131299167
        )
        public final int getLevel() {
            return this.level;
        }

        @TaskerOutputVariable(
                index = 2,
                name = "scale",
                labelResId = 2131298957,
                htmlLabelResId = 2131299175
        )
        public final int getScale() {
            return this.scale;
        }

        @TaskerOutputVariable(
                index = 3,
                name = "status",
                labelResId = 2131298233,
                htmlLabelResId = 2131299176
        )
        public final int getStatus() {
            return this.status;
        }

        @TaskerOutputVariable(
                index = 13,
                name = "technology",
                labelResId = 2131300415,
                htmlLabelResId = 2131299177
        )
        public final String getTechnology() {
            return this.technology;
        }

        /**
         * Raw tenths value with no output annotation, so only the Celsius string below is exposed
         * as an output.
         */
        public final int getTemperature() {
            return this.temperature;
        }

        @TaskerOutputVariable(
                index = 5,
                name = "temperature",
                labelResId = 2131298625,
                htmlLabelResId = 2131299178
        )
        public final String getTemperatureCelcius() {
            // Divides by 10.0F to get degrees, for example 315 becomes 31.5 before formatting with
            // the argument 2.
            return BundleUtils.formatNumber(this.temperature / 10.0F, 2);
        }

        @TaskerOutputVariable(
                index = 11,
                name = "voltage",
                labelResId = 2131300490,
                htmlLabelResId = 2131299180
        )
        public final int getVoltage() {
            return this.voltage;
        }

        /**
         * technology must be non-null or the check throws; the other parameters are stored
         * unchanged.
         */
        public Info(boolean present, int plugged, boolean battery_low, int health, int level, int scale, int status, String technology, int temperature, int voltage) {
            Intrinsics.checkParameterIsNotNull(technology, "technology");
            this.present = present;
            this.plugged = plugged;
            this.battery_low = battery_low;
            this.health = health;
            this.level = level;
            this.scale = scale;
            this.status = status;
            this.technology = technology;
            this.temperature = temperature;
            this.voltage = voltage;
        }
    }

    /**
     * Reads BATTERY_PROPERTY_STATE_OF_HEALTH by name, so the code does not need that constant at
     * compile time; the name must resolve to a numeric field for the cast in
     * batteryManagerProperty to succeed.
     */
    private final class StateOfHealthLoader extends Lambda<Integer> implements Function0<Integer> {
        public final Integer loadStateOfHealth() {
            return BatteryInfo.this.getIntProperty("BATTERY_PROPERTY_STATE_OF_HEALTH");
        }

        StateOfHealthLoader() {
            super(0);
        }

        @Override
        public Integer invoke() {
            return this.loadStateOfHealth();
        }
    }

    /**
     * Same name-based pattern for the charging-policy property, returned as an Integer.
     */
    private final class ChargingPolicyLoader extends Lambda<Integer> implements Function0<Integer> {
        public final Integer loadChargingPolicy() {
            return BatteryInfo.this.getIntProperty("BATTERY_PROPERTY_CHARGING_POLICY");
        }

        ChargingPolicyLoader() {
            super(0);
        }

        @Override
        public Integer invoke() {
            return this.loadChargingPolicy();
        }
    }

    /**
     * Same pattern, long-valued, for the first-usage date property.
     */
    private final class FirstUsageDateLoader extends Lambda<Long> implements Function0<Long> {
        public final Long loadFirstUsageDate() {
            return BatteryInfo.this.getLongProperty("BATTERY_PROPERTY_FIRST_USAGE_DATE");
        }

        FirstUsageDateLoader() {
            super(0);
        }

        @Override
        public Long invoke() {
            return this.loadFirstUsageDate();
        }
    }

    /**
     * Long-valued manufacturing date, read through the string-named overload of getLongProperty.
     */
    private final class ManufacturingDateLoader extends Lambda<Long> implements Function0<Long> {
        public final Long loadManufacturingDate() {
            return BatteryInfo.this.getLongProperty("BATTERY_PROPERTY_MANUFACTURING_DATE");
        }

        ManufacturingDateLoader() {
            super(0);
        }

        @Override
        public Long invoke() {
            return this.loadManufacturingDate();
        }
    }
}
