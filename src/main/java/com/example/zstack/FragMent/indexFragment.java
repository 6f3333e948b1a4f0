/*
 * Runs the home dashboard: it restores the stored session token, starts background HTTP threads
 * against the management server, and writes their results into the activity-scoped MyViewModel and
 * into the layout's ring and bar widgets. CountDownLatches set the order between threads. The zone
 * list must finish before the zone spinner is built. The host list must finish before the CPU and
 * memory metric threads start. The web-console login must finish before the events request sends
 * its session header. Buttons navigate to other screens, end the session with an HTTP DELETE, or
 * run an update check that downloads an APK with a progress dialog, verifies its package name and
 * signatures against the running app, and hands it to the system installer.
 */
package com.example.zstack.FragMent;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.example.zstack.Entity.AlarmMessage;
import com.example.zstack.Entity.Host;
import com.example.zstack.Entity.Operation;
import com.example.zstack.Entity.Zone;
import com.example.zstack.MyViewModel;
import com.example.zstack.R;
import com.example.zstack.databinding.FragmentIndexBinding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment shown after login; nearly all of its work is wired up inside onCreateView, and the
 * update-download helpers below share state with it through instance fields.
 */
public class indexFragment extends Fragment {
    /**
     * Set by the counts thread from getStoppedNum() plus getRunningNum() and read by the handler's
     * case 1 as the maximum of progressBar. For example, running 3 and stopped 2 give max 5.
     */
    int max = 0;
    /**
     * Holds getRunningNum(); the handler shows it in textView14 and shows max minus progress in
     * textView15, so with 3 and 5 the second label reads 2.
     */
    int progress = 0;
    /**
     * Sum of getDisconnectedHostNum() and getConnectedHostNum(), used as the maximum of
     * progressBar2 and shown in textView13.
     */
    int max2 = 0;
    /**
     * Holds getConnectedHostNum(); textView17 shows max2 minus this value.
     */
    int progress2 = 0;
    /**
     * Rebuilt by each run of the primary-storage thread and holds only the uuids of storages whose
     * url lacks "vmfs"; its size is the divisor of the averaged usage.
     */
    private List<String> primaryStorageList;
    /**
     * Zone names in the same order as myViewModel.getZones(), so a spinner position is also an
     * index into that zone list.
     */
    private List<String> data_list;
    /**
     * Adapter that feeds data_list into the zone spinner using the platform's simple spinner
     * layouts.
     */
    private ArrayAdapter<String> arr_adapter;
    /**
     * Filled by the host thread and read by the CPU and memory threads only after latchOfGetHost
     * is released. Entries are replaced by index or appended, and nothing in this class removes
     * them.
     */
    private List<Host> hostList = new ArrayList<Host>();
    /**
     * Download progress dialog; created in showDownloadDialog, dismissed by its cancel button or
     * by message 2 of mUpdateProgressHandler.
     */
    private AlertDialog dialog;
    /**
     * Bar inside the download dialog; mUpdateProgressHandler sets it from mProgress on message 1.
     */
    private ProgressBar mProgressBar;
    /**
     * APK address copied from the update descriptor by the positive dialog button; downloadAPK
     * opens it.
     */
    private String Downloadurl;
    /**
     * File name for the downloaded APK, built as a fixed prefix plus versionName plus ".apk", so
     * versionName "2.1" gives a name ending in "2.1.apk"; both downloadAPK and installAPK use it
     * to find the same file.
     */
    private String Version_name;


