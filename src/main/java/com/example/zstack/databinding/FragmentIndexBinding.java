/*
 * Declares the binding type for the fragment_index layout, holding one final reference to each
 * view with an id and a bindable view model reference. Callers get an instance through the static
 * inflate or bind methods, which go through DataBindingUtil with the layout resource and an
 * optional DataBindingComponent. Subclasses must implement setViewmodel and pass the views to the
 * protected constructor in its declared order.
 */
package com.example.zstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.zstack.MyViewModel;
import com.example.zstack.R;
import com.example.zstack.RingProgressView;

/**
 * Abstract, so inflate and bind return whichever concrete subclass DataBindingUtil maps to the
 * fragment_index layout.
 */
public abstract class FragmentIndexBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAddVM;
    @NonNull
    public final Button btnConnectus;
    @NonNull
    public final ImageView btnConnectus1;
    @NonNull
    public final Button btnIntoAlarmmessage;
    @NonNull
    public final ImageView btnIntoDeleteVirtualhost;
    @NonNull
    public final ImageView btnIntoHost;
    @NonNull
    public final Button btnIntoOperation;
    @NonNull
    public final ImageView btnIntoVirtualhost;
    @NonNull
    public final Button btnIntoWebsite;
    @NonNull
    public final ImageView btnIntoWebsite1;
    @NonNull
    public final Button btnLogout;
    @NonNull
    public final ImageView btnLogout1;
    @NonNull
    public final Button btnPrivacy;
    @NonNull
    public final ImageView btnPrivacy1;
    @NonNull
    public final Button btnUpdate;
    @NonNull
    public final ImageView btnUpdate1;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    /**
     * cpuload, memoryload and primarystorageload are RingProgressView instances, a view type from
     * this app's own package.
     */
    @NonNull
    public final RingProgressView cpuload;
    @NonNull
    public final DrawerLayout drawer;
    @NonNull
    public final Guideline guideline12;
    @NonNull
    public final Guideline guideline14;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final Guideline guideline7;
    @NonNull
    public final Guideline guideline8;
    @NonNull
    public final Guideline guideline9;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView imageView13;
    @NonNull
    public final ImageView imageView14;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final ImageView imageView9;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final RingProgressView memoryload;
    @NonNull
    public final RingProgressView primarystorageload;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final ProgressBar progressBar3;
    @NonNull
    public final ProgressBar progressBar5;
    @NonNull
    public final LinearLayout rightContain;
    @NonNull
    public final RelativeLayout rlRight;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView username;
    @Bindable
    protected MyViewModel mViewmodel;

    /**
     * The views arrive already located by the subclass, one parameter per field, in the same order
     * as the assignments below. Swapping two views of the same type would compile but store each
     * one under the other's name.
     */
    protected FragmentIndexBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnAddVM, Button btnConnectus, ImageView btnConnectus1, Button btnIntoAlarmmessage
        , ImageView btnIntoDeleteVirtualhost, ImageView btnIntoHost, Button btnIntoOperation
        , ImageView btnIntoVirtualhost, Button btnIntoWebsite, ImageView btnIntoWebsite1, Button btnLogout
        , ImageView btnLogout1, Button btnPrivacy, ImageView btnPrivacy1, Button btnUpdate, ImageView btnUpdate1
        , ConstraintLayout constraintLayout, ConstraintLayout constraintLayout3
        , RingProgressView cpuload, DrawerLayout drawer, Guideline guideline12, Guideline guideline14
        , Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6
        , Guideline guideline7, Guideline guideline8, Guideline guideline9, ImageView imageView11
        , ImageView imageView13, ImageView imageView14, ImageView imageView2, ImageView imageView3
        , ImageView imageView8, ImageView imageView9, LinearLayout linearLayout, LinearLayout linearLayout2
        , RingProgressView memoryload, RingProgressView primarystorageload, ProgressBar progressBar
        , ProgressBar progressBar2, ProgressBar progressBar3, ProgressBar progressBar5
        , LinearLayout rightContain, RelativeLayout rlRight, Spinner spinner, TextView textView
        , TextView textView10, TextView textView11, TextView textView12, TextView textView13
        , TextView textView14, TextView textView15, TextView textView16, TextView textView17
        , TextView textView18, TextView textView19, TextView textView4, TextView username) {
        // The local field count tells the superclass how many observable fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddVM = btnAddVM;
        this.btnConnectus = btnConnectus;
        this.btnConnectus1 = btnConnectus1;
        this.btnIntoAlarmmessage = btnIntoAlarmmessage;
        this.btnIntoDeleteVirtualhost = btnIntoDeleteVirtualhost;
        this.btnIntoHost = btnIntoHost;
        this.btnIntoOperation = btnIntoOperation;
        this.btnIntoVirtualhost = btnIntoVirtualhost;
        this.btnIntoWebsite = btnIntoWebsite;
        this.btnIntoWebsite1 = btnIntoWebsite1;
        this.btnLogout = btnLogout;
        this.btnLogout1 = btnLogout1;
        this.btnPrivacy = btnPrivacy;
        this.btnPrivacy1 = btnPrivacy1;
        this.btnUpdate = btnUpdate;
        this.btnUpdate1 = btnUpdate1;
        this.constraintLayout = constraintLayout;
        this.constraintLayout3 = constraintLayout3;
        this.cpuload = cpuload;
        this.drawer = drawer;
        this.guideline12 = guideline12;
        this.guideline14 = guideline14;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guideline9 = guideline9;
        this.imageView11 = imageView11;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.memoryload = memoryload;
        this.primarystorageload = primarystorageload;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.progressBar5 = progressBar5;
        this.rightContain = rightContain;
        this.rlRight = rlRight;
        this.spinner = spinner;
        this.textView = textView;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView4 = textView4;
        this.username = username;
    }
    /**
     * The subclass decides how a new view model is stored and whether it triggers a rebind.
     */
    public abstract void setViewmodel(@Nullable MyViewModel viewmodel);
    /**
     * Returns null until setViewmodel has stored a value.
     */
    @Nullable
    public MyViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses the default component registered with DataBindingUtil, which is null if none was set.
     */
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true, the layout is added to root. With false, root is used only to size
     * the layout's root view.
     */
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentIndexBinding>inflate(inflater, R.layout.fragment_index, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so layout_ attributes on the layout's root element are not resolved
     * against a parent.
     */
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the overload above, but with a caller-supplied component and always detached from
     * any parent.
     */
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentIndexBinding>inflate(inflater, R.layout.fragment_index, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from fragment_index, such as one inflated without data binding.
     * Uses the default component.
     */
    public static FragmentIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result is cast to this type, so the view must be the root of a fragment_index layout.
     */
    public static FragmentIndexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentIndexBinding)bind(bindingComponent, view, R.layout.fragment_index);
    }
}
