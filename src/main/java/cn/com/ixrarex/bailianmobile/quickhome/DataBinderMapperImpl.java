/*
 * Resolves this module's data-binding layouts in both directions. getDataBinder turns a layout
 * resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the one string that layout may carry, and builds the matching binding class. getLayoutId
 * goes back from tag to resource id, and convertBrIdToString turns a BR id back into its variable
 * name. Layouts the table does not know end in null, and collectDependencies returns the base
 * adapters mapper.
 */
package cn.com.ixrarex.bailianmobile.quickhome;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityMainBindingImpl;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhCategory2BindingImpl;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.NavigationTabbarBindingImpl;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemFavourableGoodsBindingImpl;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhWebBindingImpl;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhConfirmOrderBindingImpl;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhOrderConfirmPromptBindingImpl;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhConfirmOrderHeaderBindingImpl;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhConfirmOrderFooterBindingImpl;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemConfirmOrderBindingImpl;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemConfirmOrderCouponBindingImpl;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhOrderDiscountLayoutBindingImpl;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.DialogQhConfirmOrderSelfDeliveryTipBindingImpl;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.DialogQhConfirmOrderCouponsBindingImpl;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.DialogQhConfirmOrderInputPwdBindingImpl;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.DialogFragmentYkSkuBindingImpl;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.YkDialogSkuChildItemBindingImpl;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityYkSpellCategoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the quickhome module's layout ids to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_NAVIGATIONTABBAR = 2;

  private static final int LAYOUT_ACTIVITYQHCATEGORY2 = 3;

  private static final int LAYOUT_ITEMFAVOURABLEGOODS = 4;

  private static final int LAYOUT_ACTIVITYQHWEB = 5;

  private static final int LAYOUT_ACTIVITYQHCONFIRMORDER = 6;

  private static final int LAYOUT_QHORDERCONFIRMPROMPT = 7;

  private static final int LAYOUT_QHCONFIRMORDERHEADER = 8;

  private static final int LAYOUT_QHCONFIRMORDERFOOTER = 9;

  private static final int LAYOUT_ITEMCONFIRMORDER = 10;

  private static final int LAYOUT_ITEMCONFIRMORDERCOUPON = 11;

  private static final int LAYOUT_QHORDERDISCOUNTLAYOUT = 12;

  private static final int LAYOUT_DIALOGQHCONFIRMORDERSELFDELIVERYTIP = 13;

  private static final int LAYOUT_DIALOGQHCONFIRMORDERCOUPONS = 14;

  private static final int LAYOUT_DIALOGQHCONFIRMORDERINPUTPWD = 15;

  private static final int LAYOUT_DIALOGFRAGMENTYKSKU = 16;

  private static final int LAYOUT_YKDIALOGSKUCHILDITEM = 17;

  /**
   * Each value from 1 to 18 needs both a put in the static block and a case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYYKSPELLCATEGORY = 18;

  /**
   * The argument is only an initial capacity; the array grows as the 18 puts below run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Runs once at class initialization, before any getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_tabbar, LAYOUT_NAVIGATIONTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qh_category2, LAYOUT_ACTIVITYQHCATEGORY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favourable_goods, LAYOUT_ITEMFAVOURABLEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qh_web, LAYOUT_ACTIVITYQHWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qh_confirm_order, LAYOUT_ACTIVITYQHCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qh_order_confirm_prompt, LAYOUT_QHORDERCONFIRMPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qh_confirm_order_header, LAYOUT_QHCONFIRMORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qh_confirm_order_footer, LAYOUT_QHCONFIRMORDERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_order, LAYOUT_ITEMCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_order_coupon, LAYOUT_ITEMCONFIRMORDERCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qh_order_discount_layout, LAYOUT_QHORDERDISCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qh_confirm_order_self_delivery_tip, LAYOUT_DIALOGQHCONFIRMORDERSELFDELIVERYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qh_confirm_order_coupons, LAYOUT_DIALOGQHCONFIRMORDERCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qh_confirm_order_input_pwd, LAYOUT_DIALOGQHCONFIRMORDERINPUTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_yk_sku, LAYOUT_DIALOGFRAGMENTYKSKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yk_dialog_sku_child_item, LAYOUT_YKDIALOGSKUCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yk_spell_category, LAYOUT_ACTIVITYYKSPELLCATEGORY);
  }

  /**
   * Returns null instead of throwing for a layout id it does not know. For a known id, the view's
   * tag decides between a binding and an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id maps to 0, fails the check below and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag proves the view came from the expected layout, so a known layout with no tag at
      // all is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Local id 1. The accepted tag is the same key InnerLayoutIdLookup maps back to
        // R.layout.activity_main, so this case and getLayoutId stay inverses.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Local id 2. A navigation_tabbar root with any other tag, even another layout's valid
        // one, is rejected with the received tag in the message.
        case  LAYOUT_NAVIGATIONTABBAR: {
          if ("layout/navigation_tabbar_0".equals(tag)) {
            return new NavigationTabbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_tabbar is invalid. Received: " + tag);
        }
        // Local id 3. equals compares the whole string, so a tag that differs only in its final
        // digit is refused.
        case  LAYOUT_ACTIVITYQHCATEGORY2: {
          if ("layout/activity_qh_category2_0".equals(tag)) {
            return new ActivityQhCategory2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qh_category2 is invalid. Received: " + tag);
        }
        // Local id 4. The binding is built on the given view and component; nothing is inflated in
        // this method.
        case  LAYOUT_ITEMFAVOURABLEGOODS: {
          if ("layout/item_favourable_goods_0".equals(tag)) {
            return new ItemFavourableGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favourable_goods is invalid. Received: " + tag);
        }
        // Local id 5. The DataBindingComponent argument is passed unchanged to
        // ActivityQhWebBindingImpl.
        case  LAYOUT_ACTIVITYQHWEB: {
          if ("layout/activity_qh_web_0".equals(tag)) {
            return new ActivityQhWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qh_web is invalid. Received: " + tag);
        }
        // Local id 6. Every case either returns or throws, so no case falls through to the next.
        case  LAYOUT_ACTIVITYQHCONFIRMORDER: {
          if ("layout/activity_qh_confirm_order_0".equals(tag)) {
            return new ActivityQhConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qh_confirm_order is invalid. Received: " + tag);
        }
        // Local id 7. Putting the literal first lets equals compare against a tag of any object
        // type.
        case  LAYOUT_QHORDERCONFIRMPROMPT: {
          if ("layout/qh_order_confirm_prompt_0".equals(tag)) {
            return new QhOrderConfirmPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qh_order_confirm_prompt is invalid. Received: " + tag);
        }
        // Local id 8. Renaming qh_confirm_order_header would require matching changes here, in the
        // static block and in InnerLayoutIdLookup.
        case  LAYOUT_QHCONFIRMORDERHEADER: {
          if ("layout/qh_confirm_order_header_0".equals(tag)) {
            return new QhConfirmOrderHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qh_confirm_order_header is invalid. Received: " + tag);
        }
        // Local id 9. The message quotes the received tag, so a view from the wrong layout can be
        // identified from the log.
        case  LAYOUT_QHCONFIRMORDERFOOTER: {
          if ("layout/qh_confirm_order_footer_0".equals(tag)) {
            return new QhConfirmOrderFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qh_confirm_order_footer is invalid. Received: " + tag);
        }
        // Local id 10. Each call creates a new binding instance; nothing is cached here.
        case  LAYOUT_ITEMCONFIRMORDER: {
          if ("layout/item_confirm_order_0".equals(tag)) {
            return new ItemConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirm_order is invalid. Received: " + tag);
        }
        // Local id 11. This case only sees views whose layout id was already found in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_ITEMCONFIRMORDERCOUPON: {
          if ("layout/item_confirm_order_coupon_0".equals(tag)) {
            return new ItemConfirmOrderCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirm_order_coupon is invalid. Received: " + tag);
        }
        // Local id 12. Adding a layout takes a new constant, a put in the static block, a case
        // here and a key in InnerLayoutIdLookup, all four agreeing.
        case  LAYOUT_QHORDERDISCOUNTLAYOUT: {
          if ("layout/qh_order_discount_layout_0".equals(tag)) {
            return new QhOrderDiscountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qh_order_discount_layout is invalid. Received: " + tag);
        }
        // Local id 13. Even this long tag is matched exactly, with no prefix or pattern test.
        case  LAYOUT_DIALOGQHCONFIRMORDERSELFDELIVERYTIP: {
          if ("layout/dialog_qh_confirm_order_self_delivery_tip_0".equals(tag)) {
            return new DialogQhConfirmOrderSelfDeliveryTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qh_confirm_order_self_delivery_tip is invalid. Received: " + tag);
        }
        // Local id 14. A null tag never gets this far, because the check before the switch throws
        // first.
        case  LAYOUT_DIALOGQHCONFIRMORDERCOUPONS: {
          if ("layout/dialog_qh_confirm_order_coupons_0".equals(tag)) {
            return new DialogQhConfirmOrderCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qh_confirm_order_coupons is invalid. Received: " + tag);
        }
        // Local id 15. Nothing has been created when the exception is thrown.
        case  LAYOUT_DIALOGQHCONFIRMORDERINPUTPWD: {
          if ("layout/dialog_qh_confirm_order_input_pwd_0".equals(tag)) {
            return new DialogQhConfirmOrderInputPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qh_confirm_order_input_pwd is invalid. Received: " + tag);
        }
        // Local id 16. The yk layouts sit in the same tables as the qh ones, so this mapper
        // answers for both.
        case  LAYOUT_DIALOGFRAGMENTYKSKU: {
          if ("layout/dialog_fragment_yk_sku_0".equals(tag)) {
            return new DialogFragmentYkSkuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_yk_sku is invalid. Received: " + tag);
        }
        // Local id 17. A view with a tag from another layout in this table is still refused, since
        // only this layout's own tag is tested.
        case  LAYOUT_YKDIALOGSKUCHILDITEM: {
          if ("layout/yk_dialog_sku_child_item_0".equals(tag)) {
            return new YkDialogSkuChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yk_dialog_sku_child_item is invalid. Received: " + tag);
        }
        // Local id 18, the highest constant; its tag is the last key in InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYYKSPELLCATEGORY: {
          if ("layout/activity_yk_spell_category_0".equals(tag)) {
            return new ActivityYkSpellCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yk_spell_category is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table; a known id always returns a binding or
    // throws above.
    return null;
  }

  /**
   * Has no cases: for any view array and any layout id it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag, so 0 means "no layout of this
    // module".
    if (tag == null) {
      return 0;
    }
    // The first use loads InnerLayoutIdLookup and fills its map; for example,
    // "layout/activity_main_0" gives R.layout.activity_main.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..15 give null, since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency; a new base adapters mapper is created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its map is built only when convertBrIdToString first reads sKeys, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Each id and name must equal the BR constant of that name, or a lookup returns the wrong
      // variable name.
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
   * The same lazy holder pattern; the map is filled on the first getLayoutId call with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Keys are the exact tags accepted in getDataBinder, and values are the layout resource ids,
      // the reverse of the first lookup step.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/navigation_tabbar_0", R.layout.navigation_tabbar);
      sKeys.put("layout/activity_qh_category2_0", R.layout.activity_qh_category2);
      sKeys.put("layout/item_favourable_goods_0", R.layout.item_favourable_goods);
      sKeys.put("layout/activity_qh_web_0", R.layout.activity_qh_web);
      sKeys.put("layout/activity_qh_confirm_order_0", R.layout.activity_qh_confirm_order);
      sKeys.put("layout/qh_order_confirm_prompt_0", R.layout.qh_order_confirm_prompt);
      sKeys.put("layout/qh_confirm_order_header_0", R.layout.qh_confirm_order_header);
      sKeys.put("layout/qh_confirm_order_footer_0", R.layout.qh_confirm_order_footer);
      sKeys.put("layout/item_confirm_order_0", R.layout.item_confirm_order);
      sKeys.put("layout/item_confirm_order_coupon_0", R.layout.item_confirm_order_coupon);
      sKeys.put("layout/qh_order_discount_layout_0", R.layout.qh_order_discount_layout);
      sKeys.put("layout/dialog_qh_confirm_order_self_delivery_tip_0", R.layout.dialog_qh_confirm_order_self_delivery_tip);
      sKeys.put("layout/dialog_qh_confirm_order_coupons_0", R.layout.dialog_qh_confirm_order_coupons);
      sKeys.put("layout/dialog_qh_confirm_order_input_pwd_0", R.layout.dialog_qh_confirm_order_input_pwd);
      sKeys.put("layout/dialog_fragment_yk_sku_0", R.layout.dialog_fragment_yk_sku);
      sKeys.put("layout/yk_dialog_sku_child_item_0", R.layout.yk_dialog_sku_child_item);
      sKeys.put("layout/activity_yk_spell_category_0", R.layout.activity_yk_spell_category);
    }
  }
}
