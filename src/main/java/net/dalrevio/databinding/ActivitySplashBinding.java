/*
 * Binds the splash screen's views, resolving each one by id from the inflated layout. inflate
 * builds the tree, and bind checks the children in order, throwing on the first that is absent.
 */
package net.dalrevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dalrevio.R;

/**
 * View binding for the splash screen: the loading spinner and the two status lines.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingData;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView updateCheck;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingData, @NonNull ProgressBar loadingView, @NonNull TextView updateCheck) {
    this.rootView = rootView;
    this.loadingData = loadingData;
    this.loadingView = loadingView;
    this.updateCheck = updateCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and is attached afterwards only if asked.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true attachToParent requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Records the current lookup's id, so the error can name the missing view.
    int id;
    // A null lookup leaves this labeled block and falls through to the exception.
    missingId: {
      id = R.id.loadingData;
      TextView loadingData = ViewBindings.findChildViewById(rootView, id);
      if (loadingData == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.updateCheck;
      TextView updateCheck = ViewBindings.findChildViewById(rootView, id);
      if (updateCheck == null) {
        break missingId;
      }

      // All three views were found; the root has to be a LinearLayout for the cast.
      return new ActivitySplashBinding((LinearLayout) rootView, loadingData, loadingView, updateCheck);
    }
    // The resource name reads like net.dalrevio:id/loadingData, naming the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
