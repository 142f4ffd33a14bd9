/*
 * Turns inflated layout root views into their typed binding objects for the 28 layouts of
 * this package. A layout resource id is first narrowed to a local id from 1 to 28 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the one exact string that
 * layout expects before the matching binding class is built. getLayoutId runs the reverse path,
 * from tag string back to resource id, through a separate map in InnerLayoutIdLookup. Adding a
 * layout means a new constant, an entry in both tables and a new switch case, all kept in
 * agreement.
 */
package com.brabevio.zmt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brabevio.zmt.databinding.ActivitySearchBindingImpl;
import com.brabevio.zmt.databinding.ActivityTransparentBindingImpl;
import com.brabevio.zmt.databinding.ActivityViewRecycleBindingImpl;
import com.brabevio.zmt.databinding.ActivityWelcomeBindingImpl;
import com.brabevio.zmt.databinding.FragmentFollowToAndByBindingImpl;
import com.brabevio.zmt.databinding.FragmentListBindingImpl;
import com.brabevio.zmt.databinding.FragmentMyCollectListBindingImpl;
import com.brabevio.zmt.databinding.FragmentMyPublishListBindingImpl;
import com.brabevio.zmt.databinding.FragmentMyPublishTopicAndVideoListBindingImpl;
import com.brabevio.zmt.databinding.FragmentQcoinRechargeBindingImpl;
import com.brabevio.zmt.databinding.FragmentQcoinSupportDetailBindingImpl;
import com.brabevio.zmt.databinding.FragmentQcoinSupportListBindingImpl;
import com.brabevio.zmt.databinding.FragmentQcoinTopUpDetailBindingImpl;
import com.brabevio.zmt.databinding.FragmentQcoinTopUpListBindingImpl;
import com.brabevio.zmt.databinding.FragmentQcoinTradeListBindingImpl;
import com.brabevio.zmt.databinding.FragmentSearchBindingImpl;
import com.brabevio.zmt.databinding.ActivityCollectTopicBindingImpl;
import com.brabevio.zmt.databinding.FragmentAddQcoinaccountBindingImpl;
import com.brabevio.zmt.databinding.FragmentBroadcastListBindingImpl;
import com.brabevio.zmt.databinding.FragmentCloseMemberBindingImpl;
import com.brabevio.zmt.databinding.FragmentDocumentDirectoryBindingImpl;
import com.brabevio.zmt.databinding.FragmentDocumentDirectoryArticleDetailBindingImpl;
import com.brabevio.zmt.databinding.FragmentQcoinAccountBindingImpl;
import com.brabevio.zmt.databinding.FragmentQcoinModifyPasswordBindingImpl;
import com.brabevio.zmt.databinding.FragmentSearchAnchorBindingImpl;
import com.brabevio.zmt.databinding.FragmentSearchTopicBindingImpl;
import com.brabevio.zmt.databinding.FragmentSearchVideoBindingImpl;
import com.brabevio.zmt.databinding.FragmentSetModeratorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is reserved
   * to mean the layout is not handled here; each value must be unique and match exactly one switch
   * case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYSEARCH = 1;

  private static final int LAYOUT_ACTIVITYTRANSPARENT = 2;

  private static final int LAYOUT_ACTIVITYVIEWRECYCLE = 3;

  private static final int LAYOUT_ACTIVITYWELCOME = 4;

  private static final int LAYOUT_FRAGMENTFOLLOWTOANDBY = 5;

  private static final int LAYOUT_FRAGMENTLIST = 6;

  private static final int LAYOUT_FRAGMENTMYCOLLECTLIST = 7;

  private static final int LAYOUT_FRAGMENTMYPUBLISHLIST = 8;

  private static final int LAYOUT_FRAGMENTMYPUBLISHTOPICANDVIDEOLIST = 9;

  private static final int LAYOUT_FRAGMENTQCOINRECHARGE = 10;

  private static final int LAYOUT_FRAGMENTQCOINSUPPORTDETAIL = 11;

  private static final int LAYOUT_FRAGMENTQCOINSUPPORTLIST = 12;

  private static final int LAYOUT_FRAGMENTQCOINTOPUPDETAIL = 13;

  private static final int LAYOUT_FRAGMENTQCOINTOPUPLIST = 14;

  private static final int LAYOUT_FRAGMENTQCOINTRADELIST = 15;

  private static final int LAYOUT_FRAGMENTSEARCH = 16;

  private static final int LAYOUT_ACTIVITYCOLLECTTOPIC = 17;

  private static final int LAYOUT_FRAGMENTADDQCOINACCOUNT = 18;

  private static final int LAYOUT_FRAGMENTBROADCASTLIST = 19;

  private static final int LAYOUT_FRAGMENTCLOSEMEMBER = 20;

  private static final int LAYOUT_FRAGMENTDOCUMENTDIRECTORY = 21;

  private static final int LAYOUT_FRAGMENTDOCUMENTDIRECTORYARTICLEDETAIL = 22;

  private static final int LAYOUT_FRAGMENTQCOINACCOUNT = 23;

  private static final int LAYOUT_FRAGMENTQCOINMODIFYPASSWORD = 24;

  private static final int LAYOUT_FRAGMENTSEARCHANCHOR = 25;

  private static final int LAYOUT_FRAGMENTSEARCHTOPIC = 26;

  private static final int LAYOUT_FRAGMENTSEARCHVIDEO = 27;

  private static final int LAYOUT_FRAGMENTSETMODERATOR = 28;

  /**
   * Maps R.layout resource ids, which are large arbitrary ints, to the dense local ids above so
   * getDataBinder can switch on them; the capacity of 28 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Filled once during class initialisation, before any getDataBinder call can read it; a layout
    // left out here makes getDataBinder return null for it without any tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transparent, LAYOUT_ACTIVITYTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_recycle, LAYOUT_ACTIVITYVIEWRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_to_and_by, LAYOUT_FRAGMENTFOLLOWTOANDBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_collect_list, LAYOUT_FRAGMENTMYCOLLECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_publish_list, LAYOUT_FRAGMENTMYPUBLISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_publish_topic_and_video_list, LAYOUT_FRAGMENTMYPUBLISHTOPICANDVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qcoin_recharge, LAYOUT_FRAGMENTQCOINRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qcoin_support_detail, LAYOUT_FRAGMENTQCOINSUPPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qcoin_support_list, LAYOUT_FRAGMENTQCOINSUPPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qcoin_top_up_detail, LAYOUT_FRAGMENTQCOINTOPUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qcoin_top_up_list, LAYOUT_FRAGMENTQCOINTOPUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qcoin_trade_list, LAYOUT_FRAGMENTQCOINTRADELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_topic, LAYOUT_ACTIVITYCOLLECTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_qcoinaccount, LAYOUT_FRAGMENTADDQCOINACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_broadcast_list, LAYOUT_FRAGMENTBROADCASTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_close_member, LAYOUT_FRAGMENTCLOSEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_directory, LAYOUT_FRAGMENTDOCUMENTDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_directory_article_detail, LAYOUT_FRAGMENTDOCUMENTDIRECTORYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qcoin_account, LAYOUT_FRAGMENTQCOINACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qcoin_modify_password, LAYOUT_FRAGMENTQCOINMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_anchor, LAYOUT_FRAGMENTSEARCHANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_topic, LAYOUT_FRAGMENTSEARCHTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_video, LAYOUT_FRAGMENTSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_moderator, LAYOUT_FRAGMENTSETMODERATOR);
  }

  /**
   * Builds the binding for a single root view. For example, a layoutId not in the lookup gives 0,
   * fails the > 0 test and returns null. A known layoutId whose view has no tag throws
   * RuntimeException. A known layoutId whose tag differs from the expected string throws
   * IllegalArgumentException naming the layout and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This lookup doubles as the membership test, since any id not put in the static block comes
    // back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to its layout, so a known layout with an
      // untagged view fails with an exception; the multi-view variant uses the same message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSEARCH: {
          // The expected tag is on the left, so equals works whatever type the tag object has; a
          // String with other text and a non-String tag both fall through to the throw below.
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSPARENT: {
          if ("layout/activity_transparent_0".equals(tag)) {
            return new ActivityTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWRECYCLE: {
          if ("layout/activity_view_recycle_0".equals(tag)) {
            return new ActivityViewRecycleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_recycle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWTOANDBY: {
          if ("layout/fragment_follow_to_and_by_0".equals(tag)) {
            return new FragmentFollowToAndByBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_to_and_by is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOLLECTLIST: {
          if ("layout/fragment_my_collect_list_0".equals(tag)) {
            return new FragmentMyCollectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_collect_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPUBLISHLIST: {
          if ("layout/fragment_my_publish_list_0".equals(tag)) {
            return new FragmentMyPublishListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_publish_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPUBLISHTOPICANDVIDEOLIST: {
          if ("layout/fragment_my_publish_topic_and_video_list_0".equals(tag)) {
            return new FragmentMyPublishTopicAndVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_publish_topic_and_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQCOINRECHARGE: {
          if ("layout/fragment_qcoin_recharge_0".equals(tag)) {
            return new FragmentQcoinRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qcoin_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQCOINSUPPORTDETAIL: {
          if ("layout/fragment_qcoin_support_detail_0".equals(tag)) {
            return new FragmentQcoinSupportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qcoin_support_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQCOINSUPPORTLIST: {
          if ("layout/fragment_qcoin_support_list_0".equals(tag)) {
            return new FragmentQcoinSupportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qcoin_support_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQCOINTOPUPDETAIL: {
          if ("layout/fragment_qcoin_top_up_detail_0".equals(tag)) {
            return new FragmentQcoinTopUpDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qcoin_top_up_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQCOINTOPUPLIST: {
          if ("layout/fragment_qcoin_top_up_list_0".equals(tag)) {
            return new FragmentQcoinTopUpListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qcoin_top_up_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQCOINTRADELIST: {
          if ("layout/fragment_qcoin_trade_list_0".equals(tag)) {
            return new FragmentQcoinTradeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qcoin_trade_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTTOPIC: {
          if ("layout/activity_collect_topic_0".equals(tag)) {
            return new ActivityCollectTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDQCOINACCOUNT: {
          if ("layout/fragment_add_qcoinaccount_0".equals(tag)) {
            return new FragmentAddQcoinaccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_qcoinaccount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROADCASTLIST: {
          if ("layout/fragment_broadcast_list_0".equals(tag)) {
            return new FragmentBroadcastListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broadcast_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOSEMEMBER: {
          if ("layout/fragment_close_member_0".equals(tag)) {
            return new FragmentCloseMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_close_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTDIRECTORY: {
          if ("layout/fragment_document_directory_0".equals(tag)) {
            return new FragmentDocumentDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTDIRECTORYARTICLEDETAIL: {
          if ("layout/fragment_document_directory_article_detail_0".equals(tag)) {
            return new FragmentDocumentDirectoryArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_directory_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQCOINACCOUNT: {
          if ("layout/fragment_qcoin_account_0".equals(tag)) {
            return new FragmentQcoinAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qcoin_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQCOINMODIFYPASSWORD: {
          if ("layout/fragment_qcoin_modify_password_0".equals(tag)) {
            return new FragmentQcoinModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qcoin_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHANCHOR: {
          if ("layout/fragment_search_anchor_0".equals(tag)) {
            return new FragmentSearchAnchorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_anchor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHTOPIC: {
          if ("layout/fragment_search_topic_0".equals(tag)) {
            return new FragmentSearchTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHVIDEO: {
          if ("layout/fragment_search_video_0".equals(tag)) {
            return new FragmentSearchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETMODERATOR: {
          if ("layout/fragment_set_moderator_0".equals(tag)) {
            return new FragmentSetModeratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_moderator is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case in the
    // switch either returns a binding or throws.
    return null;
  }

  /**
   * Multi-view variant that never produces a binding: it returns null for a null or empty array
   * and for every layoutId. Its only other effect is throwing RuntimeException when the layout is
   * known here and views[0] has no tag; later views are not inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so that read cannot fail on index or
    // null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id; for example "layout/fragment_search_0"
   * gives R.layout.fragment_search. A null tag or any string not in the table yields 0 rather than
   * an exception, so callers must treat 0 as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its class initialisation, so the HashMap is
    // built only when a tag lookup is first requested.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a missing Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only local id 0 is registered, as "_all"; SparseArray.get returns null for any other id, and
   * that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list holding a fresh base adapters mapper from the data binding
   * library on every call, naming it as the mapper this one depends on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so this name table is built on the first call to convertBrIdToString rather
   * than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Its keys must be the same strings getDataBinder compares tags against, or a tag accepted there
   * would map to 0 in getLayoutId; the initial capacity is given as 28 for the 28 entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      sKeys.put("layout/activity_search_0", com.brabevio.zmt.R.layout.activity_search);
      sKeys.put("layout/activity_transparent_0", com.brabevio.zmt.R.layout.activity_transparent);
      sKeys.put("layout/activity_view_recycle_0", com.brabevio.zmt.R.layout.activity_view_recycle);
      sKeys.put("layout/activity_welcome_0", com.brabevio.zmt.R.layout.activity_welcome);
      sKeys.put("layout/fragment_follow_to_and_by_0", com.brabevio.zmt.R.layout.fragment_follow_to_and_by);
      sKeys.put("layout/fragment_list_0", com.brabevio.zmt.R.layout.fragment_list);
      sKeys.put("layout/fragment_my_collect_list_0", com.brabevio.zmt.R.layout.fragment_my_collect_list);
      sKeys.put("layout/fragment_my_publish_list_0", com.brabevio.zmt.R.layout.fragment_my_publish_list);
      sKeys.put("layout/fragment_my_publish_topic_and_video_list_0", com.brabevio.zmt.R.layout.fragment_my_publish_topic_and_video_list);
      sKeys.put("layout/fragment_qcoin_recharge_0", com.brabevio.zmt.R.layout.fragment_qcoin_recharge);
      sKeys.put("layout/fragment_qcoin_support_detail_0", com.brabevio.zmt.R.layout.fragment_qcoin_support_detail);
      sKeys.put("layout/fragment_qcoin_support_list_0", com.brabevio.zmt.R.layout.fragment_qcoin_support_list);
      sKeys.put("layout/fragment_qcoin_top_up_detail_0", com.brabevio.zmt.R.layout.fragment_qcoin_top_up_detail);
      sKeys.put("layout/fragment_qcoin_top_up_list_0", com.brabevio.zmt.R.layout.fragment_qcoin_top_up_list);
      sKeys.put("layout/fragment_qcoin_trade_list_0", com.brabevio.zmt.R.layout.fragment_qcoin_trade_list);
      sKeys.put("layout/fragment_search_0", com.brabevio.zmt.R.layout.fragment_search);
      sKeys.put("layout/activity_collect_topic_0", com.brabevio.zmt.R.layout.activity_collect_topic);
      sKeys.put("layout/fragment_add_qcoinaccount_0", com.brabevio.zmt.R.layout.fragment_add_qcoinaccount);
      sKeys.put("layout/fragment_broadcast_list_0", com.brabevio.zmt.R.layout.fragment_broadcast_list);
      sKeys.put("layout/fragment_close_member_0", com.brabevio.zmt.R.layout.fragment_close_member);
      sKeys.put("layout/fragment_document_directory_0", com.brabevio.zmt.R.layout.fragment_document_directory);
      sKeys.put("layout/fragment_document_directory_article_detail_0", com.brabevio.zmt.R.layout.fragment_document_directory_article_detail);
      sKeys.put("layout/fragment_qcoin_account_0", com.brabevio.zmt.R.layout.fragment_qcoin_account);
      sKeys.put("layout/fragment_qcoin_modify_password_0", com.brabevio.zmt.R.layout.fragment_qcoin_modify_password);
      sKeys.put("layout/fragment_search_anchor_0", com.brabevio.zmt.R.layout.fragment_search_anchor);
      sKeys.put("layout/fragment_search_topic_0", com.brabevio.zmt.R.layout.fragment_search_topic);
      sKeys.put("layout/fragment_search_video_0", com.brabevio.zmt.R.layout.fragment_search_video);
      sKeys.put("layout/fragment_set_moderator_0", com.brabevio.zmt.R.layout.fragment_set_moderator);
    }
  }
}
