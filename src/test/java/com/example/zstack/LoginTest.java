/*
 * Checks sign-in, remembered fields, the password field's controls, the hourly session refresh run
 * by AutoUuidService, and logging out, all against StandIn. The stored preferences link these
 * steps: login and the refresh write url, account, password and uuid, and each test reads them
 * back to see what the app kept. Whether a session is still live is asked of StandIn by its uuid.
 */
package com.example.zstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.Spinner;

import com.example.zstack.Alarm.AutoUuidService;
import com.example.zstack.FragMent.loginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import stubs.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppHarness {
    /**
     * The app's default preferences, reached through the current activity, so launch() or
     * setupActivity must have set activity first.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void logsInToTheDashboardAndStartsTheSessionRefresh() {
        launch();
        signIn("admin", "password", false);
        waitForScreen(R.id.indexFragment);
        waitForToast("登陆成功！");
        // The uuid saved on login must be a session that the server still holds.
        String uuid = prefs().getString("uuid", "");
        assertTrue(StandIn.isLive(uuid));
        // Login also starts the refresh service, and the next started service intent names it.
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(AutoUuidService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordKeepsTheLoginScreen() {
        launch();
        signIn("admin", "wrong", false);
        waitForToast("登陆失败，请确认网络状况和账户密码");
        assertEquals(R.id.loginFragment, screen());
        // A failed login stores no uuid.
        assertEquals("", prefs().getString("uuid", ""));
    }

    @Test
    public void anEmptyFieldSendsNoRequest() {
        launch();
        type(R.id.input_url, StandIn.URL);
        type(R.id.input_accountname, "admin");
        tap(R.id.button_sign_in);
        waitForToast("网址、账户和密码不能为空");
        assertEquals(R.id.loginFragment, screen());
        // A missing password blocks the request before anything is saved.
        assertFalse(prefs().contains("password"));
    }

    @Test
    public void aTickedBoxFillsTheFieldsAtTheNextStartAndAnUntickedOneDoesNot() {
        launch();
        signIn("admin", "password", true);
        waitForScreen(R.id.indexFragment);
        // A second launch on the same preferences stands for the next app start.
        launch();
        assertEquals(StandIn.URL, text(R.id.input_url));
        assertEquals("admin", text(R.id.input_accountname));
        assertEquals("password", text(R.id.input_password));
        // Tapping the box that is already ticked unticks it, so this login must clear the
        // remembered URL and password.
        tap(R.id.remember_pass);
        tap(R.id.button_sign_in);
        waitForScreen(R.id.indexFragment);
        launch();
        assertEquals("", text(R.id.input_url));
        assertEquals("", text(R.id.input_password));
    }

    @Test
    public void theEyeShowsAndHidesThePasswordAndTheClearIconEmptiesTheFields() {
        launch();
        type(R.id.input_accountname, "admin");
        type(R.id.input_password, "password");
        EditText password = view(R.id.input_password);
        tap(R.id.password_display_switch);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertTrue(view(R.id.password_display_switch).isSelected());
        tap(R.id.password_display_switch);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(view(R.id.password_display_switch).isSelected());
        tap(R.id.clear_input_accountname);
        assertEquals("", text(R.id.input_accountname));
        assertEquals("", text(R.id.input_password));
    }

    /**
     * Seeds the preferences that the service reads. The password is stored in the form that
     * loginFragment.changeto produces, and the uuid starts as "old" so any change shows.
     * startCommand then runs the service once, as if it had been started.
     */
    private void refreshSession(String password) {
        prefs().edit().putString("url", StandIn.URL).putString("account", "李娜")
                .putString("password", loginFragment.changeto(password)).putString("uuid", "old").commit();
        Robolectric.buildService(AutoUuidService.class).create().startCommand(0, 1);
    }

    @Test
    public void theSessionRefreshStoresANewUuidAndArmsOneAlarmAnHourOn() {
        activity = Robolectric.setupActivity(MainActivity.class);
        long before = SystemClock.elapsedRealtime();
        // Running the refresh twice must still leave a single alarm, so the second alarm replaces
        // the first.
        refreshSession("zero10");
        refreshSession("zero10");
        long after = SystemClock.elapsedRealtime();
        waitFor("a new session uuid", () -> StandIn.isLive(prefs().getString("uuid", "")));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // The trigger falls one hour after one of the two runs, that is, between before and after
        // plus 3600000 ms.
        assertTrue(alarm.getTriggerAtMs() >= before + 3600 * 1000 && alarm.getTriggerAtMs() <= after + 3600 * 1000);
        assertEquals(AutoUuidService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aRefusedRefreshKeepsTheStoredUuid() throws InterruptedException {
        activity = Robolectric.setupActivity(MainActivity.class);
        // A wrong password makes the server refuse, so after a second the uuid must still be
        // "old"; the fixed sleep gives the worker thread time to get its answer.
        refreshSession("wrong");
        Thread.sleep(1000);
        assertEquals("old", prefs().getString("uuid", ""));
    }

    @Test
    public void logOutFromTheDrawerEndsTheSessionAndResetsTheZones() {
        logIn("admin", "password");
        String session = prefs().getString("uuid", "");
        Spinner zones = view(R.id.spinner);
        zones.setSelection(1, false);
        // Waits for the spinner to report the second zone while the dashboard is shown, so logout
        // starts from a zone other than the first.
        waitFor("the second zone", () -> screen() == R.id.indexFragment && ((Spinner) view(R.id.spinner)).getSelectedItemPosition() == 1);
        tap(R.id.btn_logout);
        waitForScreen(R.id.loginFragment);
        waitForToast("已退出登录");
        assertFalse(StandIn.isLive(session));
        signIn("admin", "password", false);
        waitForScreen(R.id.indexFragment);
        // After a new login the first zone is selected again, not the one chosen before logout.
        assertEquals("华东一区", ((Spinner) view(R.id.spinner)).getSelectedItem());
    }

    @Test
    public void logOutFromThePage() {
        logIn("李娜", "zero10");
        String session = prefs().getString("uuid", "");
        // The second logout button, on the page rather than in the drawer.
        tap(R.id.btn_logout1);
        waitForScreen(R.id.loginFragment);
        waitForToast("已退出登录");
        assertFalse(StandIn.isLive(session));
    }
}
