/*
 * Gives typed, non-null handles to the import screen's root and its thirteen named child views.
 * Both inflate overloads inflate one layout and pass the result to bind, the only route to the
 * private constructor. bind looks each view up by id in a fixed order and either builds the object
 * or throws, naming the first id it could not find. Once built, the references never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldelin.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ViewBinding lets code that knows only the interface reach the root through getRoot.
 */
public final class ActivityCogdemosImportBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the inflated root to it, so the layout's top
     * element must be one.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout buttonContainer;

    public final Button cancelButton;

    public final LinearLayout errorLayout;

    public final TextView errorText;

    public final Button importButton;

    public final TextView instructionText;

    public final ProgressBar progressBar;

    public final LinearLayout progressLayout;

    public final Button retryButton;

    public final TextView statusText;

    public final TextView titleText;

    public final TextInputEditText urlInput;

    public final TextInputLayout urlInputLayout;

    /**
     * Private, so every instance comes from bind, which has already found each argument.
     */
    private ActivityCogdemosImportBinding(ConstraintLayout rootView, LinearLayout buttonContainer,
            Button cancelButton, LinearLayout errorLayout, TextView errorText, Button importButton,
            TextView instructionText, ProgressBar progressBar, LinearLayout progressLayout, Button retryButton,
            TextView statusText, TextView titleText, TextInputEditText urlInput, TextInputLayout urlInputLayout) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.cancelButton = cancelButton;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.importButton = importButton;
        this.instructionText = instructionText;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.retryButton = retryButton;
        this.statusText = statusText;
        this.titleText = titleText;
        this.urlInput = urlInput;
        this.urlInputLayout = urlInputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCogdemosImportBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is neither attached nor given layout params by a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCogdemosImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, and attaching happens by hand below. The
        // inflated root is therefore what reaches bind, and a non-null parent still supplies its
        // layout params.
        View root = inflater.inflate(R.layout.activity_cogdemos_import, parent, false);
        // Passing true with a null parent fails with NullPointerException at addView, so a parent
        // is required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere. Lookups follow field order: if errorText is absent,
     * id holds R.id.errorText at the break, and the three views already found are dropped.
     */
    @NonNull
    public static ActivityCogdemosImportBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A successful lookup returns from inside this block, so the code after it runs only when
        // some break fired.
        missingId: {
            id = R.id.buttonContainer;
            // The search covers only views below rootView. A view with this id but of another
            // class fails with ClassCastException at this assignment instead of breaking.
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.errorLayout;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.importButton;
            Button importButton = ViewBindings.findChildViewById(rootView, id);
            if (importButton == null) {
                break missingId;
            }

            id = R.id.instructionText;
            TextView instructionText = ViewBindings.findChildViewById(rootView, id);
            if (instructionText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.urlInput;
            TextInputEditText urlInput = ViewBindings.findChildViewById(rootView, id);
            if (urlInput == null) {
                break missingId;
            }

            id = R.id.urlInputLayout;
            TextInputLayout urlInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (urlInputLayout == null) {
                break missingId;
            }

            // The root cast comes last, so a missing child is reported before a wrongly typed root
            // could raise ClassCastException.
            return new ActivityCogdemosImportBinding((ConstraintLayout) rootView, buttonContainer, cancelButton,
                    errorLayout, errorText, importButton, instructionText, progressBar, progressLayout, retryButton,
                    statusText, titleText, urlInput, urlInputLayout);
        }
        // The name has the form "package:type/entry", for example
        // "com.peldelin:id/urlInput" when urlInput is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of inflate or bind never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
