/*
 * Shows up to four virtual hosts from a shared view model and lets the user filter, page, start,
 * stop, delete and open a remote console for each row. All state lives in an activity-scoped
 * MyViewModel. Each action runs its network call on a new thread, then posts a toast and a
 * navigation back to this same screen to the main thread, so the screen is rebuilt from the
 * updated view model. Opening a console builds a viewer URI from the host's protocol, address,
 * port and password. If no app can handle that URI, a dialog offers to copy a bundled viewer APK
 * to external storage and launch the installer, after a storage permission check.
 */
package com.example.zstack.FragMent;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.example.zstack.MyViewModel;
import com.example.zstack.R;
import com.example.zstack.databinding.FragmentVirtualHostBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The per-row handlers all follow one pattern: index n, from 0 to 3, picks the host on the view
 * model's current page for the icon, switch and delete button in that row.
 */
public class virtualhostFragment extends Fragment {

    /**
     * Adapter behind the search-field spinner, built again in each onCreateView from data_list.
     */
    private ArrayAdapter<String> arr_adapter;
    /**
     * The two spinner choices, name then IP. Their order must match the positions 0 and 1 stored
     * through setPosition.
     */
    private List<String> data_list;
    final int i = 0;
    /**
     * Capitalizes by subtracting 32 from the first character's code, which turns a lowercase ASCII
     * letter into its uppercase form: "vnc" becomes "Vnc". A first character that is not a
     * lowercase letter is shifted by 32 as well, and an empty string throws
     * ArrayIndexOutOfBoundsException on chars[0]. The console handlers use it to build the query
     * key that carries the password.
     */
    public static String toUpperFristChar(String str) {
        char[] chars = str.toCharArray();
        chars[0] -= 32;
        return String.valueOf(chars);
    }

