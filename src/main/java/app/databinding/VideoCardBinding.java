/*
 * Inflates a card layout, checks six child views in order, and keeps the ConstraintLayout root and
 * five of them as public fields, among them a VideoViewCached. The first lookup that returns null
 * breaks out of the labeled block. The shared error path then turns the last assigned ID into a
 * resource name for the thrown NullPointerException.
 */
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

public final class VideoCardBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final VideoViewCached animationView;

  @NonNull public final LinearLayout linearLayout;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView titleText;

  public VideoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoViewCached animationView, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.linearLayout = linearLayout;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static VideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the card comes back detached for the caller
    // to place.
    View rootView = inflater.inflate(2131558435, null, false);
    int id;
    missingId: {
      id = 2131361933;
      // Because the lookup is generic, a view of a mismatched class throws ClassCastException here
      // rather than reaching the null check.
      VideoViewCached animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131362233;
      // This view must exist for inflate to succeed, though no field keeps it.
      RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = 2131362249;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362254;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363012;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363013;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found.
      return new VideoCardBinding((ConstraintLayout) rootView, animationView, linearLayout,
          contentLayout, subtitleText, titleText);
    }
    // For example, if the title text is absent, id is 2131363013 here, and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
