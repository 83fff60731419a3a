/*
 * Inflates the charging animation preview layout into a RelativeLayout root and binds an apply
 * button, a back button, an included header, a banner container and a cached video view. Lookups
 * follow the same labeled-block pattern as the other bindings: each null breaks out, and the error
 * names the last id tried.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolio.livewallpapers.R;

import crocodile8008.videoviewcache.lib.VideoViewCached;

/**
 * Binding for the charging animation preview. Its layout is the live wallpaper preview's
 * (VideoItemBinding), under the names this screen uses.
 */
public final class ActivityChangingAnimationPreviewBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final AppCompatButton applyButton;

  @NonNull public final ImageView backButton;

  @NonNull public final SectionHeaderBinding bannerLoading;

  @NonNull public final FrameLayout bannerView;

  @NonNull public final VideoViewCached videoView;

  public ActivityChangingAnimationPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull ImageView backButton,
      @NonNull SectionHeaderBinding bannerLoading, @NonNull FrameLayout bannerView,
      @NonNull VideoViewCached videoView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.bannerLoading = bannerLoading;
    this.bannerView = bannerView;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityChangingAnimationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches the returned root itself.
    View rootView = inflater.inflate(R.layout.activity_changing_animation_preview, null, false);
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.applyButton;
      // findChildViewById is generic, so the cast to AppCompatButton happens at this assignment; a
      // view of another type under this id throws ClassCastException here.
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerLoading;
      View bannerLoading = ViewBindings.findChildViewById(rootView, id);
      if (bannerLoading == null) {
        break missingId;
      }
      // bind casts this view to LinearLayout; another type throws ClassCastException.
      SectionHeaderBinding binding_bannerLoading = SectionHeaderBinding.bind(bannerLoading);

      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The video view is required like every other field; a layout without it fails at this last
      // step, after all earlier lookups succeeded.
      VideoViewCached videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ActivityChangingAnimationPreviewBinding((RelativeLayout) rootView, applyButton,
          backButton, binding_bannerLoading, bannerView, videoView);
    }
    // Example: a layout that has applyButton but lacks backButton leaves id at R.id.backButton, so
    // the message names backButton and the header is never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
