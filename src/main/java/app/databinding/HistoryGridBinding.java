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
import androidx.viewbinding.ViewBindings;

import com.lanrolio.livewallpapers.R;
import com.lanrolio.livewallpapers.customclasses.CustomImageView;

/**
 * Binding for the wallpaper grid of the 4K tab. inflate either returns every field non-null or
 * throws.
 */
public final class HistoryGridBinding implements ViewBinding {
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
  public HistoryGridBinding(@NonNull ConstraintLayout rootView,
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
  public static HistoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the layout params; the root is added to it only when asked.
    View root = inflater.inflate(R.layout.history_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in an inflated grid layout. SearchGridBinding binds the same layout
   * through this method.
   */
  @NonNull
  public static HistoryGridBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.no_api_layout;
      View noApiView = ViewBindings.findChildViewById(rootView, id);
      if (noApiView == null) {
        break missingId;
      }
      BottomBarBinding noApiLayout = BottomBarBinding.bind(noApiView);

      id = R.id.no_internet_layout;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      ToolbarBinding noInternetLayout = ToolbarBinding.bind(noInternetView);

      id = R.id.scroll_up;
      CustomImageView scrollUp = ViewBindings.findChildViewById(rootView, id);
      if (scrollUp == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new HistoryGridBinding((ConstraintLayout) rootView, layout, noApiLayout,
          noInternetLayout, scrollUp, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
