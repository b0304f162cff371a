/*
 * Holds typed references to the views of the game selection screen, so callers can reach them
 * without repeated id lookups. A caller gets an instance from inflate, which builds the layout and
 * hands its root to bind, or by calling bind directly on a root that is already built. bind looks
 * up each required child by id and constructs the object only once every one is found, so every
 * public field is non-null afterwards. If a child is missing, bind throws an exception naming that
 * id instead.
 */
package com.peldelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldelin.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityGameSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as the CoordinatorLayout that
   * bind casts the root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is final and set once in the constructor, so a binding points at the
   * same view objects for its whole life.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton browseButton;

  @NonNull
  public final MaterialButton changeDirectoryButton;

  @NonNull
  public final ImageView emptyStateIcon;

  @NonNull
  public final TextView emptyStateMessage;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ExtendedFloatingActionButton fabBrowse;

  @NonNull
  public final LinearLayout gamesContainer;

  @NonNull
  public final RecyclerView gamesRecyclerView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to build one and its all-found check cannot be skipped; the
   * arguments are stored unchanged, in the same order as the fields.
   */
  private ActivityGameSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton browseButton,
      @NonNull MaterialButton changeDirectoryButton, @NonNull ImageView emptyStateIcon,
      @NonNull TextView emptyStateMessage, @NonNull TextView emptyStateTitle,
      @NonNull LinearLayout emptyView, @NonNull ExtendedFloatingActionButton fabBrowse,
      @NonNull LinearLayout gamesContainer, @NonNull RecyclerView gamesRecyclerView,
      @NonNull LinearLayout loadingView, @NonNull CircularProgressIndicator progressBar,
      @NonNull NestedScrollView scrollView, @NonNull TextView sectionTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.browseButton = browseButton;
    this.changeDirectoryButton = changeDirectoryButton;
    this.emptyStateIcon = emptyStateIcon;
    this.emptyStateMessage = emptyStateMessage;
    this.emptyStateTitle = emptyStateTitle;
    this.emptyView = emptyView;
    this.fabBrowse = fabBrowse;
    this.gamesContainer = gamesContainer;
    this.gamesRecyclerView = gamesRecyclerView;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.sectionTitle = sectionTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view object that was passed to bind; it does not look the view up again.
    return rootView;
  }

  @NonNull
  public static ActivityGameSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not turned into layout params and the
    // view comes back detached; the caller must add getRoot() to a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to supply layout params. The attach flag is handled below, so
    // the inflater returns the layout root itself rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.activity_game_selection, parent, false);
    // A true flag with a null parent fails at addView, so callers must pair true with a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameSelectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error below.
    int id;
    // Ids are checked in a fixed order, so when several views are missing the message names the
    // earliest. For example, if both progressBar and toolbar are absent, progressBar is reported
    // because it is checked first.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null when no view under rootView has this id. The generic result
      // takes its type from the local variable, so a view of the wrong class throws
      // ClassCastException at this assignment and does not reach the break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.browseButton;
      MaterialButton browseButton = ViewBindings.findChildViewById(rootView, id);
      if (browseButton == null) {
        break missingId;
      }

      id = R.id.changeDirectoryButton;
      MaterialButton changeDirectoryButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDirectoryButton == null) {
        break missingId;
      }

      id = R.id.emptyStateIcon;
      ImageView emptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIcon == null) {
        break missingId;
      }

      id = R.id.emptyStateMessage;
      TextView emptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessage == null) {
        break missingId;
      }

      id = R.id.emptyStateTitle;
      TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fabBrowse;
      ExtendedFloatingActionButton fabBrowse = ViewBindings.findChildViewById(rootView, id);
      if (fabBrowse == null) {
        break missingId;
      }

      id = R.id.gamesContainer;
      LinearLayout gamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (gamesContainer == null) {
        break missingId;
      }

      id = R.id.gamesRecyclerView;
      RecyclerView gamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gamesRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null. The cast requires the layout
      // root to be a CoordinatorLayout; any other root type throws ClassCastException here rather
      // than the missing-view error.
      return new ActivityGameSelectionBinding((CoordinatorLayout) rootView, appBarLayout,
          browseButton, changeDirectoryButton, emptyStateIcon, emptyStateMessage, emptyStateTitle,
          emptyView, fabBrowse, gamesContainer, gamesRecyclerView, loadingView, progressBar,
          scrollView, sectionTitle, toolbar);
    }
    // id is always an R.id constant here, so it resolves to a full name such as
    // com.peldelin:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding means a layout that drops or renames
    // one of these ids fails at bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
