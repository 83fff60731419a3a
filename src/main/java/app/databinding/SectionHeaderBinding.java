package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingRoot;

  public SectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingRoot) {
    this.rootView = rootView;
    this.loadingRoot = loadingRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * loadingRoot and rootView end up as the same view. There are no child lookups, so the only
   * failure is a ClassCastException when rootView is not a LinearLayout.
   */
  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    LinearLayout loadingRoot = (LinearLayout) rootView;
    return new SectionHeaderBinding((LinearLayout) rootView, loadingRoot);
  }
}
