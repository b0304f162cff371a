/*
 * Binds the directory picker layout, exposing its root and eight child views as final fields. The
 * inflate overloads inflate the layout, optionally attach it, and hand it to bind. bind resolves
 * each id in turn and either constructs the binding or throws with the name of the first missing
 * one.
 */
package com.peldelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldelin.R;

public final class ActivityDirectoryPickerBinding implements ViewBinding {
    /**
     * Private, and reachable only through getRoot. It holds the same view that bind received, cast
     * to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout buttonContainer;

    public final Button cancelButton;

    public final TextView currentPathText;

    public final RecyclerView directoriesRecyclerView;

    public final TextView emptyView;

    public final ProgressBar progressBar;

    public final Button selectButton;

    public final TextView titleText;

    /**
     * Every argument is non-null by the time this runs, because bind returns before calling it if
     * any lookup fails.
     */
    private ActivityDirectoryPickerBinding(ConstraintLayout rootView, LinearLayout buttonContainer,
            Button cancelButton, TextView currentPathText, RecyclerView directoriesRecyclerView, TextView emptyView,
            ProgressBar progressBar, Button selectButton, TextView titleText) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.cancelButton = cancelButton;
        this.currentPathText = currentPathText;
        this.directoriesRecyclerView = directoriesRecyclerView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.selectButton = selectButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDirectoryPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDirectoryPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to the next step rather than the inflater, so the inflated view
        // itself is returned and bound.
        View root = inflater.inflate(R.layout.activity_directory_picker, parent, false);
        // Requires a non-null parent when true; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDirectoryPickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Only a break leaves this block without returning, which is what sends control to the
        // error path.
        missingId: {
            id = R.id.buttonContainer;
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.currentPathText;
            TextView currentPathText = ViewBindings.findChildViewById(rootView, id);
            if (currentPathText == null) {
                break missingId;
            }

            id = R.id.directoriesRecyclerView;
            // The result is assigned to RecyclerView, so a view with this id of another type
            // throws ClassCastException here instead of being reported as missing.
            RecyclerView directoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (directoriesRecyclerView == null) {
                break missingId;
            }

            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.selectButton;
            Button selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The root must be a ConstraintLayout
            // or this cast throws.
            return new ActivityDirectoryPickerBinding((ConstraintLayout) rootView, buttonContainer, cancelButton,
                    currentPathText, directoriesRecyclerView, emptyView, progressBar, selectButton, titleText);
        }
        // For a missing list this reads "com.peldelin:id/directoriesRecyclerView".
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is raised rather than returning null, so a caller either gets
        // every view or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
