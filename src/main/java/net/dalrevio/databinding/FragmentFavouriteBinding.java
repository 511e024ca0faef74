/*
 * Binds the favourites screen's views by id from the inflated layout. inflate builds the tree and
 * passes it to bind. bind resolves the empty-state layout, the grid and the refresh wrapper in
 * that order, and throws on the first one missing.
 */
package net.dalrevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dalrevio.R;

/**
 * View binding for the favourites grid and its empty-state layout.
 */
public final class FragmentFavouriteBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noFavouriteLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentFavouriteBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout noFavouriteLayout, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.noFavouriteLayout = noFavouriteLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view unattached.
   */
  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached by the inflater itself; attaching, if asked, happens just below.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    // Asking to attach without a parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    // Tracks which id is being resolved, so a failure can report it.
    int id;
    // Leaving this block early means a lookup returned null.
    missingId: {
      id = R.id.noFavouriteLayout;
      LinearLayout noFavouriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFavouriteLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a FrameLayout for this cast.
      return new FragmentFavouriteBinding((FrameLayout) rootView, noFavouriteLayout, recyclerView, swipeRefresh);
    }
    // Turns the id into a readable name such as net.dalrevio:id/recyclerView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
