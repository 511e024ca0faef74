/*
 * Holds typed references to the views of the details layout, so callers read fields instead of
 * searching the view tree themselves. inflate builds the layout and hands its root to bind. bind
 * resolves each required child once by ID, then either constructs the binding or throws, naming
 * the first ID it could not find. All fields are final and set only through the private
 * constructor, so a binding either has every view or does not exist.
 */
package net.dalrevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import net.dalrevio.R;

public final class ActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adsView;

  @NonNull
  public final LinearLayout buttonDownload;

  @NonNull
  public final ImageView buttonFavourite;

  @NonNull
  public final Button buttonSet;

  @NonNull
  public final LinearLayout buttonShare;

  @NonNull
  public final LinearLayout linearButton;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CardView wallpaperCv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout adsView,
      @NonNull LinearLayout buttonDownload, @NonNull ImageView buttonFavourite,
      @NonNull Button buttonSet, @NonNull LinearLayout buttonShare,
      @NonNull LinearLayout linearButton, @NonNull LinearProgressIndicator progressBar,
      @NonNull ViewPager viewPager, @NonNull CardView wallpaperCv) {
    this.rootView = rootView;
    this.adsView = adsView;
    this.buttonDownload = buttonDownload;
    this.buttonFavourite = buttonFavourite;
    this.buttonSet = buttonSet;
    this.buttonShare = buttonShare;
    this.linearButton = linearButton;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
    this.wallpaperCv = wallpaperCv;
  }

  /**
   * Returns the same root view that was passed to bind, typed as the ConstraintLayout it was cast
   * to there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when requested. The parent is passed only so the root's
    // layout params are built for it, and attaching is done by addView below. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up, so that after a break it still names the view that
    // was absent.
    int id;
    // Each lookup breaks out of this labelled block on the first null, which skips the
    // constructor, and later IDs are never checked. If adsView is found but buttonDownload is not,
    // id still equals R.id.buttonDownload when control reaches the throw.
    missingId: {
      id = R.id.adsView;
      RelativeLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      LinearLayout buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.buttonFavourite;
      ImageView buttonFavourite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavourite == null) {
        break missingId;
      }

      id = R.id.buttonSet;
      Button buttonSet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSet == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      LinearLayout buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.linear_button;
      LinearLayout linearButton = ViewBindings.findChildViewById(rootView, id);
      if (linearButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wallpaperCv;
      CardView wallpaperCv = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperCv == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException, and only after all lookups have succeeded.
      return new ActivityDetailsBinding((ConstraintLayout) rootView, adsView, buttonDownload,
          buttonFavourite, buttonSet, buttonShare, linearButton, progressBar, viewPager,
          wallpaperCv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable. The local variable may share the block label's name because labels and variables
    // are in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
