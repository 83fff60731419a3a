package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolio.livewallpapers.customclasses.CustomImageView;

/**
 * Binding for the gallery screen. Every field is non-null after inflate, and topBar wraps the
 * header LinearLayout.
 */
public final class GalleryBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final LinearLayout bottomBar;

  @NonNull public final ProgressBar progressIndicator;

  @NonNull public final CustomImageView backgroundImage;

  @NonNull public final SectionHeaderBinding topBar;

  @NonNull public final FrameLayout fullscreenContent;

  @NonNull public final CustomImageView fullScreenImage;

  @NonNull public final ImageView preview;

  @NonNull public final ImageView launchWallpaper;

  @NonNull public final ImageView previewIcon;

  @NonNull public final RecyclerView wallRecyclerView;

  public GalleryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull ProgressBar progressIndicator, @NonNull CustomImageView backgroundImage,
      @NonNull SectionHeaderBinding topBar, @NonNull FrameLayout fullscreenContent,
      @NonNull CustomImageView fullScreenImage, @NonNull ImageView preview,
      @NonNull ImageView launchWallpaper, @NonNull ImageView previewIcon,
      @NonNull RecyclerView wallRecyclerView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.progressIndicator = progressIndicator;
    this.backgroundImage = backgroundImage;
    this.topBar = topBar;
    this.fullscreenContent = fullscreenContent;
    this.fullScreenImage = fullScreenImage;
    this.preview = preview;
    this.launchWallpaper = launchWallpaper;
    this.previewIcon = previewIcon;
    this.wallRecyclerView = wallRecyclerView;
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches the returned root itself.
    View rootView = inflater.inflate(2131558438, null, false);
    int id;
    // Lookups run in this order, and id keeps the one last tried, so the error names the first
    // view that was not found.
    missingId: {
      id = 2131361844;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = 2131361866;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131361970;
      CustomImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131361972;
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      // The header must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error. It is passed as both SectionHeaderBinding arguments.
      LinearLayout topBarLayout = (LinearLayout) topBarView;
      SectionHeaderBinding topBar = new SectionHeaderBinding(topBarLayout, topBarLayout);

      id = 2131361973;
      FrameLayout fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = 2131361984;
      CustomImageView fullScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImage == null) {
        break missingId;
      }

      id = 2131362076;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = 2131362154;
      ImageView launchWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (launchWallpaper == null) {
        break missingId;
      }

      id = 2131362606;
      ImageView previewIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewIcon == null) {
        break missingId;
      }

      // titleText must be present for inflate to succeed, but no field keeps it.
      id = 2131362660;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363034;
      RecyclerView wallRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wallRecyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all lookups
      // succeeded.
      return new GalleryBinding((FrameLayout) rootView, bottomBar, progressIndicator, backgroundImage,
          topBar, fullscreenContent, fullScreenImage, preview, launchWallpaper, previewIcon,
          wallRecyclerView);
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
