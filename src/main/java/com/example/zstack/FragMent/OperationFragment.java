/*
 * Shows the operation records held in the activity-scoped MyViewModel and offers a back button to
 * the index screen. onCreateView binds the layout to that shared view model and reloads the saved
 * uuid from default SharedPreferences into the login user. It then fills the RecyclerView from the
 * view model's operation list. onActivityCreated wires the back button, relying on the button
 * field that onCreateView has already set.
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

import com.example.zstack.Adapter.OperationAdapter;
import com.example.zstack.Entity.Operation;
import com.example.zstack.MyViewModel;
import com.example.zstack.R;
import com.example.zstack.databinding.FragmentOperationBinding;

import java.util.List;

public class OperationFragment extends Fragment {
    private Button button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoping to requireActivity() gives the same MyViewModel instance that the activity's
        // other fragments use, so login data and operation records set elsewhere are visible here.
        MyViewModel myViewModel = new ViewModelProvider(requireActivity(), new SavedStateViewModelFactory(
                getActivity().getApplication(), this)).get(MyViewModel.class);

        FragmentOperationBinding fragmentOperationBinding =
         DataBindingUtil.inflate(inflater,R.layout.fragment_operation, container, false);
        fragmentOperationBinding.setViewmodel(myViewModel);
        fragmentOperationBinding.setLifecycleOwner(requireActivity());

        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(getContext());
        // Falls back to an empty string when no uuid has been stored, for example before any
        // successful login.
        myViewModel.getLoginuser().setUuid(pref.getString("uuid", ""));
        Log.d("运行到了这里","operationfragment create！");

        View view = fragmentOperationBinding.getRoot();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);//实例化recyclerView

        //取出操作记录，并加入列表
        List<Operation> operationlist;
        operationlist = myViewModel.getarrayOfOperations();

        // With an empty list no adapter, layout manager or divider is attached, so the
        // RecyclerView stays blank.
        if (!operationlist.isEmpty()){
            OperationAdapter adapter = new OperationAdapter(getActivity(), myViewModel.getarrayOfOperations());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        }

        button = view.findViewById(R.id.btn_back);    //返回主页的按钮

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // button is non-null here because onCreateView runs before onActivityCreated and assigns
        // it there.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(v).navigate(R.id.action_operationFragment_to_indexFragment);
            }
        });
    }

}
