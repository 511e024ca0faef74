/*
 * Wraps an inflated wallpaper list item, holding typed references to its loading spinner, image
 * and card so callers skip repeated lookups. Both inflate overloads end in bind, which finds each
 * required child by id in a fixed order and either builds the binding or throws, naming the first
 * absent view.
 */
package net.dalrevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dalrevio.R;

public final class ItemWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageView wallpaperImage;

  @NonNull
  public final CardView wallpaperItem;

  private ItemWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingView, @NonNull ImageView wallpaperImage,
      @NonNull CardView wallpaperItem) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.wallpaperImage = wallpaperImage;
    this.wallpaperItem = wallpaperItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the parent only supplies layout params, and attaching happens
    // separately below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Any failed lookup breaks straight to the error path, and success returns inside the block,
    // so code after it runs only for a missing view.
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.wallpaperImage;
      ImageView wallpaperImage = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperImage == null) {
        break missingId;
      }

      id = R.id.wallpaperItem;
      CardView wallpaperItem = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperItem == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout, otherwise this cast throws.
      return new ItemWallpaperBinding((ConstraintLayout) rootView, loadingView, wallpaperImage,
          wallpaperItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
