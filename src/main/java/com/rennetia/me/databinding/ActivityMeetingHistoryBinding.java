/*
 * Binds the meeting-history layout to one object: a ConstraintLayout root with a FrameLayout
 * container, a RecyclerView, a MaterialToolbar, and an empty-state Group with its image and text.
 * Both inflate overloads inflate the layout detached, optionally add it to a parent, and hand the
 * root to bind. bind looks up the six children by id in order and throws a NullPointerException
 * naming the first one missing. After construction the object only holds the references.
 */
package com.rennetia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.rennetia.me.R;

public final class ActivityMeetingHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adViewContainer;

    /**
     * A ConstraintLayout Group, itself a View, so it is found by findViewById like the other
     * children and is required in the same way.
     */
    @NonNull
    public final Group groupEmpty;

    @NonNull
    public final AppCompatImageView ivEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView tvEmpty;

    public ActivityMeetingHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adViewContainer, @NonNull Group groupEmpty,
            @NonNull AppCompatImageView ivEmpty, @NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvEmpty) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.groupEmpty = groupEmpty;
        this.ivEmpty = ivEmpty;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMeetingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root comes back unattached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeetingHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false keeps the return value as the layout root even when a parent
        // is given; attaching follows by hand and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_meeting_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMeetingHistoryBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.adViewContainer;
            // The assignment casts to FrameLayout, so a view with this id but another class throws
            // ClassCastException instead of reaching the null check.
            FrameLayout adViewContainer = rootView.findViewById(id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.groupEmpty;
            Group groupEmpty = rootView.findViewById(id);
            if (groupEmpty == null) {
                break missingId;
            }

            id = R.id.ivEmpty;
            AppCompatImageView ivEmpty = rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            MaterialTextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The ConstraintLayout cast waits until all six lookups succeed, so a missing child is
            // reported before a wrong root type would be.
            return new ActivityMeetingHistoryBinding((ConstraintLayout) rootView, adViewContainer,
                    groupEmpty, ivEmpty, recyclerView, toolbar, tvEmpty);
        }
        // id still holds the failed lookup; with no toolbar but every earlier view present, the
        // message ends in "com.rennetia.me:id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
