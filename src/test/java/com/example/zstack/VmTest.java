/*
 * Robolectric tests that drive the app's VM screens (paged list, search, start/stop switches,
 * password-checked delete, console launch and the create form) against the StandIn servers, then
 * check both the views and StandIn's in-memory world. Each test logs in first, then taps its way
 * to a screen. Tests read and change the world through vm() and StandIn.world(), and the server
 * sees those changes on its next reply. Because StandIn serves every request while holding the
 * StandIn.class lock, a test that holds that same lock can keep the app's request waiting until
 * the block ends.
 */
package com.example.zstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.StandIn;

@RunWith(RobolectricTestRunner.class)
public class VmTest extends AppHarness {
    /**
     * Waits until the first card shows app-2, so the caller knows page 1 of the list has loaded
     * before it reads any card.
     */
    private void openVmList(String account, String password) {
        logIn(account, password);
        tap(R.id.btn_into_virtualhost);
        waitForScreen(R.id.virtualhostFragment);
        waitForNames("app-2");
    }

    private void waitForNames(String first) {
        // The screen check keeps a card that is still on screen from a previous screen from
        // satisfying the wait. The "名称：" prefix matches the label format of the cards, which the
        // asserts below show.
        waitFor("the card " + first, () -> screen() == R.id.virtualhostFragment && ("名称：" + first).equals(text(R.id.host1name)));
    }

    /**
     * Scans the live world by name and returns the stored object itself, so a put() on it changes
     * what the server answers. A name that is absent gives null, and the caller's next getString
     * then fails the test with a NullPointerException.
     */
    private static JSONObject vm(String name) throws Exception {
        for (int i = 0; i < StandIn.world().getJSONArray("vms").length(); i++) {
            JSONObject vm = StandIn.world().getJSONArray("vms").getJSONObject(i);
            if (vm.getString("name").equals(name)) {
                return vm;
            }
        }
        return null;
    }

