/*
 * Builds the dashboard binding in one pass over the inflated tree and keeps the username text in
 * step with the view model. mapBindings fills a 60-slot array: slots 2 to 59 come from the id
 * table, slot 0 is the root and slot 1 is the bound username. Setting the view model or calling
 * invalidateAll raises a dirty bit and asks for a rebind. executeBindings then takes and clears
 * the bits under the lock and writes the account name. No field of the view model is observed, so
 * the text changes only after those two calls.
 */
package com.example.zstack.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.zstack.BR;
import com.example.zstack.MyViewModel;
import com.example.zstack.R;
import com.example.zstack.RingProgressView;
import com.example.zstack.Entity.User;

/**
 * Binds the dashboard: the root DrawerLayout is slot 0, the drawer's username (the logged-in
 * account's name) is the one bound view, slot 1, and the other views are found by their ids.
 */
public class FragmentIndexBindingImpl extends FragmentIndexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Each number must be unique and
        // below the 60 passed to mapBindings, or a view lands in the wrong constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_addVM, 2);
        sViewsWithIds.put(R.id.btn_connectus, 3);
        sViewsWithIds.put(R.id.btn_connectus1, 4);
        sViewsWithIds.put(R.id.btn_into_alarmmessage, 5);
        sViewsWithIds.put(R.id.btn_into_delete_virtualhost, 6);
        sViewsWithIds.put(R.id.btn_into_host, 7);
        sViewsWithIds.put(R.id.btn_into_operation, 8);
        sViewsWithIds.put(R.id.btn_into_virtualhost, 9);
        sViewsWithIds.put(R.id.btn_into_website, 10);
        sViewsWithIds.put(R.id.btn_into_website1, 11);
        sViewsWithIds.put(R.id.btn_logout, 12);
        sViewsWithIds.put(R.id.btn_logout1, 13);
        sViewsWithIds.put(R.id.btn_privacy, 14);
        sViewsWithIds.put(R.id.btn_privacy1, 15);
        sViewsWithIds.put(R.id.btn_update, 16);
        sViewsWithIds.put(R.id.btn_update1, 17);
        sViewsWithIds.put(R.id.constraintLayout, 18);
        sViewsWithIds.put(R.id.constraintLayout3, 19);
        sViewsWithIds.put(R.id.cpuload, 20);
        sViewsWithIds.put(R.id.guideline12, 21);
        sViewsWithIds.put(R.id.guideline14, 22);
        sViewsWithIds.put(R.id.guideline3, 23);
        sViewsWithIds.put(R.id.guideline4, 24);
        sViewsWithIds.put(R.id.guideline5, 25);
        sViewsWithIds.put(R.id.guideline6, 26);
        sViewsWithIds.put(R.id.guideline7, 27);
        sViewsWithIds.put(R.id.guideline8, 28);
        sViewsWithIds.put(R.id.guideline9, 29);
        sViewsWithIds.put(R.id.imageView11, 30);
        sViewsWithIds.put(R.id.imageView13, 31);
        sViewsWithIds.put(R.id.imageView14, 32);
        sViewsWithIds.put(R.id.imageView2, 33);
        sViewsWithIds.put(R.id.imageView3, 34);
        sViewsWithIds.put(R.id.imageView8, 35);
        sViewsWithIds.put(R.id.imageView9, 36);
        sViewsWithIds.put(R.id.linearLayout, 37);
        sViewsWithIds.put(R.id.linearLayout2, 38);
        sViewsWithIds.put(R.id.memoryload, 39);
        sViewsWithIds.put(R.id.primarystorageload, 40);
        sViewsWithIds.put(R.id.progressBar, 41);
        sViewsWithIds.put(R.id.progressBar2, 42);
        sViewsWithIds.put(R.id.progressBar3, 43);
        sViewsWithIds.put(R.id.progressBar5, 44);
        sViewsWithIds.put(R.id.right_contain, 45);
        sViewsWithIds.put(R.id.rl_right, 46);
        sViewsWithIds.put(R.id.spinner, 47);
        sViewsWithIds.put(R.id.textView, 48);
        sViewsWithIds.put(R.id.textView10, 49);
        sViewsWithIds.put(R.id.textView11, 50);
        sViewsWithIds.put(R.id.textView12, 51);
        sViewsWithIds.put(R.id.textView13, 52);
        sViewsWithIds.put(R.id.textView14, 53);
        sViewsWithIds.put(R.id.textView15, 54);
        sViewsWithIds.put(R.id.textView16, 55);
        sViewsWithIds.put(R.id.textView17, 56);
        sViewsWithIds.put(R.id.textView18, 57);
        sViewsWithIds.put(R.id.textView19, 58);
        sViewsWithIds.put(R.id.textView4, 59);
    }

    public FragmentIndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 60 is one slot for the root, one for username and 58 for the ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private FragmentIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of FragmentIndexBinding's constructor, not slot
        // order. The DrawerLayout from slot 0 sits between cpuload and the first guideline, and
        // username from slot 1 comes last. The 0 is the count of observed local fields, which is
        // why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0,
            (Button) bindings[2],
            (Button) bindings[3],
            (ImageView) bindings[4],
            (Button) bindings[5],
            (ImageView) bindings[6],
            (ImageView) bindings[7],
            (Button) bindings[8],
            (ImageView) bindings[9],
            (Button) bindings[10],
            (ImageView) bindings[11],
            (Button) bindings[12],
            (ImageView) bindings[13],
            (Button) bindings[14],
            (ImageView) bindings[15],
            (Button) bindings[16],
            (ImageView) bindings[17],
            (ConstraintLayout) bindings[18],
            (ConstraintLayout) bindings[19],
            (RingProgressView) bindings[20],
            (DrawerLayout) bindings[0],
            (Guideline) bindings[21],
            (Guideline) bindings[22],
            (Guideline) bindings[23],
            (Guideline) bindings[24],
            (Guideline) bindings[25],
            (Guideline) bindings[26],
            (Guideline) bindings[27],
            (Guideline) bindings[28],
            (Guideline) bindings[29],
            (ImageView) bindings[30],
            (ImageView) bindings[31],
            (ImageView) bindings[32],
            (ImageView) bindings[33],
            (ImageView) bindings[34],
            (ImageView) bindings[35],
            (ImageView) bindings[36],
            (LinearLayout) bindings[37],
            (LinearLayout) bindings[38],
            (RingProgressView) bindings[39],
            (RingProgressView) bindings[40],
            (ProgressBar) bindings[41],
            (ProgressBar) bindings[42],
            (ProgressBar) bindings[43],
            (ProgressBar) bindings[44],
            (LinearLayout) bindings[45],
            (RelativeLayout) bindings[46],
            (Spinner) bindings[47],
            (TextView) bindings[48],
            (TextView) bindings[49],
            (TextView) bindings[50],
            (TextView) bindings[51],
            (TextView) bindings[52],
            (TextView) bindings[53],
            (TextView) bindings[54],
            (TextView) bindings[55],
            (TextView) bindings[56],
            (TextView) bindings[57],
            (TextView) bindings[58],
            (TextView) bindings[59],
            (TextView) bindings[1]);
        // Clears the tags the layout put on the two bound views, now that mapBindings has used
        // them to find their slots. setRootTag then records this binding on the root.
        this.drawer.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first rebind writes the username even if setViewmodel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone still passes the 0x3 test in executeBindings,
                // so in effect a pending 0x1 is not lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewmodel (2) is known; any other id returns false and changes nothing.
        if (BR.viewmodel == variableId) {
            setViewmodel((MyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable MyViewModel Viewmodel) {
        // Stored before the flag is raised, so a rebind that sees 0x1 also reads the new view
        // model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells the binding's listeners that viewmodel changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered with this binding, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock. A set that arrives during
            // the rebind therefore raises a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyViewModel viewmodel = mViewmodel;
        String accountName = null;
        // Either bit counts. A null view model or a null loginuser leaves accountName null, which
        // the adapter shows as empty text. Example: after construction and setViewmodel the flags
        // are 0x3, and one pass writes getName.
        if ((dirtyFlags & 0x3L) != 0) {
            User loginuser = viewmodel != null ? viewmodel.getLoginuser() : null;
            if (loginuser != null) {
                accountName = loginuser.getName();
            }
            TextViewBindingAdapter.setText(this.username, accountName);
        }
    }

    /**
     * 0x1: viewmodel set; 0x2: invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
