package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import crocodile8008.videoviewcache.lib.VideoViewCached;

/**
 * Binding for a video item with a RelativeLayout root. inflate either returns every field non-null
 * or throws.
 */
public final class VideoItemBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final AppCompatButton actionButton;

  @NonNull public final ImageView divider;

  @NonNull public final SectionHeaderBinding sectionHeader;

  @NonNull public final FrameLayout frame;

  @NonNull public final VideoViewCached videoView;

  public VideoItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton actionButton,
      @NonNull ImageView divider, @NonNull SectionHeaderBinding sectionHeader,
      @NonNull FrameLayout frame, @NonNull VideoViewCached videoView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.sectionHeader = sectionHeader;
    this.frame = frame;
    this.videoView = videoView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches the returned root itself.
    View rootView = inflater.inflate(2131558434, null, false);
    int id;
    // id is set before each lookup, so the throw below names the first view that was not found.
    missingId: {
      id = 2131361956;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131361970;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131361972;
      View sectionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderView == null) {
        break missingId;
      }
      // The same LinearLayout is passed for both SectionHeaderBinding arguments. A header of
      // another type throws ClassCastException.
      LinearLayout sectionHeaderLayout = (LinearLayout) sectionHeaderView;
      SectionHeaderBinding sectionHeader =
          new SectionHeaderBinding(sectionHeaderLayout, sectionHeaderLayout);

      id = 2131361973;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The title must be present for inflate to succeed, but no field keeps it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363021;
      VideoViewCached videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This cast runs only after every lookup passed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new VideoItemBinding((RelativeLayout) rootView, actionButton, divider, sectionHeader,
          frame, videoView);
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
