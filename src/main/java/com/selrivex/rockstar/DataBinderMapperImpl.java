/*
 * Turns an inflated root view or a tag string into the data-binding object for one of 45 layouts,
 * matched through two lookup tables. A static block maps each R.layout id to a local constant from
 * 1 to 45. The single-view getDataBinder uses that constant to pick a switch case. There it checks
 * the root view's tag against the string expected for that layout and constructs the matching
 * BindingImpl with the given component and view. getLayoutId goes the other way, from tag string
 * to R.layout id, through a HashMap in a nested class; convertBrIdToString names binding variable
 * ids 0 to 2. Every table is filled once during class initialization and only read afterwards, so
 * the methods can be called in any order.
 */
package com.selrivex.rockstar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.databinding.ActivityAuthBindingImpl;
import com.selrivex.rockstar.databinding.ActivityAuthRegisterBindingImpl;
import com.selrivex.rockstar.databinding.ActivityCategoryWiseVideoBindingImpl;
import com.selrivex.rockstar.databinding.ActivityChangePassBindingImpl;
import com.selrivex.rockstar.databinding.ActivityContainerBindingImpl;
import com.selrivex.rockstar.databinding.ActivityFollowersBindingImpl;
import com.selrivex.rockstar.databinding.ActivityInviteBindingImpl;
import com.selrivex.rockstar.databinding.ActivityLoginBindingImpl;
import com.selrivex.rockstar.databinding.ActivityMainBindingImpl;
import com.selrivex.rockstar.databinding.ActivityMobileLoginBindingImpl;
import com.selrivex.rockstar.databinding.ActivityMobileRegisterBindingImpl;
import com.selrivex.rockstar.databinding.ActivityMoreBindingImpl;
import com.selrivex.rockstar.databinding.ActivityNewFeatureBindingImpl;
import com.selrivex.rockstar.databinding.ActivityNewPostBindingImpl;
import com.selrivex.rockstar.databinding.ActivityPostPublishBindingImpl;
import com.selrivex.rockstar.databinding.ActivityProfileBindingImpl;
import com.selrivex.rockstar.databinding.ActivityRegisterBindingImpl;
import com.selrivex.rockstar.databinding.ActivityResetPasswordBindingImpl;
import com.selrivex.rockstar.databinding.ActivitySimilarSongsBindingImpl;
import com.selrivex.rockstar.databinding.ActivityTrimBindingImpl;
import com.selrivex.rockstar.databinding.ActivityUserDetailBindingImpl;
import com.selrivex.rockstar.databinding.ActivityVerifyProfileBindingImpl;
import com.selrivex.rockstar.databinding.ContentItemBindingImpl;
import com.selrivex.rockstar.databinding.FragActivityBindingImpl;
import com.selrivex.rockstar.databinding.FragHomeBindingImpl;
import com.selrivex.rockstar.databinding.FragMeBindingImpl;
import com.selrivex.rockstar.databinding.FragMusicBindingImpl;
import com.selrivex.rockstar.databinding.FragNewPostBindingImpl;
import com.selrivex.rockstar.databinding.FragPostBindingImpl;
import com.selrivex.rockstar.databinding.FragPostFilterBindingImpl;
import com.selrivex.rockstar.databinding.FragPostListBindingImpl;
import com.selrivex.rockstar.databinding.FragPostStepFinalBindingImpl;
import com.selrivex.rockstar.databinding.FragReportPostBindingImpl;
import com.selrivex.rockstar.databinding.FragSearchBindingImpl;
import com.selrivex.rockstar.databinding.FragSearchContentBindingImpl;
import com.selrivex.rockstar.databinding.FragSettingsBindingImpl;
import com.selrivex.rockstar.databinding.FragShowContentBindingImpl;
import com.selrivex.rockstar.databinding.FragTrendingBindingImpl;
import com.selrivex.rockstar.databinding.ItemCategoryBindingImpl;
import com.selrivex.rockstar.databinding.ItemFilterBindingImpl;
import com.selrivex.rockstar.databinding.ItemMusicBindingImpl;
import com.selrivex.rockstar.databinding.ItemNotificationBindingImpl;
import com.selrivex.rockstar.databinding.ItemPostBindingImpl;
import com.selrivex.rockstar.databinding.ItemSearchBindingImpl;
import com.selrivex.rockstar.databinding.ItemUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps four lookups consistent: the constants below, the resource-id table, the switch cases in
 * getDataBinder, and the tag strings in InnerLayoutIdLookup. Adding or renaming a layout means
 * touching all four, or the mismatch turns into a null result or an IllegalArgumentException at
 * bind time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local ids start at 1, never 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not a layout of this mapper". A layout numbered 0 would be
   * indistinguishable from an unknown one and could never be bound.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ACTIVITYAUTHREGISTER = 2;

  private static final int LAYOUT_ACTIVITYCATEGORYWISEVIDEO = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASS = 4;

  private static final int LAYOUT_ACTIVITYCONTAINER = 5;

  private static final int LAYOUT_ACTIVITYFOLLOWERS = 6;

  private static final int LAYOUT_ACTIVITYINVITE = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMOBILELOGIN = 10;

  private static final int LAYOUT_ACTIVITYMOBILEREGISTER = 11;

  private static final int LAYOUT_ACTIVITYMORE = 12;

  private static final int LAYOUT_ACTIVITYNEWFEATURE = 13;

  private static final int LAYOUT_ACTIVITYNEWPOST = 14;

  private static final int LAYOUT_ACTIVITYPOSTPUBLISH = 15;

  private static final int LAYOUT_ACTIVITYPROFILE = 16;

  private static final int LAYOUT_ACTIVITYREGISTER = 17;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 18;

  private static final int LAYOUT_ACTIVITYSIMILARSONGS = 19;

  private static final int LAYOUT_ACTIVITYTRIM = 20;

  private static final int LAYOUT_ACTIVITYUSERDETAIL = 21;

  private static final int LAYOUT_ACTIVITYVERIFYPROFILE = 22;

  /**
   * Entries are numbered in alphabetical order of the layout names, activity_ first, then
   * content_item, frag_ and item_. Only their uniqueness and being above zero matter to the code.
   */
  private static final int LAYOUT_CONTENTITEM = 23;

  private static final int LAYOUT_FRAGACTIVITY = 24;

  private static final int LAYOUT_FRAGHOME = 25;

  private static final int LAYOUT_FRAGME = 26;

  private static final int LAYOUT_FRAGMUSIC = 27;

  private static final int LAYOUT_FRAGNEWPOST = 28;

  private static final int LAYOUT_FRAGPOST = 29;

  private static final int LAYOUT_FRAGPOSTFILTER = 30;

  private static final int LAYOUT_FRAGPOSTLIST = 31;

  private static final int LAYOUT_FRAGPOSTSTEPFINAL = 32;

  private static final int LAYOUT_FRAGREPORTPOST = 33;

  private static final int LAYOUT_FRAGSEARCH = 34;

  private static final int LAYOUT_FRAGSEARCHCONTENT = 35;

  private static final int LAYOUT_FRAGSETTINGS = 36;

  private static final int LAYOUT_FRAGSHOWCONTENT = 37;

  private static final int LAYOUT_FRAGTRENDING = 38;

  /**
   * The item_ layouts take the last block of numbers, 39 to 45. Like every other constant they are
   * used only as switch labels and table values inside this class.
   */
  private static final int LAYOUT_ITEMCATEGORY = 39;

  private static final int LAYOUT_ITEMFILTER = 40;

  private static final int LAYOUT_ITEMMUSIC = 41;

  private static final int LAYOUT_ITEMNOTIFICATION = 42;

  private static final int LAYOUT_ITEMPOST = 43;

  private static final int LAYOUT_ITEMSEARCH = 44;

  /**
   * The highest value, 45, equals the number of layouts. That same count is passed as the starting
   * capacity of both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_ITEMUSER = 45;

  /**
   * Capacity 45 only sizes the initial arrays of the SparseIntArray; more puts would grow it. Keys
   * are resource ids, values are the local constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Example: R.layout.activity_auth is stored with value 1. A later get with that resource id
    // returns 1, which selects the first case of the switch in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    // Each resource id appears once. Putting the same key again would overwrite the earlier value
    // and leave one layout unreachable through the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_register, LAYOUT_ACTIVITYAUTHREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_wise_video, LAYOUT_ACTIVITYCATEGORYWISEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pass, LAYOUT_ACTIVITYCHANGEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_followers, LAYOUT_ACTIVITYFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_login, LAYOUT_ACTIVITYMOBILELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_register, LAYOUT_ACTIVITYMOBILEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_feature, LAYOUT_ACTIVITYNEWFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_post, LAYOUT_ACTIVITYNEWPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_publish, LAYOUT_ACTIVITYPOSTPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_similar_songs, LAYOUT_ACTIVITYSIMILARSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trim, LAYOUT_ACTIVITYTRIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_profile, LAYOUT_ACTIVITYVERIFYPROFILE);
    // content_item is the only layout outside the activity_, frag_ and item_ groups. It sits
    // between them because the entries follow alphabetical order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_item, LAYOUT_CONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_activity, LAYOUT_FRAGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home, LAYOUT_FRAGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_me, LAYOUT_FRAGME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_music, LAYOUT_FRAGMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_new_post, LAYOUT_FRAGNEWPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_post, LAYOUT_FRAGPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_post_filter, LAYOUT_FRAGPOSTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_post_list, LAYOUT_FRAGPOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_post_step_final, LAYOUT_FRAGPOSTSTEPFINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_report_post, LAYOUT_FRAGREPORTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_search, LAYOUT_FRAGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_search_content, LAYOUT_FRAGSEARCHCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_settings, LAYOUT_FRAGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_show_content, LAYOUT_FRAGSHOWCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_trending, LAYOUT_FRAGTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music, LAYOUT_ITEMMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post, LAYOUT_ITEMPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    // After this line the table holds exactly 45 entries. The static block runs once, when the
    // class is first initialized, before any method can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, LAYOUT_ITEMUSER);
  }

  /**
   * Binds a single root view. Resolves layoutId to a local constant, checks the view's tag, then
   * creates the binding. Returns null when the layout id is unknown, and throws for a known id
   * whose view carries no tag or a different tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId = R.layout.frag_home gives 25. Any id not put in the static block gives 0,
    // which skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this mapper. A view from an
      // unknown layout is therefore never inspected, even if it has no tag.
      final Object tag = view.getTag();
      // A null tag fails with a RuntimeException before the switch. A known layout whose root view
      // lacks the tag stops here instead of falling into a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 45 has a case, and each case either returns a new binding or throws.
      // So once inside this switch, the method never falls through to the return null below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTH: {
          // equals is called on the string literal, so a tag that is not a String, such as an
          // Integer, simply compares false. It then leads to the IllegalArgumentException rather
          // than a ClassCastException.
          if ("layout/activity_auth_0".equals(tag)) {
            // A new binding object is constructed on every call. Nothing is cached, so two calls
            // for the same view give two distinct instances.
            return new ActivityAuthBindingImpl(component, view);
          }
          // The message names the layout and includes the received tag via string concatenation,
          // which uses the tag's toString. Example: a view tagged "layout/activity_login_0" passed
          // with R.layout.activity_auth fails here, showing that login tag.
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHREGISTER: {
          if ("layout/activity_auth_register_0".equals(tag)) {
            return new ActivityAuthRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYWISEVIDEO: {
          if ("layout/activity_category_wise_video_0".equals(tag)) {
            return new ActivityCategoryWiseVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_wise_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASS: {
          if ("layout/activity_change_pass_0".equals(tag)) {
            return new ActivityChangePassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTAINER: {
          if ("layout/activity_container_0".equals(tag)) {
            return new ActivityContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWERS: {
          if ("layout/activity_followers_0".equals(tag)) {
            return new ActivityFollowersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_followers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILELOGIN: {
          if ("layout/activity_mobile_login_0".equals(tag)) {
            return new ActivityMobileLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILEREGISTER: {
          if ("layout/activity_mobile_register_0".equals(tag)) {
            return new ActivityMobileRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWFEATURE: {
          if ("layout/activity_new_feature_0".equals(tag)) {
            return new ActivityNewFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPOST: {
          if ("layout/activity_new_post_0".equals(tag)) {
            return new ActivityNewPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTPUBLISH: {
          if ("layout/activity_post_publish_0".equals(tag)) {
            return new ActivityPostPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMILARSONGS: {
          if ("layout/activity_similar_songs_0".equals(tag)) {
            return new ActivitySimilarSongsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_similar_songs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRIM: {
          if ("layout/activity_trim_0".equals(tag)) {
            return new ActivityTrimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trim is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDETAIL: {
          if ("layout/activity_user_detail_0".equals(tag)) {
            return new ActivityUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYPROFILE: {
          if ("layout/activity_verify_profile_0".equals(tag)) {
            return new ActivityVerifyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_profile is invalid. Received: " + tag);
        }
        // content_item follows the same check-then-construct pattern. Its expected tag
        // "layout/content_item_0" must match the key for R.layout.content_item in
        // InnerLayoutIdLookup.
        case  LAYOUT_CONTENTITEM: {
          if ("layout/content_item_0".equals(tag)) {
            return new ContentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_item is invalid. Received: " + tag);
        }
        // frag_activity, despite its prefix, is a frag_ layout with local id 24. Its tag and
        // binding class follow the frag_ naming, not the activity_ one.
        case  LAYOUT_FRAGACTIVITY: {
          if ("layout/frag_activity_0".equals(tag)) {
            return new FragActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGHOME: {
          if ("layout/frag_home_0".equals(tag)) {
            return new FragHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGME: {
          if ("layout/frag_me_0".equals(tag)) {
            return new FragMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMUSIC: {
          if ("layout/frag_music_0".equals(tag)) {
            return new FragMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGNEWPOST: {
          if ("layout/frag_new_post_0".equals(tag)) {
            return new FragNewPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_new_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGPOST: {
          if ("layout/frag_post_0".equals(tag)) {
            return new FragPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGPOSTFILTER: {
          if ("layout/frag_post_filter_0".equals(tag)) {
            return new FragPostFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_post_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGPOSTLIST: {
          if ("layout/frag_post_list_0".equals(tag)) {
            return new FragPostListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_post_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGPOSTSTEPFINAL: {
          if ("layout/frag_post_step_final_0".equals(tag)) {
            return new FragPostStepFinalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_post_step_final is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGREPORTPOST: {
          if ("layout/frag_report_post_0".equals(tag)) {
            return new FragReportPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_report_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSEARCH: {
          if ("layout/frag_search_0".equals(tag)) {
            return new FragSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSEARCHCONTENT: {
          if ("layout/frag_search_content_0".equals(tag)) {
            return new FragSearchContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_search_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSETTINGS: {
          if ("layout/frag_settings_0".equals(tag)) {
            return new FragSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSHOWCONTENT: {
          if ("layout/frag_show_content_0".equals(tag)) {
            return new FragShowContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_show_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGTRENDING: {
          if ("layout/frag_trending_0".equals(tag)) {
            return new FragTrendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_trending is invalid. Received: " + tag);
        }
        // The item_ cases, such as this one, work exactly like the activity and frag cases. The
        // tag must end in _0 as listed in InnerLayoutIdLookup.
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTER: {
          if ("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSIC: {
          if ("layout/item_music_0".equals(tag)) {
            return new ItemMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOST: {
          if ("layout/item_post_0".equals(tag)) {
            return new ItemPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        // Last case, local id 45, the highest value in INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, meaning layoutId is not in the table. Callers get
    // null rather than an exception for layouts this mapper does not handle.
    return null;
  }

  /**
   * Overload for a layout whose content is several root views. Null or empty arrays return null at
   * once. For a known layout it only checks that views[0] has a non-null tag, throwing otherwise.
   * No case builds a binding here, so every input that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload. An unknown id gives 0 and goes straight to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element of the array is inspected; tags on the remaining views are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string such as "layout/frag_home_0" to its R.layout id, the reverse of the tag
   * check in getDataBinder. Returns 0 both for a null tag and for a tag not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the lookup so that a null tag gets 0 as a result, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The ternary avoids unboxing that null, which
    // would throw a NullPointerException. Example: "layout/item_user_0" yields R.layout.item_user,
    // while "layout/unknown_0" yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id. 0 gives "_all", 1 gives "data", 2 gives "vm", and any other id
   * gives null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new list holding one new instance of the base-adapters mapper from androidx. A fresh
   * list and instance are made on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding variable names. As a static nested class it is initialized on first access
   * to sKeys, so the table is built only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Three entries, ids 0 to 2. Ids are the SparseArray keys and names are the values.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId. It is initialized on first access,
   * separately from the outer class's static block. Its keys must match, character for character,
   * the literals compared in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 45, one per layout. HashMap resizes based on its load factor, so this
     * number does not cap how many tags it can hold.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Example: the key "layout/activity_auth_0" maps to R.layout.activity_auth. This is the same
      // pair that getDataBinder accepts when the resource id resolves to local id 1.
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_auth_register_0", R.layout.activity_auth_register);
      sKeys.put("layout/activity_category_wise_video_0", R.layout.activity_category_wise_video);
      sKeys.put("layout/activity_change_pass_0", R.layout.activity_change_pass);
      sKeys.put("layout/activity_container_0", R.layout.activity_container);
      sKeys.put("layout/activity_followers_0", R.layout.activity_followers);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mobile_login_0", R.layout.activity_mobile_login);
      sKeys.put("layout/activity_mobile_register_0", R.layout.activity_mobile_register);
      sKeys.put("layout/activity_more_0", R.layout.activity_more);
      sKeys.put("layout/activity_new_feature_0", R.layout.activity_new_feature);
      sKeys.put("layout/activity_new_post_0", R.layout.activity_new_post);
      sKeys.put("layout/activity_post_publish_0", R.layout.activity_post_publish);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_similar_songs_0", R.layout.activity_similar_songs);
      sKeys.put("layout/activity_trim_0", R.layout.activity_trim);
      sKeys.put("layout/activity_user_detail_0", R.layout.activity_user_detail);
      sKeys.put("layout/activity_verify_profile_0", R.layout.activity_verify_profile);
      // Each key has the form "layout/" plus the layout name plus "_0". Here that gives
      // "layout/content_item_0" for R.layout.content_item.
      sKeys.put("layout/content_item_0", R.layout.content_item);
      sKeys.put("layout/frag_activity_0", R.layout.frag_activity);
      sKeys.put("layout/frag_home_0", R.layout.frag_home);
      sKeys.put("layout/frag_me_0", R.layout.frag_me);
      sKeys.put("layout/frag_music_0", R.layout.frag_music);
      sKeys.put("layout/frag_new_post_0", R.layout.frag_new_post);
      sKeys.put("layout/frag_post_0", R.layout.frag_post);
      sKeys.put("layout/frag_post_filter_0", R.layout.frag_post_filter);
      sKeys.put("layout/frag_post_list_0", R.layout.frag_post_list);
      sKeys.put("layout/frag_post_step_final_0", R.layout.frag_post_step_final);
      sKeys.put("layout/frag_report_post_0", R.layout.frag_report_post);
      sKeys.put("layout/frag_search_0", R.layout.frag_search);
      sKeys.put("layout/frag_search_content_0", R.layout.frag_search_content);
      sKeys.put("layout/frag_settings_0", R.layout.frag_settings);
      sKeys.put("layout/frag_show_content_0", R.layout.frag_show_content);
      sKeys.put("layout/frag_trending_0", R.layout.frag_trending);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_music_0", R.layout.item_music);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_post_0", R.layout.item_post);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      // Last of the 45 entries. Tags are distinct strings, so no put replaces an earlier one.
      sKeys.put("layout/item_user_0", R.layout.item_user);
    }
  }
}
