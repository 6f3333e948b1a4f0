/*
 * Drives the dashboard through AppHarness after logging in. It checks the zone spinner, counts,
 * progress bars and load rings against StandIn's data, then the operation and alarm lists, the
 * link buttons and the update flow. Tests that change StandIn.world() do so before logIn, so the
 * app reads the changed data. One test closes two of StandIn's server sockets and restarts them in
 * a finally block, so that later tests see every server again.
 */
package com.example.zstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zstack.databinding.FragmentOperationBinding;

import java.io.File;
import java.net.BindException;
import java.net.ServerSocket;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.StandIn;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppHarness {
    /**
     * Reads the ring's private fields by reflection, so renaming currentProgress or
     * ringProgressColor in RingProgressView breaks this check at run time, not at compile time.
     */
    private void assertRing(int id, int percent, int color) {
        RingProgressView ring = view(id);
        assertEquals(percent, (int) ReflectionHelpers.getField(ring, "currentProgress"));
        assertEquals(color, (int) ReflectionHelpers.getField(ring, "ringProgressColor"));
    }

    /**
     * The VM total in textView18 signals that a zone's counts have loaded; the other counts are
     * read only after it matches.
     */
    private void waitForCounts(String vms) {
        waitFor("the VM count", () -> vms.equals(text(R.id.textView18)));
    }

    /**
     * Ring colors expected by load; in the cases below, 40 is green, 50 and 55 are yellow, and 80
     * and 90 are red.
     */
    private static final int GREEN = Color.rgb(0, 238, 0), YELLOW = Color.rgb(255, 215, 0), RED = Color.rgb(255, 0, 0);

    @Test
    public void showsTheChosenZonesCountsAndRingsAndReloadsForAnotherZone() throws Exception {
        logIn("admin", "password");
        Spinner zones = view(R.id.spinner);
        assertEquals(2, zones.getCount());
        assertEquals("华北二区", zones.getItemAtPosition(1));
        // Counts for the zone that is selected right after login.
        waitForCounts("10");
        assertEquals("6", text(R.id.textView14));
        assertEquals("4", text(R.id.textView15));
        assertEquals("5", text(R.id.textView13));
        assertEquals("4", text(R.id.textView16));
        assertEquals("1", text(R.id.textView17));
        assertEquals(6, ((ProgressBar) view(R.id.progressBar)).getProgress());
        assertEquals(5, ((ProgressBar) view(R.id.progressBar2)).getMax());
        // The rings fill after the counts, so this waits for two of them before asserting all
        // three.
        waitFor("the rings", () -> (int) ReflectionHelpers.getField(view(R.id.primarystorageload), "currentProgress") > 0
                && (int) ReflectionHelpers.getField(view(R.id.memoryload), "currentProgress") > 0);
        assertRing(R.id.cpuload, 40, GREEN);
        assertRing(R.id.memoryload, 55, YELLOW);
        assertRing(R.id.primarystorageload, 50, YELLOW);
        // The admin account gets the host entry; a normal account keeps it gone, as the next test
        // checks.
        waitFor("the host entry", () -> view(R.id.btn_into_host).getVisibility() == View.VISIBLE);

        // With animate false, setSelection switches the zone at once; the app then reloads, and
        // textView18 dropping to 2 marks the new zone's data.
        zones.setSelection(1, false);
        waitForCounts("2");
        assertEquals("1", text(R.id.textView14));
        assertEquals("1", text(R.id.textView17));
        // Waits for exactly 80, because the storage ring may still show the first zone's 50 for a
        // while.
        waitFor("the rings", () -> (int) ReflectionHelpers.getField(view(R.id.primarystorageload), "currentProgress") == 80
                && (int) ReflectionHelpers.getField(view(R.id.memoryload), "currentProgress") > 0);
        assertRing(R.id.cpuload, 90, RED);
        assertRing(R.id.memoryload, 90, RED);
        assertRing(R.id.primarystorageload, 80, RED);
    }

    @Test
    public void aNormalAccountSeesNoHostEntryAndTheDrawerShowsItsName() {
        // A non-admin account: the host entry must stay gone.
        logIn("李娜", "zero10");
        waitForCounts("10");
        assertEquals(View.GONE, view(R.id.btn_into_host).getVisibility());
        tap(R.id.imageView11);
        // A one-pixel canvas; each poll draws the whole window into it before asking whether the
        // drawer is open on the right.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        waitFor("the drawer", () -> {
            activity.getWindow().getDecorView().draw(frame);
            return ((DrawerLayout) view(R.id.drawer)).isDrawerOpen(Gravity.RIGHT);
        });
        assertEquals("李娜", text(R.id.username));
    }

    @Test
    public void aServerWithoutZonesOrAnsweringNoneOpensAnEmptyDashboard() throws Exception {
        // First an empty zone list, then no zones key at all; both must leave the spinner empty
        // and the VM count at 0.
        StandIn.world().put("zones", new JSONArray());
        logIn("admin", "password");
        waitForCounts("0");
        assertEquals(0, ((Spinner) view(R.id.spinner)).getCount());
        // Removing the key covers a server that answers with no zones field.
        StandIn.world().remove("zones");
        logIn("admin", "password");
        waitForCounts("0");
        assertEquals(0, ((Spinner) view(R.id.spinner)).getCount());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void withoutTheWebBackEndAndTheUpdateServerOperationsOpenEmptyAndNoUpdateIsOffered() throws Exception {
        // StandIn keeps its server sockets in a system property under its class name; closing all
        // but the API port lets login work while the other servers are gone.
        for (ServerSocket socket : (List<ServerSocket>) System.getProperties().get(StandIn.class.getName())) {
            if (socket.getLocalPort() != StandIn.API_PORT) {
                socket.close();
            }
        }
        try {
            logIn("admin", "password");
            openOperationsEmptyAndGoBack();
            tap(R.id.btn_update);
            // With the update server closed, tapping update must show no dialog.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            System.getProperties().remove(StandIn.class.getName()); // start() then closes and reopens all three
            // Up to 50 tries 100 ms apart, about five seconds, before the bind failure is
            // rethrown.
            for (int tries = 1; ; tries++) {
                try {
                    StandIn.start();
                    break;
                } catch (BindException e) { // a closed port is free once its accept thread has woken
                    if (tries == 50) {
                        throw e;
                    }
                    Thread.sleep(100);
                }
            }
        }
    }

    /**
     * Used where there is no operation data: the list has no adapter at all, rather than an empty
     * one.
     */
    private void openOperationsEmptyAndGoBack() {
        tap(R.id.btn_into_operation);
        waitForScreen(R.id.operationFragment);
        assertNull(((RecyclerView) view(R.id.recycler_view)).getAdapter());
        tap(R.id.btn_back);
        waitForScreen(R.id.indexFragment);
    }

    /**
     * Starting the first card's VM creates a fresh operation on the server, so the operations
     * screen has at least one entry. The VM screen is awaited again because the app reloads it
     * after the toast.
     */
    private void startTheFirstVmThenOpenOperations() {
        tap(R.id.btn_into_virtualhost);
        waitForScreen(R.id.virtualhostFragment);
        tap(R.id.host1switch);
        waitForToast("启动虚拟机成功！");
        waitForScreen(R.id.virtualhostFragment);
        tap(R.id.btn_back);
        waitForScreen(R.id.indexFragment);
        tap(R.id.btn_into_operation);
        waitForScreen(R.id.operationFragment);
    }

    @Test
    public void recentOperationsListTheNewestChangesFirstWithErrorsInRed() throws Exception {
        logIn("李娜", "zero10");
        startTheFirstVmThenOpenOperations();
        RecyclerView list = view(R.id.recycler_view);
        // More than one row means the list has been filled and laid out.
        waitFor("the rows", () -> list.getChildCount() > 1);
        // findBinding walks up from the list to the bound root, so this checks that the screen was
        // inflated through FragmentOperationBinding.
        assertTrue(DataBindingUtil.findBinding(list) instanceof FragmentOperationBinding);
        TextView first = list.getChildAt(0).findViewById(R.id.titleofoperation);
        // The VM start just performed is the newest operation, so it comes first.
        assertTrue(first.getText().toString().startsWith("startVmInstance"));
        assertEquals(Color.parseColor("#59CF5E"), ((TextView) list.getChildAt(0).findViewById(R.id.statusofoperation)).getCurrentTextColor());
        // The fifth row is expected to be an error entry, shown in red, against green for the
        // first row.
        TextView err = list.getChildAt(4).findViewById(R.id.statusofoperation);
        assertEquals("操作状态：ERR", err.getText().toString());
        assertEquals(Color.parseColor("#E81212"), err.getCurrentTextColor());
        tap(R.id.btn_back);
        waitForScreen(R.id.indexFragment);
    }

    @Test
    public void alarmsShowTheTenNewestWithTheirLevels() {
        logIn("admin", "password");
        // Waits on the view model rather than the screen, since the alarms load into it before the
        // alarm screen opens.
        waitFor("the alarms", () -> viewModel().getarrayOfAlarmMessages().size() == 10);
        tap(R.id.btn_into_alarmmessage);
        waitForScreen(R.id.alarmMessageFragment);
        RecyclerView list = view(R.id.recycler_view_alarm);
        waitFor("the rows", () -> list.getChildCount() > 2);
        // Only the ten newest alarms are listed.
        assertEquals(10, list.getAdapter().getItemCount());
        View newest = list.getChildAt(0);
        assertEquals("alarm-12", ((TextView) newest.findViewById(R.id.alarmName)).getText().toString());
        View emergent = list.getChildAt(1);
        TextView level = emergent.findViewById(R.id.emergencyLevel);
        assertEquals("报警等级：Emergent", level.getText().toString());
        assertEquals(Color.parseColor("#F44336"), level.getCurrentTextColor());
        // The emergent row's icon is checked by the drawable resource it was created from.
        assertEquals(R.drawable.alarm_emergent, shadowOf(((ImageView) emergent.findViewById(R.id.imageofalarm)).getDrawable()).getCreatedFromResId());
        assertEquals("资源信息:{'HostUuid':'host-e1','resource':'host'}", ((TextView) emergent.findViewById(R.id.contextOfResoure)).getText().toString());
        // Threshold and current value are shown with two decimals.
        assertEquals("阈值:85.00", ((TextView) emergent.findViewById(R.id.threshold)).getText().toString());
        assertEquals("当前值:95.12", ((TextView) emergent.findViewById(R.id.metricValue)).getText().toString());
        assertEquals(Color.parseColor("#E3C201"), ((TextView) list.getChildAt(2).findViewById(R.id.emergencyLevel)).getCurrentTextColor());
        tap(R.id.btn_backtoIndex);
        waitForScreen(R.id.indexFragment);
    }

    @Test
    public void fewerThanTenOperationsOrAlarmsListOnlyThoseAndNoneOpensEmpty() throws Exception {
        // Removing from the front keeps the last three alarms, which must include alarm-12, since
        // it is asserted as the first row.
        StandIn.world().put("events", new JSONArray());
        JSONArray alarms = StandIn.world().getJSONArray("alarmHistories");
        while (alarms.length() > 3) {
            alarms.remove(0);
        }
        logIn("admin", "password");
        // Before any VM change the operations list has no adapter; after one VM is started it
        // holds exactly that operation.
        openOperationsEmptyAndGoBack();
        startTheFirstVmThenOpenOperations();
        RecyclerView operations = view(R.id.recycler_view);
        waitFor("the row", () -> operations.getChildCount() == 1);
        assertEquals(1, operations.getAdapter().getItemCount());
        tap(R.id.btn_back);
        waitForScreen(R.id.indexFragment);
        waitFor("the alarms", () -> viewModel().getarrayOfAlarmMessages().size() == 3);
        tap(R.id.btn_into_alarmmessage);
        waitForScreen(R.id.alarmMessageFragment);
        RecyclerView list = view(R.id.recycler_view_alarm);
        waitFor("the rows", () -> list.getChildCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("alarm-12", ((TextView) list.getChildAt(0).findViewById(R.id.alarmName)).getText().toString());
    }

    private void assertOpens(int button, String address) {
        tap(button);
        // getNextStartedActivity removes the intent it returns, so each call sees only the one
        // started by this tap.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }

    @Test
    public void linksOpenTheirAddressesFromBothButtons() {
        logIn("admin", "password");
        // Each link has two buttons, and both must open the same address.
        assertOpens(R.id.btn_connectus, "tel:4000000000");
        assertOpens(R.id.btn_connectus1, "tel:4000000000");
        assertOpens(R.id.btn_into_website, "https://www.vendor.example");
        assertOpens(R.id.btn_into_website1, "https://www.vendor.example");
        assertOpens(R.id.btn_privacy, "http://app.vendor.example/privacy.html");
        assertOpens(R.id.btn_privacy1, "http://app.vendor.example/privacy.html");
    }

    @Test
    public void theSameVersionIsTheLatest() throws Exception {
        logIn("admin", "password");
        JSONObject update = StandIn.world().getJSONObject("update");
        // Setting the offered version to 1 and "1.0" matches the app's own version, so no update
        // is offered.
        update.put("versionCode", 1).put("versionName", "1.0");
        tap(R.id.btn_update);
        waitForToast("当前是最新版本");
    }

    @Test
    public void anotherVersionCanBePutOffOrRefusedStoragePermission() {
        logIn("admin", "password");
        tap(R.id.btn_update1);
        AlertDialog offer = dialog("有新版本可更新");
        assertEquals("修复已知问题", shadowOf(offer).getMessage().toString());
        // The negative button puts the update off; the positive one, tapped next, makes the app
        // ask for write storage permission.
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitForToast("更新取消");
        tap(R.id.btn_update);
        dialog("有新版本可更新").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the permission request", () -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Answers the app's own request with -1, which is the denied result.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        waitForToast("你未授予权限");
    }

    @Test
    public void aDownloadedPackageNotSignedLikeTheAppIsDeletedAndNotInstalled() {
        logIn("admin", "password");
        // With the permission granted and storage mounted, the download starts without a
        // permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(R.id.btn_update);
        dialog("有新版本可更新").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("安装包校验失败");
        // The latest dialog is now the download progress dialog, which was dismissed once the
        // check failed.
        AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("下载中", shadowOf(download).getTitle().toString());
        assertFalse(download.isShowing());
        // A value of at least 99 means the download ran to its end before the check.
        assertTrue(((ProgressBar) download.findViewById(R.id.id_progress)).getProgress() >= 99);
        // The rejected package file is deleted but its folder stays, and no installer activity is
        // started.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "ZStackdownload/ZStack1.1.apk").exists());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ZStackdownload").isDirectory());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
