/*
 * Shows the view model's list of deleted virtual hosts in four fixed rows, and lets the user
 * refresh, restore, permanently delete or page through them. Apart from the back button, each
 * button starts a worker thread that makes a blocking MyViewModel call. That thread then posts a
 * toast and a navigation to this same destination back to the main thread, so the screen reloads.
 * The view model is scoped to the activity, so the page counter, the login user's uuid and the
 * loaded list are shared state that outlives each recreated instance. Permanent deletion first
 * asks for the login password in a dialog, and starts the worker only when the typed text matches.
 */
package com.example.zstack.FragMent;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.example.zstack.MyViewModel;
import com.example.zstack.R;
import com.example.zstack.databinding.FragmentDeletedvirtualhostBinding;


public class DeletedvirtualhostFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // Scoping the view model to requireActivity() rather than to this fragment is what lets
        // each self-navigation find the same page counter and list again. The
        // SavedStateViewModelFactory gets the application and this fragment as its saved-state
        // owner.
        MyViewModel myViewModel = new ViewModelProvider(requireActivity(),new SavedStateViewModelFactory(getActivity().getApplication(),this)).get(MyViewModel.class);
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned root itself; the binding stays local and is reached afterwards only through the
        // listeners that capture it.
        FragmentDeletedvirtualhostBinding binding= DataBindingUtil.inflate(inflater,R.layout.fragment_deletedvirtualhost,group,false);
        // The layout reads its data from the shared view model through the binding, so anything
        // the worker threads store there is what the rows display after the reload.
        binding.setViewmodel(myViewModel);
        // Every network call below runs on a new thread. Its toasts and navigation are posted
        // back to the main thread through the tapped view.
        binding.setLifecycleOwner(requireActivity());//特别重要，否则页面无法更新

        // The uuid saved under "uuid" in default shared preferences is copied onto the login user
        // before any button can fire, so every later list, restore or delete request carries it.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        myViewModel.getLoginuser().setUuid(prefs.getString("uuid",""));
        // The back button navigates straight to the index screen and starts no request.
        binding.btnBack3.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_deletedvirtualhostFragment_to_indexFragment));
        // A manual refresh reloads the list for the current page without changing the page
        // counter.
        binding.imageButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        myViewModel.getDeletedVirtualhostlist("");
                        // Once the list request has returned, the main thread navigates to this
                        // same destination. That recreates the fragment, and the recreated
                        // fragment re-binds to the activity-scoped view model. This is how the
                        // refreshed data reaches the screen.
                        v.post(() -> Navigation.findNavController(v).navigate(R.id.action_deletedvirtualhostFragment_self));
                    }
                }).start();
            }
        });
        // The four restore buttons differ only in the index they pass. undo1 to undo4 use 0 to 3,
        // the same indices the delete dialogs for the four rows pass to getVirtualHost.
        binding.undo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One thread resumes and only then fetches the list, so the refreshed list no
                // longer shows the host that was just resumed.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // ResumeVirtualhost blocks this worker until it returns a status string.
                        // Calling it on the main thread instead would freeze the screen for the
                        // whole request.
                        String code=myViewModel.ResumeVirtualhost(0);
                        // Only the exact string "202" counts as success. Any other returned code,
                        // including other 2xx values, shows the failure toast.
                        if (code.equals("202"))
                            v.post(() -> Toast.makeText(getActivity(), "恢复虚拟机成功！", Toast.LENGTH_SHORT).show());
                        else
                            v.post(() -> Toast.makeText(getActivity(), "恢复虚拟机失败！", Toast.LENGTH_SHORT).show());
                        // The list is fetched and the screen reloaded whether the restore
                        // succeeded or not, so a failed attempt still shows the server's current
                        // state.
                        myViewModel.getDeletedVirtualhostlist("");
                        v.post(() -> Navigation.findNavController(v).navigate(R.id.action_deletedvirtualhostFragment_self));
                    }
                }).start();
            }
        });
        // Same flow as undo1, for the second row (index 1).
        binding.undo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String code=myViewModel.ResumeVirtualhost(1);
                        if (code.equals("202"))
                            v.post(() -> Toast.makeText(getActivity(), "恢复虚拟机成功！", Toast.LENGTH_SHORT).show());
                        else
                            v.post(() -> Toast.makeText(getActivity(), "恢复虚拟机失败！", Toast.LENGTH_SHORT).show());
                        myViewModel.getDeletedVirtualhostlist("");
                        v.post(() -> Navigation.findNavController(v).navigate(R.id.action_deletedvirtualhostFragment_self));
                    }
                }).start();
            }
        });
        // Same flow as undo1, for the third row (index 2).
        binding.undo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String code=myViewModel.ResumeVirtualhost(2);
                        if (code.equals("202"))
                            v.post(() -> Toast.makeText(getActivity(), "恢复虚拟机成功！", Toast.LENGTH_SHORT).show());
                        else
                            v.post(() -> Toast.makeText(getActivity(), "恢复虚拟机失败！", Toast.LENGTH_SHORT).show());
                        myViewModel.getDeletedVirtualhostlist("");
                        v.post(() -> Navigation.findNavController(v).navigate(R.id.action_deletedvirtualhostFragment_self));
                    }
                }).start();
            }
        });
        // Same flow as undo1, for the fourth row (index 3).
        binding.undo4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String code=myViewModel.ResumeVirtualhost(3);
                        if (code.equals("202"))
                            v.post(() -> Toast.makeText(getActivity(), "恢复虚拟机成功！", Toast.LENGTH_SHORT).show());
                        else
                            v.post(() -> Toast.makeText(getActivity(), "恢复虚拟机失败！", Toast.LENGTH_SHORT).show());
                        myViewModel.getDeletedVirtualhostlist("");
                        v.post(() -> Navigation.findNavController(v).navigate(R.id.action_deletedvirtualhostFragment_self));
                    }
                }).start();
            }
        });
        // Permanent delete for the first row: a dialog asks for the password, and only a matching
        // entry starts the delete worker.
        binding.host1delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh EditText is made on every click and captured by the positive-button
                // handler, so the text compared is whatever was typed into this dialog instance.
                final EditText editText=new EditText(requireContext());
                AlertDialog.Builder builder=new AlertDialog.Builder(requireContext());
                // The title is built when the button is clicked, from the host currently loaded at
                // index 0. It therefore names the host on the page the user is looking at.
                builder.setTitle("您确定要彻底删除云主机"+myViewModel.getVirtualHost(0).getName()+"吗?");
                builder.setMessage("请输入登陆密码");
                builder.setView(editText);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The stored password is read when the user confirms, not when the dialog
                        // opens.
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                        String passworda = prefs.getString("password","");
                        // The typed text must equal exactly what loginFragment.backto returns for
                        // the stored value. On a mismatch, only the toast below runs and no
                        // request is sent. The dialog closes in both cases, as standard
                        // AlertDialog buttons dismiss it.
                        if (editText.getText().toString().equals(loginFragment.backto(passworda))){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Index 0 here matches the getVirtualHost(0) used for the
                                    // title, so the host named in the dialog is the one sent for
                                    // deletion.
                                    String code=myViewModel.FinalDeleteVirtualhost(0);
                                    if (code.equals("202"))
                                        v.post(() -> Toast.makeText(getActivity(), "彻底删除虚拟机成功！", Toast.LENGTH_SHORT).show());
                                    else
                                        v.post(() -> Toast.makeText(getActivity(), "彻底删除虚拟机失败！", Toast.LENGTH_SHORT).show());
                                    // As with restore, the list is fetched and the screen reloaded
                                    // after either outcome.
                                    myViewModel.getDeletedVirtualhostlist("");
                                    v.post(() -> Navigation.findNavController(v).navigate(R.id.action_deletedvirtualhostFragment_self));
                                }
                            }).start();
                            try {
                                // The UI thread pauses 500 ms. The thread above fetches the list
                                // only after the delete has returned.
                                Thread.sleep(500);
                            }
                            catch (Exception e)
                            {
                                // An interrupted sleep is only logged; the delete worker has
                                // already started and carries on regardless.
                                e.printStackTrace();
                            }
                        }
                        else
                            Toast.makeText(getActivity(), "密码不正确", Toast.LENGTH_SHORT).show();
                    }
                });
                // Cancelling sends nothing and only shows a toast; the dialog's own dismissal
                // closes it.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(requireContext(), "删除取消", Toast.LENGTH_SHORT).show();
                    }
                });
                // show() returns at once, so this click handler ends here; all further work
                // happens in the dialog button callbacks.
                builder.create().show();
            }
        });
        // Same dialog flow as host1delete, for the second row (index 1 in both the title and the
        // delete call).
        binding.host2delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText editText=new EditText(requireContext());
                AlertDialog.Builder builder=new AlertDialog.Builder(requireContext());
                builder.setTitle("您确定要彻底删除云主机"+myViewModel.getVirtualHost(1).getName()+"吗?");
                builder.setMessage("请输入登陆密码");
                builder.setView(editText);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                        String passworda = prefs.getString("password","");
                        if (editText.getText().toString().equals(loginFragment.backto(passworda))){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String code=myViewModel.FinalDeleteVirtualhost(1);
                                    if (code.equals("202"))
                                        v.post(() -> Toast.makeText(getActivity(), "彻底删除虚拟机成功！", Toast.LENGTH_SHORT).show());
                                    else
                                        v.post(() -> Toast.makeText(getActivity(), "彻底删除虚拟机失败！", Toast.LENGTH_SHORT).show());
                                    myViewModel.getDeletedVirtualhostlist("");
                                    v.post(() -> Navigation.findNavController(v).navigate(R.id.action_deletedvirtualhostFragment_self));
                                }
                            }).start();
                            try {
                                // The worker's toasts and navigation are posted to the main
                                // thread's queue, so none of them can run until this sleep
                                // returns.
                                Thread.sleep(500);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        else
                            Toast.makeText(getActivity(), "密码不正确", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(requireContext(), "删除取消", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.create().show();
            }
        });
        // Same dialog flow as host1delete, for the third row (index 2).
        binding.host3delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText editText=new EditText(requireContext());
                AlertDialog.Builder builder=new AlertDialog.Builder(requireContext());
                builder.setTitle("您确定要彻底删除云主机"+myViewModel.getVirtualHost(2).getName()+"吗?");
                builder.setMessage("请输入登陆密码");
                builder.setView(editText);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                        String passworda = prefs.getString("password","");
                        if (editText.getText().toString().equals(loginFragment.backto(passworda))){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String code=myViewModel.FinalDeleteVirtualhost(2);
                                    if (code.equals("202"))
                                        v.post(() -> Toast.makeText(getActivity(), "彻底删除虚拟机成功！", Toast.LENGTH_SHORT).show());
                                    else
                                        v.post(() -> Toast.makeText(getActivity(), "彻底删除虚拟机失败！", Toast.LENGTH_SHORT).show());
                                    myViewModel.getDeletedVirtualhostlist("");
                                    v.post(() -> Navigation.findNavController(v).navigate(R.id.action_deletedvirtualhostFragment_self));
                                }
                            }).start();
                            try {
                                Thread.sleep(500);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        else
                            Toast.makeText(getActivity(), "密码不正确", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(requireContext(), "删除取消", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.create().show();
            }
        });
        // Same dialog flow as host1delete, for the fourth row (index 3).
        binding.host4delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText editText=new EditText(requireContext());
                AlertDialog.Builder builder=new AlertDialog.Builder(requireContext());
                builder.setTitle("您确定要彻底删除云主机"+myViewModel.getVirtualHost(3).getName()+"吗?");
                builder.setMessage("请输入登陆密码");
                builder.setView(editText);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                        String passworda = prefs.getString("password","");
                        if (editText.getText().toString().equals(loginFragment.backto(passworda))){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String code=myViewModel.FinalDeleteVirtualhost(3);
                                    if (code.equals("202"))
                                        v.post(() -> Toast.makeText(getActivity(), "彻底删除虚拟机成功！", Toast.LENGTH_SHORT).show());
                                    else
                                        v.post(() -> Toast.makeText(getActivity(), "彻底删除虚拟机失败！", Toast.LENGTH_SHORT).show());
                                    myViewModel.getDeletedVirtualhostlist("");
                                    v.post(() -> Navigation.findNavController(v).navigate(R.id.action_deletedvirtualhostFragment_self));
                                }
                            }).start();
                            try {
                                Thread.sleep(500);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        else
                            Toast.makeText(getActivity(), "密码不正确", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(requireContext(), "删除取消", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.create().show();
            }
        });
        binding.previouspage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging runs on the worker thread with no latch. The view model page counter is
                // changed there, and navigation is posted from there to the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The counter is decremented first and then checked. For example, on page
                        // 1 it drops to 0, the check below matches, and it is put back to 1, so
                        // pages below 1 are never requested.
                        myViewModel.pageMinus();
                        if (myViewModel.getCurrentPage()==0){
                            myViewModel.pageAdd();
                            v.post(() -> Toast.makeText(getActivity(), "已经在第一页了！", Toast.LENGTH_SHORT).show());
                            // Even at the boundary the screen is reloaded, but without a new
                            // fetch, so the rows still show the list already loaded.
                            v.post(() -> Navigation.findNavController(v).navigate(R.id.action_deletedvirtualhostFragment_self));
                        }
                        else {
                            // Only a page that passed the check is fetched; the reload then shows
                            // that page.
                            myViewModel.getDeletedVirtualhostlist("");
                            v.post(() -> Navigation.findNavController(v).navigate(R.id.action_deletedvirtualhostFragment_self));
                        }
                    }
                }).start();
                // This sleep blocks the main thread for 300 ms right after the worker starts. The
                // worker's posted toast and navigation wait in the main queue until it ends.
                try {
                    Thread.sleep(300);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });
        binding.nextpage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The same increment-then-check pattern as the previous-page button,
                        // against the upper bound instead.
                        myViewModel.pageAdd();
                        // The counter is only reverted when it has gone one past getMaxPage(). For
                        // example, with a maximum of 3, on page 3 it becomes 4, matches 3 + 1, and
                        // is reset to 3 with the last-page toast.
                        if (myViewModel.getCurrentPage()==myViewModel.getMaxPage()+1){
                            myViewModel.pageMinus();
                            v.post(() -> Toast.makeText(getActivity(), "已经在最后一页了！", Toast.LENGTH_SHORT).show());
                            v.post(() -> Navigation.findNavController(v).navigate(R.id.action_deletedvirtualhostFragment_self));
                        }
                        else {
                            // For any page up to the maximum, the list for the new page is fetched
                            // before the reload.
                            myViewModel.getDeletedVirtualhostlist("");
                            v.post(() -> Navigation.findNavController(v).navigate(R.id.action_deletedvirtualhostFragment_self));
                        }
                    }
                }).start();
                // As in the previous-page handler, the main thread pauses 300 ms before the
                // worker's posted work can run.
                try {
                    Thread.sleep(300);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        // The binding's root is the fragment's view; the listeners set above capture the view
        // model and stay attached to it.
        return binding.getRoot();
    }
}
