package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import crocodile8008.videoviewcache.lib.VideoViewCached;

/**
 * Binding for a video card with a ConstraintLayout root. All fields are non-null once inflate
 * returns.
 */
public final class VideoCardBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final VideoViewCached bgImage;

  @NonNull public final LinearLayout configLayout;

  @NonNull public final ConstraintLayout cons2;

  @NonNull public final TextView shuffleApply;

  @NonNull public final TextView videoTitle;

  public VideoCardBinding(@NonNull ConstraintLayout rootView, @NonNull VideoViewCached bgImage,
      @NonNull LinearLayout configLayout, @NonNull ConstraintLayout cons2,
      @NonNull TextView shuffleApply, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.configLayout = configLayout;
    this.cons2 = cons2;
    this.shuffleApply = shuffleApply;
    this.videoTitle = videoTitle;
  }

  @NonNull
  public static VideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558435, null, false);
    int id;
    // Lookups run in this order, and id keeps the one last tried, so the error names the first
    // view that was not found.
    missingId: {
      id = 2131361933;
      VideoViewCached bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // bgLayout must exist for inflate to succeed, though the binding does not keep it.
      id = 2131362233;
      RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = 2131362249;
      LinearLayout configLayout = ViewBindings.findChildViewById(rootView, id);
      if (configLayout == null) {
        break missingId;
      }

      id = 2131362254;
      ConstraintLayout cons2 = ViewBindings.findChildViewById(rootView, id);
      if (cons2 == null) {
        break missingId;
      }

      id = 2131363012;
      TextView shuffleApply = ViewBindings.findChildViewById(rootView, id);
      if (shuffleApply == null) {
        break missingId;
      }

      id = 2131363013;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // This cast comes after all lookups. A root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new VideoCardBinding((ConstraintLayout) rootView, bgImage, configLayout, cons2,
          shuffleApply, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
