/*
 * Turns a layout id, or the tag on a layout's root view, into this app's binding object for the
 * data-binding runtime. getDataBinder tests the id against each of the eight binding layouts in
 * turn and builds the matching Impl class from the given component and root view. getLayoutId goes
 * the other way, from a root tag back to the layout id. LAYOUTS and NAMES are parallel arrays, so
 * an entry added to one needs its partner at the same index in the other.
 */
package com.example.zstack;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.zstack.databinding.FragmentAlarmMessageBindingImpl;
import com.example.zstack.databinding.FragmentCreateVmBindingImpl;
import com.example.zstack.databinding.FragmentDeletedvirtualhostBindingImpl;
import com.example.zstack.databinding.FragmentHostBindingImpl;
import com.example.zstack.databinding.FragmentIndexBindingImpl;
import com.example.zstack.databinding.FragmentLoginBindingImpl;
import com.example.zstack.databinding.FragmentOperationBindingImpl;
import com.example.zstack.databinding.FragmentVirtualHostBindingImpl;

/**
 * Maps each binding layout of the app to its binding class, as the data-binding compiler would.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int[] LAYOUTS = {R.layout.fragment_alarm_message, R.layout.fragment_create_vm,
            R.layout.fragment_deletedvirtualhost, R.layout.fragment_host, R.layout.fragment_index,
            R.layout.fragment_login, R.layout.fragment_operation, R.layout.fragment_virtual_host};
    private static final String[] NAMES = {"fragment_alarm_message", "fragment_create_vm",
            "fragment_deletedvirtualhost", "fragment_host", "fragment_index", "fragment_login",
            "fragment_operation", "fragment_virtual_host"};
    /**
     * Indexed by the BR constants (_all is 0, view 1, viewmodel 2), so this order must follow BR.
     */
    private static final String[] VARIABLES = {"_all", "view", "viewmodel"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_alarm_message) return new FragmentAlarmMessageBindingImpl(component, view);
        if (layoutId == R.layout.fragment_create_vm) return new FragmentCreateVmBindingImpl(component, view);
        if (layoutId == R.layout.fragment_deletedvirtualhost) return new FragmentDeletedvirtualhostBindingImpl(component, view);
        if (layoutId == R.layout.fragment_host) return new FragmentHostBindingImpl(component, view);
        if (layoutId == R.layout.fragment_index) return new FragmentIndexBindingImpl(component, view);
        if (layoutId == R.layout.fragment_login) return new FragmentLoginBindingImpl(component, view);
        if (layoutId == R.layout.fragment_operation) return new FragmentOperationBindingImpl(component, view);
        if (layoutId == R.layout.fragment_virtual_host) return new FragmentVirtualHostBindingImpl(component, view);
        // An id that is not one of these layouts gets null, not an exception.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Answers null for every id; these bindings are built only from a single root view.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < NAMES.length; i++) {
            // Example: the tag "layout/fragment_login_0" matches index 5 and returns
            // R.layout.fragment_login. A tag that matches no entry falls through to 0.
            if (("layout/" + NAMES[i] + "_0").equals(tag)) {
                return LAYOUTS[i];
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Example: 2 gives "viewmodel". A negative id, or 3 and above, gives null instead of an
        // index error.
        return id >= 0 && id < VARIABLES.length ? VARIABLES[id] : null;
    }
}
