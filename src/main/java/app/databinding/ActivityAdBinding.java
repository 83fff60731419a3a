/*
 * Inflates the ad screen's layout and exposes its FrameLayout root. With no child views to look
 * up, it never raises the missing-view error the other bindings do.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanrolio.livewallpapers.R;

/**
 * Binding for the screen behind a full-screen ad. It looks no views up, so inflate only fails on a
 * root that is not a FrameLayout.
 */
public final class ActivityAdBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  /**
   * Stores the root without checks; inflate is the usual way to get one.
   */
  public ActivityAdBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches the returned root itself.
    return new ActivityAdBinding((FrameLayout) inflater.inflate(R.layout.activity_ad, null, false));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
