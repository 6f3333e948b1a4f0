/*
 * Shows a vertical list of alarm messages held in the activity-scoped MyViewModel, with a button
 * that navigates to the index screen. onCreateView copies the saved uuid into the view model's
 * login user, builds the list and keeps a reference to the button. onActivityCreated runs after
 * onCreateView and attaches the click listener to that stored button.
 */
package com.example.zstack.FragMent;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zstack.Adapter.AlarmMessageAdapter;
import com.example.zstack.MyViewModel;
import com.example.zstack.R;
import com.example.zstack.databinding.FragmentAlarmMessageBinding;

public class AlarmMessageFragment  extends Fragment {

//布局文件中有Button，点击该按钮可切换到Index界面
    private Button button;

    // 创建视图
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
                             final Bundle savedInstanceState) {
        // The ViewModel is scoped to the activity, not the fragment, so other fragments of the
        // same activity get this same instance and its data.
        MyViewModel mv = new ViewModelProvider(requireActivity(), new SavedStateViewModelFactory(getActivity().getApplication(), this)).get(MyViewModel.class);

        // Get the binding object, which allows you to bind the UI to the data
        FragmentAlarmMessageBinding fragmentAlarmMessageBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.fragment_alarm_message, viewGroup, false);
        // Allow the binding to observe LiveData with the lifecycle of this LifecycleOwner
        fragmentAlarmMessageBinding.setLifecycleOwner(requireActivity());

        // The uuid comes from the app's default shared preferences. When no uuid was saved, the
        // login user's uuid is set to an empty string.
        SharedPreferences data = PreferenceManager.getDefaultSharedPreferences(getContext());
        mv.getLoginuser().setUuid(data.getString("uuid", ""));

        Log.d("运行到了这里", "alarmfragment create！");
        // The view returned to the fragment comes from this inflate, so the RecyclerView and
        // button are looked up in this view.
        View view = layoutInflater.inflate(R.layout.fragment_alarm_message, viewGroup, false);



//循环遍历镜像报警信息
        RecyclerView recycler = view.findViewById(R.id.recycler_view_alarm);
        // The adapter renders the alarm message array held by the shared view model.
        AlarmMessageAdapter adapter = new AlarmMessageAdapter(getActivity(), mv.getarrayOfAlarmMessages());
        recycler.setAdapter(adapter);
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(mlayoutManager);
        // Draws a divider line between rows of the vertical list.
        DividerItemDecoration dec = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recycler.addItemDecoration(dec);


        // Kept in a field because the click listener is attached later, in onActivityCreated.
        button = view.findViewById(R.id.btn_backtoIndex);

        return view;

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // findNavController finds the navigation controller that owns the clicked view,
                // then follows the action from this fragment to the index fragment.
                Navigation.findNavController(v).navigate(R.id.action_alarmMessageFragment_to_indexFragment);
            }
        });
    }
}
