package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrolio.livewallpapers.customclasses.CustomImageView;

/**
 * Has no inflate or bind, so instances come only from the constructor.
 */
public final class DownloadsGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final BottomBarBinding toolbarLayout;

  @NonNull
  public final ToolbarBinding footerLayout;

  @NonNull
  public final CustomImageView backgroundImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * toolbarLayout is typed BottomBarBinding and footerLayout ToolbarBinding, so go by the type
   * when reaching their views. Nothing here checks for null.
   */
  public DownloadsGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull BottomBarBinding toolbarLayout,
      @NonNull ToolbarBinding footerLayout, @NonNull CustomImageView backgroundImage,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
    this.footerLayout = footerLayout;
    this.backgroundImage = backgroundImage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
