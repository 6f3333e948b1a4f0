/*
 * Binds a view model's page of up to four hosts to a fixed screen of four host panels and a
 * page-number label. The public constructor collects the layout's views into one array. The
 * private constructor hands them to the superclass and then calls invalidateAll, which schedules
 * the first pass. setViewmodel and invalidateAll record what changed in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those flags, reads
 * hosts 0 to 3 and the current page from the view model, formats each value with a string
 * resource, and writes the texts and panel visibilities to the views.
 */
package com.example.zstack.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.zstack.Entity.Host;
import com.example.zstack.MyViewModel;
import com.example.zstack.R;

/**
 * Supplies the view lookup and binding logic for FragmentHostBinding, whose fields host1 through
 * host4, their text views and textView2 are the targets written here.
 */
public class FragmentHostBindingImpl extends FragmentHostBinding {

    /**
     * No included layouts, so mapBindings creates no child bindings and hasPendingBindings has
     * only this binding's own flags to check.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id and stored at the given index of the 41-slot
        // array that mapBindings fills. Slots 0 to 25 hold the views found through their layout
        // tags, which are the ones the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 26);
        sViewsWithIds.put(R.id.guideline2, 27);
        sViewsWithIds.put(R.id.guideline3, 28);
        sViewsWithIds.put(R.id.guideline4, 29);
        sViewsWithIds.put(R.id.guideline5, 30);
        sViewsWithIds.put(R.id.imageView4, 31);
        sViewsWithIds.put(R.id.imageView6, 32);
        sViewsWithIds.put(R.id.imageView7, 33);
        sViewsWithIds.put(R.id.btn_backtoIndex, 34);
        sViewsWithIds.put(R.id.imageView5, 35);
        sViewsWithIds.put(R.id.imageViewv, 36);
        sViewsWithIds.put(R.id.imageViewy, 37);
        sViewsWithIds.put(R.id.imageView, 38);
        sViewsWithIds.put(R.id.previouspage, 39);
        sViewsWithIds.put(R.id.nextpage, 40);
    }
    /**
     * Layout root at slot 0, kept here because the superclass constructor has no parameter for it.
     */
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * mapBindings walks the root hierarchy once and returns an array of size 41, indices 0 to 40,
     * that the private constructor unpacks by fixed index.
     */
    public FragmentHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Each array index must match the superclass parameter it is cast to, or the cast fails at run
     * time. The local field count of 0 means no observable fields are watched, which is why
     * onFieldChange has nothing to handle.
     */
    private FragmentHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[34]
            , (Guideline) bindings[26]
            , (Guideline) bindings[27]
            , (Guideline) bindings[28]
            , (Guideline) bindings[29]
            , (Guideline) bindings[30]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[24]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[23]
            , (ImageView) bindings[38]
            , (ImageView) bindings[31]
            , (ImageView) bindings[35]
            , (ImageView) bindings[32]
            , (ImageView) bindings[33]
            , (ImageView) bindings[36]
            , (ImageView) bindings[37]
            , (Button) bindings[40]
            , (Button) bindings[39]
            , (TextView) bindings[25]
            );
        // These views were located through their layout tags; once they are held in fields, the
        // tags are cleared.
        this.host1.setTag(null);
        this.host1IP.setTag(null);
        this.host1availableMemoryCapacity.setTag(null);
        this.host1name.setTag(null);
        this.host1state.setTag(null);
        this.host2.setTag(null);
        this.host2IP.setTag(null);
        this.host2availableMemoryCapacity.setTag(null);
        this.host2name.setTag(null);
        this.host2state.setTag(null);
        this.host3.setTag(null);
        this.host3IP.setTag(null);
        this.host3availableMemoryCapacity.setTag(null);
        this.host3name.setTag(null);
        this.host3state.setTag(null);
        this.host4.setTag(null);
        this.host4IP.setTag(null);
        this.host4availableMemoryCapacity.setTag(null);
        this.host4name.setTag(null);
        this.host4state.setTag(null);
        this.hsot1Status.setTag(null);
        this.hsot2Status.setTag(null);
        this.hsot3Status.setTag(null);
        this.hsot4Status.setTag(null);
        // The root is taken from slot 0, the same array used for every other view, before its tag
        // is cleared like the others.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        // Attaches this binding to the root so that a later lookup by view can return this same
        // instance.
        setRootTag(root);
        // Runs last, after every field is set, because it schedules executeBindings, which reads
        // those fields.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the single bit 0x4 rather than adding to them. That bit alone
     * passes the 0x6 test in executeBindings, so every view is rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The request is made outside the synchronized block, so the lock is held only while the
        // flags change.
        requestRebind();
    }

    /**
     * True while any dirty bit is still set. With no included layouts, there are no child bindings
     * to ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 1 = view, 2 = viewmodel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1 and 2 are accepted; any other id returns false, so the caller can tell that this
        // layout has no such variable.
        boolean variableSet = true;
        if (1 == variableId) {
            setView((View) variable);
        }
        else if (2 == variableId) {
            setViewmodel((MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view without setting a dirty bit or requesting a rebind, and executeBindings
     * never reads mView, so a new value changes nothing on screen.
     */
    @Override
    public void setView(@Nullable View View) {
        this.mView = View;
    }
    /**
     * Sets bit 0x2 under the same lock that executeBindings uses to take and clear the flags, so
     * the change is either picked up by the pass already under way or left for the next one.
     * Observers are then told that property 2 changed, and a rebind is scheduled.
     */
    @Override
    public void setViewmodel(@Nullable MyViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always false: with no observable fields registered there is no change to react to, so no
     * rebind is ever triggered from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Formats and writes every bound view in one pass, but only when bit 0x2 or 0x4 is pending.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setViewmodel call that arrives during
        // the pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyViewModel viewmodel = mViewmodel;
        String host1NameText = null;
        String host1StatusText = null;
        String host1StateText = null;
        String host1MemoryText = null;
        String host1IpText = null;
        int host1Visibility = 0;
        String host2NameText = null;
        String host2StatusText = null;
        String host2StateText = null;
        String host2MemoryText = null;
        String host2IpText = null;
        int host2Visibility = 0;
        String host3NameText = null;
        String host3StatusText = null;
        String host3StateText = null;
        String host3MemoryText = null;
        String host3IpText = null;
        int host3Visibility = 0;
        String host4NameText = null;
        String host4StatusText = null;
        String host4StateText = null;
        String host4MemoryText = null;
        String host4IpText = null;
        int host4Visibility = 0;
        String currentPageText = null;

        // 0x6 covers 0x2 from setViewmodel and 0x4 from invalidateAll. Either one recomputes
        // everything, because nothing finer is tracked.
        if ((dirtyFlags & 0x6L) != 0) {
            Host viewmodelGetHost0 = null;
            Host viewmodelGetHost1 = null;
            Host viewmodelGetHost2 = null;
            Host viewmodelGetHost3 = null;
            int hostcurrentPage = 0;
            // With a null view model, all four hosts stay null and the page stays 0, so every
            // panel is formatted from the defaults below and hidden.
            if (viewmodel != null) {
                viewmodelGetHost0 = viewmodel.getHost(0);
                viewmodelGetHost3 = viewmodel.getHost(3);
                hostcurrentPage = viewmodel.getHostcurrentPage();
                viewmodelGetHost2 = viewmodel.getHost(2);
                viewmodelGetHost1 = viewmodel.getHost(1);
            }

            // Defaults used when a slot has no host: null strings and 0.0 memory are still passed
            // to the format calls, so a slot's text is set whether or not it has a host.
            String name0 = null;
            String status0 = null;
            String state0 = null;
            double memory0 = 0.0;
            String ip0 = null;
            String uuid0 = null;
            if (viewmodelGetHost0 != null) {
                name0 = viewmodelGetHost0.getName();
                status0 = viewmodelGetHost0.getStatus();
                state0 = viewmodelGetHost0.getState();
                memory0 = viewmodelGetHost0.getAvailableMemoryCapacity();
                ip0 = viewmodelGetHost0.getManagementIp();
                uuid0 = viewmodelGetHost0.getUuid();
            }

            String state3 = null;
            double memory3 = 0.0;
            String ip3 = null;
            String uuid3 = null;
            String name3 = null;
            String status3 = null;
            if (viewmodelGetHost3 != null) {
                state3 = viewmodelGetHost3.getState();
                memory3 = viewmodelGetHost3.getAvailableMemoryCapacity();
                ip3 = viewmodelGetHost3.getManagementIp();
                uuid3 = viewmodelGetHost3.getUuid();
                name3 = viewmodelGetHost3.getName();
                status3 = viewmodelGetHost3.getStatus();
            }

            // The page number is passed as an int argument to the currentpage resource, so for
            // page 3 the label is that resource formatted with 3.
            currentPageText = textView2.getResources().getString(R.string.currentpage, hostcurrentPage);

            String status2 = null;
            String name2 = null;
            String state2 = null;
            String uuid2 = null;
            String ip2 = null;
            double memory2 = 0.0;
            if (viewmodelGetHost2 != null) {
                status2 = viewmodelGetHost2.getStatus();
                name2 = viewmodelGetHost2.getName();
                state2 = viewmodelGetHost2.getState();
                uuid2 = viewmodelGetHost2.getUuid();
                ip2 = viewmodelGetHost2.getManagementIp();
                memory2 = viewmodelGetHost2.getAvailableMemoryCapacity();
            }

            String status1 = null;
            String uuid1 = null;
            String name1 = null;
            String ip1 = null;
            String state1 = null;
            double memory1 = 0.0;
            if (viewmodelGetHost1 != null) {
                status1 = viewmodelGetHost1.getStatus();
                uuid1 = viewmodelGetHost1.getUuid();
                name1 = viewmodelGetHost1.getName();
                ip1 = viewmodelGetHost1.getManagementIp();
                state1 = viewmodelGetHost1.getState();
                memory1 = viewmodelGetHost1.getAvailableMemoryCapacity();
            }

            // The view-model index is one less than the panel number: host 0 feeds host1's views,
            // host 1 feeds host2's, host 2 feeds host3's and host 3 feeds host4's, including the
            // hsot1Status to hsot4Status views. The memory value is passed to its resource as a
            // boxed double.
            host1NameText = host1name.getResources().getString(R.string.hostname, name0);
            host1StatusText = hsot1Status.getResources().getString(R.string.hostStatus, status0);
            host1StateText = host1state.getResources().getString(R.string.hostState, state0);
            host1MemoryText = host1availableMemoryCapacity.getResources().getString(R.string.hostAvailableMemoryCapacity, memory0);
            host1IpText = host1IP.getResources().getString(R.string.hostIP, ip0);
            host4StateText = host4state.getResources().getString(R.string.hostState, state3);
            host4MemoryText = host4availableMemoryCapacity.getResources().getString(R.string.hostAvailableMemoryCapacity, memory3);
            host4IpText = host4IP.getResources().getString(R.string.hostIP, ip3);
            host4NameText = host4name.getResources().getString(R.string.hostname, name3);
            host4StatusText = hsot4Status.getResources().getString(R.string.hostStatus, status3);
            host3StatusText = hsot3Status.getResources().getString(R.string.hostStatus, status2);
            host3NameText = host3name.getResources().getString(R.string.hostname, name2);
            host3StateText = host3state.getResources().getString(R.string.hostState, state2);
            host3IpText = host3IP.getResources().getString(R.string.hostIP, ip2);
            host3MemoryText = host3availableMemoryCapacity.getResources().getString(R.string.hostAvailableMemoryCapacity, memory2);
            host2StatusText = hsot2Status.getResources().getString(R.string.hostStatus, status1);
            host2NameText = host2name.getResources().getString(R.string.hostname, name1);
            host2IpText = host2IP.getResources().getString(R.string.hostIP, ip1);
            host2StateText = host2state.getResources().getString(R.string.hostState, state1);
            host2MemoryText = host2availableMemoryCapacity.getResources().getString(R.string.hostAvailableMemoryCapacity, memory1);

            // A null uuid counts as length 0, so both a missing host and a host without a uuid
            // leave hasHost false.
            int uuid0Length = uuid0 != null ? uuid0.length() : 0;
            int uuid3Length = uuid3 != null ? uuid3.length() : 0;
            int uuid2Length = uuid2 != null ? uuid2.length() : 0;
            int uuid1Length = uuid1 != null ? uuid1.length() : 0;
            boolean hasHost0 = uuid0Length > 0;
            boolean hasHost3 = uuid3Length > 0;
            boolean hasHost2 = uuid2Length > 0;
            boolean hasHost1 = uuid1Length > 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(hasHost0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hasHost3) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hasHost2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hasHost1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // a host slot without a uuid is left empty on the page
            host1Visibility = hasHost0 ? View.VISIBLE : View.INVISIBLE;
            // Same index shift as the texts: the second panel follows hasHost1. For example, if
            // getHost(1) returns a host whose uuid has 36 characters, hasHost1 is true and host2
            // becomes VISIBLE; if it returns null, host2 becomes INVISIBLE.
            host2Visibility = hasHost1 ? View.VISIBLE : View.INVISIBLE;
            host4Visibility = hasHost3 ? View.VISIBLE : View.INVISIBLE;
            host3Visibility = hasHost2 ? View.VISIBLE : View.INVISIBLE;
        }

        // The same 0x6 test guards the writes, so views are touched only in a pass that also
        // computed new values; otherwise the defaults above would blank them.
        if ((dirtyFlags & 0x6L) != 0) {
            // INVISIBLE keeps a hidden panel's space in the layout, so the other panels do not
            // shift when a page has fewer than four hosts.
            this.host1.setVisibility(host1Visibility);
            TextViewBindingAdapter.setText(this.host1IP, host1IpText);
            TextViewBindingAdapter.setText(this.host1availableMemoryCapacity, host1MemoryText);
            TextViewBindingAdapter.setText(this.host1name, host1NameText);
            TextViewBindingAdapter.setText(this.host1state, host1StateText);
            this.host2.setVisibility(host2Visibility);
            TextViewBindingAdapter.setText(this.host2IP, host2IpText);
            TextViewBindingAdapter.setText(this.host2availableMemoryCapacity, host2MemoryText);
            TextViewBindingAdapter.setText(this.host2name, host2NameText);
            TextViewBindingAdapter.setText(this.host2state, host2StateText);
            this.host3.setVisibility(host3Visibility);
            TextViewBindingAdapter.setText(this.host3IP, host3IpText);
            TextViewBindingAdapter.setText(this.host3availableMemoryCapacity, host3MemoryText);
            TextViewBindingAdapter.setText(this.host3name, host3NameText);
            TextViewBindingAdapter.setText(this.host3state, host3StateText);
            this.host4.setVisibility(host4Visibility);
            TextViewBindingAdapter.setText(this.host4IP, host4IpText);
            TextViewBindingAdapter.setText(this.host4availableMemoryCapacity, host4MemoryText);
            TextViewBindingAdapter.setText(this.host4name, host4NameText);
            TextViewBindingAdapter.setText(this.host4state, host4StateText);
            // The status views are written after the other four fields of each panel, using the
            // same index shift.
            TextViewBindingAdapter.setText(this.hsot1Status, host1StatusText);
            TextViewBindingAdapter.setText(this.hsot2Status, host2StatusText);
            TextViewBindingAdapter.setText(this.hsot3Status, host3StatusText);
            TextViewBindingAdapter.setText(this.hsot4Status, host4StatusText);
            // Writes the page label computed from getHostcurrentPage.
            TextViewBindingAdapter.setText(this.textView2, currentPageText);
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x4, and
     * all later reads and writes happen under the object lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
