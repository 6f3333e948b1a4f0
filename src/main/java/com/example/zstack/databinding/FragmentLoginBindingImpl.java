/*
 * Builds the login binding in one mapBindings pass over the inflated layout and runs the usual
 * dirty-flag cycle. The id table puts the eight views in slots 1 to 8, and the root LinearLayout
 * takes slot 0. The constructor hands slots 1 to 8 to the base class in order and keeps slot 0
 * itself. Setting the view model or invalidating raises a flag and requests a rebind, and
 * executeBindings only clears the flags.
 */
package com.example.zstack.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.zstack.BR;
import com.example.zstack.MyViewModel;
import com.example.zstack.R;

/**
 * The layout has no expressions: the viewmodel is only stored, and the views are found by their ids.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_url, 1);
        sViewsWithIds.put(R.id.input_accountname, 2);
        sViewsWithIds.put(R.id.clear_input_accountname, 3);
        sViewsWithIds.put(R.id.input_password, 4);
        sViewsWithIds.put(R.id.password_display_switch, 5);
        sViewsWithIds.put(R.id.remember_pass, 6);
        sViewsWithIds.put(R.id.button_sign_in, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    /**
     * Slot 0 of the bindings array; the base class has no field for the root view.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (EditText) bindings[4]
            , (ImageView) bindings[5]
            , (CheckBox) bindings[6]
            , (Button) bindings[7]
            , (ProgressBar) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout put on the root, now that mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 keeps hasPendingBindings true until the first executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewmodel == variableId) {
            setViewmodel((MyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable MyViewModel Viewmodel) {
        // Stores the value and raises 0x1 under the lock; nothing reads the field during a rebind.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expression to evaluate, clearing the flags is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * 0x1: viewmodel set; 0x2: invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