    /**
     * Builds the binding, then starts the loading threads. The call blocks on two latches (zones
     * and hosts) before it continues, so it returns only after those requests have finished or
     * failed. After that it attaches every click listener and posts the VM/host counts through a
     * main-thread Handler.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Released by the zone thread; onCreateView waits on it before filling the spinner.
        CountDownLatch latch = new CountDownLatch(1);
        // Released by the web-login thread; the events thread waits on it before reading the web
        // session id.
        CountDownLatch latchwebuuid = new CountDownLatch(1);
        // Released by the events thread; the operations button waits on it so the next screen sees
        // a filled list.
        CountDownLatch latch_operation = new CountDownLatch(1);
        // Released by the host thread, including on its early return when no zone is chosen, so
        // the wait further down cannot hang on that path.
        CountDownLatch latchOfGetHost = new CountDownLatch(1);
        // Scoped to the activity, so zone choice, paging maps and fetched lists survive
        // navigation, including the self-navigation that happens when another zone is picked.
        MyViewModel myViewModel = new ViewModelProvider(requireActivity(),
                new SavedStateViewModelFactory(getActivity().getApplication(), this)).get(MyViewModel.class);



        // Inflated through data binding so layout expressions can read the view model set on the
        // next line.
        FragmentIndexBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_index, container, false);
        binding.setViewmodel(myViewModel);
        // The activity, not this fragment's view, is the lifecycle owner, so bound LiveData keeps
        // updating for as long as the activity lives.
        binding.setLifecycleOwner(requireActivity());
        //读取保存的登录信息
        SharedPreferences spf_in = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The stored uuid becomes the session token that every "OAuth <uuid>" Authorization header
        // below sends; a missing value yields the empty default.
        myViewModel.getLoginuser().setUuid(spf_in.getString("uuid", ""));
        // The account name comes from the view model, while the "account" preference is only
        // logged below.
        String accout = myViewModel.getLoginuser().getName();
        // The stored password goes through loginFragment.backto and then encryptThisString; the
        // result is appended to the query without URL-encoding, whereas the account name is
        // encoded.
        String password = myViewModel.
                encryptThisString(
                        loginFragment.backto(
                                spf_in.getString("password", "")));
        Log.d("newuuidmv",myViewModel.getLoginuser().getUuid());
        Log.d("newuuidindex",spf_in.getString("uuid", ""));
        Log.d("newuuidmv",
                spf_in.getString("account", ""));
        //获取网页端登录会话uuid
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Logs into the web-console API to get a second session id (webuuid). The events
                // request needs that id, and the request runs here so it overlaps with the zone
                // request.
                try {
                    StringBuilder url = new StringBuilder();
                    url.append(myViewModel.getInputurl());
                    int i = url.lastIndexOf(":");
                    url = new StringBuilder(url.substring(0, i)).append(":5000").append("/apiCall/loginAccount?accountName=").append(URLEncoder.encode(accout, "UTF-8")).append("&password=").append(password);
                    URL realUrl = new URL(url.toString());
                    //打开和url之间的连接
                    HttpURLConnection http = (HttpURLConnection) realUrl.openConnection();

                    // Connect and read timeouts are 80 seconds each.
                    http.setConnectTimeout(80000);
                    http.setReadTimeout(80000);
                    http.setRequestMethod("GET");

                    InputStream inputStream = http.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    inputStream.close();
                    http.disconnect();

                    // Reads value.inventory.uuid from the reply; a reply without those keys throws
                    // JSONException, which is caught, and webuuid is left unchanged.
                    JSONObject object = new JSONObject(response.toString());
                    Log.d("webuuid", response.toString());
                    JSONObject value = object.getJSONObject("value");
                    JSONObject inventory = value.getJSONObject("inventory");
                    Log.d("webuuid", inventory.toString());
                    myViewModel.getLoginuser().setWebuuid(inventory.getString("uuid"));
                    Log.d("webuuid", myViewModel.getLoginuser().getWebuuid());

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Counted down after the catch so an IO or JSON failure still releases the events
                // thread, which then sends whatever webuuid already holds.
                latchwebuuid.countDown();
            }
        }).start();
        // Paging state read by the list screens is reset to page 1 each time the dashboard is
        // built.
        myViewModel.getPagesMap().put("currentPage", 1);//页数初始值
        myViewModel.gethostPagesMap().put("currentPage", 1);
        // The drawer slides in from the right edge when the image is tapped.
        binding.imageView11.setOnClickListener(v -> binding.drawer.openDrawer(Gravity.RIGHT));//设定点击事件，侧边栏外出

        /**
         * 得到区域信息
         */
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Loads the zone list into myViewModel.getZones() and picks the first zone when
                // none is chosen yet.
                try {
                    StringBuilder url = new StringBuilder();
                    url.append(myViewModel.getInputurl());
                    // The endpoint is appended to the input url as given, so unlike the
                    // web-console calls this keeps the original port.
                    url.append("/zstack/v1/zones");
                    //创建一个URL对象
                    URL realUrl = new URL(url.toString());
                    //打开和url之间的连接
                    HttpURLConnection http = (HttpURLConnection) realUrl.openConnection();

                    //设置URL请求的方法
                    http.setConnectTimeout(80000);
                    http.setReadTimeout(80000);
                    http.setRequestMethod("GET");
                    //加入头链接
                    http.setRequestProperty("Authorization", "OAuth " + myViewModel.getLoginuser().getUuid());

                    InputStream inputStream = http.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    inputStream.close();
                    http.disconnect();


                    // Zone records are read from the "inventories" array; each needs name, state
                    // and uuid, or getString throws.
                    JSONObject object = new JSONObject(response.toString());
                    JSONArray zones = object.getJSONArray("inventories");
                    for (int i = 0; i < zones.length(); i++) {
                        JSONObject zone = zones.getJSONObject(i);
                        Zone zone1 = new Zone();
                        zone1.setName(zone.getString("name"));
                        zone1.setState(zone.getString("state"));
                        zone1.setUuid(zone.getString("uuid"));
                        Log.e("Zone"+ myViewModel.getInputurl(), zone1.getName());
                        Log.e("uuid"+myViewModel.getInputurl(), zone1.getUuid());
                        Log.e("Zonesize"+myViewModel.getInputurl(), String.valueOf(myViewModel.getZones().size()));
                        // On a first load chosenZone is null, so zone 0 is added and chosen. Later
                        // zones in the same pass fall to the else branch because chosenZone is now
                        // set. For example, a fresh load of A, B, C adds A and chooses it, then
                        // appends B and C through the size check.
                        if(myViewModel.getChosenZone() == null){
                            myViewModel.getZones().add(zone1);
                            myViewModel.setChosenZone( myViewModel.getZones().get(0));
                            myViewModel.setZoneposition(0);
                            Log.e("Zone", "*************");

                        }else{
                            // On reloads such as the self-navigation after a zone change, existing
                            // slots are overwritten by index instead of appended. This keeps the
                            // list from doubling and keeps the saved zone position valid.
                            if(i < myViewModel.getZones().size()){
                                myViewModel.getZones().set(i,zone1);
                                Log.e("Zoneposition", String.valueOf(myViewModel.getZonePosition()));

                            }else{
                                myViewModel.getZones().add(zone1);
                            }


                        }

                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Counted down after the catch so a failed request still lets onCreateView
                // continue, with whatever zones were already in the list.
                latch.countDown();
            }
        }).start();

        try {
            // Without this wait the spinner below could be built from an empty or partial zone
            // list, and setSelection could point past its end.
            latch.await();//等待区域信息请求完毕后再进行后续操作
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        data_list = new ArrayList<>();
        // Copies names in list order so spinner position i and getZones().get(i) name the same
        // zone.
        for(int i = 0;i < myViewModel.getZones().size();i++){
            data_list.add( myViewModel.getZones().get(i).getName());

        }

         // 适配器
        arr_adapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_spinner_item, data_list);

         // 为适配器设置下拉列表下拉时的菜单样式。
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         // 为spinner绑定我们定义好的数据适配器
        binding.spinner.setAdapter(arr_adapter);
        // Restores the previously chosen zone so a rebuilt dashboard shows the same selection.
        binding.spinner.setSelection(myViewModel.getZonePosition());
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                      @Override
                                                      public void onItemSelected(AdapterView<?> parent, View view,
                                                                                 int pos, long id) {
                                                          // The listener can fire for the already chosen
                                                          // position, for example when the spinner is first
                                                          // laid out. Comparing uuids means only a real change
                                                          // stores the new zone and navigates to this fragment
                                                          // again, which reruns every request for that zone.
                                                          if (!myViewModel.getChosenZone().getUuid().equals(myViewModel.getZones().get(pos).getUuid())) {
                                                              myViewModel.setChosenZone(myViewModel.getZones().get(pos));
                                                              myViewModel.setZoneposition(pos);
                                                              Navigation.findNavController(view).navigate(R.id.action_indexFragment_self);
                                                          }
                                                      }

                                                      @Override
                                                      public void onNothingSelected(AdapterView<?> parent) {

                                                      }
                                                  }
        );

        //获取最近10条操作记录
        Log.d("webuuid","webuuidout"+myViewModel.getLoginuser().getWebuuid());
        // Loads the ten latest events from the web-console API, which authenticates through X-
        // headers instead of the OAuth header.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder url = new StringBuilder();
                    url.append(myViewModel.getInputurl());
                    int i = url.lastIndexOf(":");
                    // Same port rewrite as the login call: everything up to the last colon, then
                    // ":5000", first page with ten entries.
                    url = new StringBuilder(url.substring(0, i)).append(":5000").append("/events/page?perPageSize=10&pageNo=1");
                    URL realUrl = new URL(url.toString());
                    HttpURLConnection http = (HttpURLConnection) realUrl.openConnection();

                    http.setConnectTimeout(80000);
                    http.setReadTimeout(80000);
                    http.setRequestMethod("GET");
                    //加入头链接

                    http.setRequestProperty("X-Account-Uuid", myViewModel.getLoginuser().getAccountUuid());
                    // Request headers may still be set here because nothing has connected yet. The
                    // wait sits before the X-Session-Id header so that header carries the webuuid
                    // the login thread just stored.
                    try {
                        latchwebuuid.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    http.setRequestProperty("X-Session-Id", myViewModel.getLoginuser().getWebuuid());
                    http.setRequestProperty("X-User-Uuid", myViewModel.getLoginuser().getUserUuid());
                    Log.d("webuuid","AccountUuid"+myViewModel.getLoginuser().getAccountUuid());
                    Log.d("webuuid","webuuid"+myViewModel.getLoginuser().getWebuuid());
                    Log.d("webuuid","useruuid"+myViewModel.getLoginuser().getUserUuid());

                    InputStream inputStream = http.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    inputStream.close();
                    http.disconnect();
                    // The body is parsed before the status check; a status other than 200 normally
                    // makes getInputStream throw first, which lands in the catch.
                    JSONObject operations = new JSONObject(response.toString());


                    JSONArray operation = operations.getJSONArray("pageDatas");
                    // The toast is posted to the root view because it must be shown on the UI
                    // thread.
                    if (http.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        binding.getRoot().post(() -> Toast.makeText(getActivity(), "获取最近消息失败", Toast.LENGTH_SHORT).show());
                    }
                    // The shared list is cleared before refilling so repeated loads do not
                    // duplicate entries.
                    myViewModel.getarrayOfOperations().clear();
                    for (int i1 = 0; i1 < operation.length(); i1++) {
                        JSONObject operat = operation.getJSONObject(i1);
                        Operation operation1 = new Operation();
                        operation1.setTitle(operat.optString("title"));//optString()找不到会返回一个指定的对象如果不写默认为""
                        operation1.setStatus(operat.getString("status"));
                        // updateTime is read as epoch milliseconds and formatted in the device's
                        // default time zone, for example as "yyyy-MM-dd HH:mm:ss".
                        Long ms= Long.valueOf(operat.optString("updateTime"));
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dateTime = sdf.format(new Date(ms));
                        Log.d("operationtime",dateTime);
                        operation1.setUpdateTime(dateTime);
                        myViewModel.getarrayOfOperations().add(operation1);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Releases the operations button's wait; it runs whether the request succeeded or
                // was caught.
                latch_operation.countDown();
            }
        }).start();//不加不会自动执行


        //告警消息前10条显示
        new Thread(new Runnable() {
            // Loads the ten latest alarm records into the shared list. No latch follows this
            // thread, so the alarm screen may open before or after the list fills.
            @Override
            public void run() {
                try {
                    StringBuilder url = new StringBuilder();
                    url.append(myViewModel.getInputurl());
                    // The limit is passed as a query parameter, so the server caps the result at
                    // ten records.
                    url.append("/zstack/v1/zwatch/alarm-histories?limit=10");
                    URL realUrl = new URL(url.toString());
                    HttpURLConnection http = (HttpURLConnection) realUrl.openConnection();

                    http.setConnectTimeout(80000);
                    http.setReadTimeout(80000);
                    http.setRequestMethod("GET");
                    // Sends the session token restored from preferences in the same OAuth header
                    // form as the zone request.
                    http.setRequestProperty("Authorization", "OAuth " + myViewModel.getLoginuser().getUuid());

                    InputStream inputStream = http.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    inputStream.close();
                    http.disconnect();


                    JSONObject alams = new JSONObject(response.toString());
                    JSONArray alarm = alams.getJSONArray("histories");
                    if (http.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        binding.getRoot().post(() -> Toast.makeText(getActivity(), "获取最近消息失败", Toast.LENGTH_SHORT).show());
                    }
                    // Cleared before refilling, like the operations list.
                    myViewModel.getarrayOfAlarmMessages().clear();
                    for (int i = 0; i < alarm.length(); i++) {
                        JSONObject alar = alarm.getJSONObject(i);
                        AlarmMessage message1 = new AlarmMessage();
                        message1.setAlarmName(alar.optString("alarmName"));
                        message1.setEmergenceLevel(alar.optString("emergencyLevel"));
                        // Double quotes in the context text become single quotes, so {"a":"b"} is
                        // stored as {'a':'b'}.
                        String context = alar.getString("context").replace("\"","'");
                        message1.setContextOfResource(context);

                        // Both numbers are rounded to two decimals with the default locale, so
                        // 85.456 becomes "85.46", or "85,46" in locales that use a decimal comma.
                        message1.setThreshold(String.format("%.2f",alar.getDouble("threshold")));
                        message1.setMetricValue(String.format("%.2f",alar.getDouble("metricValue")));
                        // The time field is epoch milliseconds, formatted the same way as event
                        // times.
                        Long ms= Long.valueOf(alar.optString("time"));
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dateTime = sdf.format(new Date(ms));
                        Log.d("alarmtime",dateTime);
                        message1.setTime(dateTime);

                        myViewModel.getarrayOfAlarmMessages().add(message1);
                    }
                }catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();



        //获取主机
        new Thread(new Runnable() {
            // Loads the uuids of hosts in the chosen zone into hostList; the CPU and memory
            // threads depend on this list.
            @Override
            public void run() {
                // With no chosen zone (empty or failed zone load), the latch is released at once
                // so the main thread's wait returns.
                if (myViewModel.getChosenZone() == null) {
                    latchOfGetHost.countDown();
                    return;
                }
                // Hosts are filtered on the server by the chosen zone's uuid through the q
                // parameter.
                String url = myViewModel.getInputurl() + "/zstack/v1/hosts?q=zoneUuid=" + myViewModel.getChosenZone().getUuid();
                try {
                    URL Url = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) Url.openConnection();

                    connection.setConnectTimeout(80000);
                    connection.setReadTimeout(80000);
                    //设置请求类型为Get类型
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("Authorization", "OAuth " + myViewModel.getLoginuser().getUuid());
                    InputStream inputStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    inputStream.close();
                    connection.disconnect();
                    Log.i("TAG", "运行到了这里");
                    JSONObject object = new JSONObject(response.toString());
                    JSONArray hosts = object.getJSONArray("inventories");
                    for (int i = 0; i < hosts.length(); i++) {
                        JSONObject host = hosts.getJSONObject(i);
                        Host host1 = new Host();

                        // Only the uuid is kept; the metric queries need nothing else.
                        host1.setUuid(host.getString("uuid"));

                        // Replaces existing slots by index and appends beyond the current size, so
                        // a reload of three hosts into a list of two overwrites slots 0 and 1 and
                        // adds slot 2.
                        if(i < hostList.size()){
                            hostList.set(i,host1);}
                        else{
                            hostList.add(host1);
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                // Counted down after the catch so a failed host request still releases
                // onCreateView.
                latchOfGetHost.countDown();
            }
        }).start();

        try {
            // The CPU and memory threads below read hostList as soon as they start, so they are
            // created only after this wait.
            latchOfGetHost.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //获取主存储使用率
        new Thread(new Runnable() {
            // Averages the newest used-capacity percentage of the zone's primary storages and
            // shows it on the primarystorageload ring.
            @Override
            public void run() {
                // Without a chosen zone the ring is left untouched.
                if (myViewModel.getChosenZone() == null) {
                    return;
                }
                String url = myViewModel.getInputurl() + "/zstack/v1/primary-storage?q=zoneUuid=" + myViewModel.getChosenZone().getUuid();
                try {
                    URL Url = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) Url.openConnection();

                    connection.setConnectTimeout(80000);
                    connection.setReadTimeout(80000);
                    //设置请求类型为Get类型
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("Authorization", "OAuth " + myViewModel.getLoginuser().getUuid());
                    InputStream inputStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    inputStream.close();
                    connection.disconnect();

                    JSONObject object = new JSONObject(response.toString());
                    JSONArray primaryStorages = object.getJSONArray("inventories");
                    // A new list per run, so storages from an earlier zone do not carry over.
                    primaryStorageList = new ArrayList<String>();
                    for (int i = 0; i < primaryStorages.length(); i++) {
                        JSONObject primaryStorage = primaryStorages.getJSONObject(i);
                        String primaryStorageUrl = primaryStorage.getString("url");
                        // Storages whose url contains "vmfs" are left out of both the metric
                        // queries and the divisor.
                        if(!primaryStorageUrl.contains("vmfs")){
                            primaryStorageList.add(primaryStorage.getString("uuid"));
                            Log.e("primarystorage",primaryStorage.getString("uuid"));
                        }
                    }
                    // Integer running total of one sample per storage; the average below uses
                    // integer division, so 40 and 65 give 105 / 2 = 52.
                    int sum = 0;
                    for (int i = 0; i < primaryStorageList.size(); i++) {
                        String primaryStorageusageurl = myViewModel.getInputurl() + "/zstack/v1/zwatch/metrics?namespace=ZStack/PrimaryStorage&metricName=UsedCapacityInPercent&labels=PrimaryStorageUuid=" + primaryStorageList.get(i);
                        URL primaryUrl = new URL(primaryStorageusageurl);
                        HttpURLConnection connection1 = (HttpURLConnection) primaryUrl.openConnection();

                        connection1.setConnectTimeout(80000);
                        connection1.setReadTimeout(80000);
                        //设置请求类型为Get类型
                        connection1.setRequestMethod("GET");
                        connection1.setRequestProperty("Authorization", "OAuth " + myViewModel.getLoginuser().getUuid());
                        InputStream inputStream1 = connection1.getInputStream();
                        BufferedReader reader1 = new BufferedReader(new InputStreamReader(inputStream1));

                        StringBuilder response1 = new StringBuilder();
                        String line1;
                        while ((line1 = reader1.readLine()) != null) {
                            response1.append(line1);
                        }
                        inputStream1.close();
                        connection1.disconnect();
                        JSONObject object1 = new JSONObject(response1.toString());
                        JSONArray data = object1.getJSONArray("data");
                        // Takes the last element of the data array as the sample; an empty array
                        // makes getJSONObject(-1) throw JSONException, which ends the whole thread
                        // before the ring is set.
                        JSONObject dataObject = data.getJSONObject(data.length() - 1);
                        // getInt truncates a fractional value, so 40.7 counts as 40.
                        sum = sum + dataObject.getInt("value");
                        Log.e("primarystoragepercent",dataObject.getString("value"));
                    }
                    // The size check keeps an empty storage list from dividing by zero; the ring
                    // then shows 0.
                    if (primaryStorageList.size() > 0) {
                       sum = sum / primaryStorageList.size();
                    }
                    binding.primarystorageload.setCurrentProgress(sum);
                    // Colour bands: 70 and above red, below 50 green, 50 to 69 gold; 52 from the
                    // example above is gold.
                    if (sum >= 70) {
                        binding.primarystorageload.setRingProgressColor(Color.rgb(255, 0, 0));
                    } else if (sum < 50) {
                        binding.primarystorageload.setRingProgressColor(Color.rgb(0, 238, 0));
                    } else {
                        binding.primarystorageload.setRingProgressColor(Color.rgb(255, 215, 0));
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();


        //获取Host中CPU使用率
        new Thread(new Runnable() {
            // Averages each host's CPU samples, then averages those per-host means across the
            // hosts that returned data.
            @Override
            public void run() {
                double value = 0.0;
                // len starts at the host count and drops by one for each host with no samples, so
                // such hosts do not pull the average down.
                int len = hostList.size();
                try {
                    for (int i = 0; i < hostList.size(); i++) {
                        String hostUrl = myViewModel.getInputurl() + "/zstack/v1/zwatch/metrics?namespace=ZStack/Host&metricName=CPUAverageUsedUtilization&labels=HostUuid=" + hostList.get(i).getUuid();
                        URL Url = new URL(hostUrl);
                        HttpURLConnection connection = (HttpURLConnection) Url.openConnection();

                        connection.setConnectTimeout(80000);
                        connection.setReadTimeout(80000);
                        //设置请求类型为Get类型
                        connection.setRequestMethod("GET");
                        connection.setRequestProperty("Authorization", "OAuth " + myViewModel.getLoginuser().getUuid());
                        InputStream inputStream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                        StringBuilder response = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            response.append(line);
                        }
                        inputStream.close();
                        connection.disconnect();

                        JSONObject object = new JSONObject(response.toString());
                        JSONArray data = object.getJSONArray("data");
                        Log.e("array"+ i, String.valueOf(data.length()));
                        // For example, host A with samples 20 and 40 gives 30 and host B with none
                        // lowers len from 2 to 1, so the final value is 30 / 1 = 30, which is
                        // green.
                        if(data.length() < 1){
                            len = len - 1;
                            Log.e("CPUpercentofhost"+i,"结果为空");
                            continue;
                        }
                        double value1 = 0.0;
                        for (int i1 = 0; i1 < data.length(); i1++) {
                            JSONObject object1 = data.getJSONObject(i1);
                            value1 = value1 + object1.getDouble("value");
                        }
                        // The mean over all returned samples for this host, not just the newest
                        // one as for storage.
                        value1 = value1 / data.length();
                        value = value + value1;
                        Log.e("CPUpercentofhost"+i,String.valueOf(value1));

                    }
                    // With every host empty, len is 0 and value stays 0.0, so the ring shows 0
                    // without a division by zero.
                    if (len >= 1) {
                        value = value / len;
                    }
                    // The ring gets the truncated integer while the colour uses the double, so
                    // 69.9 shows 69 but is still gold, not red.
                    binding.cpuload.setCurrentProgress((int) value);
                    Log.e("percent",String.valueOf(value));
                    if (value >= 70.0) {
                        binding.cpuload.setRingProgressColor(Color.rgb(255, 0, 0));
                    } else if (value < 50.0) {
                        binding.cpuload.setRingProgressColor(Color.rgb(0, 238, 0));
                    } else {
                        binding.cpuload.setRingProgressColor(Color.rgb(255, 215, 0));
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();


        //获取Host中内存使用率
        new Thread(new Runnable() {
            // Same averaging as the CPU thread but for the memory-used percentage, shown on the
            // memoryload ring with the same 50/70 colour bands.
            @Override
            public void run() {
                double value = 0.0;
                int len = hostList.size();
                try {
                    for (int i = 0; i < hostList.size(); i++) {
                        String hostUrl = myViewModel.getInputurl() + "/zstack/v1/zwatch/metrics?namespace=ZStack/Host&metricName=MemoryUsedInPercent&labels=HostUuid=" + hostList.get(i).getUuid();
                        URL Url = new URL(hostUrl);
                        HttpURLConnection connection = (HttpURLConnection) Url.openConnection();

                        connection.setConnectTimeout(80000);
                        connection.setReadTimeout(80000);
                        //设置请求类型为Get类型
                        connection.setRequestMethod("GET");
                        connection.setRequestProperty("Authorization", "OAuth " + myViewModel.getLoginuser().getUuid());
                        InputStream inputStream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                        StringBuilder response = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            response.append(line);
                        }
                        inputStream.close();
                        connection.disconnect();

                        JSONObject object = new JSONObject(response.toString());
                        JSONArray data = object.getJSONArray("data");
                        Log.e("array"+i, String.valueOf(data.length()));
                        // Hosts without samples leave the divisor, as in the CPU thread.
                        if(data.length() < 1){
                            len = len - 1;
                            Log.e("Memorypercentofhost"+i,"结果为空");
                            continue;
                        }
                        double value1 = 0.0;
                        for (int i1 = 0; i1 < data.length(); i1++) {
                            JSONObject object1 = data.getJSONObject(i1);
                            value1 = value1 + object1.getDouble("value");
                        }
                        value1 = value1 / data.length();
                        value = value + value1;
                        Log.e("Memorypercentofhost"+i, String.valueOf(value1));

                    }
                    // The positive check gives the same result as the CPU thread's len >= 1 guard.
                    if (len>0) {
                        value = value / len;
                    }
                    // Truncated to int for the ring, as for CPU.
                    binding.memoryload.setCurrentProgress((int) value);
                    Log.e("percent",String.valueOf(value));
                    if (value >= 70.0) {
                        binding.memoryload.setRingProgressColor(Color.rgb(255, 0, 0));
                    } else if (value < 50.0) {
                        binding.memoryload.setRingProgressColor(Color.rgb(0, 238, 0));
                    } else {
                        binding.memoryload.setRingProgressColor(Color.rgb(255, 215, 0));
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();



            //点击进入虚机页面，然后点击进入虚机更新数据信息
            binding.btnIntoVirtualhost.setOnClickListener(new View.OnClickListener() {
                // The list is fetched on a worker thread first and navigation is posted back to
                // the view, because NavController calls belong on the main thread.
                @Override
                public void onClick(View v) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            myViewModel.getVirtualhostlist("");
                            v.post(() -> Navigation.findNavController(v).navigate(R.id.action_indexFragment_to_virtualhostFragment));
                        }
                    }).start();
                }
            });

            //点击进入主机页面，然后点击进入主机更新数据信息
            binding.btnIntoHost.setOnClickListener(new View.OnClickListener() {
                // Same pattern as the VM button: refresh the host list off the main thread, then
                // post the navigation.
                @Override
                public void onClick(View v) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            myViewModel.getHostlist();
                            v.post(() -> Navigation.findNavController(v).navigate(R.id.action_indexFragment_to_hostFragment));
                        }
                    }).start();
                }
            });



            //等待操作记录获取完毕后进入操作页面
            binding.btnIntoOperation.setOnClickListener(new View.OnClickListener() {
                // Waits for the events thread so the operations screen opens with the list filled;
                // once the latch is at zero the wait returns immediately.
                @Override
                public void onClick(View v) {

                    try {
                        latch_operation.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Navigation.findNavController(v).navigate(R.id.action_indexFragment_to_operationFragment);
                }
            });

            // Opens the alarm screen directly; it shows whatever the alarm thread has stored by
            // then.
            binding.btnIntoAlarmmessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigation.findNavController(v).navigate(R.id.action_indexFragment_to_alarmMessageFragment);
                }
            });

            // Refreshes the deleted-VM list off the main thread before posting the navigation.
            binding.btnIntoDeleteVirtualhost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击进入回收站页面，然后点击进入回收站更新数据信息
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            myViewModel.getDeletedVirtualhostlist("");
                            v.post(() -> Navigation.findNavController(v).navigate(R.id.action_indexFragment_to_deletedvirtualhostFragment));
                        }
                    }).start();
                }
            });

            // The jump-from-index flag is set on the shared view model before navigating so the
            // create screen can read it there.
            binding.btnAddVM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myViewModel.setJumpFromIndex(true);
                    Navigation.findNavController(v).navigate(R.id.action_indexFragment_to_createVMFragment);
                }
            });

            // Fetches the update descriptor on a worker thread (network calls are not allowed on
            // the main thread) and waits for it on a latch. It then compares versions and offers a
            // download dialog when they differ.
            binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CountDownLatch latch1 = new CountDownLatch(1);
                    //等待json返回
                    Log.d("codeversion", "onClick: ");
                    //获取用于更新的json
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            InputStream inputStream = null;
                            BufferedReader reader = null;
                            StringBuilder response = new StringBuilder();         //读取网络响应信息
                            JSONObject object = null;


                            // Uses short 4-second timeouts so a missing update server releases the
                            // latch quickly.
                            try {
                                //获取json的url
                                URL url = new URL("http://app.vendor.example:7000");
                                //网络请求配置
                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                connection.setConnectTimeout(4000);  //连接Url的超时时间
                                connection.setReadTimeout(4000);     //读入数据的超时时间
                                connection.setRequestMethod("GET");  //获取信息的方法

                                // getResponseCode opens the connection; the same code is checked
                                // again below.
                                Log.d("codeversion", connection.getResponseCode() + "");   //状态码打印
                                //响应成功
                                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                                    //输入流读取的配置
                                    inputStream = connection.getInputStream();
                                    reader = new BufferedReader(new InputStreamReader(inputStream));


                                    String line;
                                    Log.d("codeversion", "run1 ");
                                    //读取网络流信息
                                    while ((line = reader.readLine()) != null) {
                                        response.append(line);
                                    }
                                    //string 转json
                                    object = new JSONObject(response.toString());
                                    Log.d("codeversion", "run: " + response.toString());
                                    //提取json有效信息
                                    myViewModel.getUpdate().setUrl(object.getString("url"));
                                    // versionCode must be an integer and every key must be
                                    // present, or JSONException stops the copy part way through.
                                    myViewModel.getUpdate().setVersionCode(object.getInt("versionCode"));
                                    myViewModel.getUpdate().setVersionName(object.getString("versionName"));
                                    myViewModel.getUpdate().setMsg(object.getString("message"));
                                }
                                else {
                                    v.post(() -> Toast.makeText(getActivity(), "获取更新json获取失败", Toast.LENGTH_SHORT).show());
                                }
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            } catch (ProtocolException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Released on every caught failure too, so the click handler never
                            // stays waiting after a caught error.
                            latch1.countDown();
                        }
                    }).start();
                    try {
                        latch1.await();
                    } catch (InterruptedException e) {
                    }
                    // An empty url, for example when no descriptor has ever been loaded, ends the
                    // check without any message.
                    if (myViewModel.getUpdate().getUrl().isEmpty()) {
                        return;
                    }
                    //输出一下信息检验的
                    Log.d("codeversion", myViewModel.getUpdate().getUrl() + " " + myViewModel.getUpdate().getVersionCode() + " " + myViewModel.getUpdate().getVersionName());
                    Log.d("codeversion", packageCode(getContext()) + " " + packageName(getContext()));
                    // Both versionCode and versionName must match to count as current. Installed 5
                    // and "1.4" against remote 5 and "1.4.1" still shows the update dialog, even
                    // if the remote side is older.
                    if(packageCode(getContext()) == myViewModel.getUpdate().getVersionCode()&&packageName(getContext()).equals(myViewModel.getUpdate().getVersionName())){
                        Toast.makeText(getActivity(),"当前是最新版本",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                    builder.setTitle("有新版本可更新");
                    builder.setMessage(myViewModel.getUpdate().getMsg());
                    // Stores the download address and file name in fields first, because getAllow
                    // may finish later in onRequestPermissionsResult, which reads them through
                    // showDownloadDialog.
                    builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Downloadurl = myViewModel.getUpdate().getUrl();
                            Version_name = "ZStack" +myViewModel.getUpdate().getVersionName()  +".apk";
                            getAllow();
                        }
                    });
                    // Declining only shows a toast; nothing is downloaded.
                    builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(requireContext(), "更新取消", Toast.LENGTH_LONG).show();
                        }
                    });
                    builder.create().show();

                }
            });

        // Second update button running the same descriptor fetch, comparison and dialog as
        // btnUpdate.
        binding.btnUpdate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CountDownLatch latch1 = new CountDownLatch(1);
                //等待json返回
                Log.d("codeversion", "onClick: ");
                //获取用于更新的json
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        InputStream inputStream = null;
                        BufferedReader reader = null;
                        StringBuilder response = new StringBuilder();         //读取网络响应信息
                        JSONObject object = null;


                        try {
                            //获取json的url
                            URL url = new URL("http://app.vendor.example:7000");
                            //网络请求配置
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            connection.setConnectTimeout(4000);  //连接Url的超时时间
                            connection.setReadTimeout(4000);     //读入数据的超时时间
                            connection.setRequestMethod("GET");  //获取信息的方法

                            Log.d("codeversion", connection.getResponseCode() + "");   //状态码打印
                            //响应成功
                            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                                //输入流读取的配置
                                inputStream = connection.getInputStream();
                                reader = new BufferedReader(new InputStreamReader(inputStream));


                                String line;
                                Log.d("codeversion", "run1 ");
                                //读取网络流信息
                                while ((line = reader.readLine()) != null) {
                                    response.append(line);
                                }
                                //string 转json
                                object = new JSONObject(response.toString());
                                Log.d("codeversion", "run: " + response.toString());
                                //提取json有效信息
                                myViewModel.getUpdate().setUrl(object.getString("url"));
                                myViewModel.getUpdate().setVersionCode(object.getInt("versionCode"));
                                myViewModel.getUpdate().setVersionName(object.getString("versionName"));
                                myViewModel.getUpdate().setMsg(object.getString("message"));
                            }
                            else {
                                v.post(() -> Toast.makeText(getActivity(), "获取更新json获取失败", Toast.LENGTH_SHORT).show());
                            }
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (ProtocolException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        latch1.countDown();
                    }
                }).start();
                try {
                    latch1.await();
                } catch (InterruptedException e) {
                }
                if (myViewModel.getUpdate().getUrl().isEmpty()) {
                    return;
                }
                //输出一下信息检验的
                Log.d("codeversion", myViewModel.getUpdate().getUrl() + " " + myViewModel.getUpdate().getVersionCode() + " " + myViewModel.getUpdate().getVersionName());
                Log.d("codeversion", packageCode(getContext()) + " " + packageName(getContext()));
                if(packageCode(getContext()) == myViewModel.getUpdate().getVersionCode()&&packageName(getContext()).equals(myViewModel.getUpdate().getVersionName())){
                    Toast.makeText(getActivity(),"当前是最新版本",Toast.LENGTH_SHORT).show();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setTitle("有新版本可更新");
                builder.setMessage(myViewModel.getUpdate().getMsg());
                builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Downloadurl = myViewModel.getUpdate().getUrl();
                        Version_name = "ZStack" +myViewModel.getUpdate().getVersionName()  +".apk";
                        getAllow();
                    }
                });
                builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(requireContext(), "更新取消", Toast.LENGTH_LONG).show();
                    }
                });
                builder.create().show();

            }
        });

        // ACTION_VIEW with a tel: uri opens the dialer with the number filled in; the user still
        // places the call.
        binding.btnConnectus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("tel:"+"4000000000"));
                startActivity(intent);
            }
        });

        // Same dialer intent as btnConnectus1.
        binding.btnConnectus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("tel:"+"4000000000"));
                startActivity(intent);
            }
        });

        // Opens the site in whatever app handles web links.
        binding.btnIntoWebsite1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.vendor.example"));
                startActivity(intent);
            }
        });

        // Same web intent as btnIntoWebsite1.
        binding.btnIntoWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.vendor.example"));
                startActivity(intent);
            }
        });

        // Opens the privacy page through the system's link handler.
        binding.btnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(
                        "http://app.vendor.example/privacy.html"
                ));
                startActivity(intent);
            }
        });

        // Same privacy page intent as btnPrivacy.
        binding.btnPrivacy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(
                        "http://app.vendor.example/privacy.html"
                ));
                startActivity(intent);
            }
        });

        // Ends the server session with an HTTP DELETE on the session uuid and, only on status 200,
        // returns to the login screen.
        binding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Any other status, or an IOException, leaves the user on the dashboard
                        // without a message.
                        try {
                            //注销接口
                            URL url = new URL(  myViewModel.getInputurl()+"/zstack/v1/accounts/sessions/" +myViewModel.getLoginuser().getUuid());
                            HttpURLConnection http = (HttpURLConnection) url.openConnection();
                            http.setConnectTimeout(80000);
                            http.setReadTimeout(80000);
                            http.setDoOutput(true);
                            http.setDoInput(true);
                            // The method is set before getResponseCode connects, since it cannot
                            // change after the connection opens.
                            http.setRequestMethod("DELETE");
                            http.setUseCaches(false);
                            http.setInstanceFollowRedirects(true);
                            //连接并请求
                            if (http.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                // initZones runs on this worker thread before the navigation post,
                                // so zone state is reset before the login screen appears.
                                myViewModel.initZones();
                                v.post(() -> Navigation.findNavController(v).navigate(R.id.action_indexFragment_to_loginFragment));
                                v.post(() -> Toast.makeText(v.getContext(),"已退出登录", Toast.LENGTH_LONG).show());
                                // logoutuser runs right after the posts are queued, so it may run
                                // before the navigation does.
                                myViewModel.getLoginuser().logoutuser();
                            }

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }
        });



        // Same logout flow as btnLogout.
        binding.btnLogout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //注销接口
                            URL url = new URL(  myViewModel.getInputurl()+"/zstack/v1/accounts/sessions/" +myViewModel.getLoginuser().getUuid());
                            HttpURLConnection http = (HttpURLConnection) url.openConnection();
                            http.setConnectTimeout(80000);
                            http.setReadTimeout(80000);
                            http.setDoOutput(true);
                            http.setDoInput(true);
                            http.setRequestMethod("DELETE");
                            http.setUseCaches(false);
                            http.setInstanceFollowRedirects(true);
                            //连接并请求
                            if (http.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                myViewModel.initZones();
                                v.post(() -> Navigation.findNavController(v).navigate(R.id.action_indexFragment_to_loginFragment));
                                v.post(() -> Toast.makeText(v.getContext(),"已退出登录", Toast.LENGTH_LONG).show());
                                myViewModel.getLoginuser().logoutuser();
                            }
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }
        });

        // Created during onCreateView on the main thread, so the no-argument Handler binds to the
        // main looper and worker threads can touch views through it. Case 1 fills the VM and host
        // bars; case 2 reveals the host button.
        Handler handler = new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch(msg.what){
                    case 1:
                        // progressBar3 and progressBar5 are hidden once the counts arrive.
                        binding.progressBar3.setVisibility(View.INVISIBLE);
                        binding.progressBar5.setVisibility(View.INVISIBLE);
                        binding.progressBar.setMax(max);
                        binding.progressBar.setProgress(progress);
                        binding.progressBar2.setMax(max2);
                        binding.progressBar2.setProgress(progress2);
                        binding.textView18.setText(String.valueOf(max));
                        binding.textView14.setText(String.valueOf(progress));
                        // The remaining label equals getStoppedNum(); for hosts, textView17
                        // likewise shows getDisconnectedHostNum().
                        binding.textView15.setText(String.valueOf(max - progress));
                        binding.textView13.setText(String.valueOf(max2));
                        binding.textView16.setText(String.valueOf(progress2));
                        binding.textView17.setText(String.valueOf(max2-progress2));
                        break;

                    case 2:
                        // The host button is shown only when the account type check on the second
                        // worker thread passes.
                        binding.btnIntoHost.setVisibility(View.VISIBLE);
                        break;
                }
            }
        };



        // Reads the counts off the main thread into the shared fields and then sends message 1;
        // the handler reads those fields when it runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                progress = myViewModel.getRunningNum();
                max = myViewModel.getStoppedNum() + myViewModel.getRunningNum();
                progress2=myViewModel.getConnectedHostNum();
                max2=myViewModel.getDisconnectedHostNum() + myViewModel.getConnectedHostNum();
                Log.d("Num", "progress:" + progress + " max:" + max);
                Message msg = new Message();
                msg.what =1;
                handler.sendMessage(msg);
            }
        }).start();

        // Sends message 2 only for the "SystemAdmin" account type; other types leave the host
        // button as the layout defines it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(myViewModel.getAccountType().equals("SystemAdmin")){
                    Message msg = new Message();
                    msg.what =2;
                    handler.sendMessage(msg);
                }
            }
        }).start();

        return binding.getRoot();
    }

    //获取版本号---上下文对象
    public static int packageCode(Context context) {
        // Reads this app's own versionCode; if the package lookup fails the result stays 0.
        PackageManager manager = context.getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    // 获取版本号的名称
    public static String packageName(Context context) {
        // Despite the method name, this returns the installed versionName, or null when the lookup
        // fails, and it is compared with the descriptor's versionName.
        PackageManager manager = context.getPackageManager();
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /* 下载文件存放的路径 */
    private String mSavePath;
    /* 记录进度条数量 */
    private int mProgress;
    /* 是否取消更新 */
    private boolean mIsCancel = false;
    /**
     * 显示下载进度对话框
     */
    public void showDownloadDialog() {
        //创建dialog构建对象
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        //对象设置
        builder.setTitle("下载中");
        //加载dialog的视图
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing a null parent inflates the dialog layout without attaching it, since the builder
        // owns the view.
        View v = inflater.inflate(R.layout.dialog_progress, null);


        //视图中的各种控件初始化以及引用
        mProgressBar = v.findViewById(R.id.id_progress);
        //dialog对象建立于配置
        builder.setView(v);

        // Cancelling dismisses the dialog and sets mIsCancel, which the download loop checks
        // before each read.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mIsCancel = true;
            }
        });
        //dialog显示与下载
        dialog = builder.create();
        dialog.show();
        // Reset after the dialog is shown and before the thread starts, so a cancel from an
        // earlier download does not stop this one.
        mIsCancel = false;
        downloadAPK();
    }
    /**
     * 下载apk文件
     */
    private void downloadAPK() {

        //线程建立与后台下载
        new Thread(new Runnable() {
            // Downloads Downloadurl into a fixed folder under external storage, posting progress
            // as a percentage and, at end of stream, asking the handler to install. If storage is
            // not mounted nothing is written and the dialog stays open.
            @Override
            public void run() {
                try {
                    // 判断SD卡是否已挂载
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        // 获得存储卡的路径
                        String sdpath = Environment.getExternalStorageDirectory() + "/";
                        // mSavePath is written here, and installAPK rebuilds the same path from it
                        // together with Version_name.
                        mSavePath = sdpath + "ZStackdownload";
                        //创建保存路径
                        File fm = new File(mSavePath);

                        // mkdir creates only the last folder level; its parent is the storage
                        // root.
                        if (!fm.exists()) {   //若指定文件路径不存在
                            fm.mkdir();//则创建文件夹
                        }
                        //网络请求、链接下载
                        URL url = new URL(Downloadurl);
                        // 创建连接
                        HttpURLConnection conn = (HttpURLConnection) url
                                .openConnection();//连接httpurl请求方法
                        // getContentLength below supplies the total that progress percentages are
                        // computed against.
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        // 获取文件大小
                        int length = conn.getContentLength();
                        // 创建输出流

                        File file = new File(mSavePath, Version_name);
                        // Opening the output stream creates or truncates the file, so a file left
                        // from an earlier attempt is overwritten.
                        FileOutputStream fos = new FileOutputStream(file);

                        int count = 0;
                        byte[] buf = new byte[1024];  //下载缓冲区

                        // Each pass reads up to 1024 bytes and recomputes mProgress as count /
                        // length * 100, so with a length of 4096 and 1024 bytes read so far, the
                        // result is 25. When read returns -1, message 2 is sent and the loop
                        // breaks before the write, so -1 never reaches fos.write.
                        while (!mIsCancel) { //右边数据流提取及下载
                            //提取数据包
                            int numread = is.read(buf);
                            //已下载计算
                            count += numread;
                            // 计算进度条位置
                            mProgress = (int) (((float) count / length) * 100);
                            // 更新进度
                            mUpdateProgressHandler.sendEmptyMessage(1);
                            Log.d("codeversion", "更新进度条" );

                            //下载完成
                            if (numread < 0) {

                                // 下载完了，提示下载成功并且调用安装
                                mUpdateProgressHandler.sendEmptyMessage(2);
                                break;
                            }

                            //写入
                            fos.write(buf, 0, numread);

                        }
                        // After a cancel the streams close with a partial file on disk, and since
                        // message 2 is never sent no install is attempted.
                        fos.close();
                        is.close();


                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 更新进度条
     */
    private Handler mUpdateProgressHandler = new Handler() {
        // Runs on the looper the handler was bound to when it was built. Case 1 copies mProgress
        // into the bar; case 2 closes the dialog and starts the install.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mProgressBar.setProgress(mProgress);
                    break;
                case 2:
                    dialog.dismiss();
                    installAPK();   //下载成功，安装APK
                    break;
                default:
                    break;
            }
        }

    };



    /**
     * 安装APK文件
     */
    protected void installAPK() {
        //安装部分
        Log.d("installapk", "installAPK: " );
        // The file is located from the same mSavePath and Version_name the download used; if it is
        // missing the install stops silently.
        File apkfile = new File(mSavePath, Version_name);
        if (!apkfile.exists()) {
            return;
        }
        // A package whose name or signature set differs from this app's is deleted instead of
        // being offered to the installer.
        if (!isSignedLikeThisApp(apkfile)) {
            apkfile.delete();
            Toast.makeText(getActivity(), "安装包校验失败", Toast.LENGTH_LONG).show();
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);

        // NEW_TASK lets the installer start in its own task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //FileProvider方式安装
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //将File转换成content://样式的Uri
            Uri fileUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName()+ ".fileprovider", apkfile);
            //设置intent的data和Type属性。
            i.setDataAndType(fileUri , "application/vnd.android.package-archive");
            Log.d("installapk", "installAPK:7.0+ " );
        } else {
            // Before Android 7.0, a plain file uri to the APK on external storage is passed
            // instead.
            i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                    "application/vnd.android.package-archive");


        }
        startActivity(i);
        Log.d("installapk", "安装" );
    }

    /**
     * 校验安装包与当前应用的包名及签名一致
     */
    private boolean isSignedLikeThisApp(File apkfile) {
        // Returns true only when the APK declares this app's package name and its signature set
        // equals the installed app's.
        PackageManager manager = requireContext().getPackageManager();
        String ownPackage = requireContext().getPackageName();
        // Reads the package name and signatures from the APK file without installing it; an
        // unparsable file returns null.
        PackageInfo archive = manager.getPackageArchiveInfo(apkfile.getPath(), PackageManager.GET_SIGNATURES);
        // Any missing piece counts as a failed check, as does an APK built for another package
        // name.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !ownPackage.equals(archive.packageName)) {
            return false;
        }
        try {
            // Loads the running app's own signatures to compare against.
            PackageInfo own = manager.getPackageInfo(ownPackage, PackageManager.GET_SIGNATURES);
            if (own.signatures == null || own.signatures.length == 0) {
                return false;
            }
            // Comparing as sets ignores order but requires the same members, so an APK with the
            // same package name but one different certificate fails.
            return new HashSet<Signature>(Arrays.asList(own.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 申请写存储权限，已授权则直接下载
     */
    protected void getAllow() {
        // Request code 1 links this request to onRequestPermissionsResult; if permission is
        // already granted the download starts at once.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            showDownloadDialog();
        }
    }

    /**
     * Only request code 1 is handled, and only the first grant result is checked, since a single
     * permission was requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showDownloadDialog();
            } else {
                Toast.makeText(getContext(), "你未授予权限", Toast.LENGTH_LONG).show();
            }
        }
    }

}
