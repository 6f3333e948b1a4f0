/*
 * Fills a screen of up to four host cards (name, CPU, state, RAM, IP) and a current-page label
 * from a MyViewModel, reading hosts through getVirtualHost(0) to getVirtualHost(3) and the page
 * through getCurrentPage(). The constructor maps the layout's 45 views into the superclass fields,
 * clears their lookup tags and calls invalidateAll. After that, setViewmodel and invalidateAll set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings then takes and
 * clears those bits, reads the view model once, formats every text from string resources and
 * pushes text and visibility to the views. A card is shown only when its host has a non-empty
 * uuid, and setView stores its argument without scheduling any rebind.
 */
package com.example.zstack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.zstack.R;

public class FragmentDeletedvirtualhostBindingImpl extends FragmentDeletedvirtualhostBinding  {

    /**
     * Set to null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings finds them by id and stores
     * each in the slot given here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 26 to 44 of the bindings array; slots 0 to 25 hold the views that
        // carry binding expressions and are found by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.previouspage3, 26);
        sViewsWithIds.put(R.id.nextpage3, 27);
        sViewsWithIds.put(R.id.imageView17, 28);
        sViewsWithIds.put(R.id.imageButton3, 29);
        sViewsWithIds.put(R.id.imageView14, 30);
        sViewsWithIds.put(R.id.btn_back3, 31);
        sViewsWithIds.put(R.id.undo4, 32);
        sViewsWithIds.put(R.id.host4delete, 33);
        sViewsWithIds.put(R.id.undo3, 34);
        sViewsWithIds.put(R.id.host3delete, 35);
        sViewsWithIds.put(R.id.undo2, 36);
        sViewsWithIds.put(R.id.host2delete, 37);
        sViewsWithIds.put(R.id.undo1, 38);
        sViewsWithIds.put(R.id.host1delete, 39);
        sViewsWithIds.put(R.id.guideline10, 40);
        sViewsWithIds.put(R.id.guideline2, 41);
        sViewsWithIds.put(R.id.guideline3, 42);
        sViewsWithIds.put(R.id.guideline4, 43);
        sViewsWithIds.put(R.id.guideline, 44);
    }
    /**
     * Root FrameLayout of the layout, taken from slot 0; the superclass does not expose it as a
     * field.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and returns an array of 45 slots, 0 to 44, where
     * 44 is the highest index used in sViewsWithIds; the private constructor then unpacks it.
     */
    public FragmentDeletedvirtualhostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its widget type and passed in the exact order the superclass
     * constructor takes its parameters. A slot holding a different widget class throws
     * ClassCastException when the layout is bound. The 0 passed as local field count means no
     * observable objects are tracked, which is why onFieldChange never triggers a rebind.
     */
    private FragmentDeletedvirtualhostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[26]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[32]
            );
        // The tags were only needed so mapBindings could locate these views; clearing them leaves
        // getTag free for other code.
        this.constraintLayout.setTag(null);
        this.currentpage2.setTag(null);
        this.host1IP.setTag(null);
        this.host1RAM.setTag(null);
        this.host1name.setTag(null);
        this.host1state.setTag(null);
        this.host2.setTag(null);
        this.host2IP.setTag(null);
        this.host2RAM.setTag(null);
        this.host2name.setTag(null);
        this.host2state.setTag(null);
        this.host3.setTag(null);
        this.host3IP.setTag(null);
        this.host3RAM.setTag(null);
        this.host3name.setTag(null);
        this.host3state.setTag(null);
        this.host4.setTag(null);
        this.host4IP.setTag(null);
        this.host4RAM.setTag(null);
        this.host4name.setTag(null);
        this.host4state.setTag(null);
        this.hsot1CPU.setTag(null);
        this.hsot2CPU.setTag(null);
        this.hsot3CPU.setTag(null);
        this.hsot4CPU.setTag(null);
        // Slot 0 is the layout root; its tag is cleared for the same reason as the other tagged
        // views.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces a first full pass. If no view model has been set when it runs, every card is made
        // invisible and the page label is formatted with page 0.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it in, which drops a pending 0x2. That loses nothing because
     * executeBindings tests both bits together with mask 0x6. requestRebind schedules
     * executeBindings rather than running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from the moment a setter or invalidateAll sets a bit until executeBindings clears them.
     * The flags are read under the same lock the setters use.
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

    /**
     * Generic entry point by variable id: 1 goes to setView and 2 to setViewmodel. Any other id
     * returns false and changes nothing. An argument of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setView((android.view.View) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.example.zstack.MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    @Override
    public void setViewmodel(@Nullable com.example.zstack.MyViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes inside the view model reach the views only
     * through a later setViewmodel or invalidateAll call.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * One pass copies and clears the dirty bits, reads hosts 0 to 3 and the page number, formats
     * 21 strings, and derives four visibility values from uuid lengths. It writes all of them to
     * the views only when bit 0x2 or 0x4 was set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a setter called while this pass runs sets
        // a new bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentPageString = null;
        java.lang.String host1NameText = null;
        java.lang.String host1CpuText = null;
        java.lang.String host1StateText = null;
        java.lang.String host1RamText = null;
        java.lang.String host1IpText = null;
        java.lang.String host2NameText = null;
        java.lang.String host2CpuText = null;
        java.lang.String host2StateText = null;
        java.lang.String host2RamText = null;
        java.lang.String host2IpText = null;
        java.lang.String host3NameText = null;
        java.lang.String host3CpuText = null;
        java.lang.String host3StateText = null;
        java.lang.String host3RamText = null;
        java.lang.String host3IpText = null;
        java.lang.String host4NameText = null;
        java.lang.String host4CpuText = null;
        java.lang.String host4StateText = null;
        java.lang.String host4RamText = null;
        java.lang.String host4IpText = null;
        int host1Visibility = 0;
        int host2Visibility = 0;
        int host3Visibility = 0;
        int host4Visibility = 0;
        // A local copy keeps one view model for the whole pass, even if setViewmodel replaces the
        // field meanwhile.
        com.example.zstack.MyViewModel viewmodel = mViewmodel;

        // Mask 0x6 covers 0x2 (view model replaced) and 0x4 (full invalidation); with neither set,
        // nothing is computed or written.
        if ((dirtyFlags & 0x6L) != 0) {
                com.example.zstack.Entity.VirtualHost viewmodelGetVirtualHost0 = null;
                com.example.zstack.Entity.VirtualHost viewmodelGetVirtualHost1 = null;
                com.example.zstack.Entity.VirtualHost viewmodelGetVirtualHost2 = null;
                com.example.zstack.Entity.VirtualHost viewmodelGetVirtualHost3 = null;
                // Stays 0 when the view model is null, so the page label still gets a number.
                int currentpage = 0;

                // Index 0 feeds card host1, whose container is the constraintLayout field; indices
                // 1, 2 and 3 feed host2, host3 and host4. A null host leaves that card's values at
                // null and 0.0.
                if (viewmodel != null) {
                    // read viewmodel.getVirtualHost(3)
                    viewmodelGetVirtualHost3 = viewmodel.getVirtualHost(3);
                    // read viewmodel.getVirtualHost(2)
                    viewmodelGetVirtualHost2 = viewmodel.getVirtualHost(2);
                    // read viewmodel.getVirtualHost(1)
                    viewmodelGetVirtualHost1 = viewmodel.getVirtualHost(1);
                    // read viewmodel.getCurrentPage()
                    currentpage = viewmodel.getCurrentPage();
                    // read viewmodel.getVirtualHost(0)
                    viewmodelGetVirtualHost0 = viewmodel.getVirtualHost(0);
                }

                // Values for index 3 keep their null and 0.0 defaults when that host is missing,
                // so the resource formatting below still has arguments.
                java.lang.String hostName4 = null;
                java.lang.String hostCpuNum4 = null;
                java.lang.String hostState4 = null;
                double hostMemorySize4 = 0.0;
                java.lang.String hostIp4 = null;
                java.lang.String hostUuid4 = null;
                if (viewmodelGetVirtualHost3 != null) {
                    // read viewmodel.getVirtualHost(3).name
                    hostName4 = viewmodelGetVirtualHost3.getName();
                    // read viewmodel.getVirtualHost(3).cpuNum
                    hostCpuNum4 = viewmodelGetVirtualHost3.getCpuNum();
                    // read viewmodel.getVirtualHost(3).state
                    hostState4 = viewmodelGetVirtualHost3.getState();
                    // read viewmodel.getVirtualHost(3).getMemorySize()
                    hostMemorySize4 = viewmodelGetVirtualHost3.getMemorySize();
                    // read viewmodel.getVirtualHost(3).ip
                    hostIp4 = viewmodelGetVirtualHost3.getIp();
                    // read viewmodel.getVirtualHost(3).uuid
                    hostUuid4 = viewmodelGetVirtualHost3.getUuid();
                }
                // Values for index 2, shown on the host3 card.
                java.lang.String hostName3 = null;
                java.lang.String hostUuid3 = null;
                java.lang.String hostIp3 = null;
                double hostMemorySize3 = 0.0;
                java.lang.String hostState3 = null;
                java.lang.String hostCpuNum3 = null;
                if (viewmodelGetVirtualHost2 != null) {
                    // read viewmodel.getVirtualHost(2).name
                    hostName3 = viewmodelGetVirtualHost2.getName();
                    // read viewmodel.getVirtualHost(2).uuid
                    hostUuid3 = viewmodelGetVirtualHost2.getUuid();
                    // read viewmodel.getVirtualHost(2).ip
                    hostIp3 = viewmodelGetVirtualHost2.getIp();
                    // read viewmodel.getVirtualHost(2).getMemorySize()
                    hostMemorySize3 = viewmodelGetVirtualHost2.getMemorySize();
                    // read viewmodel.getVirtualHost(2).state
                    hostState3 = viewmodelGetVirtualHost2.getState();
                    // read viewmodel.getVirtualHost(2).cpuNum
                    hostCpuNum3 = viewmodelGetVirtualHost2.getCpuNum();
                }
                // Values for index 1, shown on the host2 card.
                java.lang.String hostName2 = null;
                java.lang.String hostUuid2 = null;
                java.lang.String hostIp2 = null;
                java.lang.String hostCpuNum2 = null;
                java.lang.String hostState2 = null;
                double hostMemorySize2 = 0.0;
                if (viewmodelGetVirtualHost1 != null) {
                    // read viewmodel.getVirtualHost(1).name
                    hostName2 = viewmodelGetVirtualHost1.getName();
                    // read viewmodel.getVirtualHost(1).uuid
                    hostUuid2 = viewmodelGetVirtualHost1.getUuid();
                    // read viewmodel.getVirtualHost(1).ip
                    hostIp2 = viewmodelGetVirtualHost1.getIp();
                    // read viewmodel.getVirtualHost(1).cpuNum
                    hostCpuNum2 = viewmodelGetVirtualHost1.getCpuNum();
                    // read viewmodel.getVirtualHost(1).state
                    hostState2 = viewmodelGetVirtualHost1.getState();
                    // read viewmodel.getVirtualHost(1).getMemorySize()
                    hostMemorySize2 = viewmodelGetVirtualHost1.getMemorySize();
                }
            // read com.example.zstack.R.string.currentpage
            currentPageString = this.currentpage2.getResources().getString(R.string.currentpage, currentpage);

                // Values for index 0, shown on the host1 card.
                java.lang.String hostState1 = null;
                java.lang.String hostName1 = null;
                java.lang.String hostCpuNum1 = null;
                java.lang.String hostIp1 = null;
                java.lang.String hostUuid1 = null;
                double hostMemorySize1 = 0.0;
                if (viewmodelGetVirtualHost0 != null) {
                    // read viewmodel.getVirtualHost(0).state
                    hostState1 = viewmodelGetVirtualHost0.getState();
                    // read viewmodel.getVirtualHost(0).name
                    hostName1 = viewmodelGetVirtualHost0.getName();
                    // read viewmodel.getVirtualHost(0).cpuNum
                    hostCpuNum1 = viewmodelGetVirtualHost0.getCpuNum();
                    // read viewmodel.getVirtualHost(0).ip
                    hostIp1 = viewmodelGetVirtualHost0.getIp();
                    // read viewmodel.getVirtualHost(0).uuid
                    hostUuid1 = viewmodelGetVirtualHost0.getUuid();
                    // read viewmodel.getVirtualHost(0).getMemorySize()
                    hostMemorySize1 = viewmodelGetVirtualHost0.getMemorySize();
                }
            // read com.example.zstack.R.string.hostname
            host4NameText = this.host4name.getResources().getString(R.string.hostname, hostName4);
            // read com.example.zstack.R.string.hostCPU
            host4CpuText = this.hsot4CPU.getResources().getString(R.string.hostCPU, hostCpuNum4);
            // read com.example.zstack.R.string.hostState
            host4StateText = this.host4state.getResources().getString(R.string.hostState, hostState4);
            // read com.example.zstack.R.string.hostRAM
            host4RamText = this.host4RAM.getResources().getString(R.string.hostRAM, hostMemorySize4);
            // read com.example.zstack.R.string.hostIP
            host4IpText = this.host4IP.getResources().getString(R.string.hostIP, hostIp4);
            // read com.example.zstack.R.string.hostname
            host3NameText = this.host3name.getResources().getString(R.string.hostname, hostName3);
            // read com.example.zstack.R.string.hostIP
            host3IpText = this.host3IP.getResources().getString(R.string.hostIP, hostIp3);
            // read com.example.zstack.R.string.hostRAM
            host3RamText = this.host3RAM.getResources().getString(R.string.hostRAM, hostMemorySize3);
            // read com.example.zstack.R.string.hostState
            host3StateText = this.host3state.getResources().getString(R.string.hostState, hostState3);
            // read com.example.zstack.R.string.hostCPU
            host3CpuText = this.hsot3CPU.getResources().getString(R.string.hostCPU, hostCpuNum3);
            // read com.example.zstack.R.string.hostname
            host2NameText = this.host2name.getResources().getString(R.string.hostname, hostName2);
            // read com.example.zstack.R.string.hostIP
            host2IpText = this.host2IP.getResources().getString(R.string.hostIP, hostIp2);
            // read com.example.zstack.R.string.hostCPU
            host2CpuText = this.hsot2CPU.getResources().getString(R.string.hostCPU, hostCpuNum2);
            // read com.example.zstack.R.string.hostState
            host2StateText = this.host2state.getResources().getString(R.string.hostState, hostState2);
            // read com.example.zstack.R.string.hostRAM
            host2RamText = this.host2RAM.getResources().getString(R.string.hostRAM, hostMemorySize2);
            // read com.example.zstack.R.string.hostState
            host1StateText = this.host1state.getResources().getString(R.string.hostState, hostState1);
            // read com.example.zstack.R.string.hostname
            host1NameText = this.host1name.getResources().getString(R.string.hostname, hostName1);
            // read com.example.zstack.R.string.hostCPU
            host1CpuText = this.hsot1CPU.getResources().getString(R.string.hostCPU, hostCpuNum1);
            // read com.example.zstack.R.string.hostIP
            host1IpText = this.host1IP.getResources().getString(R.string.hostIP, hostIp1);
            // read com.example.zstack.R.string.hostRAM
            host1RamText = this.host1RAM.getResources().getString(R.string.hostRAM, hostMemorySize1);

            // read hostUuid.length()
            int hostUuidLength4 = hostUuid4 != null ? hostUuid4.length() : 0;
            // A null uuid counts as length 0, the same as an empty string, so both hide the card.
            int hostUuidLength3 = hostUuid3 != null ? hostUuid3.length() : 0;
            int hostUuidLength2 = hostUuid2 != null ? hostUuid2.length() : 0;
            int hostUuidLength1 = hostUuid1 != null ? hostUuid1.length() : 0;

            // These bits record in the local copy which visibility branch each host took: 0x40 or
            // 0x20 for index 3, 0x400 or 0x200 for index 2, 0x100 or 0x80 for index 1, and 0x10 or
            // 0x8 for index 0. mDirtyFlags itself is not changed.
            if((dirtyFlags & 0x6L) != 0) {
                if(hostUuidLength4 > 0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hostUuidLength3 > 0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hostUuidLength2 > 0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hostUuidLength1 > 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (hostUuid.length() > 0) ? View.VISIBLE : View.INVISIBLE
                host4Visibility = ((hostUuidLength4) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                // Example: uuid "a1" has length 2, so the card is VISIBLE; uuid "" or null gives
                // 0, so it is INVISIBLE. INVISIBLE keeps the card's space in the layout, so the
                // other cards do not move. The text of a hidden card is still formatted from its
                // null values.
                host3Visibility = ((hostUuidLength3) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                host2Visibility = ((hostUuidLength2) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                host1Visibility = ((hostUuidLength1) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        // Uses the same mask as the computation, so views are written only in a pass that produced
        // fresh values.
        if ((dirtyFlags & 0x6L) != 0) {
            // constraintLayout is the container of the first card, so it receives the visibility
            // derived from index 0.
            this.constraintLayout.setVisibility(host1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentpage2, currentPageString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host1IP, host1IpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host1RAM, host1RamText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host1name, host1NameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host1state, host1StateText);
            this.host2.setVisibility(host2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host2IP, host2IpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host2RAM, host2RamText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host2name, host2NameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host2state, host2StateText);
            this.host3.setVisibility(host3Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host3IP, host3IpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host3RAM, host3RamText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host3name, host3NameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host3state, host3StateText);
            this.host4.setVisibility(host4Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host4IP, host4IpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host4RAM, host4RamText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host4name, host4NameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host4state, host4StateText);
            // The CPU text views keep their hsot spelling; they receive the strings formatted from
            // each host's cpuNum.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hsot1CPU, host1CpuText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hsot2CPU, host2CpuText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hsot3CPU, host3CpuText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hsot4CPU, host4CpuText);
        }
    }
    /**
     * Bit 0x2 marks a replaced view model and 0x4 a full invalidation, and every access is guarded
     * by synchronized(this). The field starts with all bits set, but the constructor's
     * invalidateAll replaces that with 0x4 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
