/*
 * Gives typed access to the ten required child views of a game card whose root is a
 * MaterialCardView. inflate builds the card and passes its root to bind, and bind can also be
 * called on a root built elsewhere. bind returns only once every child is found, so all public
 * fields are non-null; otherwise it throws, naming the first missing id.
 */
package com.peldelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldelin.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView chevronIcon;

  /**
   * Typed as a plain View, so any view class carrying this id is accepted and this lookup cannot
   * fail the type cast that the other lookups can.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView gameAuthor;

  @NonNull
  public final TextView gameInfo;

  @NonNull
  public final LinearLayout gameInfoContainer;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView lastPlayedInfo;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final FrameLayout playIconContainer;

  /**
   * Private, with bind as the only caller, which keeps the guarantee that every field is non-null.
   */
  private ItemGameBinding(@NonNull MaterialCardView rootView, @NonNull ImageView chevronIcon,
      @NonNull View divider, @NonNull TextView gameAuthor, @NonNull TextView gameInfo,
      @NonNull LinearLayout gameInfoContainer, @NonNull TextView gameTitle,
      @NonNull ImageView infoIcon, @NonNull TextView lastPlayedInfo, @NonNull ImageView playIcon,
      @NonNull FrameLayout playIconContainer) {
    this.rootView = rootView;
    this.chevronIcon = chevronIcon;
    this.divider = divider;
    this.gameAuthor = gameAuthor;
    this.gameInfo = gameInfo;
    this.gameInfoContainer = gameInfoContainer;
    this.gameTitle = gameTitle;
    this.infoIcon = infoIcon;
    this.lastPlayedInfo = lastPlayedInfo;
    this.playIcon = playIcon;
    this.playIconContainer = playIconContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card root's layout attributes are not turned into layout params and
    // the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately below, so the
    // returned view is the card root, not the parent.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in alphabetical order of id, which decides which id the error names. For
    // example, if gameTitle and playIcon are both missing, gameTitle is reported.
    missingId: {
      id = R.id.chevronIcon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      // findChildViewById returns null when no view below rootView has this id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gameAuthor;
      TextView gameAuthor = ViewBindings.findChildViewById(rootView, id);
      if (gameAuthor == null) {
        break missingId;
      }

      id = R.id.gameInfo;
      TextView gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.gameInfoContainer;
      LinearLayout gameInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoContainer == null) {
        break missingId;
      }

      id = R.id.gameTitle;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.lastPlayedInfo;
      TextView lastPlayedInfo = ViewBindings.findChildViewById(rootView, id);
      if (lastPlayedInfo == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.playIconContainer;
      FrameLayout playIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (playIconContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; a different root type throws
      // ClassCastException here.
      return new ItemGameBinding((MaterialCardView) rootView, chevronIcon, divider, gameAuthor,
          gameInfo, gameInfoContainer, gameTitle, infoIcon, lastPlayedInfo, playIcon,
          playIconContainer);
    }
    // id is always an R.id constant, so it resolves to a full name such as
    // com.peldelin:id/gameTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a card from being bound with a missing child, so a changed layout fails
    // at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
