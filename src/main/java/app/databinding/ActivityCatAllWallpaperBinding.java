/*
 * Inflates the category wallpaper list layout and binds six views: a back button, a title, two
 * RecyclerViews, an included header and a banner container. The same labeled block as the other
 * bindings collects them in order, and any null lookup jumps to the error path, which names that
 * id. The included header is exposed as a SectionHeaderBinding rather than as a raw view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolio.livewallpapers.R;

/**
 * Binding for the wallpapers of one category with its tag row. inflate either returns every field
 * non-null or throws.
 */
public final class ActivityCatAllWallpaperBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView btnBack;

  @NonNull public final TextView tvTitle;

  @NonNull public final RecyclerView rvTags;

  @NonNull public final RecyclerView recyclerAllWallpapers;

  @NonNull public final SectionHeaderBinding bannerLoading;

  @NonNull public final FrameLayout bannerView;

  public ActivityCatAllWallpaperBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView tvTitle, @NonNull RecyclerView rvTags,
      @NonNull RecyclerView recyclerAllWallpapers, @NonNull SectionHeaderBinding bannerLoading,
      @NonNull FrameLayout bannerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.rvTags = rvTags;
    this.recyclerAllWallpapers = recyclerAllWallpapers;
    this.bannerLoading = bannerLoading;
    this.bannerView = bannerView;
  }

  @NonNull
  public static ActivityCatAllWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller attaches the returned root itself.
    View rootView = inflater.inflate(R.layout.activity_cat_all_wallpaper, null, false);
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.recyclerAllWallpapers;
      RecyclerView recyclerAllWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAllWallpapers == null) {
        break missingId;
      }

      id = R.id.bannerLoading;
      // Looked up as a plain View because only bind needs its concrete type.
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

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityCatAllWallpaperBinding((LinearLayout) rootView, btnBack, tvTitle, rvTags,
          recyclerAllWallpapers, binding_bannerLoading, bannerView);
    }
    // Example: if tvTitle is absent, id still holds R.id.tvTitle from its lookup, so the message
    // names it and nothing from rvTags onward is searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, keeps every @NonNull field
    // holding a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