    @Test
    public void listsTheZonesVmsFourAPageWithPagesAndTheirEnds() throws Exception {
        openVmList("admin", "password");
        assertEquals("名称：app-1", text(R.id.host2name));
        assertEquals("状态：Running", text(R.id.host2state));
        assertEquals("IP：192.168.1.41", text(R.id.host2IP));
        assertEquals("内存：4.00 GB", text(R.id.host2RAM));
        assertEquals("CPU：2 核", text(R.id.hsot2CPU));
        // Card one's switch is off for app-2 and card two's is on for app-1, which is Running. The
        // later tests start app-2 from this Stopped state.
        assertFalse(((Switch) view(R.id.host1switch)).isChecked());
        assertTrue(((Switch) view(R.id.host2switch)).isChecked());
        // imageViewc, which the console test taps to reach a console, shows on this page while
        // imageView5 stays hidden.
        assertEquals(View.INVISIBLE, view(R.id.imageView5).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.imageViewc).getVisibility());
        assertEquals("第1页", text(R.id.currentpage));
        // On page 1 the previous-page button only toasts. The wait on app-2 then confirms the
        // first card did not change.
        tap(R.id.previouspage);
        waitForToast("已经在第一页了！");
        waitForNames("app-2");
        tap(R.id.nextpage);
        waitForNames("db-1");
        tap(R.id.nextpage);
        // Page 3 has web-4 first and its third card hidden, so it holds fewer than three VMs.
        // Tapping next page there only toasts and keeps page 3.
        waitForNames("web-4");
        assertEquals("第3页", text(R.id.currentpage));
        assertEquals(View.INVISIBLE, view(R.id.host3).getVisibility());
        tap(R.id.nextpage);
        waitForToast("已经在最后一页了！");
        waitForNames("web-4");
        assertEquals("第3页", text(R.id.currentpage));
        tap(R.id.previouspage);
        waitForNames("db-1");
        // Renaming in the world (not through the app) tests that the refresh button fetches again
        // rather than reusing the cards it already has.
        vm("db-1").put("name", "db-renamed");
        synchronized (StandIn.class) { // a server that has not answered yet
            tap(R.id.imageButton2);
        }
        // serve() takes the StandIn.class lock before it calls a handler, so the refresh request
        // waits until the block above ends. Once it is answered, the renamed VM must appear as the
        // first card, still on page 2.
        waitForNames("db-renamed");
        tap(R.id.btn_back);
        waitForScreen(R.id.indexFragment);
    }

    @Test
    public void searchesByNameOrIpAndKeepsTheFilterWhilePaging() {
        openVmList("admin", "password");
        type(R.id.editText2, "web");
        tap(R.id.imageButton);
        // The "web" filter gives page 1 from web-2 to web-4. The next page starts with web-3 and
        // leaves card two empty, so the filtered set has five VMs and paging kept the filter
        // instead of going back to db-1.
        waitForNames("web-2");
        assertEquals("名称：web-4", text(R.id.host4name));
        tap(R.id.nextpage);
        waitForNames("web-3");
        assertEquals(View.INVISIBLE, view(R.id.host2).getVisibility());
        ((Spinner) view(R.id.spinner7)).setSelection(1, false);
        waitFor("the IP hint", () -> "请输出云主机IP".equals(((EditText) view(R.id.editText2)).getHint().toString()));
        type(R.id.editText2, "192.168.1.2");
        tap(R.id.imageButton);
        waitForNames("db-2");
        assertEquals("名称：db-1", text(R.id.host2name));
        assertEquals(View.INVISIBLE, view(R.id.host3).getVisibility());
    }

    @Test
    public void theSwitchStartsAndStopsTheVm() throws Exception {
        // A second account, 李娜, checks that starting and stopping a VM also works outside admin.
        openVmList("李娜", "zero10");
        synchronized (StandIn.class) { // the page may not reload before the server answers
            tap(R.id.host1switch);
            // Idling the main looper while the lock is held lets the switch's click work run and
            // send its start request, which then waits on the lock. The toast and the new state
            // can only come after the block ends.
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitForToast("启动虚拟机成功！");
        // The start changed the world's app-2 record itself, not only the switch on screen.
        assertEquals("Running", vm("app-2").getString("state"));
        waitFor("the new state", () -> "状态：Running".equals(text(R.id.host1state)) && ((Switch) view(R.id.host1switch)).isChecked());
        tap(R.id.host2switch);
        waitForToast("关闭虚拟机成功！");
        assertEquals("Stopped", vm("app-1").getString("state"));
        waitFor("the new state", () -> "状态：Stopped".equals(text(R.id.host2state)));
    }

    @Test
    public void deleteNeedsTheLoginPassword() throws Exception {
        openVmList("admin", "password");
        tap(R.id.host1delete);
        // dialog() returns the confirmation box whose custom view is the EditText filled in below.
        AlertDialog ask = dialog("您确定要删除云主机app-2吗?");
        ((EditText) shadowOf(ask).getView()).setText("wrong");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("密码不正确");
        assertEquals("Stopped", vm("app-2").getString("state"));
        tap(R.id.host1delete);
        ask = dialog("您确定要删除云主机app-2吗?");
        ((EditText) shadowOf(ask).getView()).setText("password");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the right password, the reloaded list starts with app-1, so the now Destroyed
        // app-2 is no longer first.
        waitForNames("app-1");
        assertEquals("Destroyed", vm("app-2").getString("state"));
    }

    @Test
    public void theConsoleOpensTheViewerWithTheAddressAndPassword() {
        openVmList("admin", "password");
        tap(R.id.imageViewc);
        waitForToast("连接控制台成功！");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The address comes from the console-addresses reply (host IP and VNC port) and the
        // password from console-passwords. Both are sent as a vnc: URL in an ACTION_VIEW intent.
        assertEquals("vnc://10.0.1.11:5906?VncPassword=apppw", intent.getDataString());
        tap(R.id.imageViewf);
        // getNextStartedActivity above took the first intent, so this peek waits for a new one. It
        // arrives only after the server answers. This second URL has no VncPassword part.
        waitFor("the viewer", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("vnc://10.0.1.11:5904", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutAViewerTheBundledOneIsInstalled() {
        openVmList("admin", "password");
        // The app stores the bundled viewer on external storage, so it needs the write permission
        // and a mounted card. Without them the file asserted at the end could not be written.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves. That makes the vnc: launch fail and brings up the install
        // offer.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(R.id.imageViewc);
        AlertDialog offer = dialog("打开控制台失败");
        // This is turned off again before the click so that the install intent is recorded rather
        // than thrown.
        shadowOf(activity.getApplication()).checkActivities(false);
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the install", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over through the app's FileProvider as a content: URI, while the
        // file itself is under ZStackdownload on external storage.
        assertEquals("content://com.example.zstack.fileprovider/download/bvnc.apk", install.getDataString());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ZStackdownload/bvnc.apk").isFile());
    }

    @Test
    public void createsAVmFromTheChosenResources() throws Exception {
        logIn("admin", "password");
        tap(R.id.btn_addVM);
        waitForScreen(R.id.createVMFragment);
        Spinner images = view(R.id.spinner2), networks = view(R.id.spinner3), clusters = view(R.id.spinner4);
        // Within the network spinner, item 5 is a header row that comes before the VPC network.
        // There are two root-disk offerings.
        assertEquals(3, ((Spinner) view(R.id.spinner)).getCount());
        assertEquals("windows-iso", images.getItemAtPosition(0));
        assertEquals(7, networks.getCount());
        assertEquals("*****VPC网络*****", networks.getItemAtPosition(5));
        assertEquals("vpc-net", networks.getItemAtPosition(6));
        assertEquals(2, ((Spinner) view(R.id.spinner5)).getCount());
        // With the first image, windows-iso, selected, the root-disk spinner shows and create
        // stays disabled until a network is chosen.
        waitFor("the root disk spinner", () -> view(R.id.spinner5).getVisibility() == View.VISIBLE && !view(R.id.create).isEnabled());
        // Image 2 (img-centos, per the asserts below), network 1 and cluster 1 hide the root-disk
        // spinner and enable create.
        images.setSelection(2, false);
        networks.setSelection(1, false);
        clusters.setSelection(1, false);
        waitFor("the choices", () -> view(R.id.spinner5).getVisibility() == View.INVISIBLE && view(R.id.create).isEnabled());
        type(R.id.editText, "数据库主机");
        tap(R.id.create);
        waitForToast("创建虚拟机成功！");
        waitForNames("数据库主机");
        JSONObject created = vm("数据库主机");
        assertEquals("img-centos", created.getString("imageUuid"));
        assertEquals("io-large", created.getString("instanceOfferingUuid"));
        assertEquals("l3-public", created.getJSONArray("vmNics").getJSONObject(0).getString("l3NetworkUuid"));
        assertEquals("zone-east", created.getString("zoneUuid"));
        assertFalse(created.has("rootDiskOfferingUuid"));
        tap(R.id.btn_addVM);
        waitForScreen(R.id.createVMFragment);
        tap(R.id.btn_back);
        // Opened from the VM list, the form's back button returns to that list, with the new VM
        // first.
        waitForNames("数据库主机");
    }

    @Test
    public void aFailedQueryStillOpensTheFormAndWithoutRootDisksAVmIsCreated() throws Exception {
        JSONArray networks = (JSONArray) StandIn.world().remove("l3Networks");
        StandIn.world().put("diskOfferings", new JSONArray());
        logIn("admin", "password");
        tap(R.id.btn_addVM);
        waitForScreen(R.id.createVMFragment);
        assertEquals(3, ((Spinner) view(R.id.spinner)).getCount());
        assertEquals(0, ((Spinner) view(R.id.spinner3)).getCount());
        tap(R.id.btn_back);
        waitForScreen(R.id.indexFragment);
        // The networks are put back, but diskOfferings stays empty, so create must work with no
        // root-disk choice for a non-ISO image.
        StandIn.world().put("l3Networks", networks);
        tap(R.id.btn_addVM);
        waitForScreen(R.id.createVMFragment);
        ((Spinner) view(R.id.spinner2)).setSelection(2, false);
        ((Spinner) view(R.id.spinner3)).setSelection(1, false);
        waitFor("the create button", () -> view(R.id.create).isEnabled());
        type(R.id.editText, "no-root-disk");
        tap(R.id.create);
        waitForToast("创建虚拟机成功！");
        assertEquals("img-centos", vm("no-root-disk").getString("imageUuid"));
    }

    @Test
    public void anIsoImageSendsTheRootDiskAndBackReturnsToTheDashboard() throws Exception {
        logIn("admin", "password");
        tap(R.id.btn_addVM);
        waitForScreen(R.id.createVMFragment);
        // Opened from the dashboard, back returns to the dashboard, unlike the list case in the
        // test above.
        tap(R.id.btn_back);
        waitForScreen(R.id.indexFragment);
        tap(R.id.btn_addVM);
        waitForScreen(R.id.createVMFragment);
        ((Spinner) view(R.id.spinner3)).setSelection(6, false);
        waitFor("the create button", () -> view(R.id.create).isEnabled());
        type(R.id.editText, "iso-vm");
        tap(R.id.create);
        waitForToast("创建虚拟机成功！");
        waitForScreen(R.id.virtualhostFragment);
        assertEquals("disk-100", vm("iso-vm").getString("rootDiskOfferingUuid"));
    }
}
