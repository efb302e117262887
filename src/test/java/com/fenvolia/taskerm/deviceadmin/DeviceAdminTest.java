/*
 * Robolectric tests for the device admin features: toggling the camera through the policy manager,
 * the actions that suspend, hide, clear data and reboot, and a function that calls a policy
 * manager method named in text with its arguments converted from strings. Each test grants or
 * withholds rights on the shadow policy manager before acting: an active admin is enough for
 * camera calls, while suspending and hiding need the receiver as device owner. When rights are
 * missing the code posts a notification whose tap leads to help or to the admin request screen,
 * and the tests read it back by tag.
 */
package com.fenvolia.taskerm.deviceadmin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;


import com.fenvolia.taskerm.action.InputToggle;
import com.fenvolia.taskerm.inputoutput.Toggle;
import com.fenvolia.taskerm.util.ActionResultError;
import com.fenvolia.taskerm.util.ActionResultSuccess;
import com.fenvolia.taskerm.util.UtilKt;

import java.util.Arrays;

import kotlin.Unit;

import net.dinglisch.android.tasker.TaskerBackCompat;
import net.dinglisch.android.taskerm.MyDeviceAdminReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDevicePolicyManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceAdminTest {
    /**
     * Installed before each test; other package names count as missing unless a test installs
     * them.
     */
    private static final String PACKAGE = "com.example.app";

    private final Application context = RuntimeEnvironment.getApplication();
    private final DevicePolicyManager policy = context.getSystemService(DevicePolicyManager.class);
    private final ShadowDevicePolicyManager shadowPolicy = shadowOf(policy);
    /**
     * The admin component that every policy call and assertion is checked against.
     */
    private final ComponentName admin = MyDeviceAdminReceiver.getComponent(context);

    @Before
    public void installPackage() {
        install(PACKAGE);
    }

    /**
     * Registers a bare package with the shadow package manager, enough for it to count as
     * installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /**
     * The component is made active before owner; suspend and hide calls fail without owner status.
     */
    private void makeDeviceOwner() {
        shadowPolicy.setActiveAdmin(admin);
        shadowPolicy.setDeviceOwner(admin);
    }

    /**
     * Looks a notification up by tag with id 0; null when none was posted.
     */
    private Notification notification(String tag) {
        return shadowOf(context.getSystemService(NotificationManager.class)).getNotification(tag, 0);
    }

    /**
     * The pending intent's saved intent shows where tapping the notification leads.
     */
    private Intent tapIntent(String tag) {
        return shadowOf(notification(tag).contentIntent).getSavedIntent();
    }

    @Test
    public void cameraToggleSetsAndReportsEnabled() {
        shadowPolicy.setActiveAdmin(admin);
        CameraToggle camera = new CameraToggle(context);
        // setState(false) disables the camera, so the policy reports disabled and getState, which
        // reports enabled, gives false.
        assertTrue(camera.setState(false, new InputToggle(Toggle.Off)) instanceof ActionResultSuccess);
        assertTrue(policy.getCameraDisabled(admin));
        assertFalse(camera.getState());
        // The Rx form completes and enables the camera again.
        camera.setStateRx(true, 5000, 0, 0).blockingAwait();
        assertFalse(policy.getCameraDisabled(admin));
        assertTrue(camera.getState());
    }

    @Test
    public void cameraToggleWithoutAdminNotifiesAndFails() {
        CameraToggle camera = new CameraToggle(context);
        // Without an active admin the result is an error, and the notification's tap asks to add
        // this component as admin.
        assertTrue(camera.setState(false, new InputToggle(Toggle.Off)) instanceof ActionResultError);
        assertEquals("Missing permissions", notification("disablecameraadminpermissions").extras.getString(Notification.EXTRA_TITLE));
        Intent tap = tapIntent("disablecameraadminpermissions");
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, tap.getAction());
        assertEquals(admin, tap.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, ComponentName.class));
        // The Rx form surfaces the same failure as an exception from blockingAwait.
        assertThrows(RuntimeException.class, () -> camera.setStateRx(true, 5000, 0, 0).blockingAwait());
    }

    @Test
    public void cameraToggleWithoutAdminGoesToBackCompatApp() {
        // With the back-compat package installed, a missing admin sends the request to that
        // package's service instead, and no notification is posted.
        install(TaskerBackCompat.PACKAGE_NAME);
        assertTrue(new CameraToggle(context).setState(true, new InputToggle(Toggle.Toggle)) instanceof ActionResultSuccess);
        Intent request = shadowOf(context).getNextStartedService();
        assertEquals(TaskerBackCompat.PACKAGE_NAME, request.getPackage());
        // Toggle.Toggle sets the toggle extra; newState carries the requested enabled state.
        assertTrue(request.getBooleanExtra("toggle", false));
        assertTrue(request.getBooleanExtra("newState", false));
        assertNull(notification("disablecameraadminpermissions"));
    }

    @Test
    public void adminActionsSuspendHideAndShow() {
        makeDeviceOwner();
        // Suspending returns true for an installed package and false for one the package manager
        // doesn't know.
        assertEquals(true, new SuspendPackagesAction(context, PACKAGE, true).execute());
        assertEquals(false, new SuspendPackagesAction(context, "com.example.missing", true).execute());
        // The third argument false hides the package and true shows it again.
        assertEquals(true, new SetAppHiddenAction(context, PACKAGE, false).execute());
        assertTrue(policy.isApplicationHidden(admin, PACKAGE));
        assertEquals(true, new SetAppHiddenAction(context, PACKAGE, true).execute());
        assertFalse(policy.isApplicationHidden(admin, PACKAGE));
        // These two return Unit, so the test only proves they run without throwing as owner.
        assertEquals(Unit.INSTANCE, new ClearAppDataAction(context, PACKAGE, false).execute());
        assertEquals(Unit.INSTANCE, new RebootAction(context).execute());
    }

    @Test
    public void ensureAppHiddenLeavesPackageHidden() {
        makeDeviceOwner();
        // Running twice leaves the package hidden, so the action sets a state rather than flipping
        // it.
        assertEquals(true, new EnsureAppHiddenAction(context, PACKAGE).execute());
        assertTrue(policy.isApplicationHidden(admin, PACKAGE));
        assertEquals(true, new EnsureAppHiddenAction(context, PACKAGE).execute());
        assertTrue(policy.isApplicationHidden(admin, PACKAGE));
    }

    @Test
    public void failedActionWithoutAdminOffersHelpAndRethrowsOwnerCause() {
        // With no admin at all, the function form fails with a message mentioning owner, and its
        // notification links to help through a view intent.
        SecurityException error = assertThrows(SecurityException.class,
                () -> new DevicePolicyFunction(context, "setPackagesSuspended(" + PACKAGE + ", true)").execute());
        assertTrue(error.getMessage().contains("owner"));
        assertEquals("Please click here to learn how to give this permission",
                notification("enableadmin").extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Intent.ACTION_VIEW, tapIntent("enableadmin").getAction());
    }

    @Test
    public void failedActionOtherwiseLeadsToAdminSettings() {
        // Here the notification points to the admin request screen instead; the second case shows
        // that an active admin which is not owner still gets this text.
        String settingsText = "Please disable and re-enable the admin permissions for the admin action to work";
        assertThrows(SecurityException.class, () -> new SetAppHiddenAction(context, PACKAGE, false).execute());
        assertEquals(settingsText, notification("enableadmin").extras.getString(Notification.EXTRA_TEXT));
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, tapIntent("enableadmin").getAction());
        shadowPolicy.setActiveAdmin(admin);
        assertThrows(SecurityException.class, () -> new SuspendPackagesAction(context, PACKAGE, true).execute());
        assertEquals(settingsText, notification("enableadmin").extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void policyFunctionCallsMethodByText() {
        shadowPolicy.setActiveAdmin(admin);
        // A text call of a void method returns null; a getter returns its value boxed.
        assertNull(new DevicePolicyFunction(context, "setCameraDisabled(true)").execute());
        assertTrue(policy.getCameraDisabled(admin));
        assertEquals(true, new DevicePolicyFunction(context, "getCameraDisabled()").execute());
    }

    @Test
    public void policyFunctionConvertsArguments() throws Exception {
        makeDeviceOwner();
        // A single package is wrapped into the String[] the method takes; the result lists
        // packages that could not be suspended, empty here.
        assertArrayEquals(new String[0], (String[]) new DevicePolicyFunction(context, "setPackagesSuspended(" + PACKAGE + ", true)").execute());
        install("com.b");
        // Bracketed, comma-separated text becomes an array or list argument, with the spaces after
        // commas trimmed.
        new DevicePolicyFunction(context, "setPackagesSuspended([" + PACKAGE + ", com.b], true)").execute();
        new DevicePolicyFunction(context, "setPermittedInputMethods([com.x.ime, com.y.ime])").execute();
        assertTrue(policy.isPackageSuspended(admin, PACKAGE) && policy.isPackageSuspended(admin, "com.b"));
        assertEquals(Arrays.asList("com.x.ime", "com.y.ime"), policy.getPermittedInputMethods(admin));
        assertEquals(true, new DevicePolicyFunction(context, "setPermittedAccessibilityServices(com.a)").execute());
        assertEquals(Arrays.asList("com.a"), policy.getPermittedAccessibilityServices(admin));
        // The converter on its own: package/.Class expands the class name against the package,
        // comma text becomes an int[] or, given an element type, a List of Long, and a plain
        // number a Double.
        assertEquals(new ComponentName("com.a", "com.a.Main"), UtilKt.toValueUsingReflection(ComponentName.class, context, "com.a/.Main", null));
        assertArrayEquals(new int[]{1, 2}, (int[]) UtilKt.toValueUsingReflection(int[].class, context, "1, 2", null));
        assertEquals(Arrays.asList(3L, 4L), UtilKt.toValueUsingReflection(java.util.List.class, context, "3,4", Long.class));
        assertEquals(2.5, UtilKt.toValueUsingReflection(Double.class, context, "2.5", null));
    }

    @Test
    public void policyFunctionRejectsUnknownAndInvalidText() {
        shadowPolicy.setActiveAdmin(admin);
        // A name with no method of that parameter count is rejected at execute, and the message
        // gives the count.
        RuntimeException unknown = assertThrows(RuntimeException.class, () -> new DevicePolicyFunction(context, "setCameraBroken(true)").execute());
        assertEquals("Function: setCameraBroken with 1 parameters doesn't exist", unknown.getMessage());
        // Text not in name(args) form is rejected in the constructor already.
        RuntimeException invalid = assertThrows(RuntimeException.class, () -> new DevicePolicyFunction(context, "camera off"));
        assertEquals("Invalid function specification: camera off", invalid.getMessage());
    }
}
