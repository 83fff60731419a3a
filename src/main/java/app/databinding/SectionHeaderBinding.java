package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  public SectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * contentLayout and rootView end up as the same view. There are no child lookups, so the only
   * failure is a ClassCastException when rootView is not a LinearLayout.
   */
  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    LinearLayout contentLayout = (LinearLayout) rootView;
    return new SectionHeaderBinding((LinearLayout) rootView, contentLayout);
  }
}
