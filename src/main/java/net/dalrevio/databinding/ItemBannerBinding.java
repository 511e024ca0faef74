/*
 * Binds a banner item layout: a card holding an image, a title and a loading spinner under a
 * ConstraintLayout root. bind finds the four children by ID in order and returns the binding, or
 * throws naming the first one not found. inflate builds the layout and feeds its root to bind.
 */
package net.dalrevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dalrevio.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final CardView bannerItem;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private ItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerImage,
      @NonNull CardView bannerItem, @NonNull TextView bannerTitle,
      @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerItem = bannerItem;
    this.bannerTitle = bannerTitle;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the attachToParent choice is applied by addView. Passing a parent
    // with attachToParent false gives the root layout params for that parent without adding it.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bannerImage, bannerItem, bannerTitle, loadingView. If bannerImage
    // exists but bannerItem does not, the break leaves id at R.id.bannerItem, and the title and
    // loading views are not checked.
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerItem;
      CardView bannerItem = ViewBindings.findChildViewById(rootView, id);
      if (bannerItem == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise this cast throws ClassCastException after the
      // lookups.
      return new ItemBannerBinding((ConstraintLayout) rootView, bannerImage, bannerItem, bannerTitle,
          loadingView);
    }
    // Reached only by break. getResourceName gives the ID's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
