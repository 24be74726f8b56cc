/*
 * Maps this module's layout resource ids to their binding classes for Android data binding. A
 * layout id is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then
 * the root view's tag is checked against the expected "layout/<name>_0" string before the binding
 * is constructed. getLayoutId does the reverse lookup from tag to layout id, convertBrIdToString
 * turns BR ids into names, and collectDependencies returns mappers from other packages.
 */
package cn.com.ixrarex.bailianmobile.yike;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.ixrarex.bailianmobile.yike.databinding.BlLoginFragmentBindingImpl;
import cn.com.ixrarex.bailianmobile.yike.databinding.BlWebTitleDaySignBindingImpl;
import cn.com.ixrarex.bailianmobile.yike.databinding.DialogRecycleFragmentBindingImpl;
import cn.com.ixrarex.bailianmobile.yike.databinding.ItemDivideBindingImpl;
import cn.com.ixrarex.bailianmobile.yike.databinding.ItemSingleCenterBindingImpl;
import cn.com.ixrarex.bailianmobile.yike.databinding.RcRankingDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these six.
   */
  private static final int LAYOUT_BLLOGINFRAGMENT = 1;

  private static final int LAYOUT_BLWEBTITLEDAYSIGN = 2;

  private static final int LAYOUT_DIALOGRECYCLEFRAGMENT = 3;

  private static final int LAYOUT_ITEMDIVIDE = 4;

  private static final int LAYOUT_ITEMSINGLECENTER = 5;

  private static final int LAYOUT_RCRANKINGDETAIL = 6;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants; filled once in the static block
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bl_login_fragment, LAYOUT_BLLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bl_web_title_day_sign, LAYOUT_BLWEBTITLEDAYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recycle_fragment, LAYOUT_DIALOGRECYCLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_divide, LAYOUT_ITEMDIVIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_center, LAYOUT_ITEMSINGLECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_ranking_detail, LAYOUT_RCRANKINGDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, so the method returns null for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is rejected with a RuntimeException instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BLLOGINFRAGMENT: {
          // The tag must equal exactly "layout/bl_login_fragment_0"; any other tag raises
          // IllegalArgumentException carrying the received value, and the other five cases follow
          // the same pattern.
          if ("layout/bl_login_fragment_0".equals(tag)) {
            return new BlLoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bl_login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BLWEBTITLEDAYSIGN: {
          if ("layout/bl_web_title_day_sign_0".equals(tag)) {
            return new BlWebTitleDaySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bl_web_title_day_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECYCLEFRAGMENT: {
          if ("layout/dialog_recycle_fragment_0".equals(tag)) {
            return new DialogRecycleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recycle_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIVIDE: {
          if ("layout/item_divide_0".equals(tag)) {
            return new ItemDivideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_divide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLECENTER: {
          if ("layout/item_single_center_0".equals(tag)) {
            return new ItemSingleCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_center is invalid. Received: " + tag);
        }
        case  LAYOUT_RCRANKINGDETAIL: {
          if ("layout/rc_ranking_detail_0".equals(tag)) {
            return new RcRankingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rc_ranking_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still returns null,
      // while a missing tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map; an unknown tag also returns 0 because the map
    // lookup gives null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 15, since SparseArray.get gives null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns six fresh mapper instances from other packages; the list capacity matches that
    // count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new cn.com.ixrarex.bailianmobile.quickhome.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixrarex.yike.login.DataBinderMapperImpl());
    result.add(new com.ixrarex.yike.mine.DataBinderMapperImpl());
    result.add(new com.ixrarex.yike.partner.DataBinderMapperImpl());
    result.add(new com.bl.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the id-to-name table is built only when convertBrIdToString first
   * touches it; its entries mirror the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "confirmOrderVM");
      sKeys.put(2, "select");
      sKeys.put(3, "address");
      sKeys.put(4, "qhCouponContentData");
      sKeys.put(5, "selectItem");
      sKeys.put(6, "name");
      sKeys.put(7, "qhConfirmOrderVM");
      sKeys.put(8, "pic");
      sKeys.put(9, "qhGoodsBean");
      sKeys.put(10, "hasAvailableCoupon");
      sKeys.put(11, "propsValue");
      sKeys.put(12, "timeDes");
      sKeys.put(13, "goodsNumberDes");
      sKeys.put(14, "event");
      sKeys.put(15, "entity");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, built on first access; its keys are
   * the same tag strings checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/bl_login_fragment_0", R.layout.bl_login_fragment);
      sKeys.put("layout/bl_web_title_day_sign_0", R.layout.bl_web_title_day_sign);
      sKeys.put("layout/dialog_recycle_fragment_0", R.layout.dialog_recycle_fragment);
      sKeys.put("layout/item_divide_0", R.layout.item_divide);
      sKeys.put("layout/item_single_center_0", R.layout.item_single_center);
      sKeys.put("layout/rc_ranking_detail_0", R.layout.rc_ranking_detail);
    }
  }
}
