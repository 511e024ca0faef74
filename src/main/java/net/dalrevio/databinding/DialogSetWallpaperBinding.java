/*
 * Binds the dialog layout that offers home-screen, lock-screen and both options, plus a title and
 * an option container. Unlike the other bindings, the root view itself is exposed as
 * customDialogLayoutDesignUserInput. bind therefore casts the root directly and looks up only the
 * five child IDs, throwing with the resource name of the first one absent.
 */
package net.dalrevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dalrevio.R;

public final class DialogSetWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot; it is never looked up by ID.
   */
  @NonNull
  public final LinearLayout customDialogLayoutDesignUserInput;

  @NonNull
  public final LinearLayout lytOption;

  @NonNull
  public final LinearLayout menuSetBoth;

  @NonNull
  public final LinearLayout menuSetHomeScreen;

  @NonNull
  public final LinearLayout menuSetLockScreen;

  @NonNull
  public final LinearLayout menuTitle;

  private DialogSetWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customDialogLayoutDesignUserInput, @NonNull LinearLayout lytOption,
      @NonNull LinearLayout menuSetBoth, @NonNull LinearLayout menuSetHomeScreen,
      @NonNull LinearLayout menuSetLockScreen, @NonNull LinearLayout menuTitle) {
    this.rootView = rootView;
    this.customDialogLayoutDesignUserInput = customDialogLayoutDesignUserInput;
    this.lytOption = lytOption;
    this.menuSetBoth = menuSetBoth;
    this.menuSetHomeScreen = menuSetHomeScreen;
    this.menuSetLockScreen = menuSetLockScreen;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at inflate time. Attaching, when requested, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException ahead of any missing-ID check. The root is never assigned to id, so it
      // cannot be reported as missing.
      LinearLayout customDialogLayoutDesignUserInput = (LinearLayout) rootView;

      // If lyt_option is absent, id equals R.id.lyt_option at the break, the exception names it,
      // and the menu IDs after it are not checked.
      id = R.id.lyt_option;
      LinearLayout lytOption = ViewBindings.findChildViewById(rootView, id);
      if (lytOption == null) {
        break missingId;
      }

      id = R.id.menu_set_both;
      LinearLayout menuSetBoth = ViewBindings.findChildViewById(rootView, id);
      if (menuSetBoth == null) {
        break missingId;
      }

      id = R.id.menu_set_home_screen;
      LinearLayout menuSetHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (menuSetHomeScreen == null) {
        break missingId;
      }

      id = R.id.menu_set_lock_screen;
      LinearLayout menuSetLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (menuSetLockScreen == null) {
        break missingId;
      }

      id = R.id.menu_title;
      LinearLayout menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView and as
      // customDialogLayoutDesignUserInput, so both fields reference one view.
      return new DialogSetWallpaperBinding((LinearLayout) rootView,
          customDialogLayoutDesignUserInput, lytOption, menuSetBoth, menuSetHomeScreen,
          menuSetLockScreen, menuTitle);
    }
    // Reached only by break, so id always holds one of the five child IDs assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
