/*
 * Holds the twenty views of the drawer menu under a NestedScrollView root: five border views, two
 * CustomImageViews, a ConstraintLayout, an AppCompatButton and text rows. The constructor is the
 * only way in and stores each argument unchanged, so whoever builds the binding decides which
 * views it holds. There is no lookup or error path here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanrolio.livewallpapers.customclasses.CustomImageView;

/**
 * The drawer menu inside the main drawer. Has no inflate or bind: MainDrawerBinding.inflate looks
 * the views up and builds it.
 */
public final class DetailsPanelBinding implements ViewBinding {
  /**
   * getRoot returns this scroll view, so attaching the panel attaches the whole scrollable menu.
   */
  @NonNull public final NestedScrollView rootView;

  /**
   * The five borders are typed as plain View, so only View methods can be called on them without a
   * cast.
   */
  @NonNull public final View border1;

  @NonNull public final View border2;

  @NonNull public final View border3;

  @NonNull public final View border4;

  @NonNull public final View border5;

  @NonNull public final CustomImageView menuBackground;

  @NonNull public final TextView cacheSize;

  @NonNull public final TextView clearCache;

  @NonNull public final TextView contactUs;

  @NonNull public final CustomImageView menuIcon;

  @NonNull public final TextView language;

  @NonNull public final TextView firstTab;

  @NonNull public final TextView manageSubscription;

  /**
   * premium is the only AppCompatButton; the other rows are plain TextViews.
   */
  @NonNull public final AppCompatButton premium;

  @NonNull public final TextView privacyPolicy;

  @NonNull public final TextView proVersion;

  @NonNull public final TextView report;

  @NonNull public final TextView secondTab;

  @NonNull public final ConstraintLayout subLayout;

  @NonNull public final TextView termsConditions;

  public DetailsPanelBinding(@NonNull NestedScrollView rootView, @NonNull View border1,
      @NonNull View border2, @NonNull View border3, @NonNull View border4, @NonNull View border5,
      @NonNull CustomImageView menuBackground, @NonNull TextView cacheSize,
      @NonNull TextView clearCache, @NonNull TextView contactUs,
      @NonNull CustomImageView menuIcon, @NonNull TextView language, @NonNull TextView firstTab,
      @NonNull TextView manageSubscription, @NonNull AppCompatButton premium,
      @NonNull TextView privacyPolicy, @NonNull TextView proVersion, @NonNull TextView report,
      @NonNull TextView secondTab, @NonNull ConstraintLayout subLayout,
      @NonNull TextView termsConditions) {
    this.rootView = rootView;
    this.border1 = border1;
    this.border2 = border2;
    this.border3 = border3;
    this.border4 = border4;
    this.border5 = border5;
    this.menuBackground = menuBackground;
    this.cacheSize = cacheSize;
    this.clearCache = clearCache;
    this.contactUs = contactUs;
    this.menuIcon = menuIcon;
    this.language = language;
    this.firstTab = firstTab;
    this.manageSubscription = manageSubscription;
    this.premium = premium;
    this.privacyPolicy = privacyPolicy;
    this.proVersion = proVersion;
    this.report = report;
    this.secondTab = secondTab;
    this.subLayout = subLayout;
    this.termsConditions = termsConditions;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
