/*
 * Covers the paged recycle bin of destroyed VMs and the paged host list. Tests edit
 * StandIn.world() before login and read VM states back from it after each action. openRecycleBin
 * marks every VM whose name starts with "web-" as destroyed, so the bin holds those plus the VMs
 * already destroyed. The locale is saved when the test instance is made and restored after each
 * test, because one test switches to German.
 */
package com.example.zstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import static org.robolectric.Shadows.shadowOf;

import java.util.Locale;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StandIn;

@RunWith(RobolectricTestRunner.class)
public class RecycleBinAndHostsTest extends AppHarness {
    /**
     * Captured when the test instance is created, before any test changes the locale.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreTheLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Returns null when no VM has that uuid, which is how an expunged VM shows.
     */
    private String state(String uuid) throws Exception {
        JSONArray vms = StandIn.world().getJSONArray("vms");
        for (int i = 0; i < vms.length(); i++) {
            if (vms.getJSONObject(i).getString("uuid").equals(uuid)) {
                return vms.getJSONObject(i).getString("state");
            }
        }
        return null;
    }

    /**
     * Matches both the screen and the card's name line, because the name alone can be stale while
     * the screen is changing.
     */
    private void waitForCard(int screen, int slot, String name) {
        waitFor("the card " + name, () -> screen() == screen && ("名称：" + name).equals(text(slot)));
    }

    private void openRecycleBin() throws Exception {
        JSONArray vms = StandIn.world().getJSONArray("vms");
        for (int i = 0; i < vms.length(); i++) {
            if (vms.getJSONObject(i).getString("name").startsWith("web-")) {
                vms.getJSONObject(i).put("state", "Destroyed");
            }
        }
        logIn("admin", "password");
        tap(R.id.btn_into_delete_virtualhost);
        // old-2 in the first card marks the bin as loaded.
        waitForCard(R.id.deletedvirtualhostFragment, R.id.host1name, "old-2");
    }

    @Test
    public void theBinListsTheZonesDestroyedVmsWithPages() throws Exception {
        openRecycleBin();
        assertEquals("名称：old-1", text(R.id.host2name));
        assertEquals("状态：Destroyed", text(R.id.host2state));
        assertEquals("第1页", text(R.id.currentpage2));
        tap(R.id.previouspage3);
        waitForToast("已经在第一页了！");
        tap(R.id.nextpage3);
        waitForCard(R.id.deletedvirtualhostFragment, R.id.host1name, "web-5");
        assertEquals("第2页", text(R.id.currentpage2));
        // The second page holds fewer VMs than a page has cards, so the fourth card is hidden.
        assertEquals(View.INVISIBLE, view(R.id.host4).getVisibility());
        tap(R.id.nextpage3);
        waitForToast("已经在最后一页了！");
        assertEquals("第2页", text(R.id.currentpage2));
        // Destroying the VM at index 4 and then refreshing must bring web-1 into the first card.
        StandIn.world().getJSONArray("vms").getJSONObject(4).put("state", "Destroyed");
        tap(R.id.imageButton3);
        waitForCard(R.id.deletedvirtualhostFragment, R.id.host1name, "web-1");
        tap(R.id.btn_back3);
        waitForScreen(R.id.indexFragment);
    }

    @Test
    public void undoRecoversTheVmToTheStoppedList() throws Exception {
        openRecycleBin();
        // The tap runs while this test holds the StandIn class lock, so it must return without
        // waiting for the server's answer.
        synchronized (StandIn.class) { // a server that has not answered yet
            tap(R.id.undo1);
        }
        waitForToast("恢复虚拟机成功！");
        waitForCard(R.id.deletedvirtualhostFragment, R.id.host1name, "old-1");
        assertEquals("Stopped", state("vm-old-2"));
    }

    @Test
    public void expungeNeedsTheLoginPassword() throws Exception {
        openRecycleBin();
        tap(R.id.host2delete);
        AlertDialog ask = dialog("您确定要彻底删除云主机old-1吗?");
        ((EditText) shadowOf(ask).getView()).setText("123456");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A wrong password leaves the VM destroyed; only the login password expunges it.
        waitForToast("密码不正确");
        assertEquals("Destroyed", state("vm-old-1"));
        tap(R.id.host2delete);
        ask = dialog("您确定要彻底删除云主机old-1吗?");
        ((EditText) shadowOf(ask).getView()).setText("password");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("彻底删除虚拟机成功！");
        // After the expunge the list shifts up, moving web-2 into the second card.
        waitForCard(R.id.deletedvirtualhostFragment, R.id.host2name, "web-2");
        assertEquals(null, state("vm-old-1"));
    }

    @Test
    public void theHostEntryListsTheZonesHostsWithPages() {
        Locale.setDefault(Locale.GERMANY); // a comma before the decimals
        logIn("admin", "password");
        waitFor("the host entry", () -> view(R.id.btn_into_host).getVisibility() == View.VISIBLE);
        tap(R.id.btn_into_host);
        waitForCard(R.id.hostFragment, R.id.host1name, "east-host-5");
        assertEquals("状态：Enabled", text(R.id.host1state));
        assertEquals("连接：Disconnected", text(R.id.hsot3Status));
        assertEquals("IP：10.0.1.15", text(R.id.host1IP));
        // Memory shows with a dot and two decimals even under the German locale.
        assertEquals("可用内存：100.00 GB", text(R.id.host1availableMemoryCapacity));
        assertEquals("第1页", text(R.id.textView2));
        tap(R.id.previouspage);
        waitForToast("已经在第一页了！");
        tap(R.id.nextpage);
        waitForCard(R.id.hostFragment, R.id.host1name, "east-host-1");
        assertEquals(View.INVISIBLE, view(R.id.host2).getVisibility());
        assertEquals("第2页", text(R.id.textView2));
        tap(R.id.nextpage);
        waitForToast("已经在最后一页了！");
        // Checks "not visible", which covers both hidden and gone.
        assertFalse(view(R.id.host2).getVisibility() == View.VISIBLE);
        tap(R.id.btn_backtoIndex);
        waitForScreen(R.id.indexFragment);
    }
}
