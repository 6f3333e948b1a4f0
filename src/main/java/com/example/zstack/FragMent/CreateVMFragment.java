/*
 * Builds a form for creating a virtual machine. Seven background HTTP GET queries, sent to the
 * server address held in MyViewModel, fill five spinner lists and one shared map from display name
 * to uuid. A POST to /zstack/v1/vm-instances then sends the chosen values. onCreateView blocks on
 * CountDownLatch objects until every query has ended, so the adapters are built from complete
 * lists before the view is returned. The three network queries run one after another and append to
 * one list, which gives header rows for public, private and VPC networks in that order. A create
 * click is followed by a reload of the host list and navigation to the host list screen.
 */
package com.example.zstack.FragMent;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.example.zstack.MyViewModel;
import com.example.zstack.R;
import com.example.zstack.databinding.FragmentCreateVmBinding;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateVMFragment extends Fragment {

    /**
     * Adapters for the five spinners, in order: instance offerings, images, networks, clusters and
     * disk offerings. Each is built only after the seven-query latch has reached zero.
     */
    private ArrayAdapter<String> arr_adapter;
    private ArrayAdapter<String> arr_adapter2;
    private ArrayAdapter<String> arr_adapter3;
    private ArrayAdapter<String> arr_adapter4;
    private ArrayAdapter<String> arr_adapter5;

    /**
     * Display names for the matching spinners. Each list is filled on a worker thread before the
     * latch is released, and read on the UI thread after it. data_list3 takes rows from three
     * queries, including their header rows.
     */
    private List<String> data_list;
    private List<String> data_list2;
    private List<String> data_list3;
    private List<String> data_list4;
    private List<String> data_list5;

    /**
     * Maps each display name to its uuid for every category, and each image name plus "type" to
     * its format. All categories share one key space, so a later put under the same name replaces
     * the earlier value. For example, a cluster named like an image would overwrite that image's
     * uuid. Worker threads write to it concurrently, hence the concurrent map.
     */
    private Map<String, String> resource = new ConcurrentHashMap<String, String>();

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. No state
     * is set here.
     */
    public CreateVMFragment() {

    }

    /**
     * Wires the view model and binding, then starts the queries. It waits on the UI thread for all
     * seven to finish, builds the adapters and listeners, and returns the root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The provider is keyed on the activity, so every fragment asking with the same activity
        // gets the same MyViewModel instance. That is how the server address, token and jump flag
        // are shared between screens.
        final MyViewModel myViewModel = new ViewModelProvider(requireActivity(), new SavedStateViewModelFactory(getActivity().getApplication(),this)).get(MyViewModel.class);
        final FragmentCreateVmBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_vm, container, false);
        binding.setViewmodel(myViewModel);
        // Bound LiveData follows the activity's lifecycle rather than this fragment's view
        // lifecycle.
        binding.setLifecycleOwner(requireActivity());
        // The token saved under "uuid" becomes the OAuth header for every request below, so it
        // must be set before any thread starts. A missing key gives an empty string, and the
        // requests are still sent with "OAuth " alone.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        myViewModel.getLoginuser().setUuid(sharedPreferences.getString("uuid", ""));

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The flag is cleared before navigating, so a later back press from this screen
                // takes the host-list route unless something sets the flag again.
                if (myViewModel.isJumpFromIndex()){
                    myViewModel.setJumpFromIndex(false);
                    Navigation.findNavController(view).navigate(R.id.action_createVMFragment_to_indexFragment);
                }else {
                    // The host list is fetched off the main thread, which navigates once it is
                    // done. The next screen therefore finds the list already filled.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Passes the view model's name here, while the create path further
                            // down passes an empty string.
                            myViewModel.getVirtualhostlist(myViewModel.getName());
                            view.post(() -> Navigation.findNavController(view).navigate(R.id.action_createVMFragment_to_virtualhostFragment));
                        }
                    }).start();
                }

            }
        });

        // Seven queries each count this latch down once, whether they succeed or fail. These are
        // offerings, images, public, private and VPC networks, clusters, and disk offerings. The
        // adapters are built only after all seven have finished.
        final CountDownLatch latch = new CountDownLatch(7);
        // Each one-count latch gates one network step. latch1 opens when the public query ends and
        // latch2 when the private one ends, so the three queries appending to data_list3 never run
        // at the same time.
        final CountDownLatch latch1 = new CountDownLatch(1);
        final CountDownLatch latch2 = new CountDownLatch(1);

        // Lists are created before their threads start. The threads only add to them, and a
        // countDown followed by the returning await makes these adds visible to the UI thread.
        data_list = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Rows keep the order of the server's response. Nothing here re-sorts them.
                    URL url = new URL(myViewModel.getInputurl() + "/zstack/v1/instance-offerings?sort=-createDate");
                    HttpURLConnection httpconn = (HttpURLConnection) url.openConnection();
                    // Connect and read each wait up to 80000 ms, which is 80 seconds, so one slow
                    // query can hold up the latch, and with it the UI thread, for at least that
                    // long.
                    httpconn.setConnectTimeout(80000);
                    httpconn.setReadTimeout(80000);
                    httpconn.setRequestMethod("GET");
                    // The header value is "OAuth " followed by the stored token, the same for all
                    // seven queries and for the create request.
                    httpconn.setRequestProperty("Authorization", "OAuth " + myViewModel.getLoginuser().getUuid());


                    InputStream is = httpconn.getInputStream();//响应从流中获取
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    StringBuilder response = new StringBuilder();
                    String line;
                    String code;
                    // readLine drops line breaks, and joining the lines without separators still
                    // parses, because JSON only uses line breaks as whitespace between tokens.
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    JSONObject result = new JSONObject(response.toString());
                    // A body without an "inventories" array throws JSONException. The catch below
                    // then leaves this list empty.
                    JSONArray inventories = result.getJSONArray("inventories");
                    // The status is read only after the body has been parsed. A 200 does nothing
                    // extra, and any other code posts a failure Toast while still adding the
                    // parsed entries.
                    code = String.valueOf(httpconn.getResponseCode());
                    if (code.equals("200")) {

                    } else {
                        // This Toast is posted to the main thread, where it shows once the screen is up.
                        binding.getRoot().post(() -> Toast.makeText(CreateVMFragment.this.getActivity(), "计算资源获取失败", Toast.LENGTH_SHORT).show());
                    }
                    // Each offering adds its name to the spinner list and a name-to-uuid entry to
                    // the map. The spinner later resolves the selection back through that map.
                    for (int i = 0; i < inventories.length(); i++) {
                        JSONObject product = inventories.getJSONObject(i);

                        Log.e("elf", product.getString("uuid"));
                        Log.e("elf", product.getString("name"));

                        data_list.add(product.getString("name"));
                        resource.put(product.getString("name"), product.getString("uuid"));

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
                // This sits outside the try, so it runs after both a normal finish and any of the
                // four caught exception types. That keeps the seven-count latch able to reach
                // zero.
                latch.countDown();
            }
        }).start();

        data_list2 = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same request shape as the offerings query. Each image also stores its format
                    // for the ISO check.
                    URL url = new URL(myViewModel.getInputurl() + "/zstack/v1/images?sort=-createDate");
                    HttpURLConnection httpconn = (HttpURLConnection) url.openConnection();
                    httpconn.setConnectTimeout(80000);
                    httpconn.setReadTimeout(80000);
                    httpconn.setRequestMethod("GET");
                    httpconn.setRequestProperty("Authorization", "OAuth " + myViewModel.getLoginuser().getUuid());


                    InputStream is = httpconn.getInputStream();//响应从流中获取
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    StringBuilder response = new StringBuilder();
                    String line;
                    String code;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    JSONObject result = new JSONObject(response.toString());
                    JSONArray inventories = result.getJSONArray("inventories");
                    code = String.valueOf(httpconn.getResponseCode());
                    if (code.equals("200")) {

                    } else {
                        binding.getRoot().post(() -> Toast.makeText(CreateVMFragment.this.getActivity(), "镜像获取失败", Toast.LENGTH_SHORT).show());
                    }
                    for (int i = 0; i < inventories.length(); i++) {
                        JSONObject product = inventories.getJSONObject(i);

                        Log.e("elf", product.getString("uuid"));
                        Log.e("elf", product.getString("name"));

                        data_list2.add(product.getString("name"));
                        resource.put(product.getString("name"), product.getString("uuid"));
                        // Stores the format under the name plus "type". For an image named
                        // "centos7", "centos7" maps to its uuid and "centos7type" maps to its
                        // format. Both selection listeners and the create click read this second
                        // key.
                        resource.put(product.getString("name")+"type", product.getString("format"));
                        Log.e("elf--image", product.getString("format"));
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
                latch.countDown();
            }
        }).start();

        data_list3 = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Asks for L3 networks filtered by category Public, type L3BasicNetwork and
                    // cluster type zstack. These rows come first in data_list3.
                    URL url = new URL(myViewModel.getInputurl() + "/zstack/v1/l3-networks" + "?sort=-createDate" + "&q=category=Public&q=type=L3BasicNetwork&q=l2Network.cluster.type=zstack");
                    HttpURLConnection httpconn = (HttpURLConnection) url.openConnection();
                    httpconn.setConnectTimeout(80000);
                    httpconn.setReadTimeout(80000);
                    httpconn.setRequestMethod("GET");
                    httpconn.setRequestProperty("Authorization", "OAuth " + myViewModel.getLoginuser().getUuid());


                    InputStream is = httpconn.getInputStream();//响应从流中获取
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    StringBuilder response = new StringBuilder();
                    String line;
                    String code;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    JSONObject result = new JSONObject(response.toString());
                    JSONArray inventories = result.getJSONArray("inventories");
                    code = String.valueOf(httpconn.getResponseCode());
                    if (code.equals("200")) {

                    } else {
                        binding.getRoot().post(() -> Toast.makeText(CreateVMFragment.this.getActivity(), "公有网络获取失败", Toast.LENGTH_SHORT).show());
                    }
                    // The header row is added only after the body parsed. If the request or
                    // parsing fails earlier, neither this header nor any public entry appears, and
                    // the spinner starts with the next group.
                    data_list3.add("*****公有网络*****");
                    for (int i = 0; i < inventories.length(); i++) {
                        JSONObject product = inventories.getJSONObject(i);
                        // The map value is the l3NetworkUuid of the first network service, not the
                        // network's own uuid field. A network whose networkServices array is empty
                        // throws JSONException here, which ends the loop, so later networks in
                        // this response are left out.
                        JSONArray networkServices = product.getJSONArray("networkServices");
                        JSONObject networkService = networkServices.getJSONObject(0);

                        Log.e("netelf", networkService.getString("l3NetworkUuid"));
                        Log.e("netelf", product.getString("name"));

                        data_list3.add(product.getString("name"));
                        resource.put(product.getString("name"), networkService.getString("l3NetworkUuid"));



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
                latch.countDown();
                // Counts down both latches. The seven-count latch tracks overall completion and
                // latch1 releases the UI thread to start the private query.
                latch1.countDown();
            }
        }).start();

        // This blocks the UI thread until the public network query finishes, successfully or not.
        try {
            latch1.await();
        }catch (InterruptedException ignored){}

        // Started only after the public query has ended, so private rows and their header follow
        // the public ones in data_list3.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same filters as the public query except category Private. Entries are read
                    // from networkServices the same way as for public networks.
                    URL url = new URL(myViewModel.getInputurl() + "/zstack/v1/l3-networks" + "?sort=-createDate" + "&q=category=Private&q=type=L3BasicNetwork&q=l2Network.cluster.type=zstack");
                    HttpURLConnection httpconn = (HttpURLConnection) url.openConnection();
                    httpconn.setConnectTimeout(80000);
                    httpconn.setReadTimeout(80000);
                    httpconn.setRequestMethod("GET");
                    httpconn.setRequestProperty("Authorization", "OAuth " + myViewModel.getLoginuser().getUuid());


                    InputStream is = httpconn.getInputStream();//响应从流中获取
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    StringBuilder response = new StringBuilder();
                    String line;
                    String code;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    JSONObject result = new JSONObject(response.toString());
                    JSONArray inventories = result.getJSONArray("inventories");
                    code = String.valueOf(httpconn.getResponseCode());
                    if (code.equals("200")) {

                    } else {
                        binding.getRoot().post(() -> Toast.makeText(CreateVMFragment.this.getActivity(), "私有网络获取失败", Toast.LENGTH_SHORT).show());
                    }
                    // Header for the private group. As with the public header, it appears only if
                    // the response parsed.
                    data_list3.add("*****私有网络*****");
                    for (int i = 0; i < inventories.length(); i++) {
                        JSONObject product = inventories.getJSONObject(i);
                        JSONArray networkServices = product.getJSONArray("networkServices");
                        JSONObject networkService = networkServices.getJSONObject(0);

                        Log.e("netprivateelf", networkService.getString("l3NetworkUuid"));
                        Log.e("netprivateelf", product.getString("name"));

                        data_list3.add(product.getString("name"));
                        resource.put(product.getString("name"), networkService.getString("l3NetworkUuid"));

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
                latch.countDown();
                // Releases the UI thread to start the VPC query. The VPC rows are therefore
                // appended only after all private rows.
                latch2.countDown();
            }
        }).start();

        try {
            // The UI thread waits a second time here, so the VPC thread below starts only after
            // the private query has ended.
            latch2.await();
        }catch (InterruptedException ignored){}

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs a ZQL query for private L3 networks whose uuid appears among the NIC
                    // network uuids of running ApplianceVm instances. The reply has a "results"
                    // array rather than top-level "inventories".
                    final String url = (myViewModel.getInputurl() + "/zstack/v1");
                    URL url_vpc = new URL(url +
                            "/zql?zql=query l3network where category='Private' and uuid in (query vmNic.l3NetworkUuid where vmInstanceUuid in (query vmInstance.uuid where type='ApplianceVm' and state='Running'))");
                    HttpURLConnection conn_vpc = (HttpURLConnection) url_vpc.openConnection();
                    conn_vpc.setConnectTimeout(80000);
                    conn_vpc.setReadTimeout(80000);
                    conn_vpc.setRequestMethod("GET");
                    conn_vpc.setRequestProperty("Authorization", "OAuth " + myViewModel.getLoginuser().getUuid());


                    InputStream is = conn_vpc.getInputStream();//响应从流中获取
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    StringBuilder response = new StringBuilder();
                    String line;
                    String code;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    JSONObject result = new JSONObject(response.toString());
                    // A reply without "results" throws JSONException, and no VPC header or rows
                    // are added.
                    JSONArray results = result.getJSONArray("results");

                    code = String.valueOf(conn_vpc.getResponseCode());
                    if (code.equals("200")) {

                    } else {
                        binding.getRoot().post(() -> Toast.makeText(CreateVMFragment.this.getActivity(), "VPC网络获取失败", Toast.LENGTH_SHORT).show());
                    }
                    data_list3.add("*****VPC网络*****");
                    // Only the first result block is read. Its "inventories" give the rows, and an
                    // empty results array throws JSONException before the header is used.
                    JSONObject inventories2 = results.getJSONObject(0);
                    Log.e("netvpcelf",String.valueOf(inventories2));
                    JSONArray inventories3 = inventories2.getJSONArray("inventories");
                    for (int i = 0; i < inventories3.length(); i++) {

                        JSONObject inventory = inventories3.getJSONObject(i);
                        Log.e("netvpcelf", inventory.getString("uuid"));
                        Log.e("netvpcelf", inventory.getString("name"));

                        data_list3.add(inventory.getString("name"));
                        // Unlike the public and private queries, the map value here is the
                        // network's own uuid field.
                        resource.put(inventory.getString("name"), inventory.getString("uuid"));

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
                latch.countDown();
            }
        }).start();


        data_list4 = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Restricts clusters to the KVM hypervisor type. Each name maps to the cluster
                    // uuid sent as clusterUuid on create.
                    URL url = new URL(myViewModel.getInputurl() + "/zstack/v1/clusters" + "?sort=-createDate" + "&q=hypervisorType=KVM");
                    HttpURLConnection httpconn = (HttpURLConnection) url.openConnection();
                    httpconn.setConnectTimeout(80000);
                    httpconn.setReadTimeout(80000);
                    httpconn.setRequestMethod("GET");
                    httpconn.setRequestProperty("Authorization", "OAuth " + myViewModel.getLoginuser().getUuid());


                    InputStream is = httpconn.getInputStream();//响应从流中获取
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    StringBuilder response = new StringBuilder();
                    String line;
                    String code;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    JSONObject result = new JSONObject(response.toString());
                    JSONArray inventories = result.getJSONArray("inventories");
                    code = String.valueOf(httpconn.getResponseCode());
                    if (code.equals("200")) {

                    } else {
                        binding.getRoot().post(() -> Toast.makeText(CreateVMFragment.this.getActivity(), "集群获取失败", Toast.LENGTH_SHORT).show());
                    }
                    for (int i = 0; i < inventories.length(); i++) {
                        JSONObject product = inventories.getJSONObject(i);

                        Log.e("elf", product.getString("uuid"));
                        Log.e("elf", product.getString("name"));

                        data_list4.add(product.getString("name"));
                        resource.put(product.getString("name"), product.getString("uuid"));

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
                latch.countDown();
            }
        }).start();

        data_list5 = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Disk offerings fill spinner5, which is shown only for ISO images. Its
                    // selection is sent only when the image format is "iso".
                    URL url = new URL(myViewModel.getInputurl() + "/zstack/v1/disk-offerings?sort=-createDate");
                    HttpURLConnection httpconn = (HttpURLConnection) url.openConnection();
                    httpconn.setConnectTimeout(80000);
                    httpconn.setReadTimeout(80000);
                    httpconn.setRequestMethod("GET");
                    httpconn.setRequestProperty("Authorization", "OAuth " + myViewModel.getLoginuser().getUuid());


                    InputStream is = httpconn.getInputStream();//响应从流中获取
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    StringBuilder response = new StringBuilder();
                    String line;
                    String code;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    JSONObject result = new JSONObject(response.toString());
                    JSONArray inventories = result.getJSONArray("inventories");
                    code = String.valueOf(httpconn.getResponseCode());
                    if (code.equals("200")) {

                    } else {
                        binding.getRoot().post(() -> Toast.makeText(CreateVMFragment.this.getActivity(), "根云盘获取失败", Toast.LENGTH_SHORT).show());
                    }
                    for (int i = 0; i < inventories.length(); i++) {

                        JSONObject product = inventories.getJSONObject(i);

                        Log.e("elf----pan", product.getString("uuid"));
                        Log.e("elf----pan", product.getString("name"));

                        data_list5.add(product.getString("name"));
                        resource.put(product.getString("name"), product.getString("uuid"));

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
                latch.countDown();
            }
        }).start();

        try {
            // The UI thread blocks here until all seven queries have counted down. An interrupt is
            // swallowed, and the adapters are then built from whatever the lists hold at that
            // moment.
            latch.await();
        }catch (InterruptedException ignored){}

        //数据适配
        arr_adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, data_list);
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // ArrayAdapter keeps the list it was given, so rows added to data_list after this point
        // would not show without notifyDataSetChanged. The latch wait above ensures nothing is
        // added after this point.
        binding.spinner.setAdapter(arr_adapter);

        arr_adapter2 = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, data_list2);
        arr_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner2.setAdapter(arr_adapter2);

        arr_adapter3 = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, data_list3);
        arr_adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner3.setAdapter(arr_adapter3);

        arr_adapter4 = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, data_list4);
        arr_adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner4.setAdapter(arr_adapter4);

        arr_adapter5 = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, data_list5);
        arr_adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner5.setAdapter(arr_adapter5);

        //设置监听事件

        //选择系统镜像时显示硬盘
        binding.spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Spinner also reports its first selection once laid out, so the root disk selector
            // gets its visibility for the first image without any user action.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String name = parent.getItemAtPosition(pos).toString();
                // Reads the format stored under the image name plus "type". For an image whose
                // format is "iso", the lookup returns "iso" and the disk offering row becomes
                // visible.
                String imagetype = resource.get(name+"type");
                Log.e("elf", "imagetype:"+imagetype);


                if(imagetype.equals("iso")) {

                    // Show the root disk selector only for ISO images
                    binding.spinner5.setVisibility(View.VISIBLE);
                    binding.textView5.setVisibility(View.VISIBLE);
                }else{
                    // INVISIBLE hides the row but keeps its layout space, so the controls below do
                    // not shift when the image changes.
                    binding.spinner5.setVisibility(View.INVISIBLE);
                    binding.textView5.setVisibility(View.INVISIBLE);
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //选择公有内网私有内网时不能点击创建
        binding.spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The three header rows are not selectable networks. Choosing one disables the create
            // button, and any real network row enables it again.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String name = parent.getItemAtPosition(pos).toString();

                // Checks the VPC and private headers, then the public one. When the public query
                // succeeds, position 0 is the public header, so create starts disabled until a
                // network is picked.
                boolean a= name.equals("*****VPC网络*****");
                a |= name.equals("*****私有网络*****");

                if(a || name.equals("*****公有网络*****")){

                    binding.create.setEnabled(false);
                }else{
                    binding.create.setEnabled(true);
                }



            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Reads the current selections on the UI thread into final locals, because the worker
        // thread cannot touch the views. Names resolve to uuids through the shared map.
        binding.create.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final String name = binding.editText.getText().toString();
                final String instanceOfferingUuid = resource.get(binding.spinner.getSelectedItem().toString());
                final String imageUuid = resource.get(binding.spinner2.getSelectedItem().toString());
                // Resolves the network row's display name to the uuid stored by whichever network
                // query added it. Header rows cannot reach this point because create is disabled
                // while one is selected.
                final String l3NetworkUuid = resource.get(binding.spinner3.getSelectedItem().toString());
                final String clusterUuid = resource.get(binding.spinner4.getSelectedItem().toString());
                // This is read even for non-ISO images. It is only used when the image format is
                // "iso", and stays null when there is no root disk offering to select.
                final String rootDiskOfferingUuid = binding.spinner5.getSelectedItem() == null ? null : resource.get(binding.spinner5.getSelectedItem().toString());
                // Looks up the format with the same name-plus-"type" key the image listener uses.
                // The body below decides whether to send a root disk on this value.
                final String imageFormat = resource.get(binding.spinner2.getSelectedItem().toString()+"type");




                // Sends the create request on a worker thread. Every outcome reports through a
                // Toast posted back to the clicked view.
                new Thread(new Runnable() {
                    public void run() {
                        Log.e("elf-------", "我运行到了创建");
                        HttpURLConnection urlConn = null;
                        BufferedReader reader = null;
                        try {
                            URL url = new URL(myViewModel.getInputurl() + "/zstack/v1/vm-instances");
                            urlConn = (HttpURLConnection) url.openConnection();
                            urlConn.setConnectTimeout(80000);
                            urlConn.setReadTimeout(80000);
                            // Enabling output and input lets the request carry a JSON body and
                            // still read the reply.
                            urlConn.setDoOutput(true);
                            urlConn.setDoInput(true);
                            urlConn.setRequestMethod("POST");
                            urlConn.setUseCaches(false); // disable the cache
                            urlConn.setInstanceFollowRedirects(true);
                            urlConn.setRequestProperty("Authorization", "OAuth " + myViewModel.getLoginuser().getUuid());
                            // Every request property is set before getOutputStream opens the
                            // connection. Setting them after the connection opens would throw
                            // IllegalStateException.
                            DataOutputStream outputStream = new DataOutputStream(urlConn.getOutputStream());
                            JSONObject json = new JSONObject();
                            // The body has the shape {"params": {...}}. With org.json, put with a
                            // null value removes the key, so a null uuid, such as a missing root
                            // disk offering, leaves that field out of the body.
                            JSONObject jsonparams = new JSONObject();
                            jsonparams.put("name", name);  //创建者输入
                            jsonparams.put("instanceOfferingUuid", instanceOfferingUuid);  //计算资源
                            jsonparams.put("imageUuid", imageUuid);  //镜像
                            JSONArray list = new JSONArray();
                            // The single chosen network is sent as a one-element array, for
                            // example ["uuid-of-net"].
                            list.put(l3NetworkUuid);
                            jsonparams.put("l3NetworkUuids", list);  //公有私有网络
                            // imageFormat is stored under the image name + "type".
                            // rootDiskOfferingUuid is added only for ISO images, matching when
                            // spinner5 is visible.
                            if(imageFormat.equals("iso")) {
                                jsonparams.put("rootDiskOfferingUuid", rootDiskOfferingUuid);  //根云盘
                            }
                            jsonparams.put("clusterUuid", clusterUuid);  //集群
                            // An empty object is sent for vmNicConfig, so the body always carries
                            // this key.
                            jsonparams.put("vmNicConfig", new JSONObject());
                            json.put("params", jsonparams);
                            // Writes the body as UTF-8 bytes. getResponseCode below completes the
                            // request and waits for the status.
                            outputStream.write(json.toString().getBytes("UTF-8"));
                            Log.d("Create_Vm", json.toString());

                            // Only 202 Accepted counts as success. A 200 or 201 reply takes the
                            // failure branch. On success, the reply body is read only so it can be
                            // logged.
                            if (urlConn.getResponseCode() == HttpURLConnection.HTTP_ACCEPTED) {
                                v.post(() -> Toast.makeText(CreateVMFragment.this.getActivity(), "创建虚拟机成功！", Toast.LENGTH_SHORT).show());
                                InputStream in = urlConn.getInputStream();
                                reader = new BufferedReader(new InputStreamReader(in));
                                StringBuilder response = new StringBuilder();
                                String line;
                                while ((line = reader.readLine()) != null) {
                                    response.append(line);
                                }
                                Log.d("Create_Vm", "----------");
                                Log.d("Create_Vm", response.toString());
                            } else {
                                v.post(() -> Toast.makeText(CreateVMFragment.this.getActivity(), "创建虚拟机失败", Toast.LENGTH_SHORT).show());
                            }
                        } catch (Exception e) {
                            v.post(() -> Toast.makeText(CreateVMFragment.this.getActivity(), "创建虚拟机失败", Toast.LENGTH_SHORT).show());
                            e.printStackTrace();
                        } finally {
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (urlConn != null) {
                                urlConn.disconnect();
                            }
                        }
                    }
                }).start();

                try {
                    // Pauses the UI thread for one second, so the reload below starts at least one
                    // second after the create thread started.
                    Thread.sleep(1000);
                }catch (Exception e){
                    e.printStackTrace();
                }

                //fragment跳转函数
                new Thread(new Runnable() {
                    public void run() {

                        // The list is reloaded with an empty filter, then the main thread navigates,
                        // so the next screen sees the reloaded list. Navigation happens right after
                        // the reload, whether or not the create request has finished or succeeded.
                        myViewModel.getVirtualhostlist("");
                        v.post(() -> Navigation.findNavController(v).navigate(R.id.action_createVMFragment_to_virtualhostFragment));
                    }
                }).start();
            }
        });
        // By now every list is filled and every listener set, because the latch waits above ran
        // first in this method.
        return binding.getRoot();
    }
}
