package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrolio.livewallpapers.R;
import com.lanrolio.livewallpapers.customclasses.CustomImageView;

/**
 * Binding for the wallpaper grid of the live tab, the same views as HistoryGridBinding.
 */
public final class SearchGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layout;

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
  public SearchGridBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups, and the error for a missing view, are HistoryGridBinding's.
    HistoryGridBinding grid = HistoryGridBinding.bind(root);
    return new SearchGridBinding(grid.rootView, grid.layout, grid.noApiLayout,
        grid.noInternetLayout, grid.scrollUp, grid.recyclerView);
  }
}
