/*
 * Connects this module's layouts to their binding classes. getDataBinder turns a layout resource
 * id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * expected string and builds the matching binding. getLayoutId runs the other way, from tag to
 * resource id, through InnerLayoutIdLookup. convertBrIdToString turns BR ids into names through
 * InnerBrLookup. collectDependencies names one more mapper, from the library's base adapters
 * package, to be used alongside this one.
 */
package com.ixrarex.yike.mine;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrarex.yike.mine.databinding.ActivityAboutBindingImpl;
import com.ixrarex.yike.mine.databinding.ActivityMineNickBindingImpl;
import com.ixrarex.yike.mine.databinding.ActivityMineSettingBindingImpl;
import com.ixrarex.yike.mine.databinding.FragmentMineBindingImpl;
import com.ixrarex.yike.mine.databinding.MineCouponCenterViewBindingImpl;
import com.ixrarex.yike.mine.databinding.MineCouponViewBindingImpl;
import com.ixrarex.yike.mine.databinding.MineOrderStateBindingImpl;
import com.ixrarex.yike.mine.databinding.MinePayDetailBindingImpl;
import com.ixrarex.yike.mine.databinding.MineTitleBarAutoBindingImpl;
import com.ixrarex.yike.mine.databinding.MineTitleBarBindingImpl;
import com.ixrarex.yike.mine.databinding.MineViewChooseEnvBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices begin at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always
   * means the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYMINENICK = 2;

  private static final int LAYOUT_ACTIVITYMINESETTING = 3;

  private static final int LAYOUT_FRAGMENTMINE = 4;

  private static final int LAYOUT_MINECOUPONCENTERVIEW = 5;

  private static final int LAYOUT_MINECOUPONVIEW = 6;

  private static final int LAYOUT_MINEORDERSTATE = 7;

  private static final int LAYOUT_MINEPAYDETAIL = 8;

  private static final int LAYOUT_MINETITLEBAR = 9;

  private static final int LAYOUT_MINETITLEBARAUTO = 10;

  private static final int LAYOUT_MINEVIEWCHOOSEENV = 11;

  /**
   * Keyed by R.layout id; the capacity of 11 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_nick, LAYOUT_ACTIVITYMINENICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_setting, LAYOUT_ACTIVITYMINESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_coupon_center_view, LAYOUT_MINECOUPONCENTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_coupon_view, LAYOUT_MINECOUPONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_order_state, LAYOUT_MINEORDERSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_pay_detail, LAYOUT_MINEPAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_title_bar, LAYOUT_MINETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_title_bar_auto, LAYOUT_MINETITLEBARAUTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_view_choose_env, LAYOUT_MINEVIEWCHOOSEENV);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from outside this module is absent, so get returns 0, the check fails
    // and the method returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout file and variant the view came from; without it the
      // view cannot be matched, so the call fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout's name with the suffix _0; any other tag
      // throws IllegalArgumentException instead of building a binding over the wrong views.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          if("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINENICK: {
          if("layout/activity_mine_nick_0".equals(tag)) {
            return new ActivityMineNickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_nick is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESETTING: {
          if("layout/activity_mine_setting_0".equals(tag)) {
            return new ActivityMineSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECOUPONCENTERVIEW: {
          if("layout/mine_coupon_center_view_0".equals(tag)) {
            return new MineCouponCenterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_coupon_center_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECOUPONVIEW: {
          if("layout/mine_coupon_view_0".equals(tag)) {
            return new MineCouponViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_coupon_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEORDERSTATE: {
          if("layout/mine_order_state_0".equals(tag)) {
            return new MineOrderStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_order_state is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEPAYDETAIL: {
          if("layout/mine_pay_detail_0".equals(tag)) {
            return new MinePayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_pay_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MINETITLEBAR: {
          if("layout/mine_title_bar_0".equals(tag)) {
            return new MineTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_MINETITLEBARAUTO: {
          if("layout/mine_title_bar_auto_0".equals(tag)) {
            return new MineTitleBarAutoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_title_bar_auto is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEVIEWCHOOSEENV: {
          if("layout/mine_view_choose_env_0".equals(tag)) {
            return new MineViewChooseEnvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_view_choose_env is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every index from 1 to 11
    // has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Overload for layouts with several root views; a null or empty array yields null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked for presence.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so after the tag check every path ends at the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not registered.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/mine_pay_detail_0" yields R.layout.mine_pay_detail, while
    // "layout/mine_pay_detail_1" is absent, so the null check turns it into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so BR._all gives "_all" and any other id, such as BR.address (3),
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the JVM builds the table only when convertBrIdToString first reads
   * it, not when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact tag accepted there for the
   * same layout, mapped back to its resource id. Like InnerBrLookup, the table is built only when
   * getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_mine_nick_0", R.layout.activity_mine_nick);
      sKeys.put("layout/activity_mine_setting_0", R.layout.activity_mine_setting);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/mine_coupon_center_view_0", R.layout.mine_coupon_center_view);
      sKeys.put("layout/mine_coupon_view_0", R.layout.mine_coupon_view);
      sKeys.put("layout/mine_order_state_0", R.layout.mine_order_state);
      sKeys.put("layout/mine_pay_detail_0", R.layout.mine_pay_detail);
      sKeys.put("layout/mine_title_bar_0", R.layout.mine_title_bar);
      sKeys.put("layout/mine_title_bar_auto_0", R.layout.mine_title_bar_auto);
      sKeys.put("layout/mine_view_choose_env_0", R.layout.mine_view_choose_env);
    }
  }
}
