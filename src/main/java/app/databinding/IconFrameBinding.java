/*
 * Inflates a small layout whose root FrameLayout holds one required CustomImageView and wraps both
 * in the binding. If the child is absent, inflate throws a NullPointerException naming its
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolio.livewallpapers.customclasses.CustomImageView;

public final class IconFrameBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final CustomImageView icon;

  public IconFrameBinding(@NonNull FrameLayout rootView, @NonNull CustomImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @NonNull
  public static IconFrameBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558436, null, false);
    int id;
    missingId: {
      // icon is the view found under R.id.icon from the androidx.media R class.
      id = R.id.icon;
      CustomImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException.
      return new IconFrameBinding((FrameLayout) rootView, icon);
    }
    // Reached only through the break above, with id still set to the icon's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
