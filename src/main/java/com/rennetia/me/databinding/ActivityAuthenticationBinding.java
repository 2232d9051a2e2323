/*
 * Wraps the authentication screen's inflated layout, a ConstraintLayout root holding two sign-in
 * buttons, a skip chip, a logo and two text views, in one object whose public final fields reach
 * each child directly. Callers either inflate the layout through an inflate overload or pass an
 * existing view to bind, and both paths end in bind. bind finds every child by id and fails with a
 * NullPointerException naming the first child it cannot find. Once built, the object only holds
 * references and does no further lookups.
 */
package com.rennetia.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.rennetia.me.R;

/**
 * The constructor stores its arguments as given with no null checks, since the annotations are not
 * enforced at runtime, so only instances returned by bind are sure to have every child present.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {
    /**
     * Same object that getRoot returns; bind fills it with the view it was given, cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSignInEmail;

    @NonNull
    public final MaterialButton btnSignInGoogle;

    @NonNull
    public final Chip chipSkip;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final MaterialTextView tvAppName;

    @NonNull
    public final MaterialTextView tvAppTagline;

    public ActivityAuthenticationBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnSignInEmail, @NonNull MaterialButton btnSignInGoogle,
            @NonNull Chip chipSkip, @NonNull AppCompatImageView ivLogo,
            @NonNull MaterialTextView tvAppName, @NonNull MaterialTextView tvAppTagline) {
        this.rootView = rootView;
        this.btnSignInEmail = btnSignInEmail;
        this.btnSignInGoogle = btnSignInGoogle;
        this.chipSkip = chipSkip;
        this.ivLogo = ivLogo;
        this.tvAppName = tvAppName;
        this.tvAppTagline = tvAppTagline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so the root's
        // layout_ attributes from the XML have no effect until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the layout root, not the parent, comes back;
        // the parent is still passed so the root gets layout params suited to it, and attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_authentication, parent, false);
        if (attachToParent) {
            // Precondition: attachToParent true needs a non-null parent, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.btnSignInEmail;
            // findViewById also matches the root itself and searches every descendant; the
            // assignment casts to MaterialButton, so a view with this id but an unrelated class
            // throws ClassCastException instead of breaking out.
            MaterialButton btnSignInEmail = rootView.findViewById(id);
            if (btnSignInEmail == null) {
                break missingId;
            }

            id = R.id.btnSignInGoogle;
            MaterialButton btnSignInGoogle = rootView.findViewById(id);
            if (btnSignInGoogle == null) {
                break missingId;
            }

            id = R.id.chipSkip;
            Chip chipSkip = rootView.findViewById(id);
            if (chipSkip == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            MaterialTextView tvAppName = rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tvAppTagline;
            MaterialTextView tvAppTagline = rootView.findViewById(id);
            if (tvAppTagline == null) {
                break missingId;
            }

            // The root cast comes after every lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException only once all six children have been found.
            return new ActivityAuthenticationBinding((ConstraintLayout) rootView, btnSignInEmail,
                    btnSignInGoogle, chipSkip, ivLogo, tvAppName, tvAppTagline);
        }
        // Reached only through a break, so id still holds the lookup that failed; a missing chip,
        // for example, gives a name like "com.rennetia.me:id/chipSkip".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
