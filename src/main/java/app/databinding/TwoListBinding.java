/*
 * Holds a ConstraintLayout root with three RecyclerViews and two buttons, each set once through
 * the constructor. There is no inflate or bind, so a caller must find each view and pass it in;
 * the constructor itself checks none of its arguments for null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TwoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView topRecycler;

  @NonNull
  public final RecyclerView midRecycler;

  @NonNull
  public final AppCompatButton leftButton;

  @NonNull
  public final RecyclerView bottomRecycler;

  @NonNull
  public final AppCompatButton rightButton;

  public TwoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView topRecycler, @NonNull RecyclerView midRecycler,
      @NonNull AppCompatButton leftButton, @NonNull RecyclerView bottomRecycler,
      @NonNull AppCompatButton rightButton) {
    this.rootView = rootView;
    this.topRecycler = topRecycler;
    this.midRecycler = midRecycler;
    this.leftButton = leftButton;
    this.bottomRecycler = bottomRecycler;
    this.rightButton = rightButton;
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
