/*
 * Binds a fragment layout that shows a page of up to four virtual host cards to a MyViewModel. The
 * constructor collects the layout's 55 views into slots, hands them to the superclass and marks
 * everything dirty. setViewmodel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, reads the view model once, and writes
 * formatted text, switch states and card visibility into the views. Card k shows getVirtualHost(k
 * - 1), and a card is visible only while that host's uuid is non-null and non-empty; nothing
 * inside the view model is observed, so new data reaches the screen only through setViewmodel or
 * invalidateAll.
 */
package com.example.zstack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.zstack.R;

/**
 * Keeps the one root view the superclass takes no parameter for, and implements the variable
 * setters and the binding pass; the widget fields it writes, such as host1name and hsot1CPU, are
 * declared outside this class and filled through the super call.
 */
public class FragmentVirtualHostBindingImpl extends FragmentVirtualHostBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing extra to
     * expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that carries no binding expression to its slot in the bindings array;
     * these fill slots 30 to 54, after the tagged slots 0 to 29.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 30);
        sViewsWithIds.put(R.id.guideline6, 31);
        sViewsWithIds.put(R.id.guideline2, 32);
        sViewsWithIds.put(R.id.guideline3, 33);
        sViewsWithIds.put(R.id.guideline4, 34);
        sViewsWithIds.put(R.id.guideline5, 35);
        sViewsWithIds.put(R.id.imageView2, 36);
        sViewsWithIds.put(R.id.imageView, 37);
        sViewsWithIds.put(R.id.imageView3, 38);
        sViewsWithIds.put(R.id.btn_back, 39);
        sViewsWithIds.put(R.id.host1delete, 40);
        sViewsWithIds.put(R.id.imageView5, 41);
        sViewsWithIds.put(R.id.host2delete, 42);
        sViewsWithIds.put(R.id.imageViewc, 43);
        sViewsWithIds.put(R.id.host3delete, 44);
        sViewsWithIds.put(R.id.imageViewq, 45);
        sViewsWithIds.put(R.id.host4delete, 46);
        sViewsWithIds.put(R.id.imageViewf, 47);
        sViewsWithIds.put(R.id.previouspage, 48);
        sViewsWithIds.put(R.id.nextpage, 49);
        sViewsWithIds.put(R.id.btn_addVM, 50);
        sViewsWithIds.put(R.id.spinner7, 51);
        sViewsWithIds.put(R.id.editText2, 52);
        sViewsWithIds.put(R.id.imageButton, 53);
        sViewsWithIds.put(R.id.imageButton2, 54);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Public entry point: mapBindings walks root and fills an array of 55 slots, indices 0 to 54,
     * which must be large enough for the highest slot listed in sViewsWithIds.
     */
    public FragmentVirtualHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 55 and the slot numbers in sViewsWithIds have to stay in step; a slot number of
        // 55 or more would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type while passing it to the superclass in that parameter
     * order, so a slot holding a view of another type throws ClassCastException here.
     */
    private FragmentVirtualHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 after root is the number of observed local fields, which matches onFieldChange
        // handling none.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[50]
            , (android.widget.Button) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[52]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Switch) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Switch) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Switch) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Switch) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageButton) bindings[53]
            , (android.widget.ImageButton) bindings[54]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.Button) bindings[49]
            , (android.widget.Button) bindings[48]
            , (android.widget.Spinner) bindings[51]
            );
        // Clears the tags on the 29 views in slots 1 to 29, now that mapBindings has placed each
        // one in its slot.
        this.constraintLayout.setTag(null);
        this.currentpage.setTag(null);
        this.host1IP.setTag(null);
        this.host1RAM.setTag(null);
        this.host1name.setTag(null);
        this.host1state.setTag(null);
        this.host1switch.setTag(null);
        this.host2.setTag(null);
        this.host2IP.setTag(null);
        this.host2RAM.setTag(null);
        this.host2name.setTag(null);
        this.host2state.setTag(null);
        this.host2switch.setTag(null);
        this.host3.setTag(null);
        this.host3IP.setTag(null);
        this.host3RAM.setTag(null);
        this.host3name.setTag(null);
        this.host3state.setTag(null);
        this.host3switch.setTag(null);
        this.host4.setTag(null);
        this.host4IP.setTag(null);
        this.host4RAM.setTag(null);
        this.host4name.setTag(null);
        this.host4state.setTag(null);
        this.host4switch.setTag(null);
        this.hsot1CPU.setTag(null);
        this.hsot2CPU.setTag(null);
        this.hsot3CPU.setTag(null);
        this.hsot4CPU.setTag(null);
        // Slot 0 is the outer FrameLayout; it is kept here because the superclass takes no
        // parameter for it, and its tag is cleared like the others.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to root so it can be looked up from that view later.
        setRootTag(root);
        // Field initialization has already set mDirtyFlags to all ones by this point;
        // invalidateAll replaces that with 0x4 and schedules the first pass, which fills every
        // view even if no view model is ever set.
        invalidateAll();
    }

    /**
     * Marks the whole layout dirty with bit 0x4 and asks for a rebind. The assignment replaces the
     * flags instead of ORing, so a pending 0x2 is dropped; the outcome is the same, because either
     * bit leads to the same full pass.
     */
    @Override
    public void invalidateAll() {
        // Locks on this because setViewmodel, hasPendingBindings and executeBindings touch
        // mDirtyFlags under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several calls in a
        // row share one pass.
        requestRebind();
    }

    /**
     * True whenever any dirty bit is still set, that is, between a setViewmodel or invalidateAll
     * call and the pass that clears the flags.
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
     * Routes a generic variable by its numeric id: 1 goes to setView and 2 to setViewmodel. Both
     * cast the object, so a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setView((View) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.example.zstack.MyViewModel) variable);
        }
        else {
            // Any other id is ignored and reported as false, so the caller can tell this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view: it sets no dirty bit and requests no rebind, and executeBindings never
     * reads mView, so calling it alone leaves the screen as it is.
     */
    @Override
    public void setView(@Nullable View View) {
        this.mView = View;
    }

    /**
     * Stores the new view model, sets dirty bit 0x2 so the next pass rebuilds every host card,
     * notifies listeners of property id 2 (the id setVariable uses for the view model), and
     * schedules that pass. Null is accepted, and the next pass then shows the default values.
     */
    @Override
    public void setViewmodel(@Nullable com.example.zstack.MyViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // The bit is set before requestRebind, so the pass that the request leads to is sure
            // to see it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always false: no observable field is registered with this binding, so no change inside the
     * view model or its hosts makes it rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * One pass: snapshot the flags, read the view model, derive strings and visibilities, then
     * write them all to the views. All work is skipped unless 0x2 or 0x4 was set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setViewmodel that arrives during the
        // pass sets fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at a default (0, 0.0, false or null) and keeps it when the view model
        // or the matching host is null; those defaults still flow into the formatting and into the
        // views below.
        int viewmodelCurrentPage = 0;
        double viewmodelVirtualHost3MemorySize = 0.0;
        boolean viewmodelVirtualHost1Switchstate = false;
        double viewmodelVirtualHost2MemorySize = 0.0;
        java.lang.String viewmodelVirtualHost0CpuNum = null;
        boolean viewmodelVirtualHost3Switchstate = false;
        java.lang.String viewmodelVirtualHost1Ip = null;
        java.lang.String viewmodelVirtualHost1CpuNum = null;
        boolean viewmodelVirtualHost0Switchstate = false;
        com.example.zstack.Entity.VirtualHost viewmodelVirtualHost0 = null;
        double viewmodelVirtualHost0MemorySize = 0.0;
        java.lang.String viewmodelVirtualHost2State = null;
        java.lang.String viewmodelVirtualHost2Name = null;
        java.lang.String viewmodelVirtualHost0State = null;
        // The field is read once into a local, so the whole pass uses one instance even if
        // setViewmodel runs meanwhile.
        com.example.zstack.MyViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelVirtualHost1State = null;
        com.example.zstack.Entity.VirtualHost viewmodelVirtualHost1 = null;
        java.lang.String viewmodelVirtualHost3CpuNum = null;
        java.lang.String viewmodelVirtualHost3State = null;
        java.lang.String viewmodelVirtualHost2CpuNum = null;
        java.lang.String viewmodelVirtualHost0Name = null;
        java.lang.String viewmodelVirtualHost3Ip = null;
        com.example.zstack.Entity.VirtualHost viewmodelVirtualHost2 = null;
        com.example.zstack.Entity.VirtualHost viewmodelVirtualHost3 = null;
        java.lang.String viewmodelVirtualHost0Ip = null;
        java.lang.String viewmodelVirtualHost1Name = null;
        double viewmodelVirtualHost1MemorySize = 0.0;
        java.lang.String viewmodelVirtualHost3Name = null;
        java.lang.String viewmodelVirtualHost3Uuid = null;
        java.lang.String viewmodelVirtualHost2Ip = null;
        boolean viewmodelVirtualHost2Switchstate = false;
        java.lang.String viewmodelVirtualHost0Uuid = null;
        java.lang.String viewmodelVirtualHost1Uuid = null;
        java.lang.String viewmodelVirtualHost2Uuid = null;
        java.lang.String currentpageAndroidStringCurrentpageViewmodelCurrentPage = null;
        java.lang.String hostNameViewmodelVirtualHost3Name = null;
        java.lang.String hostCPUViewmodelVirtualHost3CpuNum = null;
        java.lang.String hostStateViewmodelVirtualHost3State = null;
        java.lang.String hostRAMViewmodelVirtualHost3MemorySize = null;
        java.lang.String hostIPViewmodelVirtualHost3Ip = null;
        java.lang.String hostNameViewmodelVirtualHost2Name = null;
        java.lang.String hostIPViewmodelVirtualHost2Ip = null;
        java.lang.String hostRAMViewmodelVirtualHost2MemorySize = null;
        java.lang.String hostStateViewmodelVirtualHost2State = null;
        java.lang.String hostCPUViewmodelVirtualHost2CpuNum = null;
        java.lang.String hostNameViewmodelVirtualHost1Name = null;
        java.lang.String hostIPViewmodelVirtualHost1Ip = null;
        java.lang.String hostCPUViewmodelVirtualHost1CpuNum = null;
        java.lang.String hostStateViewmodelVirtualHost1State = null;
        java.lang.String hostRAMViewmodelVirtualHost1MemorySize = null;
        java.lang.String hostStateViewmodelVirtualHost0State = null;
        java.lang.String hostNameViewmodelVirtualHost0Name = null;
        java.lang.String hostCPUViewmodelVirtualHost0CpuNum = null;
        java.lang.String hostIPViewmodelVirtualHost0Ip = null;
        java.lang.String hostRAMViewmodelVirtualHost0MemorySize = null;
        int viewmodelVirtualHost3UuidLengthGt0ViewVISIBLEViewINVISIBLE = 0;
        int viewmodelVirtualHost2UuidLengthGt0ViewVISIBLEViewINVISIBLE = 0;
        int viewmodelVirtualHost1UuidLengthGt0ViewVISIBLEViewINVISIBLE = 0;
        int viewmodelVirtualHost0UuidLengthGt0ViewVISIBLEViewINVISIBLE = 0;

        // Bits 0x2 and 0x4 are the only triggers; when neither is set, every local keeps its
        // default and the write block at the end is skipped as well.
        if ((dirtyFlags & 0x6L) != 0) {



                // Local names are shifted here: viewmodelVirtualHost1 holds getVirtualHost(0), 2
                // holds index 1, 3 holds index 2 and viewmodelVirtualHost0 holds index 3. The
                // derived names further down, such as hostNameViewmodelVirtualHost3Name, use the
                // index itself, so keep this mapping in mind when editing either part.
                if (viewmodel != null) {
                    // read viewmodel.virtualHost
                    viewmodelVirtualHost1 = viewmodel.getVirtualHost(0);
                    // viewmodel.currentPage
                    viewmodelCurrentPage = viewmodel.getCurrentPage();
                    // viewmodel.virtualHost
                    viewmodelVirtualHost3 = viewmodel.getVirtualHost(2);
                    // viewmodel.virtualHost
                    viewmodelVirtualHost2 = viewmodel.getVirtualHost(1);
                    // viewmodel.virtualHost
                    viewmodelVirtualHost0 = viewmodel.getVirtualHost(3);
                }


                // Reads every field of host index 0, shown on card 1; a null host leaves the
                // defaults, for example memorySize 0.0 and switchstate false.
                if (viewmodelVirtualHost1 != null) {
                    // read viewmodel.virtualHost[0].cpuNum
                    viewmodelVirtualHost1CpuNum = viewmodelVirtualHost1.getCpuNum();
                    // read viewmodel.virtualHost[0].switchstate
                    viewmodelVirtualHost1Switchstate = viewmodelVirtualHost1.isSwitchstate();
                    // read viewmodel.virtualHost[0].state
                    viewmodelVirtualHost1State = viewmodelVirtualHost1.getState();
                    // read viewmodel.virtualHost[0].name
                    viewmodelVirtualHost1Name = viewmodelVirtualHost1.getName();
                    // read viewmodel.virtualHost[0].ip
                    viewmodelVirtualHost1Ip = viewmodelVirtualHost1.getIp();
                    // read viewmodel.virtualHost[0].uuid
                    viewmodelVirtualHost1Uuid = viewmodelVirtualHost1.getUuid();
                    // read viewmodel.virtualHost[0].memorySize
                    viewmodelVirtualHost1MemorySize = viewmodelVirtualHost1.getMemorySize();
                }
                // Host index 2, shown on card 3.
                if (viewmodelVirtualHost3 != null) {
                    // read viewmodel.virtualHost[2].name
                    viewmodelVirtualHost3Name = viewmodelVirtualHost3.getName();
                    // read viewmodel.virtualHost[2].uuid
                    viewmodelVirtualHost3Uuid = viewmodelVirtualHost3.getUuid();
                    // read viewmodel.virtualHost[2].ip
                    viewmodelVirtualHost3Ip = viewmodelVirtualHost3.getIp();
                    // read viewmodel.virtualHost[2].memorySize
                    viewmodelVirtualHost3MemorySize = viewmodelVirtualHost3.getMemorySize();
                    // read viewmodel.virtualHost[2].state
                    viewmodelVirtualHost3State = viewmodelVirtualHost3.getState();
                    // read viewmodel.virtualHost[2].cpuNum
                    viewmodelVirtualHost3CpuNum = viewmodelVirtualHost3.getCpuNum();
                    // read viewmodel.virtualHost[2].switchstate
                    viewmodelVirtualHost3Switchstate = viewmodelVirtualHost3.isSwitchstate();
                }
                // Host index 1, shown on card 2.
                if (viewmodelVirtualHost2 != null) {
                    // read viewmodel.virtualHost[1].name
                    viewmodelVirtualHost2Name = viewmodelVirtualHost2.getName();
                    // read viewmodel.virtualHost[1].uuid
                    viewmodelVirtualHost2Uuid = viewmodelVirtualHost2.getUuid();
                    // read viewmodel.virtualHost[1].ip
                    viewmodelVirtualHost2Ip = viewmodelVirtualHost2.getIp();
                    // read viewmodel.virtualHost[1].cpuNum
                    viewmodelVirtualHost2CpuNum = viewmodelVirtualHost2.getCpuNum();
                    // read viewmodel.virtualHost[1].state
                    viewmodelVirtualHost2State = viewmodelVirtualHost2.getState();
                    // read viewmodel.virtualHost[1].memorySize
                    viewmodelVirtualHost2MemorySize = viewmodelVirtualHost2.getMemorySize();
                    // read viewmodel.virtualHost[1].switchstate
                    viewmodelVirtualHost2Switchstate = viewmodelVirtualHost2.isSwitchstate();
                }
                // Host index 3, shown on card 4. After these reads, each text view gets
                // Resources.getString with its format resource and one value. memorySize is passed
                // as a double and currentPage as an int, so the specifiers in those resources must
                // accept those types or getString throws.
                if (viewmodelVirtualHost0 != null) {
                    // read viewmodel.virtualHost[3].switchstate
                    viewmodelVirtualHost0Switchstate = viewmodelVirtualHost0.isSwitchstate();
                    // read viewmodel.virtualHost[3].state
                    viewmodelVirtualHost0State = viewmodelVirtualHost0.getState();
                    // read viewmodel.virtualHost[3].memorySize
                    viewmodelVirtualHost0MemorySize = viewmodelVirtualHost0.getMemorySize();
                    // read viewmodel.virtualHost[3].ip
                    viewmodelVirtualHost0Ip = viewmodelVirtualHost0.getIp();
                    // read viewmodel.virtualHost[3].uuid
                    viewmodelVirtualHost0Uuid = viewmodelVirtualHost0.getUuid();
                    // read viewmodel.virtualHost[3].cpuNum
                    viewmodelVirtualHost0CpuNum = viewmodelVirtualHost0.getCpuNum();
                    // read viewmodel.virtualHost[3].name
                    viewmodelVirtualHost0Name = viewmodelVirtualHost0.getName();
                }



            // read @string/currentpage..toString(viewmodel.currentPage)
            currentpageAndroidStringCurrentpageViewmodelCurrentPage = currentpage.getResources().getString(R.string.currentpage, viewmodelCurrentPage);
            // read @string/hostname..toString(viewmodel.virtualHost[3].name)
            hostNameViewmodelVirtualHost3Name = host4name.getResources().getString(R.string.hostname, viewmodelVirtualHost0Name);
            // read @string/hostCPU..toString(viewmodel.virtualHost[3].cpuNum)
            hostCPUViewmodelVirtualHost3CpuNum = hsot4CPU.getResources().getString(R.string.hostCPU, viewmodelVirtualHost0CpuNum);
            // read @string/hostState..toString(viewmodel.virtualHost[3].state)
            hostStateViewmodelVirtualHost3State = host4state.getResources().getString(R.string.hostState, viewmodelVirtualHost0State);
            // read @string/hostRAM..toString(viewmodel.virtualHost[3].memorySize)
            hostRAMViewmodelVirtualHost3MemorySize = host4RAM.getResources().getString(R.string.hostRAM, viewmodelVirtualHost0MemorySize);
            // read @string/hostIP..toString(viewmodel.virtualHost[3].ip)
            hostIPViewmodelVirtualHost3Ip = host4IP.getResources().getString(R.string.hostIP, viewmodelVirtualHost0Ip);
            // read @string/hostname..toString(viewmodel.virtualHost[2].name)
            hostNameViewmodelVirtualHost2Name = host3name.getResources().getString(R.string.hostname, viewmodelVirtualHost3Name);
            // read @string/hostIP..toString(viewmodel.virtualHost[2].ip)
            hostIPViewmodelVirtualHost2Ip = host3IP.getResources().getString(R.string.hostIP, viewmodelVirtualHost3Ip);
            // read @string/hostRAM..toString(viewmodel.virtualHost[2].memorySize)
            hostRAMViewmodelVirtualHost2MemorySize = host3RAM.getResources().getString(R.string.hostRAM, viewmodelVirtualHost3MemorySize);
            // read @string/hostState..toString(viewmodel.virtualHost[2].state)
            hostStateViewmodelVirtualHost2State = host3state.getResources().getString(R.string.hostState, viewmodelVirtualHost3State);
            // read @string/hostCPU..toString(viewmodel.virtualHost[2].cpuNum)
            hostCPUViewmodelVirtualHost2CpuNum = hsot3CPU.getResources().getString(R.string.hostCPU, viewmodelVirtualHost3CpuNum);
            // read @string/hostname..toString(viewmodel.virtualHost[1].name)
            hostNameViewmodelVirtualHost1Name = host2name.getResources().getString(R.string.hostname, viewmodelVirtualHost2Name);
            // read @string/hostIP..toString(viewmodel.virtualHost[1].ip)
            hostIPViewmodelVirtualHost1Ip = host2IP.getResources().getString(R.string.hostIP, viewmodelVirtualHost2Ip);
            // read @string/hostCPU..toString(viewmodel.virtualHost[1].cpuNum)
            hostCPUViewmodelVirtualHost1CpuNum = hsot2CPU.getResources().getString(R.string.hostCPU, viewmodelVirtualHost2CpuNum);
            // read @string/hostState..toString(viewmodel.virtualHost[1].state)
            hostStateViewmodelVirtualHost1State = host2state.getResources().getString(R.string.hostState, viewmodelVirtualHost2State);
            // read @string/hostRAM..toString(viewmodel.virtualHost[1].memorySize)
            hostRAMViewmodelVirtualHost1MemorySize = host2RAM.getResources().getString(R.string.hostRAM, viewmodelVirtualHost2MemorySize);
            // read @string/hostState..toString(viewmodel.virtualHost[0].state)
            hostStateViewmodelVirtualHost0State = host1state.getResources().getString(R.string.hostState, viewmodelVirtualHost1State);
            // read @string/hostname..toString(viewmodel.virtualHost[0].name)
            hostNameViewmodelVirtualHost0Name = host1name.getResources().getString(R.string.hostname, viewmodelVirtualHost1Name);
            // read @string/hostCPU..toString(viewmodel.virtualHost[0].cpuNum)
            hostCPUViewmodelVirtualHost0CpuNum = hsot1CPU.getResources().getString(R.string.hostCPU, viewmodelVirtualHost1CpuNum);
            // read @string/hostIP..toString(viewmodel.virtualHost[0].ip)
            hostIPViewmodelVirtualHost0Ip = host1IP.getResources().getString(R.string.hostIP, viewmodelVirtualHost1Ip);
            // read @string/hostRAM..toString(viewmodel.virtualHost[0].memorySize)
            hostRAMViewmodelVirtualHost0MemorySize = host1RAM.getResources().getString(R.string.hostRAM, viewmodelVirtualHost1MemorySize);
            // read viewmodel.virtualHost[3].uuid != null
            boolean viewmodelVirtualHost3UuidJavaLangObjectNull = (viewmodelVirtualHost0Uuid) != (null);
            // read viewmodel.virtualHost[2].uuid != null
            boolean viewmodelVirtualHost2UuidJavaLangObjectNull = (viewmodelVirtualHost3Uuid) != (null);
            // read viewmodel.virtualHost[1].uuid != null
            boolean viewmodelVirtualHost1UuidJavaLangObjectNull = (viewmodelVirtualHost2Uuid) != (null);
            // read viewmodel.virtualHost[0].uuid != null
            boolean viewmodelVirtualHost0UuidJavaLangObjectNull = (viewmodelVirtualHost1Uuid) != (null);
            // read viewmodel.virtualHost[3].uuid.length()
            int viewmodelVirtualHost3UuidLength = 0;
            // A null uuid counts as length 0 instead of calling length() on null; the same guard
            // repeats for each index below. Example: a null uuid gives 0, which later makes the
            // card INVISIBLE, while a 36-character uuid gives 36 and VISIBLE.
            if (viewmodelVirtualHost3UuidJavaLangObjectNull) {
                viewmodelVirtualHost3UuidLength = viewmodelVirtualHost0Uuid.length();
            }
            // read viewmodel.virtualHost[2].uuid.length()
            int viewmodelVirtualHost2UuidLength = 0;
            // Same guard for index 2.
            if (viewmodelVirtualHost2UuidJavaLangObjectNull) {
                viewmodelVirtualHost2UuidLength = viewmodelVirtualHost3Uuid.length();
            }
            // read viewmodel.virtualHost[1].uuid.length()
            int viewmodelVirtualHost1UuidLength = 0;
            // Same guard for index 1.
            if (viewmodelVirtualHost1UuidJavaLangObjectNull) {
                viewmodelVirtualHost1UuidLength = viewmodelVirtualHost2Uuid.length();
            }
            // read viewmodel.virtualHost[0].uuid.length()
            int viewmodelVirtualHost0UuidLength = 0;
            // Same guard for index 0.
            if (viewmodelVirtualHost0UuidJavaLangObjectNull) {
                viewmodelVirtualHost0UuidLength = viewmodelVirtualHost1Uuid.length();
            }
            // read viewmodel.virtualHost[3].uuid.length() > 0
            boolean viewmodelVirtualHost3UuidLengthGt0 = (viewmodelVirtualHost3UuidLength) > (0);
            // read viewmodel.virtualHost[2].uuid.length() > 0
            boolean viewmodelVirtualHost2UuidLengthGt0 = (viewmodelVirtualHost2UuidLength) > (0);
            // read viewmodel.virtualHost[1].uuid.length() > 0
            boolean viewmodelVirtualHost1UuidLengthGt0 = (viewmodelVirtualHost1UuidLength) > (0);
            // read viewmodel.virtualHost[0].uuid.length() > 0
            boolean viewmodelVirtualHost0UuidLengthGt0 = (viewmodelVirtualHost0UuidLength) > (0);
        // Records which branch of the uuid test was taken for index 3 by setting 0x40 (non-empty)
        // or 0x20 (null or empty). The same pattern follows with 0x400/0x200 for index 2,
        // 0x100/0x80 for index 1 and 0x10/0x8 for index 0. These bits live only in the local copy
        // and are never written back to mDirtyFlags.
        if((dirtyFlags & 0x6L) != 0) {
            if(viewmodelVirtualHost3UuidLengthGt0) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // Index 2: 0x400 when its uuid is non-empty, else 0x200.
        if((dirtyFlags & 0x6L) != 0) {
            if(viewmodelVirtualHost2UuidLengthGt0) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // Index 1: 0x100 when its uuid is non-empty, else 0x80.
        if((dirtyFlags & 0x6L) != 0) {
            if(viewmodelVirtualHost1UuidLengthGt0) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // Index 0: 0x10 when its uuid is non-empty, else 0x8.
        if((dirtyFlags & 0x6L) != 0) {
            if(viewmodelVirtualHost0UuidLengthGt0) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // read viewmodel.virtualHost[3].uuid.length() > 0 ? View.VISIBLE : View.INVISIBLE
        viewmodelVirtualHost3UuidLengthGt0ViewVISIBLEViewINVISIBLE = (viewmodelVirtualHost3UuidLengthGt0) ? (View.VISIBLE) : (View.INVISIBLE);
        // read viewmodel.virtualHost[2].uuid.length() > 0 ? View.VISIBLE : View.INVISIBLE
        viewmodelVirtualHost2UuidLengthGt0ViewVISIBLEViewINVISIBLE = (viewmodelVirtualHost2UuidLengthGt0) ? (View.VISIBLE) : (View.INVISIBLE);
        // read viewmodel.virtualHost[1].uuid.length() > 0 ? View.VISIBLE : View.INVISIBLE
        viewmodelVirtualHost1UuidLengthGt0ViewVISIBLEViewINVISIBLE = (viewmodelVirtualHost1UuidLengthGt0) ? (View.VISIBLE) : (View.INVISIBLE);
        // read viewmodel.virtualHost[0].uuid.length() > 0 ? View.VISIBLE : View.INVISIBLE
        viewmodelVirtualHost0UuidLengthGt0ViewVISIBLEViewINVISIBLE = (viewmodelVirtualHost0UuidLengthGt0) ? (View.VISIBLE) : (View.INVISIBLE);
        }

        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Card 1 is the view named constraintLayout, while cards 2 to 4 are host2 to host4.
            // INVISIBLE hides a card but keeps its place in the layout, so the cards after it do
            // not shift up.
            this.constraintLayout.setVisibility(viewmodelVirtualHost0UuidLengthGt0ViewVISIBLEViewINVISIBLE);
            // The page label is the currentpage resource formatted with getCurrentPage(), or with
            // 0 when no view model is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentpage, currentpageAndroidStringCurrentpageViewmodelCurrentPage);
            // Card 1 texts use the index-numbered strings for index 0; each card below follows the
            // same order: IP, RAM, name, state, then switch.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host1IP, hostIPViewmodelVirtualHost0Ip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host1RAM, hostRAMViewmodelVirtualHost0MemorySize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host1name, hostNameViewmodelVirtualHost0Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host1state, hostStateViewmodelVirtualHost0State);
            // Switch states come from the shifted raw locals, so card 1 reads
            // viewmodelVirtualHost1Switchstate (index 0) and card 4 reads
            // viewmodelVirtualHost0Switchstate (index 3).
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.host1switch, viewmodelVirtualHost1Switchstate);
            // Card 2 visibility follows the uuid of index 1.
            this.host2.setVisibility(viewmodelVirtualHost1UuidLengthGt0ViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host2IP, hostIPViewmodelVirtualHost1Ip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host2RAM, hostRAMViewmodelVirtualHost1MemorySize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host2name, hostNameViewmodelVirtualHost1Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host2state, hostStateViewmodelVirtualHost1State);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.host2switch, viewmodelVirtualHost2Switchstate);
            // Card 3 visibility follows the uuid of index 2.
            this.host3.setVisibility(viewmodelVirtualHost2UuidLengthGt0ViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host3IP, hostIPViewmodelVirtualHost2Ip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host3RAM, hostRAMViewmodelVirtualHost2MemorySize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host3name, hostNameViewmodelVirtualHost2Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host3state, hostStateViewmodelVirtualHost2State);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.host3switch, viewmodelVirtualHost3Switchstate);
            // Card 4 visibility follows the uuid of index 3.
            this.host4.setVisibility(viewmodelVirtualHost3UuidLengthGt0ViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host4IP, hostIPViewmodelVirtualHost3Ip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host4RAM, hostRAMViewmodelVirtualHost3MemorySize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host4name, hostNameViewmodelVirtualHost3Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.host4state, hostStateViewmodelVirtualHost3State);
            // viewmodelVirtualHost0Switchstate belongs to index 3, matching card 4, despite the 0
            // in its name.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.host4switch, viewmodelVirtualHost0Switchstate);
            // CPU texts for cards 1 to 4 in order, using the index-numbered strings 0 to 3; they
            // are written after all other views, but none of these writes depends on another.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hsot1CPU, hostCPUViewmodelVirtualHost0CpuNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hsot2CPU, hostCPUViewmodelVirtualHost1CpuNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hsot3CPU, hostCPUViewmodelVirtualHost2CpuNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hsot4CPU, hostCPUViewmodelVirtualHost3CpuNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
