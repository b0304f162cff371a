/*
 * Binds the two text views of a directory row to fields, following the same path as the other
 * bindings: inflate builds the row and passes its root to bind, which looks up folderIcon and then
 * folderName. The object is created only when both are found, so either field can be used without
 * a null check.
 */
package com.peldelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldelin.R;

public final class ItemDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView folderIcon;

  @NonNull
  public final TextView folderName;

  private ItemDirectoryBinding(@NonNull LinearLayout rootView, @NonNull TextView folderIcon,
      @NonNull TextView folderName) {
    this.rootView = rootView;
    this.folderIcon = folderIcon;
    this.folderName = folderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to the inflater, so the returned view is the row root that bind
    // casts. A true flag still needs a non-null parent at addView.
    View root = inflater.inflate(R.layout.item_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.folderIcon;
      TextView folderIcon = ViewBindings.findChildViewById(rootView, id);
      if (folderIcon == null) {
        break missingId;
      }

      id = R.id.folderName;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      // The cast requires the row's root view to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ItemDirectoryBinding((LinearLayout) rootView, folderIcon, folderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both ids are missing, folderIcon is named because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
