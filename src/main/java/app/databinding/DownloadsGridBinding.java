/*
 * Holds the views of one wallpaper grid screen: a ConstraintLayout root, a FrameLayout, two nested
 * button bars, a scroll-up image and a RecyclerView. There is no inflate or bind, so a caller must
 * find every view itself and pass them all to the constructor; each field is final and set once
 * there.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrolio.livewallpapers.customclasses.CustomImageView;

public final class DownloadsGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layout;

  /**
   * The nested binding's layout field and its rootView are the same LinearLayout.
   */
  @NonNull
  public final BottomBarBinding noApiLayout;

  @NonNull
  public final ToolbarBinding noInternetLayout;

  @NonNull
  public final CustomImageView scrollUp;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * noApiLayout is typed BottomBarBinding and noInternetLayout ToolbarBinding, so go by the type
   * when reaching their views. Nothing here checks for null.
   */
  public DownloadsGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layout, @NonNull BottomBarBinding noApiLayout,
      @NonNull ToolbarBinding noInternetLayout, @NonNull CustomImageView scrollUp,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layout = layout;
    this.noApiLayout = noApiLayout;
    this.noInternetLayout = noInternetLayout;
    this.scrollUp = scrollUp;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the ConstraintLayout given to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
