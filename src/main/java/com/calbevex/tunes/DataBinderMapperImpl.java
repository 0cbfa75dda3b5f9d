/*
 * Maps Android layout resources to data-binding classes for this app's screens, dialogs and list
 * rows, and maps binding ids and tag strings back to names and resources. A resource id from
 * `R.layout` is first turned into a local number from 1 to 57 through a sparse table. That number
 * picks one of two helper switches. The helper checks the root view's tag string before it
 * constructs the matching `*BindingImpl`. Two lazily built nested tables answer the reverse
 * questions: tag string to layout resource, and binding property id to property name. A single
 * extra mapper is reported as a dependency so that it is consulted too.
 */
package com.calbevex.tunes;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.databinding.ActivityAboutUsBindingImpl;
import com.calbevex.tunes.databinding.ActivityBuyCreditBindingImpl;
import com.calbevex.tunes.databinding.ActivityCommentsBindingImpl;
import com.calbevex.tunes.databinding.ActivityLoginSignupBindingImpl;
import com.calbevex.tunes.databinding.ActivityMainBindingImpl;
import com.calbevex.tunes.databinding.ActivityNotificationsBindingImpl;
import com.calbevex.tunes.databinding.ActivityProfileBindingImpl;
import com.calbevex.tunes.databinding.ActivitySettingsBindingImpl;
import com.calbevex.tunes.databinding.DialogAskQualityBindingImpl;
import com.calbevex.tunes.databinding.DialogBonusBindingImpl;
import com.calbevex.tunes.databinding.DialogCartBindingImpl;
import com.calbevex.tunes.databinding.DialogCommentBindingImpl;
import com.calbevex.tunes.databinding.DialogConfirmBuyDollarCreditBindingImpl;
import com.calbevex.tunes.databinding.DialogConfirmBuyTomanCreditBindingImpl;
import com.calbevex.tunes.databinding.DialogGiftBindingImpl;
import com.calbevex.tunes.databinding.DialogNewGiftBindingImpl;
import com.calbevex.tunes.databinding.DialogPurchaseBindingImpl;
import com.calbevex.tunes.databinding.DialogRedeemBindingImpl;
import com.calbevex.tunes.databinding.FragmentArtistBindingImpl;
import com.calbevex.tunes.databinding.FragmentDownloadedTracksBindingImpl;
import com.calbevex.tunes.databinding.FragmentDownloadedTracksSearchBindingImpl;
import com.calbevex.tunes.databinding.FragmentDownloadedTracksWithToolbarBindingImpl;
import com.calbevex.tunes.databinding.FragmentDownloadsListBindingImpl;
import com.calbevex.tunes.databinding.FragmentHomeBindingImpl;
import com.calbevex.tunes.databinding.FragmentInternalWebBrowserBindingImpl;
import com.calbevex.tunes.databinding.FragmentItemsListBindingImpl;
import com.calbevex.tunes.databinding.FragmentListWithToolbarBindingImpl;
import com.calbevex.tunes.databinding.FragmentLoginBindingImpl;
import com.calbevex.tunes.databinding.FragmentMobileOtpBindingImpl;
import com.calbevex.tunes.databinding.FragmentMobileRegisterBindingImpl;
import com.calbevex.tunes.databinding.FragmentMusicItemBindingImpl;
import com.calbevex.tunes.databinding.FragmentMusicPlayerBindingImpl;
import com.calbevex.tunes.databinding.FragmentProfileBindingImpl;
import com.calbevex.tunes.databinding.FragmentPublisherBindingImpl;
import com.calbevex.tunes.databinding.FragmentPurchasedCartListBindingImpl;
import com.calbevex.tunes.databinding.FragmentPurchasesListBindingImpl;
import com.calbevex.tunes.databinding.FragmentRecoverPasswordBindingImpl;
import com.calbevex.tunes.databinding.FragmentResetPasswordBindingImpl;
import com.calbevex.tunes.databinding.FragmentSearchBindingImpl;
import com.calbevex.tunes.databinding.FragmentSignUpBindingImpl;
import com.calbevex.tunes.databinding.LayoutArtistItemBindingImpl;
import com.calbevex.tunes.databinding.LayoutBonusItemBindingImpl;
import com.calbevex.tunes.databinding.LayoutCartItemBindingImpl;
import com.calbevex.tunes.databinding.LayoutCommentItemBindingImpl;
import com.calbevex.tunes.databinding.LayoutDollarVoucherItemBindingImpl;
import com.calbevex.tunes.databinding.LayoutDownloadedTrackByAlbumRowItemBindingImpl;
import com.calbevex.tunes.databinding.LayoutDownloadedTrackByArtistRowItemBindingImpl;
import com.calbevex.tunes.databinding.LayoutDownloadedTrackRowItemBindingImpl;
import com.calbevex.tunes.databinding.LayoutGenreItemBindingImpl;
import com.calbevex.tunes.databinding.LayoutMusicItemBindingImpl;
import com.calbevex.tunes.databinding.LayoutNotificationItemBindingImpl;
import com.calbevex.tunes.databinding.LayoutPurchasedCartItemBindingImpl;
import com.calbevex.tunes.databinding.LayoutSuggestionBindingImpl;
import com.calbevex.tunes.databinding.LayoutTomanVoucherItemBindingImpl;
import com.calbevex.tunes.databinding.LayoutToolbarNormalBindingImpl;
import com.calbevex.tunes.databinding.LayoutToolbarShadowBindingImpl;
import com.calbevex.tunes.databinding.LayoutTrackRowItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every method reads only the static tables. Any instance gives the
 * same answers, and the tables are filled once during class initialization before any method can
 * run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 57 without gaps, in the same order as the imports. Zero is
   * left unused because `SparseIntArray.get` returns 0 for a missing key, and the code reads 0 as
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYBUYCREDIT = 2;

  private static final int LAYOUT_ACTIVITYCOMMENTS = 3;

  private static final int LAYOUT_ACTIVITYLOGINSIGNUP = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 6;

  private static final int LAYOUT_ACTIVITYPROFILE = 7;

  private static final int LAYOUT_ACTIVITYSETTINGS = 8;

  private static final int LAYOUT_DIALOGASKQUALITY = 9;

  private static final int LAYOUT_DIALOGBONUS = 10;

  private static final int LAYOUT_DIALOGCART = 11;

  private static final int LAYOUT_DIALOGCOMMENT = 12;

  private static final int LAYOUT_DIALOGCONFIRMBUYDOLLARCREDIT = 13;

  private static final int LAYOUT_DIALOGCONFIRMBUYTOMANCREDIT = 14;

  private static final int LAYOUT_DIALOGGIFT = 15;

  private static final int LAYOUT_DIALOGNEWGIFT = 16;

  private static final int LAYOUT_DIALOGPURCHASE = 17;

  private static final int LAYOUT_DIALOGREDEEM = 18;

  private static final int LAYOUT_FRAGMENTARTIST = 19;

  private static final int LAYOUT_FRAGMENTDOWNLOADEDTRACKS = 20;

  private static final int LAYOUT_FRAGMENTDOWNLOADEDTRACKSSEARCH = 21;

  private static final int LAYOUT_FRAGMENTDOWNLOADEDTRACKSWITHTOOLBAR = 22;

  private static final int LAYOUT_FRAGMENTDOWNLOADSLIST = 23;

  /**
   * Each number also picks its helper method through `(n-1)/50`. A layout numbered 1 to 50 must
   * have its case in `internalGetViewDataBinding0`, and 51 to 57 in `internalGetViewDataBinding1`.
   * Renumbering a layout across that boundary without moving its case makes the helper fall
   * through and return null.
   */
  private static final int LAYOUT_FRAGMENTHOME = 24;

  private static final int LAYOUT_FRAGMENTINTERNALWEBBROWSER = 25;

  private static final int LAYOUT_FRAGMENTITEMSLIST = 26;

  private static final int LAYOUT_FRAGMENTLISTWITHTOOLBAR = 27;

  private static final int LAYOUT_FRAGMENTLOGIN = 28;

  private static final int LAYOUT_FRAGMENTMOBILEOTP = 29;

  private static final int LAYOUT_FRAGMENTMOBILEREGISTER = 30;

  private static final int LAYOUT_FRAGMENTMUSICITEM = 31;

  private static final int LAYOUT_FRAGMENTMUSICPLAYER = 32;

  private static final int LAYOUT_FRAGMENTPROFILE = 33;

  private static final int LAYOUT_FRAGMENTPUBLISHER = 34;

  private static final int LAYOUT_FRAGMENTPURCHASEDCARTLIST = 35;

  private static final int LAYOUT_FRAGMENTPURCHASESLIST = 36;

  private static final int LAYOUT_FRAGMENTRECOVERPASSWORD = 37;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 38;

  private static final int LAYOUT_FRAGMENTSEARCH = 39;

  private static final int LAYOUT_FRAGMENTSIGNUP = 40;

  private static final int LAYOUT_LAYOUTARTISTITEM = 41;

  private static final int LAYOUT_LAYOUTBONUSITEM = 42;

  private static final int LAYOUT_LAYOUTCARTITEM = 43;

  private static final int LAYOUT_LAYOUTCOMMENTITEM = 44;

  private static final int LAYOUT_LAYOUTDOLLARVOUCHERITEM = 45;

  private static final int LAYOUT_LAYOUTDOWNLOADEDTRACKBYALBUMROWITEM = 46;

  private static final int LAYOUT_LAYOUTDOWNLOADEDTRACKBYARTISTROWITEM = 47;

  private static final int LAYOUT_LAYOUTDOWNLOADEDTRACKROWITEM = 48;

  private static final int LAYOUT_LAYOUTGENREITEM = 49;

  /**
   * This is 50, the last number that `internalGetViewDataBinding0` serves. With n = 50,
   * `(50-1)/50` is 49/50, which is 0.
   */
  private static final int LAYOUT_LAYOUTMUSICITEM = 50;

  /**
   * This is 51, the first number sent to the second helper. With n = 51, `(51-1)/50` is 50/50,
   * which is 1.
   */
  private static final int LAYOUT_LAYOUTNOTIFICATIONITEM = 51;

  private static final int LAYOUT_LAYOUTPURCHASEDCARTITEM = 52;

  private static final int LAYOUT_LAYOUTSUGGESTION = 53;

  private static final int LAYOUT_LAYOUTTOMANVOUCHERITEM = 54;

  private static final int LAYOUT_LAYOUTTOOLBARNORMAL = 55;

  private static final int LAYOUT_LAYOUTTOOLBARSHADOW = 56;

  /**
   * This is 57, the highest local number. It matches the sizes of `INTERNAL_LAYOUT_ID_LOOKUP` and
   * `InnerLayoutIdLookup.sKeys`. A new layout would take 58 and still fall in block 1, because
   * 57/50 is 1.
   */
  private static final int LAYOUT_LAYOUTTRACKROWITEM = 57;

  /**
   * Maps app resource ids, which are large and scattered integers, onto the dense numbers 1 to 57
   * that the switches use. The initial capacity of 57 equals the number of `put` calls below, so
   * filling the table never has to grow it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // Each resource id gets exactly one local number here. A layout added to the app needs a line
    // here, a case in a helper and a tag entry in `InnerLayoutIdLookup`; with no line here,
    // `getDataBinder` returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_credit, LAYOUT_ACTIVITYBUYCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comments, LAYOUT_ACTIVITYCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_signup, LAYOUT_ACTIVITYLOGINSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ask_quality, LAYOUT_DIALOGASKQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bonus, LAYOUT_DIALOGBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cart, LAYOUT_DIALOGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment, LAYOUT_DIALOGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_buy_dollar_credit, LAYOUT_DIALOGCONFIRMBUYDOLLARCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_buy_toman_credit, LAYOUT_DIALOGCONFIRMBUYTOMANCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift, LAYOUT_DIALOGGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_gift, LAYOUT_DIALOGNEWGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_purchase, LAYOUT_DIALOGPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_redeem, LAYOUT_DIALOGREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist, LAYOUT_FRAGMENTARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloaded_tracks, LAYOUT_FRAGMENTDOWNLOADEDTRACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloaded_tracks_search, LAYOUT_FRAGMENTDOWNLOADEDTRACKSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloaded_tracks_with_toolbar, LAYOUT_FRAGMENTDOWNLOADEDTRACKSWITHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloads_list, LAYOUT_FRAGMENTDOWNLOADSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_internal_web_browser, LAYOUT_FRAGMENTINTERNALWEBBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_items_list, LAYOUT_FRAGMENTITEMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_with_toolbar, LAYOUT_FRAGMENTLISTWITHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_otp, LAYOUT_FRAGMENTMOBILEOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_register, LAYOUT_FRAGMENTMOBILEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_item, LAYOUT_FRAGMENTMUSICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_player, LAYOUT_FRAGMENTMUSICPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publisher, LAYOUT_FRAGMENTPUBLISHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchased_cart_list, LAYOUT_FRAGMENTPURCHASEDCARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchases_list, LAYOUT_FRAGMENTPURCHASESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recover_password, LAYOUT_FRAGMENTRECOVERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_artist_item, LAYOUT_LAYOUTARTISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bonus_item, LAYOUT_LAYOUTBONUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cart_item, LAYOUT_LAYOUTCARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment_item, LAYOUT_LAYOUTCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dollar_voucher_item, LAYOUT_LAYOUTDOLLARVOUCHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_downloaded_track_by_album_row_item, LAYOUT_LAYOUTDOWNLOADEDTRACKBYALBUMROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_downloaded_track_by_artist_row_item, LAYOUT_LAYOUTDOWNLOADEDTRACKBYARTISTROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_downloaded_track_row_item, LAYOUT_LAYOUTDOWNLOADEDTRACKROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_genre_item, LAYOUT_LAYOUTGENREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_music_item, LAYOUT_LAYOUTMUSICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_item, LAYOUT_LAYOUTNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_purchased_cart_item, LAYOUT_LAYOUTPURCHASEDCARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_suggestion, LAYOUT_LAYOUTSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toman_voucher_item, LAYOUT_LAYOUTTOMANVOUCHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_normal, LAYOUT_LAYOUTTOOLBARNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_shadow, LAYOUT_LAYOUTTOOLBARSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_track_row_item, LAYOUT_LAYOUTTRACKROWITEM);
  }

  /**
   * Builds the binding for a single root view. The resource id is translated, the root tag is
   * required to be non-null, and the work is delegated to the helper for the number's block of
   * fifty. For example, `R.layout.fragment_home` looks up 24, `(24-1)/50` is 0, and helper 0
   * checks for "layout/fragment_home_0" before building `FragmentHomeBindingImpl`.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns 0 when `layoutId` was never added to the table. That includes layouts that belong to
    // other modules, which this mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips straight to the null return, so unknown layouts produce null rather than
    // an exception. The caller can then try other mappers.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. It is the sole input the
      // helpers use to confirm that the view was inflated from the layout it claims to be.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is a hard failure (`RuntimeException`), not a null
      // result. Unlike an unknown layout, it is not handed on to other mappers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 per helper method
      switch((localizedLayoutId-1)/50) {
        // Block 0 covers local numbers 1 to 50, the activities, dialogs, fragments and the first
        // list-item layouts.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers local numbers 51 to 57. Because the highest number is 57, the quotient is
        // never above 1 and no other case is needed.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts, and for a known number whose helper has no matching case.
    return null;
  }

  /**
   * The multi-view form receives several root views for one layout and reads the tag of the first
   * view only. It has no case that builds a binding, so every path that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This also keeps `views[0]` below from
    // being read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view form; 0 again means the layout is not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the other views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for empty input, unknown layouts, and known layouts whose first view has a non-null
    // tag.
    return null;
  }

  /**
   * Converts a root-view tag string back into its `R.layout` resource id, using
   * `InnerLayoutIdLookup`. For example, "layout/dialog_cart_0" gives `R.layout.dialog_cart`. The
   * match is exact, so a tag with a different suffix or different case returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. This early return also avoids loading
    // `InnerLayoutIdLookup` for that call.
    if (tag == null) {
      return 0;
    }
    // The first access to `InnerLayoutIdLookup.sKeys` triggers that nested class's static
    // initializer. The 57 entries are therefore built on the first tag lookup, not when this outer
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only when the value is non-null, so a tag that is absent from the map
    // yields 0 instead of a `NullPointerException`.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric binding property id into its property name. For example, 33 gives "track"
   * and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // `SparseArray.get` returns null for a key with no entry, so ids outside 0 to 39 come back as
    // null. Callers must handle that null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one. There is exactly one: the base-adapters
   * mapper from the androidx data-binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list has capacity 1 because exactly one element is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh dependency instance and a fresh list are created on every call. Nothing is cached
    // here, so callers that want a single shared set must keep the result themselves.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local numbers 1 to 50. Every case follows the same pattern: if the tag equals that
   * layout's "layout/<name>_0" string, a new binding is built over `view`; otherwise an
   * `IllegalArgumentException` names the layout and echoes the tag received.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels are the compile-time constants declared above. A constant placed in the
    // wrong helper is never matched, and control falls through to the null at the end.
    switch(internalId) {
      // Local number 1 lands here, because `(1-1)/50` is 0 in `getDataBinder`.
      case LAYOUT_ACTIVITYABOUTUS: {
        // `equals` is called on the string literal with `tag` as the argument. A tag of another
        // type, such as an `Integer`, simply compares unequal and reaches the throw below; it does
        // not cause a cast error.
        if("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, makes a mismatched root tag fail loudly at
        // binding time. The message includes the tag that was actually found.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYBUYCREDIT: {
        if("layout/activity_buy_credit_0".equals(tag)) {
          return new ActivityBuyCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_credit is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOMMENTS: {
        if("layout/activity_comments_0".equals(tag)) {
          return new ActivityCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comments is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLOGINSIGNUP: {
        if("layout/activity_login_signup_0".equals(tag)) {
          return new ActivityLoginSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_signup is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMAIN: {
        if("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNOTIFICATIONS: {
        if("layout/activity_notifications_0".equals(tag)) {
          return new ActivityNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPROFILE: {
        if("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSETTINGS: {
        if("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGASKQUALITY: {
        if("layout/dialog_ask_quality_0".equals(tag)) {
          return new DialogAskQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ask_quality is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGBONUS: {
        if("layout/dialog_bonus_0".equals(tag)) {
          return new DialogBonusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bonus is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCART: {
        if("layout/dialog_cart_0".equals(tag)) {
          return new DialogCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cart is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCOMMENT: {
        if("layout/dialog_comment_0".equals(tag)) {
          return new DialogCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
      }
      // Both confirm-buy layouts go through the same tag check as the other cases. Each has its
      // own tag string and binding class, so a view for one layout does not pass the check for the
      // other.
      case LAYOUT_DIALOGCONFIRMBUYDOLLARCREDIT: {
        if("layout/dialog_confirm_buy_dollar_credit_0".equals(tag)) {
          return new DialogConfirmBuyDollarCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_buy_dollar_credit is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCONFIRMBUYTOMANCREDIT: {
        if("layout/dialog_confirm_buy_toman_credit_0".equals(tag)) {
          return new DialogConfirmBuyTomanCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_buy_toman_credit is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGGIFT: {
        if("layout/dialog_gift_0".equals(tag)) {
          return new DialogGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGNEWGIFT: {
        if("layout/dialog_new_gift_0".equals(tag)) {
          return new DialogNewGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_gift is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGPURCHASE: {
        if("layout/dialog_purchase_0".equals(tag)) {
          return new DialogPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGREDEEM: {
        if("layout/dialog_redeem_0".equals(tag)) {
          return new DialogRedeemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_redeem is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTARTIST: {
        if("layout/fragment_artist_0".equals(tag)) {
          return new FragmentArtistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artist is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDOWNLOADEDTRACKS: {
        if("layout/fragment_downloaded_tracks_0".equals(tag)) {
          return new FragmentDownloadedTracksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloaded_tracks is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDOWNLOADEDTRACKSSEARCH: {
        if("layout/fragment_downloaded_tracks_search_0".equals(tag)) {
          return new FragmentDownloadedTracksSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloaded_tracks_search is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDOWNLOADEDTRACKSWITHTOOLBAR: {
        if("layout/fragment_downloaded_tracks_with_toolbar_0".equals(tag)) {
          return new FragmentDownloadedTracksWithToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloaded_tracks_with_toolbar is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDOWNLOADSLIST: {
        if("layout/fragment_downloads_list_0".equals(tag)) {
          return new FragmentDownloadsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloads_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOME: {
        if("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTINTERNALWEBBROWSER: {
        if("layout/fragment_internal_web_browser_0".equals(tag)) {
          return new FragmentInternalWebBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_internal_web_browser is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTITEMSLIST: {
        if("layout/fragment_items_list_0".equals(tag)) {
          return new FragmentItemsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_items_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLISTWITHTOOLBAR: {
        if("layout/fragment_list_with_toolbar_0".equals(tag)) {
          return new FragmentListWithToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_with_toolbar is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLOGIN: {
        if("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMOBILEOTP: {
        if("layout/fragment_mobile_otp_0".equals(tag)) {
          return new FragmentMobileOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_otp is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMOBILEREGISTER: {
        if("layout/fragment_mobile_register_0".equals(tag)) {
          return new FragmentMobileRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobile_register is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMUSICITEM: {
        if("layout/fragment_music_item_0".equals(tag)) {
          return new FragmentMusicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music_item is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMUSICPLAYER: {
        if("layout/fragment_music_player_0".equals(tag)) {
          return new FragmentMusicPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music_player is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPROFILE: {
        if("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPUBLISHER: {
        if("layout/fragment_publisher_0".equals(tag)) {
          return new FragmentPublisherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publisher is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPURCHASEDCARTLIST: {
        if("layout/fragment_purchased_cart_list_0".equals(tag)) {
          return new FragmentPurchasedCartListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchased_cart_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPURCHASESLIST: {
        if("layout/fragment_purchases_list_0".equals(tag)) {
          return new FragmentPurchasesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchases_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTRECOVERPASSWORD: {
        if("layout/fragment_recover_password_0".equals(tag)) {
          return new FragmentRecoverPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recover_password is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTRESETPASSWORD: {
        if("layout/fragment_reset_password_0".equals(tag)) {
          return new FragmentResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSEARCH: {
        if("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSIGNUP: {
        if("layout/fragment_sign_up_0".equals(tag)) {
          return new FragmentSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTARTISTITEM: {
        if("layout/layout_artist_item_0".equals(tag)) {
          return new LayoutArtistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_artist_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTBONUSITEM: {
        if("layout/layout_bonus_item_0".equals(tag)) {
          return new LayoutBonusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bonus_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTCARTITEM: {
        if("layout/layout_cart_item_0".equals(tag)) {
          return new LayoutCartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cart_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTCOMMENTITEM: {
        if("layout/layout_comment_item_0".equals(tag)) {
          return new LayoutCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTDOLLARVOUCHERITEM: {
        if("layout/layout_dollar_voucher_item_0".equals(tag)) {
          return new LayoutDollarVoucherItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dollar_voucher_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTDOWNLOADEDTRACKBYALBUMROWITEM: {
        if("layout/layout_downloaded_track_by_album_row_item_0".equals(tag)) {
          return new LayoutDownloadedTrackByAlbumRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_downloaded_track_by_album_row_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTDOWNLOADEDTRACKBYARTISTROWITEM: {
        if("layout/layout_downloaded_track_by_artist_row_item_0".equals(tag)) {
          return new LayoutDownloadedTrackByArtistRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_downloaded_track_by_artist_row_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTDOWNLOADEDTRACKROWITEM: {
        if("layout/layout_downloaded_track_row_item_0".equals(tag)) {
          return new LayoutDownloadedTrackRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_downloaded_track_row_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTGENREITEM: {
        if("layout/layout_genre_item_0".equals(tag)) {
          return new LayoutGenreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_genre_item is invalid. Received: " + tag);
      }
      // Local number 50 is the last case in this helper. Local number 51 and above go to
      // `internalGetViewDataBinding1`.
      case LAYOUT_LAYOUTMUSICITEM: {
        if("layout/layout_music_item_0".equals(tag)) {
          return new LayoutMusicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_music_item is invalid. Received: " + tag);
      }
    }
    // Reached only when `internalId` has no case here. Given the dispatch in `getDataBinder`, that
    // happens only if a number from 1 to 50 is missing a case.
    return null;
  }

  /**
   * Handles local numbers 51 to 57 and applies the same tag-check-then-construct rule as
   * `internalGetViewDataBinding0`.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Holds exactly seven cases, which match the constants from 51 to 57.
    switch(internalId) {
      // Local number 51 arrives here because `(51-1)/50` equals 1.
      case LAYOUT_LAYOUTNOTIFICATIONITEM: {
        if("layout/layout_notification_item_0".equals(tag)) {
          return new LayoutNotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTPURCHASEDCARTITEM: {
        if("layout/layout_purchased_cart_item_0".equals(tag)) {
          return new LayoutPurchasedCartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_purchased_cart_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTSUGGESTION: {
        if("layout/layout_suggestion_0".equals(tag)) {
          return new LayoutSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_suggestion is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTOMANVOUCHERITEM: {
        if("layout/layout_toman_voucher_item_0".equals(tag)) {
          return new LayoutTomanVoucherItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toman_voucher_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTOOLBARNORMAL: {
        if("layout/layout_toolbar_normal_0".equals(tag)) {
          return new LayoutToolbarNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_normal is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTOOLBARSHADOW: {
        if("layout/layout_toolbar_shadow_0".equals(tag)) {
          return new LayoutToolbarShadowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_shadow is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTRACKROWITEM: {
        if("layout/layout_track_row_item_0".equals(tag)) {
          return new LayoutTrackRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_track_row_item is invalid. Received: " + tag);
      }
    }
    // Reached only when a number from 51 to 57 has no case in this switch.
    return null;
  }

  /**
   * A nested holder whose `sKeys` table is built on the first call to `convertBrIdToString`,
   * through normal Java class initialization.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 40 equals the number of entries, which are the keys 0 through 39.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      // Property names keep their exact case. "Item" at 4 and "item" at 22 are separate entries,
      // so the reverse lookup never folds case.
      sKeys.put(1, "Bonus");
      sKeys.put(2, "Comment");
      sKeys.put(3, "HasManyGateWays");
      sKeys.put(4, "Item");
      // Key 0 is inserted after keys 1 to 4. `SparseArray` keeps its keys sorted no matter what
      // order they are put in, so lookups are unaffected.
      sKeys.put(0, "_all");
      sKeys.put(5, "album");
      sKeys.put(6, "cartItem");
      sKeys.put(7, "cartLoaded");
      sKeys.put(8, "collapseMode");
      sKeys.put(9, "creditIsNotEnough");
      sKeys.put(10, "fileSize");
      sKeys.put(11, "fragmentMode");
      sKeys.put(12, "hasAlbum");
      sKeys.put(13, "hasArtist");
      sKeys.put(14, "hasCashBack");
      sKeys.put(15, "hasCashBackResult");
      sKeys.put(16, "hasDiscount");
      sKeys.put(17, "hasExternalGift");
      sKeys.put(18, "hasManyItems");
      sKeys.put(19, "hasOffline");
      sKeys.put(20, "hasTrack");
      sKeys.put(21, "isEmpty");
      sKeys.put(22, "item");
      sKeys.put(23, "loading");
      sKeys.put(24, "loginMode");
      sKeys.put(25, "noInternet");
      sKeys.put(26, "showLazyLoading");
      sKeys.put(27, "showLoading");
      sKeys.put(28, "showPriceStatus");
      sKeys.put(29, "showShuffle");
      sKeys.put(30, "showSortAndShuffle");
      sKeys.put(31, "showVat");
      sKeys.put(32, "showhideButton");
      sKeys.put(33, "track");
      sKeys.put(34, "typingDiscount");
      sKeys.put(35, "updateMode");
      sKeys.put(36, "useRials");
      sKeys.put(37, "vatPercent");
      sKeys.put(38, "visible");
      sKeys.put(39, "voucher");
    }
  }

  /**
   * A nested holder for the tag-string-to-resource map used by `getLayoutId`. Because the class is
   * loaded only on first use, the map is built only if a non-null tag is ever looked up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 57 matches the number of tag entries, one per layout in
     * `INTERNAL_LAYOUT_ID_LOOKUP`.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Each key must be character-for-character identical to the tag string checked in the helper
      // for the same layout. `getLayoutId` followed by `getDataBinder` then leads back to the same
      // binding class. For example, "layout/activity_about_us_0" gives
      // `R.layout.activity_about_us`, which gives local 1, which builds
      // `ActivityAboutUsBindingImpl`.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_buy_credit_0", R.layout.activity_buy_credit);
      sKeys.put("layout/activity_comments_0", R.layout.activity_comments);
      sKeys.put("layout/activity_login_signup_0", R.layout.activity_login_signup);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_notifications_0", R.layout.activity_notifications);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/dialog_ask_quality_0", R.layout.dialog_ask_quality);
      sKeys.put("layout/dialog_bonus_0", R.layout.dialog_bonus);
      sKeys.put("layout/dialog_cart_0", R.layout.dialog_cart);
      sKeys.put("layout/dialog_comment_0", R.layout.dialog_comment);
      sKeys.put("layout/dialog_confirm_buy_dollar_credit_0", R.layout.dialog_confirm_buy_dollar_credit);
      sKeys.put("layout/dialog_confirm_buy_toman_credit_0", R.layout.dialog_confirm_buy_toman_credit);
      sKeys.put("layout/dialog_gift_0", R.layout.dialog_gift);
      sKeys.put("layout/dialog_new_gift_0", R.layout.dialog_new_gift);
      sKeys.put("layout/dialog_purchase_0", R.layout.dialog_purchase);
      sKeys.put("layout/dialog_redeem_0", R.layout.dialog_redeem);
      sKeys.put("layout/fragment_artist_0", R.layout.fragment_artist);
      sKeys.put("layout/fragment_downloaded_tracks_0", R.layout.fragment_downloaded_tracks);
      sKeys.put("layout/fragment_downloaded_tracks_search_0", R.layout.fragment_downloaded_tracks_search);
      sKeys.put("layout/fragment_downloaded_tracks_with_toolbar_0", R.layout.fragment_downloaded_tracks_with_toolbar);
      sKeys.put("layout/fragment_downloads_list_0", R.layout.fragment_downloads_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_internal_web_browser_0", R.layout.fragment_internal_web_browser);
      sKeys.put("layout/fragment_items_list_0", R.layout.fragment_items_list);
      sKeys.put("layout/fragment_list_with_toolbar_0", R.layout.fragment_list_with_toolbar);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_mobile_otp_0", R.layout.fragment_mobile_otp);
      sKeys.put("layout/fragment_mobile_register_0", R.layout.fragment_mobile_register);
      sKeys.put("layout/fragment_music_item_0", R.layout.fragment_music_item);
      sKeys.put("layout/fragment_music_player_0", R.layout.fragment_music_player);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_publisher_0", R.layout.fragment_publisher);
      sKeys.put("layout/fragment_purchased_cart_list_0", R.layout.fragment_purchased_cart_list);
      sKeys.put("layout/fragment_purchases_list_0", R.layout.fragment_purchases_list);
      sKeys.put("layout/fragment_recover_password_0", R.layout.fragment_recover_password);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      sKeys.put("layout/layout_artist_item_0", R.layout.layout_artist_item);
      sKeys.put("layout/layout_bonus_item_0", R.layout.layout_bonus_item);
      sKeys.put("layout/layout_cart_item_0", R.layout.layout_cart_item);
      sKeys.put("layout/layout_comment_item_0", R.layout.layout_comment_item);
      sKeys.put("layout/layout_dollar_voucher_item_0", R.layout.layout_dollar_voucher_item);
      sKeys.put("layout/layout_downloaded_track_by_album_row_item_0", R.layout.layout_downloaded_track_by_album_row_item);
      sKeys.put("layout/layout_downloaded_track_by_artist_row_item_0", R.layout.layout_downloaded_track_by_artist_row_item);
      sKeys.put("layout/layout_downloaded_track_row_item_0", R.layout.layout_downloaded_track_row_item);
      sKeys.put("layout/layout_genre_item_0", R.layout.layout_genre_item);
      sKeys.put("layout/layout_music_item_0", R.layout.layout_music_item);
      sKeys.put("layout/layout_notification_item_0", R.layout.layout_notification_item);
      sKeys.put("layout/layout_purchased_cart_item_0", R.layout.layout_purchased_cart_item);
      sKeys.put("layout/layout_suggestion_0", R.layout.layout_suggestion);
      sKeys.put("layout/layout_toman_voucher_item_0", R.layout.layout_toman_voucher_item);
      sKeys.put("layout/layout_toolbar_normal_0", R.layout.layout_toolbar_normal);
      sKeys.put("layout/layout_toolbar_shadow_0", R.layout.layout_toolbar_shadow);
      // This is the last of the 57 entries and matches local number 57,
      // `LAYOUT_LAYOUTTRACKROWITEM`, in the second helper.
      sKeys.put("layout/layout_track_row_item_0", R.layout.layout_track_row_item);
    }
  }
}