    /**
     * Builds the view, restores the search text, spinner choice and running icons from the view
     * model, and wires every control. Actions end by navigating to this same destination, so this
     * method runs again after each one, and this is where refreshed data reaches the screen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity rather than this fragment, so the host list, page counters and
        // search state outlive the fragment instances that each self-navigation creates.
        MyViewModel myViewModel = new ViewModelProvider(requireActivity(), new SavedStateViewModelFactory(getActivity().getApplication(), this)).get(MyViewModel.class);
        final FragmentVirtualHostBinding binding = DataBindingUtil.inflate(inflater,R.layout.fragment_virtual_host,container,false);
        binding.setViewmodel(myViewModel);
        // The binding observes with the activity's lifecycle, not the fragment's.
        binding.setLifecycleOwner(requireActivity());
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Copies the stored uuid into the view model's login user. An absent key gives the empty
        // string.
        myViewModel.getLoginuser().setUuid(pref.getString("uuid", ""));
        data_list = new ArrayList<String>();
        data_list.add("名称");
        data_list.add("IP");

        // Standard platform layouts are used for the closed spinner item and for the dropdown
        // rows.
        arr_adapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_spinner_item, data_list);
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner7.setAdapter(arr_adapter);

        // Restores the search text kept in the view model. The watcher below writes every edit
        // back, so the text survives self-navigation.
        binding.editText2.setText(myViewModel.getEdittext());
        TextWatcher searchTextWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the whole current text after each change, not just the changed part.
                myViewModel.setEdittext(String.valueOf(binding.editText2.getText()));
            }
        };
        binding.editText2.addTextChangedListener(searchTextWatcher);
        // Restores the last chosen field from the stored position: 0 for name, 1 for IP.
        binding.spinner7.setSelection(myViewModel.getPosition());
        binding.spinner7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Matches on the item text, so these literals must stay equal to the entries added
                // to data_list.
                String text = adapterView.getItemAtPosition(i).toString();
                if (text.equals("名称")){
                    binding.editText2.setHint("请输出云主机名称");
                    // Percent-encoded query fragment. %20 is a space and %25 a literal percent, so
                    // this reads " and name like '%" once decoded. The search button appends the
                    // typed text and "%25'".
                    myViewModel.setSearchFieldSuffix("%20and%20name%20like%20'%25");
                    myViewModel.setPosition(0);
                }
                else if(text.equals("IP")){
                    binding.editText2.setHint("请输出云主机IP");
                    // Same shape as the name filter but matches the NIC IP field, so the spinner
                    // changes only which field the like clause tests.
                    myViewModel.setSearchFieldSuffix("%20and%20vmNics.ip%20like%20'%25");
                    myViewModel.setPosition(1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Search button: starts a new search from page 1 and reloads the screen.
        binding.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets both counters to 1, so the next and previous buttons work on the new
                // result set from its first page.
                myViewModel.getPagesMap().put("maxPage",1);
                myViewModel.getPagesMap().put("currentPage", 1);
                // Closes the like pattern. Typing "web" gives "web%25'", so with the name suffix
                // the whole filter is "%20and%20name%20like%20'%25web%25'", a contains-match on
                // "web".
                myViewModel.setSearchTextSuffix(binding.editText2.getText() + "%25'");

                // The combined filter is saved as the view model's name. Every later refresh, page
                // change and post-delete reload passes it to getVirtualhostlist.
                myViewModel.setName(myViewModel.getSearchFieldSuffix() + myViewModel.getSearchTextSuffix());
                // Runs the network call off the main thread. Navigation must happen on the main
                // thread, so it goes through view.post.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        myViewModel.getVirtualhostlist(myViewModel.getName());
                        // Navigating to this destination rebuilds the fragment, so onCreateView
                        // reads the list just fetched.
                        view.post(() -> Navigation.findNavController(view).navigate(R.id.action_virtualhostFragment_self));
                    }
                }).start();
            }
        });
        // Refresh button: reruns the saved filter on the current page and leaves the page counters
        // as they are.
        binding.imageButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        myViewModel.getVirtualhostlist(myViewModel.getName());
                        view.post(() -> Navigation.findNavController(view).navigate(R.id.action_virtualhostFragment_self));
                    }
                }).start();
            }
        });
        // Clears the stored search text and filter, so the list is unfiltered on the next visit.
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myViewModel.setEdittext("");
                myViewModel.setName("");
                Navigation.findNavController(view).navigate(R.id.action_virtualhostFragment_to_indexFragment);

            }
        });
        // Also clears the filter, and records that the create screen was reached from here rather
        // than from the index screen.
        binding.btnAddVM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myViewModel.setEdittext("");
                myViewModel.setName("");
                myViewModel.setJumpFromIndex(false);
                Navigation.findNavController(view).navigate(R.id.action_virtualhostFragment_to_createVMFragment);

            }
        });
        // Previous page: decrements first, then undoes the step if it went below page 1.
        binding.previouspage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        myViewModel.pageMinus();
                        // From page 1 the decrement gives 0, so the step is reverted and only a
                        // toast and a reload follow, with no list request. From page 3 it gives 2,
                        // which is fetched.
                        if (myViewModel.getCurrentPage()==0){
                            myViewModel.pageAdd();
                            view.post(() -> Toast.makeText(getActivity(), "已经在第一页了！", Toast.LENGTH_SHORT).show());
                            view.post(() -> Navigation.findNavController(view).navigate(R.id.action_virtualhostFragment_self));
                        }
                        else {
                            myViewModel.getVirtualhostlist(myViewModel.getName());
                            view.post(() -> Navigation.findNavController(view).navigate(R.id.action_virtualhostFragment_self));
                        }
                    }
                }).start();
            }
        });
        // Next page: the mirror of previous, bounded by the view model's max page.
        binding.nextpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        myViewModel.pageAdd();
                        // With maxPage 3, stepping from page 3 gives 4, which equals 3 + 1, so the
                        // page goes back to 3 and no request is sent. From page 2 it gives 3,
                        // which is fetched.
                        if (myViewModel.getCurrentPage()==myViewModel.getMaxPage()+1){
                            myViewModel.pageMinus();
                            view.post(() -> Toast.makeText(getActivity(), "已经在最后一页了！", Toast.LENGTH_SHORT).show());
                            view.post(() -> Navigation.findNavController(view).navigate(R.id.action_virtualhostFragment_self));
                        }else {
                            myViewModel.getVirtualhostlist(myViewModel.getName());
                            view.post(() -> Navigation.findNavController(view).navigate(R.id.action_virtualhostFragment_self));
                        }
                    }
                }).start();
            }
        });
        // Each row's console icon is shown only when that host's state is exactly "Running". The
        // four blocks cover indexes 0 to 3 of the current page.
        if (myViewModel.getVirtualHost(0).getState().equals("Running")){
            binding.imageView5.setVisibility(View.VISIBLE);
        }
        else {
            binding.imageView5.setVisibility(View.INVISIBLE);
        }
        if (myViewModel.getVirtualHost(1).getState().equals("Running")){
            binding.imageViewc.setVisibility(View.VISIBLE);
        }
        else {
            binding.imageViewc.setVisibility(View.INVISIBLE);
        }
        if (myViewModel.getVirtualHost(2).getState().equals("Running")){
            binding.imageViewq.setVisibility(View.VISIBLE);
        }
        else {
            binding.imageViewq.setVisibility(View.INVISIBLE);
        }
        if (myViewModel.getVirtualHost(3).getState().equals("Running")){
            binding.imageViewf.setVisibility(View.VISIBLE);
        }
        else {
            binding.imageViewf.setVisibility(View.INVISIBLE);
        }
        // Console for row 0: fetches console data and password on a worker thread, waits for them,
        // then opens a viewer app through an ACTION_VIEW intent.
        binding.imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets the main thread wait, so the host fields read below are read only after
                // both view model calls have returned.
                final CountDownLatch latch1 = new CountDownLatch(1);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // "200" is the success status for the console request. The password call
                        // runs whatever that result is.
                        if (myViewModel.getVirtualhostConsole(0).equals("200")){
                            view.post(() -> Toast.makeText(getActivity(), "连接控制台成功！", Toast.LENGTH_SHORT).show());
                        }
                        else{
                            view.post(() -> Toast.makeText(getActivity(), "连接控制台失败！", Toast.LENGTH_SHORT).show());

                        }
                        myViewModel.getVirtualhostConsolePassword(0);
                        latch1.countDown();
                    }
                }).start();
                try {
                    // Blocks the main thread until the worker counts down. An interrupt is
                    // swallowed and execution goes on with whatever the host currently holds.
                    latch1.await();
                } catch (InterruptedException e) {
                }
                try {
                    Log.d("Console",myViewModel.getVirtualHost(0).getProtocol()+"://"+myViewModel.getVirtualHost(0).getAddress()+":"+myViewModel.getVirtualHost(0).getPort());
                    // Compares against the four-letter text "null", not a null reference. In that
                    // case the URI carries no password query.
                    if (myViewModel.getVirtualHost(0).getPassword().equals("null")){
                        Log.d("Console","密码为空");
                        Intent consoleIntent = new Intent(Intent.ACTION_VIEW).setType("application/vnd."+myViewModel.getVirtualHost(0).getProtocol()).setData(Uri.parse(myViewModel.getVirtualHost(0).getProtocol()+"://"+myViewModel.getVirtualHost(0).getAddress()+":"+myViewModel.getVirtualHost(0).getPort()));
                        startActivity(consoleIntent);}
                    else {
                        Log.d("Console","密码不为空");
                        Intent consoleIntent = new Intent(Intent.ACTION_VIEW).setType("application/vnd."+myViewModel.getVirtualHost(0).getProtocol()).setData(Uri.parse(myViewModel.getVirtualHost(0).getProtocol()+"://"+myViewModel.getVirtualHost(0).getAddress()+":"+myViewModel.getVirtualHost(0).getPort()+"?"+virtualhostFragment.toUpperFristChar(myViewModel.getVirtualHost(0).getProtocol())+"Password="+myViewModel.getVirtualHost(0).getPassword()));
                        startActivity(consoleIntent);}
                } catch (ActivityNotFoundException e) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(requireContext());
                    builder1.setTitle("打开控制台失败");//提示标题
                    builder1.setMessage("请安装vBNC和aSPICE的APP");//提示信息
                    builder1.setPositiveButton("安装vBNC", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // Version_name is the file that installAPK later looks for in
                            // mSavePath, so it must match an asset name.
                            Downloadurl = "http://apps.example:8080/bVNC.apk";
                            Version_name = "bvnc.apk";
                            // Checks the storage permission, then copies and installs. If the
                            // permission has to be requested, the copy waits for
                            // onRequestPermissionsResult.
                            getAllow();

                        }
                    });
                    builder1.setNegativeButton("安装aSPICE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // Picks the second viewer. The rest of the flow is the same as for the
                            // first button.
                            Downloadurl = "http://apps.example:8080/aSPICE.apk";
                            Version_name = "aspice.apk";
                            getAllow();

                        }
                    });
                    // The neutral button only closes the dialog.
                    builder1.setNeutralButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder1.create().show();
                }
            }
        });

        // Row 0 power switch: checked starts the host and unchecked stops it, each on its own
        // thread, then the screen reloads.
        binding.host1switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // "202" counts as success for start, stop and delete alike.
                            if (myViewModel.openVirtualhost(0).equals("202")) {
                                compoundButton.post(() -> Toast.makeText(getActivity(), "启动虚拟机成功！", Toast.LENGTH_SHORT).show());
                            } else {
                                compoundButton.post(() -> Toast.makeText(getActivity(), "启动虚拟机失败！", Toast.LENGTH_SHORT).show());
                            }
                            // The reload happens whether or not the request succeeded.
                            compoundButton.post(() -> Navigation.findNavController(compoundButton).navigate(R.id.action_virtualhostFragment_self));
                        }
                    }).start();
                }
                else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Stop request for the same host, judged by the same "202" status.
                            if (myViewModel.closeVirtualhost(0).equals("202")){
                                compoundButton.post(() -> Toast.makeText(getActivity(), "关闭虚拟机成功！", Toast.LENGTH_SHORT).show());
                            }
                            else {
                                compoundButton.post(() -> Toast.makeText(getActivity(), "关闭虚拟机失败！", Toast.LENGTH_SHORT).show());
                            }

                            compoundButton.post(() -> Navigation.findNavController(compoundButton).navigate(R.id.action_virtualhostFragment_self));
                        }
                    }).start();

                }
            }
        });
        // Row 0 delete: asks for the login password in a dialog and sends the delete only when it
        // matches.
        binding.host1delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input field placed inside the dialog to collect the password.
                final EditText et = new EditText(requireContext());
                AlertDialog.Builder del = new AlertDialog.Builder(requireContext());
                del.setTitle("您确定要删除云主机"+myViewModel.getVirtualHost(0).getName()+"吗?");
                del.setView(et);
                del.setMessage("请输入登陆密码");
                del.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
                        // Stored password, or the empty string when absent. The typed text must
                        // equal loginFragment.backto applied to it.
                        String password = pref.getString("password", "");
                        if (et.getText().toString().equals(loginFragment.backto(password))){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delete request and its toast run on their own thread.
                                    if (myViewModel.deleteVirtualhost(0).equals("202")){
                                        view.post(() -> Toast.makeText(getActivity(), "删除虚拟机成功！", Toast.LENGTH_SHORT).show());
                                    }
                                    else {view.post(() -> Toast.makeText(getActivity(), "删除虚拟机失败！", Toast.LENGTH_SHORT).show());}
                                }
                            }).start();
                            try {
                                // Pauses the main thread for 200 ms before the refresh thread
                                // starts, so the list request is issued after the delete thread
                                // has begun.
                                Thread.sleep(200);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Refetches the current filter and reloads the screen, whatever the
                            // delete's outcome.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    myViewModel.getVirtualhostlist(myViewModel.getName());
                                    view.post(() -> Navigation.findNavController(view).navigate(R.id.action_virtualhostFragment_self));
                                }
                            }).start();

                        }else {
                            // Wrong password: no request is sent, and the dialog closes on the
                            // button press.
                            Toast.makeText(getActivity(), "密码不正确", Toast.LENGTH_SHORT).show();

                        }

                    }
                });
                del.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only shows a toast.
                        Toast.makeText(requireContext(), "删除取消", Toast.LENGTH_LONG).show();
                    }
                });
                del.create().show();
            }
        });
        // Console for row 1: the same fetch, wait and intent flow as row 0, using index 1 for
        // every view model call.
        binding.imageViewc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CountDownLatch latch1 = new CountDownLatch(1);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Both the success toast and the password fetch use host index 1.
                        if (myViewModel.getVirtualhostConsole(1).equals("200")){
                            view.post(() -> Toast.makeText(getActivity(), "连接控制台成功！", Toast.LENGTH_SHORT).show());
                        }
                        else{
                            view.post(() -> Toast.makeText(getActivity(), "连接控制台失败！", Toast.LENGTH_SHORT).show());

                        }
                        myViewModel.getVirtualhostConsolePassword(1);
                        latch1.countDown();
                    }
                }).start();
                try {
                    // Waits for the index-1 worker before reading that host's protocol, address,
                    // port and password.
                    latch1.await();
                } catch (InterruptedException e) {
                }
                try {
                    Log.d("Console",myViewModel.getVirtualHost(1).getProtocol()+"://"+myViewModel.getVirtualHost(1).getAddress()+":"+myViewModel.getVirtualHost(1).getPort());
                    // The same literal "null" check decides whether the password query is
                    // appended.
                    if (myViewModel.getVirtualHost(1).getPassword().equals("null")){
                        Intent consoleIntent = new Intent(Intent.ACTION_VIEW).setType("application/vnd."+myViewModel.getVirtualHost(1).getProtocol()).setData(Uri.parse(myViewModel.getVirtualHost(1).getProtocol()+"://"+myViewModel.getVirtualHost(1).getAddress()+":"+myViewModel.getVirtualHost(1).getPort()));
                        startActivity(consoleIntent);}
                    else {
                        Intent consoleIntent = new Intent(Intent.ACTION_VIEW).setType("application/vnd."+myViewModel.getVirtualHost(1).getProtocol()).setData(Uri.parse(myViewModel.getVirtualHost(1).getProtocol()+"://"+myViewModel.getVirtualHost(1).getAddress()+":"+myViewModel.getVirtualHost(1).getPort()+"?"+virtualhostFragment.toUpperFristChar(myViewModel.getVirtualHost(1).getProtocol())+"Password="+myViewModel.getVirtualHost(1).getPassword()));

                        startActivity(consoleIntent);}
                } catch (ActivityNotFoundException e) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(requireContext());
                    builder1.setTitle("打开控制台失败");//提示标题
                    builder1.setMessage("请安装vBNC和aSPICE的APP");//提示信息
                    builder1.setPositiveButton("安装vBNC", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            Downloadurl = "http://apps.example:8080/bVNC.apk";
                            Version_name = "bvnc.apk";
                            // Installs the first viewer through the shared permission and copy
                            // path.
                            getAllow();

                        }
                    });
                    builder1.setNegativeButton("安装aSPICE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            Downloadurl = "http://apps.example:8080/aSPICE.apk";
                            Version_name = "aspice.apk";
                            // Installs the second viewer, named by Version_name.
                            getAllow();
                        }
                    });
                    builder1.setNeutralButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder1.create().show();
                }
            }
        });

        // Row 2 power switch: starts or stops host index 1, then reloads.
        binding.host2switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Start request for index 1. Only "202" counts as success.
                            if (myViewModel.openVirtualhost(1).equals("202")) {
                                compoundButton.post(() -> Toast.makeText(getActivity(), "启动虚拟机成功！", Toast.LENGTH_SHORT).show());
                            } else {
                                compoundButton.post(() -> Toast.makeText(getActivity(), "启动虚拟机失败！", Toast.LENGTH_SHORT).show());
                            }
                            compoundButton.post(() -> Navigation.findNavController(compoundButton).navigate(R.id.action_virtualhostFragment_self));
                        }
                    }).start();
                }
                else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Stop request for index 1, judged the same way.
                            if (myViewModel.closeVirtualhost(1).equals("202")){
                                compoundButton.post(() -> Toast.makeText(getActivity(), "关闭虚拟机成功！", Toast.LENGTH_SHORT).show());
                            }
                            else {
                                compoundButton.post(() -> Toast.makeText(getActivity(), "关闭虚拟机失败！", Toast.LENGTH_SHORT).show());
                            }

                            compoundButton.post(() -> Navigation.findNavController(compoundButton).navigate(R.id.action_virtualhostFragment_self));
                        }
                    }).start();

                }
            }
        });
        // Delete for row 2: the same password check as row 0, applied to host index 1.
        binding.host2delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final EditText et = new EditText(requireContext());

                AlertDialog.Builder del = new AlertDialog.Builder(requireContext());
                del.setTitle("您确定要删除云主机"+myViewModel.getVirtualHost(1).getName()+"吗?");
                del.setView(et);
                del.setMessage("请输入登陆密码");

                del.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
                        String password = pref.getString("password", "");
                        // Same comparison against loginFragment.backto of the stored password.
                        if (et.getText().toString().equals(loginFragment.backto(password))){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Deletes host index 1 on a worker thread.
                                    if (myViewModel.deleteVirtualhost(1).equals("202")){
                                        view.post(() -> Toast.makeText(getActivity(), "删除虚拟机成功！", Toast.LENGTH_SHORT).show());
                                    }
                                    else {view.post(() -> Toast.makeText(getActivity(), "删除虚拟机失败！", Toast.LENGTH_SHORT).show());}
                                }
                            }).start();
                            try {
                                // Same 200 ms main-thread pause before the refresh thread starts.
                                Thread.sleep(200);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reloads the list with the saved filter.
                                    myViewModel.getVirtualhostlist(myViewModel.getName());
                                    view.post(() -> Navigation.findNavController(view).navigate(R.id.action_virtualhostFragment_self));
                                }
                            }).start();

                        }else {
                            Toast.makeText(getActivity(), "密码不正确", Toast.LENGTH_SHORT).show();

                        }

                    }
                });
                del.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(requireContext(), "删除取消", Toast.LENGTH_LONG).show();
                    }
                });
                del.create().show();
            }
        });
        // Console for row 3: the same flow with index 2.
        binding.imageViewq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CountDownLatch latch1 = new CountDownLatch(1);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Success is again the "200" status. The password fetch follows
                        // regardless.
                        if (myViewModel.getVirtualhostConsole(2).equals("200")){
                            view.post(() -> Toast.makeText(getActivity(), "连接控制台成功！", Toast.LENGTH_SHORT).show());
                        }
                        else{
                            view.post(() -> Toast.makeText(getActivity(), "连接控制台失败！", Toast.LENGTH_SHORT).show());

                        }
                        myViewModel.getVirtualhostConsolePassword(2);
                        latch1.countDown();
                    }
                }).start();
                try {
                    // Waits until index 2's console data and password have been fetched.
                    latch1.await();
                } catch (InterruptedException e) {
                }
                try {
                    Log.d("Console",myViewModel.getVirtualHost(2).getProtocol()+"://"+myViewModel.getVirtualHost(2).getAddress()+":"+myViewModel.getVirtualHost(2).getPort());
                    // Without a password the URI holds only protocol, address and port.
                    if (myViewModel.getVirtualHost(2).getPassword().equals("null")){
                        Intent consoleIntent = new Intent(Intent.ACTION_VIEW).setType("application/vnd."+myViewModel.getVirtualHost(2).getProtocol()).setData(Uri.parse(myViewModel.getVirtualHost(2).getProtocol()+"://"+myViewModel.getVirtualHost(2).getAddress()+":"+myViewModel.getVirtualHost(2).getPort()));
                        startActivity(consoleIntent);}
                    else {
                        // With a password, the capitalized protocol plus "Password" becomes the
                        // query key.
                        Intent consoleIntent = new Intent(Intent.ACTION_VIEW).setType("application/vnd."+myViewModel.getVirtualHost(2).getProtocol()).setData(Uri.parse(myViewModel.getVirtualHost(2).getProtocol()+"://"+myViewModel.getVirtualHost(2).getAddress()+":"+myViewModel.getVirtualHost(2).getPort()+"?"+virtualhostFragment.toUpperFristChar(myViewModel.getVirtualHost(2).getProtocol())+"Password="+myViewModel.getVirtualHost(2).getPassword()));

                        startActivity(consoleIntent);}
                } catch (ActivityNotFoundException e) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(requireContext());
                    builder1.setTitle("打开控制台失败");//提示标题
                    builder1.setMessage("请安装vBNC和aSPICE的APP");//提示信息
                    builder1.setPositiveButton("安装vBNC", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            Downloadurl = "http://apps.example:8080/bVNC.apk";
                            Version_name = "bvnc.apk";
                            // Copies assets and installs the first viewer once storage permission
                            // is held.
                            getAllow();

                        }
                    });
                    builder1.setNegativeButton("安装aSPICE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            Downloadurl = "http://apps.example:8080/aSPICE.apk";
                            Version_name = "aspice.apk";
                            // Same path for the second viewer.
                            getAllow();
                        }
                    });
                    builder1.setNeutralButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder1.create().show();
                }
            }
        });

        // Row 3 power switch, acting on host index 2.
        binding.host3switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Start request for index 2.
                            if (myViewModel.openVirtualhost(2).equals("202")) {
                                compoundButton.post(() -> Toast.makeText(getActivity(), "启动虚拟机成功！", Toast.LENGTH_SHORT).show());
                            } else {
                                compoundButton.post(() -> Toast.makeText(getActivity(), "启动虚拟机失败！", Toast.LENGTH_SHORT).show());
                            }
                            compoundButton.post(() -> Navigation.findNavController(compoundButton).navigate(R.id.action_virtualhostFragment_self));
                        }
                    }).start();
                }
                else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Stop request for index 2.
                            if (myViewModel.closeVirtualhost(2).equals("202")){
                                compoundButton.post(() -> Toast.makeText(getActivity(), "关闭虚拟机成功！", Toast.LENGTH_SHORT).show());
                            }
                            else {
                                compoundButton.post(() -> Toast.makeText(getActivity(), "关闭虚拟机失败！", Toast.LENGTH_SHORT).show());
                            }

                            compoundButton.post(() -> Navigation.findNavController(compoundButton).navigate(R.id.action_virtualhostFragment_self));
                        }
                    }).start();

                }
            }
        });
        // Delete for row 3, acting on host index 2 after the password check.
        binding.host3delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               final EditText et = new EditText(requireContext());

                AlertDialog.Builder del = new AlertDialog.Builder(requireContext());
                del.setTitle("您确定要删除云主机"+myViewModel.getVirtualHost(2).getName()+"吗?");
                del.setView(et);
                del.setMessage("请输入登陆密码");

                del.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
                        String password = pref.getString("password", "");
                        if (et.getText().toString().equals(loginFragment.backto(password))){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Deletes host index 2 on a worker thread.
                                    if (myViewModel.deleteVirtualhost(2).equals("202")){
                                        view.post(() -> Toast.makeText(getActivity(), "删除虚拟机成功！", Toast.LENGTH_SHORT).show());
                                    }
                                    else {view.post(() -> Toast.makeText(getActivity(), "删除虚拟机失败！", Toast.LENGTH_SHORT).show());}
                                }
                            }).start();
                            try {
                                // Same 200 ms pause before the reload thread.
                                Thread.sleep(200);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reloads with the saved filter so the deleted host drops out
                                    // of the page.
                                    myViewModel.getVirtualhostlist(myViewModel.getName());
                                    view.post(() -> Navigation.findNavController(view).navigate(R.id.action_virtualhostFragment_self));
                                }
                            }).start();

                        }else {
                            Toast.makeText(getActivity(), "密码不正确", Toast.LENGTH_SHORT).show();

                        }

                    }
                });
                del.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(requireContext(), "删除取消", Toast.LENGTH_LONG).show();
                    }
                });
                del.create().show();
            }
        });
        // Console for row 4: the same flow with index 3, the last slot on a page.
        binding.imageViewf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CountDownLatch latch1 = new CountDownLatch(1);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Console request for index 3. "200" means success.
                        if (myViewModel.getVirtualhostConsole(3).equals("200")){
                            view.post(() -> Toast.makeText(getActivity(), "连接控制台成功！", Toast.LENGTH_SHORT).show());
                        }
                        else{
                            view.post(() -> Toast.makeText(getActivity(), "连接控制台失败！", Toast.LENGTH_SHORT).show());

                        }

                        myViewModel.getVirtualhostConsolePassword(3);
                        latch1.countDown();
                    }
                }).start();
                try {
                    // Waits until index 3's fields are filled.
                    latch1.await();
                } catch (InterruptedException e) {
                }
                try {
                    Log.d("Console",myViewModel.getVirtualHost(3).getProtocol()+"://"+myViewModel.getVirtualHost(3).getAddress()+":"+myViewModel.getVirtualHost(3).getPort());
                    // The literal "null" password again selects the URI without a query.
                    if (myViewModel.getVirtualHost(3).getPassword().equals("null")){
                        Intent consoleIntent = new Intent(Intent.ACTION_VIEW).setType("application/vnd."+myViewModel.getVirtualHost(3).getProtocol()).setData(Uri.parse(myViewModel.getVirtualHost(3).getProtocol()+"://"+myViewModel.getVirtualHost(3).getAddress()+":"+myViewModel.getVirtualHost(3).getPort()));
                        startActivity(consoleIntent);}
                    else {
                        // Builds the password-carrying URI for index 3.
                        Intent consoleIntent = new Intent(Intent.ACTION_VIEW).setType("application/vnd."+myViewModel.getVirtualHost(3).getProtocol()).setData(Uri.parse(myViewModel.getVirtualHost(3).getProtocol()+"://"+myViewModel.getVirtualHost(3).getAddress()+":"+myViewModel.getVirtualHost(3).getPort()+"?"+virtualhostFragment.toUpperFristChar(myViewModel.getVirtualHost(3).getProtocol())+"Password="+myViewModel.getVirtualHost(3).getPassword()));

                        startActivity(consoleIntent);}
                } catch (ActivityNotFoundException e) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(requireContext());
                    builder1.setTitle("打开控制台失败");//提示标题
                    builder1.setMessage("请安装vBNC和aSPICE的APP");//提示信息
                    builder1.setPositiveButton("安装vBNC", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            Downloadurl = "http://apps.example:8080/bVNC.apk";
                            Version_name = "bvnc.apk";
                            // First viewer install, through getAllow.
                            getAllow();

                        }
                    });
                    builder1.setNegativeButton("安装aSPICE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            Downloadurl = "http://apps.example:8080/aSPICE.apk";
                            Version_name = "aspice.apk";
                            // Second viewer install, through getAllow.
                            getAllow();
                        }
                    });
                    builder1.setNeutralButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder1.create().show();
                }
            }
        });

        // Row 4 power switch, acting on host index 3.
        binding.host4switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Start request for index 3.
                            if (myViewModel.openVirtualhost(3).equals("202")) {
                                compoundButton.post(() -> Toast.makeText(getActivity(), "启动虚拟机成功！", Toast.LENGTH_SHORT).show());
                            } else {
                                compoundButton.post(() -> Toast.makeText(getActivity(), "启动虚拟机失败！", Toast.LENGTH_SHORT).show());
                            }
                            compoundButton.post(() -> Navigation.findNavController(compoundButton).navigate(R.id.action_virtualhostFragment_self));
                        }
                    }).start();
                }
                else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Stop request for index 3.
                            if (myViewModel.closeVirtualhost(3).equals("202")){
                                compoundButton.post(() -> Toast.makeText(getActivity(), "关闭虚拟机成功！", Toast.LENGTH_SHORT).show());
                            }
                            else {
                                compoundButton.post(() -> Toast.makeText(getActivity(), "关闭虚拟机失败！", Toast.LENGTH_SHORT).show());
                            }

                            compoundButton.post(() -> Navigation.findNavController(compoundButton).navigate(R.id.action_virtualhostFragment_self));
                        }
                    }).start();

                }
            }
        });
        // Delete for row 4, acting on host index 3 after the password check.
        binding.host4delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final EditText et = new EditText(requireContext());

                AlertDialog.Builder del = new AlertDialog.Builder(requireContext());
                del.setTitle("您确定要删除云主机"+myViewModel.getVirtualHost(3).getName()+"吗?");
                del.setView(et);
                del.setMessage("请输入登陆密码");

                del.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
                        String password = pref.getString("password", "");
                        if (et.getText().toString().equals(loginFragment.backto(password))){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Deletes host index 3 on a worker thread.
                                    if (myViewModel.deleteVirtualhost(3).equals("202")){
                                        view.post(() -> Toast.makeText(getActivity(), "删除虚拟机成功！", Toast.LENGTH_SHORT).show());
                                    }
                                    else {view.post(() -> Toast.makeText(getActivity(), "删除虚拟机失败！", Toast.LENGTH_SHORT).show());}
                                }
                            }).start();
                            try {
                                // Same 200 ms pause before refreshing.
                                Thread.sleep(200);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reloads with the saved filter.
                                    myViewModel.getVirtualhostlist(myViewModel.getName());
                                    view.post(() -> Navigation.findNavController(view).navigate(R.id.action_virtualhostFragment_self));
                                }
                            }).start();

                        }else {
                            Toast.makeText(getActivity(), "密码不正确", Toast.LENGTH_SHORT).show();

                        }

                    }
                });
                del.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(requireContext(), "删除取消", Toast.LENGTH_LONG).show();
                    }
                });
                del.create().show();
            }
        });

        // The root of the data-binding layout is the fragment's view.
        return binding.getRoot();
    }
    /**
     * Folder the APK is copied into and installed from. getAllow sets it before any copy or
     * install runs.
     */
    private String mSavePath;
    private int mProgress;
    private ProgressBar mProgressBar;
    private boolean mIsCancel = false;
    private AlertDialog dialog;
    /**
     * Set together with Version_name by the install buttons.
     */
    private String Downloadurl;
    /**
     * File name inside mSavePath that installAPK opens. It only exists there if an asset of that
     * name was copied.
     */
    private String Version_name;
    /**
     * Launches the system package installer for mSavePath/Version_name. It returns without doing
     * anything if the file is absent.
     */
    protected void installAPK() {
        Log.d("installapk", "installAPK: ");
        File apkFile = new File(mSavePath,Version_name);
        Log.d("installAPK: ",mSavePath+ Version_name);
        if(!apkFile.exists()){
            return;
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // Needed because the intent also carries the read grant and is started as a separate
        // installer task.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri =
                    FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", apkFile);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            Log.d("installapk","installAPK:7.0+ ");
        } else {
            // Older versions accept a plain file URI to the copied APK.
            installIntent.setDataAndType(Uri.parse("file://"+ apkFile.toString()), "application/vnd.android.package-archive");
        }
        startActivity(installIntent);
        Log.d("installapk","安装");
    }

