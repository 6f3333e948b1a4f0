/*
 * Pages through hosts using a page counter held in the view model. Each page button moves the
 * counter on a new thread. When the counter leaves the range 1 to gethostMaxPage, the move is
 * undone; otherwise getHostlist reloads that page. Either way the fragment then navigates to
 * itself, so the screen is rebuilt from the view model. Because the view model is scoped to the
 * activity, the counter and the list outlive each rebuild.
 */
package com.example.zstack.FragMent;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.example.zstack.MyViewModel;
import com.example.zstack.R;
import com.example.zstack.databinding.FragmentHostBinding;

/**
 * The chosen zone's hosts, four a page. indexFragment loads the first page before it navigates
 * here; paging loads the next page on a worker thread and navigates to this screen again.
 */
public class HostFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // Scoping to requireActivity returns the same MyViewModel as the other screens of this
        // activity, which is how the page indexFragment loaded is still present here.
        MyViewModel myViewModel = new ViewModelProvider(requireActivity(),new SavedStateViewModelFactory(getActivity().getApplication(),this)).get(MyViewModel.class);
        FragmentHostBinding binding= DataBindingUtil.inflate(inflater,R.layout.fragment_host,group,false);
        binding.setViewmodel(myViewModel);
        binding.setLifecycleOwner(requireActivity());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Copies the session uuid saved under "uuid" into the shared user before any paging button
        // can run a request.
        myViewModel.getLoginuser().setUuid(prefs.getString("uuid",""));
        binding.btnBacktoIndex.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_hostFragment_to_indexFragment));
        binding.previouspage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The toast and the navigation touch views, so they are posted back to v's
                        // thread instead of running on the worker. Example: on page 1, minus gives
                        // 0, which is undone back to 1 and the first-page toast shows.
                        myViewModel.hostpageMinus();
                        if (myViewModel.getHostcurrentPage()==0){
                            myViewModel.hostpageAdd();
                            v.post(() -> Toast.makeText(getActivity(), "已经在第一页了！", Toast.LENGTH_SHORT).show());
                        }
                        else {
                            myViewModel.getHostlist();
                        }
                        // Navigates even when the page change was undone, so the screen is rebuilt
                        // either way.
                        v.post(() -> Navigation.findNavController(v).navigate(R.id.action_hostFragment_self));
                    }
                }).start();
            }
        });
        binding.nextpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        myViewModel.hostpageAdd();
                        // Example: with gethostMaxPage at 3, pressing next on page 3 gives 4,
                        // which equals max plus 1, so the move is undone and the last-page toast
                        // shows.
                        if (myViewModel.getHostcurrentPage()==myViewModel.gethostMaxPage()+1){
                            myViewModel.hostpageMinus();
                            v.post(() -> Toast.makeText(getActivity(), "已经在最后一页了！", Toast.LENGTH_SHORT).show());
                        }
                        else {
                            myViewModel.getHostlist();
                        }
                        v.post(() -> Navigation.findNavController(v).navigate(R.id.action_hostFragment_self));
                    }
                }).start();
            }
        });
        return binding.getRoot();
    }
}
