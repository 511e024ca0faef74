/*
 * Gives typed access to the views of the set-wallpaper screen: a crop view, a toolbar, a set
 * button, a progress indicator and a row of flip, rotate and aspect-ratio controls. inflate builds
 * the layout without attaching it, optionally adds it to a parent, then passes the root to bind.
 * bind looks up each of the eleven child views by ID in a fixed order. It builds the binding only
 * when all are present; otherwise it throws with the resource name of the first absent ID.
 */
package net.dalrevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.theartofdev.edmodo.cropper.CropImageView;

import net.dalrevio.R;

public final class ActivitySetWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field shares the simple name of its type. In expression context, CropImageView means this
   * field, so the type is reached only in declaration position or by its qualified name.
   */
  @NonNull
  public final CropImageView CropImageView;

  @NonNull
  public final RelativeLayout adsView;

  @NonNull
  public final LinearLayout buttonAspectRatio;

  @NonNull
  public final LinearLayout buttonFlipHorizontal;

  @NonNull
  public final LinearLayout buttonFlipVertical;

  @NonNull
  public final LinearLayout buttonRotateLeft;

  @NonNull
  public final LinearLayout buttonRotateRight;

  @NonNull
  public final Button buttonSet;

  @NonNull
  public final LinearLayout linearButton;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way in is bind, which guarantees each argument was found.
   */
  private ActivitySetWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView CropImageView, @NonNull RelativeLayout adsView,
      @NonNull LinearLayout buttonAspectRatio, @NonNull LinearLayout buttonFlipHorizontal,
      @NonNull LinearLayout buttonFlipVertical, @NonNull LinearLayout buttonRotateLeft,
      @NonNull LinearLayout buttonRotateRight, @NonNull Button buttonSet,
      @NonNull LinearLayout linearButton, @NonNull LinearProgressIndicator progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.CropImageView = CropImageView;
    this.adsView = adsView;
    this.buttonAspectRatio = buttonAspectRatio;
    this.buttonFlipHorizontal = buttonFlipHorizontal;
    this.buttonFlipVertical = buttonFlipVertical;
    this.buttonRotateLeft = buttonRotateLeft;
    this.buttonRotateRight = buttonRotateRight;
    this.buttonSet = buttonSet;
    this.linearButton = linearButton;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * Returns the LinearLayout root that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so parent only supplies layout
    // params. Adding happens explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetWallpaperBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so it names the failing view once the block is left by
    // break.
    int id;
    // The lookup order decides which ID is reported. With CropImageView and adsView present but
    // buttonAspectRatio absent, the break leaves id at R.id.buttonAspectRatio, and the later views
    // are never checked.
    missingId: {
      id = R.id.CropImageView;
      // The local variable takes the type's name just as the field does. The declaration resolves
      // CropImageView as the type, while the null check below tests this local.
      CropImageView CropImageView = ViewBindings.findChildViewById(rootView, id);
      if (CropImageView == null) {
        break missingId;
      }

      id = R.id.adsView;
      RelativeLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.buttonAspectRatio;
      LinearLayout buttonAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (buttonAspectRatio == null) {
        break missingId;
      }

      id = R.id.buttonFlipHorizontal;
      LinearLayout buttonFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.buttonFlipVertical;
      LinearLayout buttonFlipVertical = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlipVertical == null) {
        break missingId;
      }

      id = R.id.buttonRotateLeft;
      LinearLayout buttonRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotateLeft == null) {
        break missingId;
      }

      id = R.id.buttonRotateRight;
      LinearLayout buttonRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotateRight == null) {
        break missingId;
      }

      id = R.id.buttonSet;
      Button buttonSet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSet == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException, and only after every lookup has passed.
      return new ActivitySetWallpaperBinding((LinearLayout) rootView, CropImageView, adsView,
          buttonAspectRatio, buttonFlipHorizontal, buttonFlipVertical, buttonRotateLeft,
          buttonRotateRight, buttonSet, linearButton, progressBar, toolbar);
    }
    // Runs only when a break skipped the return above. It converts the numeric ID to its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