    /**
     * Copies every top-level asset into the download folder, skipping files already there, then
     * installs the chosen APK from that folder.
     */
    public void copyAssetsToSdcard() {
        File dir = new File(Environment.getExternalStorageDirectory()+"/ZStackdownload");
        if (!dir.exists()){
            // Creates only the last folder level, and its result is not checked. A failure shows
            // up as logged copy errors below.
            dir.mkdir();
        }
        AssetManager assetManager = getContext().getAssets();
        String[] files = null;
        try {
            // Lists the root of the assets. On failure files stays null and nothing is copied, but
            // an install is still attempted.
            files = assetManager.list("");
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        }
        if (files != null) {
            for (String filename : files) {
                InputStream in = null;
                OutputStream out = null;
                File outFile = new File(Environment.getExternalStorageDirectory()+"/ZStackdownload", filename);
                // An existing file is never overwritten, so an APK copied earlier is the one that
                // gets installed.
                if (outFile.exists()){
                    continue;
                }
                // A failure on one file is logged and the loop moves on to the next.
                try {
                    in = assetManager.open(filename);
                    out = new FileOutputStream(outFile);
                    copyFile(in, out);
                } catch(IOException e) {
                    Log.e("tag", "Failed to copy asset file: " + filename, e);
                }
                finally {
                    // The two streams are closed separately, so a failing close on one does not
                    // skip the other.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            // NOOP
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            // NOOP
                        }
                    }
                }
            }
        }
        // Runs after the loop no matter what was copied. installAPK returns early if the target
        // file is missing.
        installAPK();
    }
    /**
     * Copies in 1024-byte chunks until read returns -1 at end of stream, writing only the bytes
     * actually read in each pass.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }

    /**
     * Entry point of the install flow. The save path is set first because both the immediate copy
     * and the later permission callback depend on it.
     */
    protected void getAllow(){
        mSavePath = Environment.getExternalStorageDirectory() +"/"+"ZStackdownload";
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 ties the answer to onRequestPermissionsResult below.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            copyAssetsToSdcard();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 1) {
            // An empty result array means the request was cancelled, and it is treated like a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //允许授权
                copyAssetsToSdcard();
            } else {
                //拒绝授权
                Toast.makeText(getContext(), "你未授予权限", Toast.LENGTH_LONG).show();
            }
        }

    }
}
