/*
 * Maps a layout resource id and its inflated root view to the matching binding class for this
 * module's eleven layouts. A static table first turns the resource id into a private number from 1
 * to 11. The root view's tag must then equal the expected "layout/<name>_0" string, or the call
 * throws. getLayoutId runs the other way, from tag string to resource id, and convertBrIdToString
 * turns property ids back into names. collectDependencies hands the data binding runtime one
 * further mapper, from the library's base adapters package, to consult as well.
 */
package com.ixrarex.yike.partner;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrarex.yike.partner.databinding.ActivityListBindingImpl;
import com.ixrarex.yike.partner.databinding.ActivityMyResultsBindingImpl;
import com.ixrarex.yike.partner.databinding.ActivityPartnerBindingImpl;
import com.ixrarex.yike.partner.databinding.PartnerActiviteMoreBindingImpl;
import com.ixrarex.yike.partner.databinding.PartnerAmountBindingImpl;
import com.ixrarex.yike.partner.databinding.PartnerFragmentListBindingImpl;
import com.ixrarex.yike.partner.databinding.PartnerMyRankingDetailBindingImpl;
import com.ixrarex.yike.partner.databinding.PartnerRankingBindingImpl;
import com.ixrarex.yike.partner.databinding.PartnerRankingDetailBindingImpl;
import com.ixrarex.yike.partner.databinding.PartnerTaskBindingImpl;
import com.ixrarex.yike.partner.databinding.PartnerTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it
   * lacks, and getDataBinder treats 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYLIST = 1;

  private static final int LAYOUT_ACTIVITYMYRESULTS = 2;

  private static final int LAYOUT_ACTIVITYPARTNER = 3;

  private static final int LAYOUT_PARTNERACTIVITEMORE = 4;

  private static final int LAYOUT_PARTNERAMOUNT = 5;

  private static final int LAYOUT_PARTNERFRAGMENTLIST = 6;

  private static final int LAYOUT_PARTNERMYRANKINGDETAIL = 7;

  private static final int LAYOUT_PARTNERRANKING = 8;

  private static final int LAYOUT_PARTNERRANKINGDETAIL = 9;

  private static final int LAYOUT_PARTNERTASK = 10;

  private static final int LAYOUT_PARTNERTITLE = 11;

  /**
   * Keyed by R.layout id and valued by the private numbers above; it is sized 11 for the eleven
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_results, LAYOUT_ACTIVITYMYRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_partner, LAYOUT_ACTIVITYPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_activite_more, LAYOUT_PARTNERACTIVITEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_amount, LAYOUT_PARTNERAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_fragment_list, LAYOUT_PARTNERFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_my_ranking_detail, LAYOUT_PARTNERMYRANKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_ranking, LAYOUT_PARTNERRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_ranking_detail, LAYOUT_PARTNERRANKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_task, LAYOUT_PARTNERTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_title, LAYOUT_PARTNERTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId comes back as 0, which skips the whole block and ends in the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each layout is matched through its root view's tag, so a root view with no tag is rejected
      // before any layout case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLIST: {
          // The tag must match exactly, so a view whose tag names another layout throws instead of
          // binding to the wrong class. For example, R.layout.activity_list with tag
          // "layout/activity_list_0" yields an ActivityListBindingImpl.
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYRESULTS: {
          if ("layout/activity_my_results_0".equals(tag)) {
            return new ActivityMyResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARTNER: {
          if ("layout/activity_partner_0".equals(tag)) {
            return new ActivityPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERACTIVITEMORE: {
          if ("layout/partner_activite_more_0".equals(tag)) {
            return new PartnerActiviteMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partner_activite_more is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERAMOUNT: {
          if ("layout/partner_amount_0".equals(tag)) {
            return new PartnerAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partner_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERFRAGMENTLIST: {
          if ("layout/partner_fragment_list_0".equals(tag)) {
            return new PartnerFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partner_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERMYRANKINGDETAIL: {
          if ("layout/partner_my_ranking_detail_0".equals(tag)) {
            return new PartnerMyRankingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partner_my_ranking_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERRANKING: {
          if ("layout/partner_ranking_0".equals(tag)) {
            return new PartnerRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partner_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERRANKINGDETAIL: {
          if ("layout/partner_ranking_detail_0".equals(tag)) {
            return new PartnerRankingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partner_ranking_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERTASK: {
          if ("layout/partner_task_0".equals(tag)) {
            return new PartnerTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partner_task is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERTITLE: {
          if ("layout/partner_title_0".equals(tag)) {
            return new PartnerTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partner_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup table; every known id either returns a
    // binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here, so a known layout whose first view has a tag still falls through
      // to the null return, while a null tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // Looks up the exact tag string; for example, "layout/partner_task_0" gives
    // R.layout.partner_task. A missing key yields a null Integer, which is returned as 0 rather
    // than unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it lacks, so only 0 yields a name ("_all"); any other
    // property id, such as 3, returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds the single further mapper that the runtime also asks, taken from the data binding
    // library's base adapters package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Kept in a nested holder class, so this table is built only when convertBrIdToString first
     * touches it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of the tag checks in getDataBinder: each key is the exact tag string accepted there
     * and each value is its layout resource id. It is also built lazily, on first use by
     * getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_my_results_0", R.layout.activity_my_results);
      sKeys.put("layout/activity_partner_0", R.layout.activity_partner);
      sKeys.put("layout/partner_activite_more_0", R.layout.partner_activite_more);
      sKeys.put("layout/partner_amount_0", R.layout.partner_amount);
      sKeys.put("layout/partner_fragment_list_0", R.layout.partner_fragment_list);
      sKeys.put("layout/partner_my_ranking_detail_0", R.layout.partner_my_ranking_detail);
      sKeys.put("layout/partner_ranking_0", R.layout.partner_ranking);
      sKeys.put("layout/partner_ranking_detail_0", R.layout.partner_ranking_detail);
      sKeys.put("layout/partner_task_0", R.layout.partner_task);
      sKeys.put("layout/partner_title_0", R.layout.partner_title);
    }
  }
}
