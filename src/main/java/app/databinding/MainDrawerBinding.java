/*
 * Inflates the drawer layout and builds a binding from direct child views plus two nested
 * bindings. One is a SectionHeaderBinding around a LinearLayout; the other is a
 * DetailsPanelBinding made of a NestedScrollView and twenty views searched only inside it. Lookups
 * run in order: header and content frame, then the panel's children, then the remaining children
 * of the drawer root. Two nested labeled blocks give separate exits, so each failure is resolved
 * through the right view's resources. The DrawerLayout root is stored twice, as rootView and as
 * drawerLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lanrolio.livewallpapers.customclasses.CustomImageView;

public final class MainDrawerBinding implements ViewBinding {
  @NonNull public final DrawerLayout rootView;

  /**
   * Wraps the LinearLayout found under the header ID; that one view is both the nested binding's
   * root and its content.
   */
  @NonNull public final SectionHeaderBinding toolbar;

  @NonNull public final FrameLayout contentFrame;

  /**
   * Its views are looked up only among the details NestedScrollView's children, not across the
   * whole drawer.
   */
  @NonNull public final DetailsPanelBinding detailsPanel;

  /**
   * Holds the same object as rootView, because inflate passes the one cast root into both
   * parameters.
   */
  @NonNull public final DrawerLayout drawerLayout;

  @NonNull public final CustomImageView iconImage;

  @NonNull public final CustomImageView backgroundImage;

  @NonNull public final LottieAnimationView animationView;

  @NonNull public final TabLayout tabLayout;

  @NonNull public final View separator;

  @NonNull public final ViewPager2 viewPager;

  public MainDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull SectionHeaderBinding toolbar, @NonNull FrameLayout contentFrame,
      @NonNull DetailsPanelBinding detailsPanel, @NonNull DrawerLayout drawerLayout,
      @NonNull CustomImageView iconImage, @NonNull CustomImageView backgroundImage,
      @NonNull LottieAnimationView animationView, @NonNull TabLayout tabLayout,
      @NonNull View separator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
    this.detailsPanel = detailsPanel;
    this.drawerLayout = drawerLayout;
    this.iconImage = iconImage;
    this.backgroundImage = backgroundImage;
    this.animationView = animationView;
    this.tabLayout = tabLayout;
    this.separator = separator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the drawer comes back detached, and the
    // caller must attach getRoot() itself.
    View rootView = inflater.inflate(2131558432, null, false);
    // id is reassigned before every lookup, and whichever error path runs reads it. For example,
    // if the tab bar is missing, id holds 2131362665 at the break, and the root's resources
    // resolve its name.
    int id;
    missingId: {
      id = 2131361972;
      View sectionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderView == null) {
        break missingId;
      }
      // The cast follows the null check, so a missing header is reported by name, while a present
      // view of another type throws ClassCastException.
      LinearLayout sectionHeaderLayout = (LinearLayout) sectionHeaderView;
      SectionHeaderBinding toolbar =
          new SectionHeaderBinding(sectionHeaderLayout, sectionHeaderLayout);

      id = 2131361973;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // detailsView must be found before the inner block starts, because every lookup inside that
      // block searches detailsView's children.
      id = 2131362086;
      View detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      // A view missing inside the details panel is reported through the panel's resources.
      missingDetailsId: {
        id = 2131361965;
        View border1 = ViewBindings.findChildViewById(detailsView, id);
        if (border1 == null) {
          break missingDetailsId;
        }

        id = 2131361966;
        View border2 = ViewBindings.findChildViewById(detailsView, id);
        if (border2 == null) {
          break missingDetailsId;
        }

        id = 2131361967;
        View border3 = ViewBindings.findChildViewById(detailsView, id);
        if (border3 == null) {
          break missingDetailsId;
        }

        id = 2131361968;
        View border4 = ViewBindings.findChildViewById(detailsView, id);
        if (border4 == null) {
          break missingDetailsId;
        }

        id = 2131361969;
        View border5 = ViewBindings.findChildViewById(detailsView, id);
        if (border5 == null) {
          break missingDetailsId;
        }

        id = 2131361983;
        CustomImageView detailsImage = ViewBindings.findChildViewById(detailsView, id);
        if (detailsImage == null) {
          break missingDetailsId;
        }

        id = 2131361999;
        TextView cacheSize = ViewBindings.findChildViewById(detailsView, id);
        if (cacheSize == null) {
          break missingDetailsId;
        }

        id = 2131362021;
        TextView clearCache = ViewBindings.findChildViewById(detailsView, id);
        if (clearCache == null) {
          break missingDetailsId;
        }

        id = 2131362034;
        TextView contactUs = ViewBindings.findChildViewById(detailsView, id);
        if (contactUs == null) {
          break missingDetailsId;
        }

        // The same ID is searched again from the drawer root after the panel is built; the two
        // searches start from different parents.
        id = R.id.icon;
        CustomImageView detailsIcon = ViewBindings.findChildViewById(detailsView, id);
        if (detailsIcon == null) {
          break missingDetailsId;
        }

        id = 2131362231;
        TextView language = ViewBindings.findChildViewById(detailsView, id);
        if (language == null) {
          break missingDetailsId;
        }

        id = 2131362248;
        TextView firstTab = ViewBindings.findChildViewById(detailsView, id);
        if (firstTab == null) {
          break missingDetailsId;
        }

        id = 2131362256;
        TextView manageSubscription = ViewBindings.findChildViewById(detailsView, id);
        if (manageSubscription == null) {
          break missingDetailsId;
        }

        id = 2131362497;
        AppCompatButton detailsButton = ViewBindings.findChildViewById(detailsView, id);
        if (detailsButton == null) {
          break missingDetailsId;
        }

        id = 2131362538;
        TextView privacyPolicy = ViewBindings.findChildViewById(detailsView, id);
        if (privacyPolicy == null) {
          break missingDetailsId;
        }

        id = 2131362550;
        TextView proVersion = ViewBindings.findChildViewById(detailsView, id);
        if (proVersion == null) {
          break missingDetailsId;
        }

        id = 2131362551;
        TextView report = ViewBindings.findChildViewById(detailsView, id);
        if (report == null) {
          break missingDetailsId;
        }

        id = 2131362646;
        TextView secondTab = ViewBindings.findChildViewById(detailsView, id);
        if (secondTab == null) {
          break missingDetailsId;
        }

        id = 2131362651;
        ConstraintLayout detailsLayout = ViewBindings.findChildViewById(detailsView, id);
        if (detailsLayout == null) {
          break missingDetailsId;
        }

        id = 2131362681;
        TextView termsConditions = ViewBindings.findChildViewById(detailsView, id);
        if (termsConditions == null) {
          break missingDetailsId;
        }

        // The panel root must be a NestedScrollView. This cast runs only after all twenty inner
        // views have been found.
        DetailsPanelBinding detailsPanel = new DetailsPanelBinding((NestedScrollView) detailsView,
            border1, border2, border3, border4, border5, detailsImage, cacheSize, clearCache,
            contactUs, detailsIcon, language, firstTab, manageSubscription, detailsButton,
            privacyPolicy, proVersion, report, secondTab, detailsLayout, termsConditions);

        // The root is cast once here and passed twice to the constructor, so rootView and
        // drawerLayout share one object.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;

        id = R.id.icon;
        CustomImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
          // This lookup and those after it sit inside the inner block but break to the outer
          // label. That skips the panel's error path, so the root's resources name the missing
          // view.
          break missingId;
        }

        id = 2131362442;
        CustomImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
        if (backgroundImage == null) {
          break missingId;
        }

        id = 2131362486;
        // This view must be present for inflate to succeed, though no field keeps it.
        NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
        if (navigationView == null) {
          break missingId;
        }

        id = 2131362657;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView == null) {
          break missingId;
        }

        id = 2131362665;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
          break missingId;
        }

        id = 2131363023;
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) {
          break missingId;
        }

        id = 2131363025;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
          break missingId;
        }

        return new MainDrawerBinding(drawerLayout, toolbar, contentFrame, detailsPanel,
            drawerLayout, iconImage, backgroundImage, animationView, tabLayout, separator,
            viewPager);
      }
      // Reached only by a break out of the inner block, which means a view inside the details
      // panel was missing.
      String missingDetailsId = detailsView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingDetailsId));
    }
    // Reached from any break to the outer label, including the root-level lookups placed after the
    // panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
