/*
 * Base binding for R.layout.fragment_host, holding final references to four host cards and their
 * name, state, IP, memory and status texts, along with guidelines, images and three buttons. It
 * also holds a bindable view model and view. A concrete subclass supplies the views through the
 * constructor and implements setViewmodel and setView, which decide how those variables reach the
 * views. The static inflate and bind methods create instances through DataBindingUtil, using the
 * default component unless one is passed, and cast the result to this type.
 */
package com.example.zstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zstack.MyViewModel;
import com.example.zstack.R;

public abstract class FragmentHostBinding extends ViewDataBinding {

    /**
     * Every view field is public final and assigned once in the constructor, so only the views'
     * own state can change afterwards.
     */
    public final Button btnBacktoIndex;
    public final Guideline guideline;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final Guideline guideline4;
    public final Guideline guideline5;
    public final ConstraintLayout host1;
    /**
     * The status text views keep their hsot spelling, and the constructor parameters use the same
     * names.
     */
    public final TextView hsot1Status;
    public final ConstraintLayout host2;
    public final TextView hsot2Status;
    public final ConstraintLayout host3;
    public final TextView hsot3Status;
    public final ConstraintLayout host4;
    public final TextView hsot4Status;
    public final ImageView imageView;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageViewv;
    public final ImageView imageViewy;

    public final TextView host1IP;

    public final TextView host2IP;

    public final TextView host3IP;

    public final TextView host4IP;

    public final TextView host1availableMemoryCapacity;

    public final TextView host2availableMemoryCapacity;

    public final TextView host3availableMemoryCapacity;


    public final TextView host4availableMemoryCapacity;


    public final TextView host1name;

    public final TextView host2name;

    public final TextView host3name;
    public final TextView host4name;
    public final TextView host1state;
    public final TextView host2state;
    public final TextView host3state;
    public final TextView host4state;
    public final TextView textView2;
    public final Button nextpage;
    public final Button previouspage;


    /**
     * Protected so that subclass setters can write them; the getters below return them as they are
     * without causing a rebind.
     */
    @Bindable
    protected MyViewModel mViewmodel;
    @Bindable
    protected View mView;


    /**
     * The parameter order differs from the field order; for example, the four hsot status views
     * come after all four host groups. A subclass must pass views in this parameter order.
     * Swapping two TextViews still compiles but wires the wrong views.
     */
    protected FragmentHostBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnBacktoIndex,
                                  Guideline guideline, Guideline guideline2,
                                  Guideline guideline3, Guideline guideline4, Guideline guideline5,
                                  ConstraintLayout host1, TextView host1IP, TextView host1availableMemoryCapacity,
                                  TextView host1name, TextView host1state,
                                  ConstraintLayout host2, TextView host2IP, TextView host2availableMemoryCapacity,
                                  TextView host2name, TextView host2state,
                                  ConstraintLayout host3, TextView host3IP, TextView host3availableMemoryCapacity,
                                  TextView host3name, TextView host3state,
                                  ConstraintLayout host4, TextView host4IP, TextView host4availableMemoryCapacity,
                                  TextView host4name, TextView host4state,
                                  TextView hsot1Status, TextView hsot2Status, TextView hsot3Status, TextView hsot4Status,
                                  ImageView imageView,
                                  ImageView imageView4, ImageView imageView5, ImageView imageView6,
                                  ImageView imageView7, ImageView imageViewv, ImageView imageViewy,
                                  Button nextpage, Button previouspage, TextView textView2
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBacktoIndex = btnBacktoIndex;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.host1 = host1;
        this.hsot1Status = hsot1Status;
        this.host2 = host2;
        this.hsot2Status = hsot2Status;
        this.host3 = host3;
        this.hsot3Status = hsot3Status;
        this.host4 = host4;
        this.hsot4Status = hsot4Status;
        this.imageView = imageView;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageViewv = imageViewv;
        this.imageViewy = imageViewy;
        this.host1IP = host1IP;
        this.host2IP = host2IP;
        this.host3IP = host3IP;
        this.host4IP = host4IP;
        this.host1availableMemoryCapacity = host1availableMemoryCapacity;
        this.host2availableMemoryCapacity = host2availableMemoryCapacity;
        this.host3availableMemoryCapacity = host3availableMemoryCapacity;
        this.host4availableMemoryCapacity = host4availableMemoryCapacity;
        this.host1name = host1name;
        this.host2name = host2name;
        this.host3name = host3name;
        this.host4name = host4name;
        this.host1state = host1state;
        this.host2state = host2state;
        this.host3state = host3state;
        this.host4state = host4state;
        this.textView2 = textView2;
        this.nextpage = nextpage;
        this.previouspage = previouspage;
    }


    /**
     * Abstract so each subclass decides whether storing a new view model also marks bindings dirty
     * and schedules a rebind.
     */
    public abstract void setViewmodel(@Nullable MyViewModel viewmodel);

    @Nullable
    public MyViewModel getViewmodel() {
        return mViewmodel;
    }


    /**
     * Abstract for the same reason as setViewmodel; whether a new view triggers a rebind depends
     * on the subclass.
     */
    public abstract void setView(@Nullable View view);

    @Nullable
    public View getView() {
        return mView;
    }


    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast succeeds only when DataBindingUtil produces a binding of this type or a
        // subclass for R.layout.fragment_host.
        return ((FragmentHostBinding) (DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_host, root, attachToRoot, component)));
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload below, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the inflated tree has no parent, so the
        // caller must attach its root.
        return ((FragmentHostBinding) (DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_host, null, false, component)));
    }

    /**
     * Wraps an already inflated fragment_host view tree, using the default binding component.
     */
    public static FragmentHostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHostBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up or creates the binding for the given view under layout id
        // R.layout.fragment_host and casts it to this type.
        return (FragmentHostBinding) bind(component, view, R.layout.fragment_host);
    }
}
