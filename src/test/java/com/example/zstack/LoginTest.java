package com.example.zstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.example.zstack.Alarm.AutoUuidService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppHarness {
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void logsInToTheDashboardAndStartsTheSessionRefresh() {
        launch();
        signIn("admin", "password", false);
        waitForScreen(R.id.indexFragment);
        waitForToast("登陆成功！");
        String uuid = prefs().getString("uuid", "");
        assertTrue(StandIn.isLive(uuid));
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(AutoUuidService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordKeepsTheLoginScreen() {
        launch();
        signIn("admin", "wrong", false);
        waitForToast("登陆失败，请确认网络状况和账户密码");
        assertEquals(R.id.loginFragment, screen());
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
        assertFalse(prefs().contains("password"));
    }
}
