/*
 * Inflates the settings layout R.layout.V and resolves thirty-six of its descendant views into
 * public final fields. They are four section ConstraintLayouts, seven SwitchCompat toggles,
 * twenty-one AppCompatTextView labels, two images, a ConstraintLayout Group and one plain View.
 * The inflate overloads feed bind, and bind is the only caller of the private constructor. Lookups
 * run one at a time in a fixed sequence. The first absent id stops the sequence, and bind throws a
 * NullPointerException carrying that id's resource name, so a partial binding is never returned.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Reached only through getRoot; it is the same view passed to bind, cast to ConstraintLayout
     * there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * One of four nested ConstraintLayout fields, with boost, clean and notification. Each is
     * found by its own id among the root's descendants, so each is a separate container from the
     * root.
     */
    @NonNull
    public final ConstraintLayout advanced;

    @NonNull
    public final AppCompatTextView advancedT;

    @NonNull
    public final AppCompatTextView autoBoost;

    /**
     * First of the seven SwitchCompat fields; each switch has one or more text fields sharing its
     * name prefix.
     */
    @NonNull
    public final SwitchCompat autoBoostSwitch;

    @NonNull
    public final AppCompatTextView autoBoostT1;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final ConstraintLayout boost;

    @NonNull
    public final AppCompatTextView boostTitle;

    @NonNull
    public final AppCompatTextView chargeBoost;

    @NonNull
    public final SwitchCompat chargeBoostSwitch;

    @NonNull
    public final AppCompatTextView chargeBoostT1;

    @NonNull
    public final ConstraintLayout clean;

    /**
     * Unlike the other switch rows, this one has no bare label field; its texts are only
     * installScanT1 and installScanT2.
     */
    @NonNull
    public final SwitchCompat installScanSwitch;

    @NonNull
    public final AppCompatTextView installScanT1;

    @NonNull
    public final AppCompatTextView installScanT2;

    @NonNull
    public final ConstraintLayout notification;

    @NonNull
    public final SwitchCompat notificationSwitch;

    @NonNull
    public final AppCompatTextView notificationT1;

    @NonNull
    public final AppCompatTextView notificationT2;

    @NonNull
    public final AppCompatTextView notificationT3;

    @NonNull
    public final AppCompatTextView quickBoost;

    @NonNull
    public final SwitchCompat quickBoostSwitch;

    @NonNull
    public final AppCompatTextView quickBoostT1;

    /**
     * The ConstraintLayout Group helper is itself a View, so it is resolved by id like the widgets
     * around it and must exist in the layout like any of them.
     */
    @NonNull
    public final Group sensitivity;

    @NonNull
    public final AppCompatImageView sensitivityGo;

    @NonNull
    public final AppCompatTextView sensitivityState;

    @NonNull
    public final AppCompatTextView sensitivityT;

    @NonNull
    public final AppCompatTextView shakeBoost;

    @NonNull
    public final SwitchCompat shakeBoostSwitch;

    @NonNull
    public final AppCompatTextView shakeBoostT1;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView uninstallClean;

    @NonNull
    public final SwitchCompat uninstallCleanSwitch;

    @NonNull
    public final AppCompatTextView uninstallCleanT1;

    @NonNull
    public final AppCompatTextView uninstallCleanT2;

    /**
     * Held as a plain View, so the lookup for R.id.p5 places no widget type on it and any view
     * class with that id satisfies it.
     */
    @NonNull
    public final View view;

    /**
     * Parameter order must match both the assignments below and the argument list at the end of
     * bind. Twenty-one parameters are AppCompatTextView and seven are SwitchCompat, so swapping
     * two of the same type still compiles and silently stores the wrong view in a field. Adding a
     * view means a new field, parameter, assignment, lookup and argument, each in matching
     * position.
     */
    private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout advanced,
                                    @NonNull AppCompatTextView advancedT, @NonNull AppCompatTextView autoBoost,
                                    @NonNull SwitchCompat autoBoostSwitch, @NonNull AppCompatTextView autoBoostT1,
                                    @NonNull AppCompatImageView back, @NonNull ConstraintLayout boost,
                                    @NonNull AppCompatTextView boostTitle, @NonNull AppCompatTextView chargeBoost,
                                    @NonNull SwitchCompat chargeBoostSwitch, @NonNull AppCompatTextView chargeBoostT1,
                                    @NonNull ConstraintLayout clean, @NonNull SwitchCompat installScanSwitch,
                                    @NonNull AppCompatTextView installScanT1, @NonNull AppCompatTextView installScanT2,
                                    @NonNull ConstraintLayout notification, @NonNull SwitchCompat notificationSwitch,
                                    @NonNull AppCompatTextView notificationT1, @NonNull AppCompatTextView notificationT2,
                                    @NonNull AppCompatTextView notificationT3, @NonNull AppCompatTextView quickBoost,
                                    @NonNull SwitchCompat quickBoostSwitch, @NonNull AppCompatTextView quickBoostT1,
                                    @NonNull Group sensitivity, @NonNull AppCompatImageView sensitivityGo,
                                    @NonNull AppCompatTextView sensitivityState, @NonNull AppCompatTextView sensitivityT,
                                    @NonNull AppCompatTextView shakeBoost, @NonNull SwitchCompat shakeBoostSwitch,
                                    @NonNull AppCompatTextView shakeBoostT1, @NonNull AppCompatTextView title,
                                    @NonNull AppCompatTextView uninstallClean,
                                    @NonNull SwitchCompat uninstallCleanSwitch,
                                    @NonNull AppCompatTextView uninstallCleanT1,
                                    @NonNull AppCompatTextView uninstallCleanT2, @NonNull View view) {
        this.rootView = rootView;
        this.advanced = advanced;
        this.advancedT = advancedT;
        this.autoBoost = autoBoost;
        this.autoBoostSwitch = autoBoostSwitch;
        this.autoBoostT1 = autoBoostT1;
        this.back = back;
        this.boost = boost;
        this.boostTitle = boostTitle;
        this.chargeBoost = chargeBoost;
        this.chargeBoostSwitch = chargeBoostSwitch;
        this.chargeBoostT1 = chargeBoostT1;
        this.clean = clean;
        this.installScanSwitch = installScanSwitch;
        this.installScanT1 = installScanT1;
        this.installScanT2 = installScanT2;
        this.notification = notification;
        this.notificationSwitch = notificationSwitch;
        this.notificationT1 = notificationT1;
        this.notificationT2 = notificationT2;
        this.notificationT3 = notificationT3;
        this.quickBoost = quickBoost;
        this.quickBoostSwitch = quickBoostSwitch;
        this.quickBoostT1 = quickBoostT1;
        this.sensitivity = sensitivity;
        this.sensitivityGo = sensitivityGo;
        this.sensitivityState = sensitivityState;
        this.sensitivityT = sensitivityT;
        this.shakeBoost = shakeBoost;
        this.shakeBoostSwitch = shakeBoostSwitch;
        this.shakeBoostT1 = shakeBoostT1;
        this.title = title;
        this.uninstallClean = uninstallClean;
        this.uninstallCleanSwitch = uninstallCleanSwitch;
        this.uninstallCleanT1 = uninstallCleanT1;
        this.uninstallCleanT2 = uninstallCleanT2;
        this.view = view;
    }

    /**
     * Returns exactly the view given to bind; when inflate attached it, this is the child now held
     * by parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false, so parent only lends layout parameters and addView performs
     * the single attachment; attachToParent true therefore requires a non-null parent.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.V, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last assigned value survives a break and
        // can be turned into a resource name for the exception.
        int id;
        missingId: {
            // Only the first missing id is reported. If R.id.q and R.id.p5 were both absent, the
            // break at q happens first and p5 is never looked up, so only q's name reaches the
            // message.
            id = R.id.e;
            ConstraintLayout advanced = ViewBindings.findChildViewById(rootView, id);
            if (advanced == null) {
                break missingId;
            }

            id = R.id.f;
            AppCompatTextView advancedT = ViewBindings.findChildViewById(rootView, id);
            if (advancedT == null) {
                break missingId;
            }

            id = R.id.q;
            AppCompatTextView autoBoost = ViewBindings.findChildViewById(rootView, id);
            if (autoBoost == null) {
                break missingId;
            }

            // findChildViewById returns through an unchecked generic cast. If R.id.r resolves to
            // something other than a SwitchCompat, the failure is a ClassCastException at this
            // assignment rather than the NullPointerException at the end.
            id = R.id.r;
            SwitchCompat autoBoostSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoBoostSwitch == null) {
                break missingId;
            }

            id = R.id.s;
            AppCompatTextView autoBoostT1 = ViewBindings.findChildViewById(rootView, id);
            if (autoBoostT1 == null) {
                break missingId;
            }

            id = R.id.t;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.C;
            ConstraintLayout boost = ViewBindings.findChildViewById(rootView, id);
            if (boost == null) {
                break missingId;
            }

            id = R.id.F;
            AppCompatTextView boostTitle = ViewBindings.findChildViewById(rootView, id);
            if (boostTitle == null) {
                break missingId;
            }

            id = R.id.U;
            AppCompatTextView chargeBoost = ViewBindings.findChildViewById(rootView, id);
            if (chargeBoost == null) {
                break missingId;
            }

            id = R.id.V;
            SwitchCompat chargeBoostSwitch = ViewBindings.findChildViewById(rootView, id);
            if (chargeBoostSwitch == null) {
                break missingId;
            }

            id = R.id.W;
            AppCompatTextView chargeBoostT1 = ViewBindings.findChildViewById(rootView, id);
            if (chargeBoostT1 == null) {
                break missingId;
            }

            // R.id.l0 is also the id of the clean AppCompatTextView in the scan result binding.
            // Here, within this root's tree, the same id must resolve to a ConstraintLayout.
            id = R.id.l0;
            ConstraintLayout clean = ViewBindings.findChildViewById(rootView, id);
            if (clean == null) {
                break missingId;
            }

            id = R.id.w1;
            SwitchCompat installScanSwitch = ViewBindings.findChildViewById(rootView, id);
            if (installScanSwitch == null) {
                break missingId;
            }

            id = R.id.x1;
            AppCompatTextView installScanT1 = ViewBindings.findChildViewById(rootView, id);
            if (installScanT1 == null) {
                break missingId;
            }

            id = R.id.y1;
            AppCompatTextView installScanT2 = ViewBindings.findChildViewById(rootView, id);
            if (installScanT2 == null) {
                break missingId;
            }

            // The notification row needs all of notificationSwitch and notificationT1 through
            // notificationT3; a layout lacking any one of them fails at that view's own step.
            id = R.id.K2;
            ConstraintLayout notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }

            id = R.id.L2;
            SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSwitch == null) {
                break missingId;
            }

            id = R.id.M2;
            AppCompatTextView notificationT1 = ViewBindings.findChildViewById(rootView, id);
            if (notificationT1 == null) {
                break missingId;
            }

            id = R.id.N2;
            AppCompatTextView notificationT2 = ViewBindings.findChildViewById(rootView, id);
            if (notificationT2 == null) {
                break missingId;
            }

            id = R.id.O2;
            AppCompatTextView notificationT3 = ViewBindings.findChildViewById(rootView, id);
            if (notificationT3 == null) {
                break missingId;
            }

            id = R.id.b3;
            AppCompatTextView quickBoost = ViewBindings.findChildViewById(rootView, id);
            if (quickBoost == null) {
                break missingId;
            }

            id = R.id.c3;
            SwitchCompat quickBoostSwitch = ViewBindings.findChildViewById(rootView, id);
            if (quickBoostSwitch == null) {
                break missingId;
            }

            id = R.id.d3;
            AppCompatTextView quickBoostT1 = ViewBindings.findChildViewById(rootView, id);
            if (quickBoostT1 == null) {
                break missingId;
            }

            // If the Group is absent, bind fails here whether or not sensitivityGo,
            // sensitivityState and sensitivityT, looked up next, exist.
            id = R.id.n3;
            Group sensitivity = ViewBindings.findChildViewById(rootView, id);
            if (sensitivity == null) {
                break missingId;
            }

            id = R.id.o3;
            AppCompatImageView sensitivityGo = ViewBindings.findChildViewById(rootView, id);
            if (sensitivityGo == null) {
                break missingId;
            }

            id = R.id.p3;
            AppCompatTextView sensitivityState = ViewBindings.findChildViewById(rootView, id);
            if (sensitivityState == null) {
                break missingId;
            }

            id = R.id.q3;
            AppCompatTextView sensitivityT = ViewBindings.findChildViewById(rootView, id);
            if (sensitivityT == null) {
                break missingId;
            }

            id = R.id.u3;
            AppCompatTextView shakeBoost = ViewBindings.findChildViewById(rootView, id);
            if (shakeBoost == null) {
                break missingId;
            }

            id = R.id.v3;
            SwitchCompat shakeBoostSwitch = ViewBindings.findChildViewById(rootView, id);
            if (shakeBoostSwitch == null) {
                break missingId;
            }

            id = R.id.w3;
            AppCompatTextView shakeBoostT1 = ViewBindings.findChildViewById(rootView, id);
            if (shakeBoostT1 == null) {
                break missingId;
            }

            // The sequence is alphabetical by field name, so title comes late. The order changes
            // nothing for a successful bind; it only decides which id is named when several are
            // missing.
            id = R.id.h4;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.k5;
            AppCompatTextView uninstallClean = ViewBindings.findChildViewById(rootView, id);
            if (uninstallClean == null) {
                break missingId;
            }

            id = R.id.l5;
            SwitchCompat uninstallCleanSwitch = ViewBindings.findChildViewById(rootView, id);
            if (uninstallCleanSwitch == null) {
                break missingId;
            }

            id = R.id.m5;
            AppCompatTextView uninstallCleanT1 = ViewBindings.findChildViewById(rootView, id);
            if (uninstallCleanT1 == null) {
                break missingId;
            }

            id = R.id.n5;
            AppCompatTextView uninstallCleanT2 = ViewBindings.findChildViewById(rootView, id);
            if (uninstallCleanT2 == null) {
                break missingId;
            }

            // Last lookup; getting past it means all thirty-six ids resolved under rootView.
            id = R.id.p5;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast ties the binding to a ConstraintLayout root; a layout whose root is another
            // type throws ClassCastException here even after every descendant was found.
            return new FragmentSettingsBinding((ConstraintLayout) rootView, advanced, advancedT, autoBoost,
                    autoBoostSwitch, autoBoostT1, back, boost, boostTitle, chargeBoost, chargeBoostSwitch,
                    chargeBoostT1, clean, installScanSwitch, installScanT1, installScanT2, notification,
                    notificationSwitch, notificationT1, notificationT2, notificationT3, quickBoost, quickBoostSwitch,
                    quickBoostT1, sensitivity, sensitivityGo, sensitivityState, sensitivityT, shakeBoost,
                    shakeBoostSwitch, shakeBoostT1, title, uninstallClean, uninstallCleanSwitch, uninstallCleanT1,
                    uninstallCleanT2, view);
        }
        // The message is the StringDecoder.decode result followed by getResourceName for the
        // failing id, the package-qualified entry name. For example, if the uninstall switch is
        // missing, the message ends with the name of R.id.l5.
        String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
