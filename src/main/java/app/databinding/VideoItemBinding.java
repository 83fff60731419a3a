/*
 * Inflates a layout rooted at a RelativeLayout, checks six child views in a fixed order, and keeps
 * five of them. One of the kept views is wrapped in a SectionHeaderBinding built around a single
 * LinearLayout. A missing child ends inflate with a NullPointerException naming its resource,
 * which is looked up from the ID assigned just before the failing lookup.
 */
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

public final class VideoItemBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final AppCompatButton button;

  @NonNull public final ImageView imageView;

  @NonNull public final SectionHeaderBinding bannerLoading;

  @NonNull public final FrameLayout bannerView;

  @NonNull public final VideoViewCached videoView;

  public VideoItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton button,
      @NonNull ImageView imageView, @NonNull SectionHeaderBinding bannerLoading,
      @NonNull FrameLayout bannerView, @NonNull VideoViewCached videoView) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.bannerLoading = bannerLoading;
    this.bannerView = bannerView;
    this.videoView = videoView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned view is not yet attached anywhere.
    View rootView = inflater.inflate(2131558434, null, false);
    int id;
    missingId: {
      id = 2131361956;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131361970;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131361972;
      View sectionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderView == null) {
        break missingId;
      }
      // The cast comes after the null check, so a header of another view type throws
      // ClassCastException instead of the missing-view error.
      LinearLayout sectionHeaderLayout = (LinearLayout) sectionHeaderView;
      // The same LinearLayout is both the root and the content of the nested binding.
      SectionHeaderBinding bannerLoading =
          new SectionHeaderBinding(sectionHeaderLayout, sectionHeaderLayout);

      id = 2131361973;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.title;
      // This view must exist for inflate to succeed, though no field keeps it.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363021;
      VideoViewCached videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only once every child has been found.
      return new VideoItemBinding((RelativeLayout) rootView, button, imageView, bannerLoading,
          bannerView, videoView);
    }
    // For example, a missing videoView leaves id at 2131363021, and that is the resource name
    // looked up here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
