/*
 * Binds the main screen's layout to one object holding its ConstraintLayout root and seventeen
 * more final fields: meeting buttons and toggles, code inputs with their TextInputLayout wrappers,
 * two constraint Groups, image views, a circular profile image and a toolbar. Both inflate
 * overloads end in bind, which finds sixteen of those views by id in a fixed order and throws a
 * NullPointerException naming the first one absent. The remaining field, constrainLayout, is the
 * root itself rather than a looked-up child. After construction the object only holds references.
 */
package com.rennetia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rennetia.me.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Constructor arguments are stored without checks, so only instances produced by bind are sure to
 * have every child present.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCreateMeeting;

    @NonNull
    public final MaterialButton btnJoinMeeting;

    /**
     * Typed as plain Button, unlike the MaterialButton fields; the cast in bind also accepts a
     * MaterialButton in the layout, since MaterialButton extends Button.
     */
    @NonNull
    public final Button btnToggleCreateMeeting;

    @NonNull
    public final Button btnToggleJoinMeeting;

    /**
     * Holds the same object as rootView; bind assigns it from the root instead of an id lookup, so
     * no separate view with this name is ever checked.
     */
    @NonNull
    public final ConstraintLayout constrainLayout;

    @NonNull
    public final TextInputEditText etCodeCreateMeeting;

    @NonNull
    public final TextInputEditText etCodeJoinMeeting;

    /**
     * Group is itself a View subclass, so findViewById locates it like any other child, and it
     * must exist under the root for bind to succeed.
     */
    @NonNull
    public final Group groupCreateMeeting;

    @NonNull
    public final Group groupJoinMeeting;

    @NonNull
    public final AppCompatImageView ivCreateMeeting;

    @NonNull
    public final AppCompatImageView ivJoinMeeting;

    @NonNull
    public final AppCompatImageView ivMeetingHistory;

    @NonNull
    public final CircleImageView ivProfile;

    @NonNull
    public final MaterialButtonToggleGroup tgMeeting;

    @NonNull
    public final TextInputLayout tilCodeCreateMeeting;

    @NonNull
    public final TextInputLayout tilCodeJoinMeeting;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Argument order must match the call at the end of bind; many neighbours share a type (two
     * MaterialButtons, two Buttons, two TextInputEditTexts, two Groups, three AppCompatImageViews,
     * two TextInputLayouts), so a swapped pair would still compile.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCreateMeeting, @NonNull MaterialButton btnJoinMeeting,
            @NonNull Button btnToggleCreateMeeting, @NonNull Button btnToggleJoinMeeting,
            @NonNull ConstraintLayout constrainLayout,
            @NonNull TextInputEditText etCodeCreateMeeting,
            @NonNull TextInputEditText etCodeJoinMeeting, @NonNull Group groupCreateMeeting,
            @NonNull Group groupJoinMeeting, @NonNull AppCompatImageView ivCreateMeeting,
            @NonNull AppCompatImageView ivJoinMeeting,
            @NonNull AppCompatImageView ivMeetingHistory,
            @NonNull CircleImageView ivProfile,
            @NonNull MaterialButtonToggleGroup tgMeeting,
            @NonNull TextInputLayout tilCodeCreateMeeting,
            @NonNull TextInputLayout tilCodeJoinMeeting, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnCreateMeeting = btnCreateMeeting;
        this.btnJoinMeeting = btnJoinMeeting;
        this.btnToggleCreateMeeting = btnToggleCreateMeeting;
        this.btnToggleJoinMeeting = btnToggleJoinMeeting;
        this.constrainLayout = constrainLayout;
        this.etCodeCreateMeeting = etCodeCreateMeeting;
        this.etCodeJoinMeeting = etCodeJoinMeeting;
        this.groupCreateMeeting = groupCreateMeeting;
        this.groupJoinMeeting = groupJoinMeeting;
        this.ivCreateMeeting = ivCreateMeeting;
        this.ivJoinMeeting = ivJoinMeeting;
        this.ivMeetingHistory = ivMeetingHistory;
        this.ivProfile = ivProfile;
        this.tgMeeting = tgMeeting;
        this.tilCodeCreateMeeting = tilCodeCreateMeeting;
        this.tilCodeJoinMeeting = tilCodeJoinMeeting;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is not attached anywhere and its root has no parent-derived layout params;
        // the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not the parent; the
        // parent is still passed for layout params, and attaching happens next if requested.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.btnCreateMeeting;
            // findViewById matches the root itself and searches every descendant, so a required
            // view can sit at any depth; if an id appears twice in the tree, the first match found
            // is the one bound.
            MaterialButton btnCreateMeeting = rootView.findViewById(id);
            if (btnCreateMeeting == null) {
                break missingId;
            }

            id = R.id.btnJoinMeeting;
            MaterialButton btnJoinMeeting = rootView.findViewById(id);
            if (btnJoinMeeting == null) {
                break missingId;
            }

            id = R.id.btnToggleCreateMeeting;
            Button btnToggleCreateMeeting = rootView.findViewById(id);
            if (btnToggleCreateMeeting == null) {
                break missingId;
            }

            id = R.id.btnToggleJoinMeeting;
            Button btnToggleJoinMeeting = rootView.findViewById(id);
            if (btnToggleJoinMeeting == null) {
                break missingId;
            }

            // The cast happens here, mid-sequence: a root that is not a ConstraintLayout throws
            // ClassCastException once the four button lookups succeed but before the input fields
            // are checked, and if any button is missing the NullPointerException comes first
            // instead.
            ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

            id = R.id.etCodeCreateMeeting;
            TextInputEditText etCodeCreateMeeting = rootView.findViewById(id);
            if (etCodeCreateMeeting == null) {
                break missingId;
            }

            id = R.id.etCodeJoinMeeting;
            TextInputEditText etCodeJoinMeeting = rootView.findViewById(id);
            if (etCodeJoinMeeting == null) {
                break missingId;
            }

            id = R.id.groupCreateMeeting;
            Group groupCreateMeeting = rootView.findViewById(id);
            if (groupCreateMeeting == null) {
                break missingId;
            }

            id = R.id.groupJoinMeeting;
            Group groupJoinMeeting = rootView.findViewById(id);
            if (groupJoinMeeting == null) {
                break missingId;
            }

            id = R.id.ivCreateMeeting;
            AppCompatImageView ivCreateMeeting = rootView.findViewById(id);
            if (ivCreateMeeting == null) {
                break missingId;
            }

            id = R.id.ivJoinMeeting;
            AppCompatImageView ivJoinMeeting = rootView.findViewById(id);
            if (ivJoinMeeting == null) {
                break missingId;
            }

            id = R.id.ivMeetingHistory;
            AppCompatImageView ivMeetingHistory = rootView.findViewById(id);
            if (ivMeetingHistory == null) {
                break missingId;
            }

            id = R.id.ivProfile;
            // The implicit cast runs before the null check, so a view with this id but a
            // different class throws ClassCastException instead of reaching the break.
            CircleImageView ivProfile = rootView.findViewById(id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.tgMeeting;
            MaterialButtonToggleGroup tgMeeting = rootView.findViewById(id);
            if (tgMeeting == null) {
                break missingId;
            }

            id = R.id.tilCodeCreateMeeting;
            TextInputLayout tilCodeCreateMeeting = rootView.findViewById(id);
            if (tilCodeCreateMeeting == null) {
                break missingId;
            }

            id = R.id.tilCodeJoinMeeting;
            TextInputLayout tilCodeJoinMeeting = rootView.findViewById(id);
            if (tilCodeJoinMeeting == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView and constrainLayout receive the same object cast twice; this second cast
            // cannot fail, because the earlier one has already passed.
            return new ActivityMainBinding((ConstraintLayout) rootView, btnCreateMeeting,
                    btnJoinMeeting, btnToggleCreateMeeting, btnToggleJoinMeeting, constrainLayout,
                    etCodeCreateMeeting, etCodeJoinMeeting, groupCreateMeeting, groupJoinMeeting,
                    ivCreateMeeting, ivJoinMeeting, ivMeetingHistory, ivProfile, tgMeeting,
                    tilCodeCreateMeeting, tilCodeJoinMeeting, toolbar);
        }
        // id names the first failed lookup; a layout without tilCodeJoinMeeting yields "Missing
        // required view with ID: com.rennetia.me:id/tilCodeJoinMeeting", but only if every earlier
        // view exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
