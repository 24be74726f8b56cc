/*
 * Shows a goods list in a RecyclerView, with one extra footer row after the goods whose layout
 * depends on the isMore flag. Each goods row reads the shared cart map, keyed by goods sid, to
 * show the quantity and to decide whether the reduce button appears. Add and reduce taps are
 * forwarded to OnModifyGoodsNumberListener. The cart map is only replaced through
 * setCartGoodsBeanList, which rebinds every row. Creating a goods row also records its natural
 * height, which getHeight exposes.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopinfos;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类别商品列表适配器
 */
public class YkCategoryGoodsAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Context is held weakly; getString falls back to an empty string once the context is gone.
	 */
	private WeakReference<Context> weak ;
	private List<QhGoodsInfoBean> good_list  ;
	/**
	 * Goods sid to cart entry. It is null until setCartGoodsBeanList is called, and lookups then
	 * treat every goods as quantity zero.
	 */
	private Map<String,QhCartGoodsBean> cartGoodsBeanList;
	/**
	 * Measured height of the most recently inflated goods row; it stays 0 until the first goods
	 * row is created.
	 */
	private int height = 0;
	private final int GOODS_ITEM = 0 ;
	private final int LOAD_FINISHED = 1 ;
	private final int MORE_ITEM = 2;
	private OnModifyGoodsNumberListener onModifyGoodsNumberListener;
	/**
	 * Picks the footer layout: true gives LOAD_FINISHED, false gives MORE_ITEM.
	 */
	private boolean isMore;

	public YkCategoryGoodsAdapter(Context context,List<QhGoodsInfoBean> good_list){
		weak = new WeakReference<Context>(context);
		this.good_list = good_list ;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		if (viewType == GOODS_ITEM) {
			View view = LayoutInflater.from(weak.get()).inflate(R.layout.item_category_goods2, parent, false);
			// UNSPECIFIED specs measure the row at its own wrap size, independent of the parent,
			// so height reflects the layout alone.
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
					, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			height = view.getMeasuredHeight();
			viewHolder = new MyViewHolder(view);
		} else if (viewType == LOAD_FINISHED) {
			View view = LayoutInflater.from(weak.get()).inflate(R.layout.item_category_load_finished, parent, false);
			viewHolder = new LoadFinishedViewHolder(view);
		} else if (viewType == MORE_ITEM) {
			View view = LayoutInflater.from(weak.get()).inflate(R.layout.qh_common_load_more_footer_view, parent, false);
			viewHolder = new MoreViewHodler(view);
		}
		return viewHolder;
	}

	@Override
	public int getItemViewType(int position) {
		// Index good_list.size() is the footer slot; getItemCount only adds it when the list is
		// non-empty.
		if (position == good_list.size()){
			return isMore ? LOAD_FINISHED : MORE_ITEM;
		}
		return GOODS_ITEM;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// LoadFinishedViewHolder has nothing to bind.
		if (holder instanceof MyViewHolder) {
			doMyViewHolder(position, (MyViewHolder) holder);
		} else if (holder instanceof MoreViewHodler) {
			MoreViewHodler moreViewHolder = (MoreViewHodler) holder;
			moreViewHolder.tv.setText(R.string.qh_more);
		}
	}

	private void doMyViewHolder(final int position, final MyViewHolder holder){
		final QhGoodsInfoBean bean = good_list.get(position);
		// Holders are recycled, so the previous row's struck-through price is cleared before
		// setBasePrice decides again.
		holder.tv_base_price.setText("");
		setGoodsPopinfos(holder, bean.getPopinfosList());
		if (position == getItemCount() - 1) {
			holder.bottom_view.setVisibility(View.GONE);
		} else {
			holder.bottom_view.setVisibility(View.VISIBLE);
		}
		int state = QhUtil.getGoodsState(bean);
		int goodsNumber = getGoodsNumber(bean.getSid());

		setStock(holder.tv_stock, state);
		holder.tv_name.setText(QhUtil.goodsName(bean.getSalesName()));
		holder.tv_total.setText("¥" + DoubleUtils.formatPrice(bean.getSalePrice()));
		// A zero quantity hides both the count and the reduce button, so reduce is only reachable
		// for goods already in the cart.
		holder.tv_num.setVisibility(goodsNumber == 0 ? View.GONE : View.VISIBLE);
		holder.tv_num.setText("" + getGoodsNumber(bean.getSid()));
		holder.layout_reduce.setVisibility(goodsNumber == 0 ? View.GONE : View.VISIBLE);
		if (state == QhUtil.GOODS_ROBBED) {
			holder.img_add.setBackgroundResource(R.drawable.qh_gray_add);
		} else {
			holder.img_add.setBackgroundResource(R.drawable.qh_red_add);
		}
		String limitStr ;
		// The presence of the spec5 picture decides both the image source and which limit field is
		// read. With a spec5 URL, getLimitBuyPersonal is used; without one, getLimitBuyPersonSum
		// and the first picture from getImgUrl are used.
		if (!TextUtils.isEmpty(bean.getPicOfSpec5())) {
			limitStr = bean.getLimitBuyPersonal();
			holder.img.setImageURI(bean.getPicOfSpec5());
		} else {
			limitStr = bean.getLimitBuyPersonSum();
			holder.img.setImageURI(getImgUrl(bean));
		}
		// A limit of "3" shows a blue badge formatted through qh_restrictions. Empty, "null", "-1"
		// or "0" fall through to the point title. INVISIBLE rather than GONE keeps the label's
		// space in the row.
		if (!TextUtils.isEmpty(limitStr) && !"null".equals(limitStr) && !"-1".equals(limitStr) && !"0".equals(limitStr)) {
			holder.tv_restrictions.setVisibility(View.VISIBLE);
			holder.tv_restrictions.setBackgroundColor(Color.parseColor("#42B9FF"));
			holder.tv_restrictions.setTextColor(Color.WHITE);
			holder.tv_restrictions.setText(String.format(getString(R.string.qh_restrictions), limitStr));
		} else if (!TextUtils.isEmpty(bean.getPointTitle())){
			holder.tv_restrictions.setVisibility(View.VISIBLE);
			holder.tv_restrictions.setBackgroundColor(Color.WHITE);
			holder.tv_restrictions.setTextColor(Color.parseColor("#999999"));
			holder.tv_restrictions.setText(bean.getPointTitle());
		} else {
			holder.tv_restrictions.setVisibility(View.INVISIBLE);
		}
		setBasePrice(holder, bean);
		setOnClickListener(holder, bean, state);
	}

	/**
	 * The listeners capture the state computed at bind time and are replaced on every rebind. For
	 * a robbed goods, both taps do nothing. Each tap passes a count of 1.
	 */
	private void setOnClickListener(final MyViewHolder holder, final QhGoodsInfoBean bean, final int state){
		holder.layout_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (state != QhUtil.GOODS_ROBBED) {
					if (onModifyGoodsNumberListener != null) {
						onModifyGoodsNumberListener.onAddyGoods(bean,1);
					}
				}

			}
		});
		holder.layout_reduce.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (state != QhUtil.GOODS_ROBBED) {
					if (onModifyGoodsNumberListener != null) {
						// Passes the cart entry, not the goods bean; this is null if the sid is
						// not in the cart map.
						onModifyGoodsNumberListener.onReduceyGoods(getQhCartGoodsBean(bean),1);
					}
				}
			}
		});
	}

	/**
	 * Normal state hides the label, and robbed shows qh_rob on a translucent black background. Any
	 * other state only makes the label visible, keeping whatever text and background the recycled
	 * view last had.
	 */
	private void setStock(TextView stockTv, int state){
		if (state == QhUtil.GOODS_NORMAL) {
			stockTv.setVisibility(View.GONE);
		} else {
			stockTv.setVisibility(View.VISIBLE);
			if (state == QhUtil.GOODS_ROBBED) {
				stockTv.setText(R.string.qh_rob);
				stockTv.setBackgroundColor(Color.parseColor("#B2000000"));
			}
		}
	}

	private void setBasePrice(MyViewHolder holder, QhGoodsInfoBean bean){
		// The original price appears only when it is strictly greater than the sale price. For
		// example, base "12.5" against sale "9.9" shows "¥ " plus the formatted base, struck
		// through over the whole string. Equal prices hide it.
		if (!TextUtils.isEmpty(bean.getBasePrice()) && DoubleUtils.getDouble(bean.getBasePrice()) > DoubleUtils.getDouble(bean.getSalePrice())) {
			String str = "¥ " + DoubleUtils.formatPrice(bean.getBasePrice());
			SpannableString sp = new SpannableString(str);
			sp.setSpan(new StrikethroughSpan(), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.tv_base_price.setVisibility(View.VISIBLE);
			holder.tv_base_price.setText(sp);
		} else {
			holder.tv_base_price.setVisibility(View.GONE);
		}
	}

	private void setGoodsPopinfos(MyViewHolder holder, List<QhGoodsPopinfos> popinfosList){
		// Recycled holders still contain the previous goods' promotion tags, so they are removed
		// first.
		holder.activity_layout.removeAllViews();
		if (popinfosList == null) {
			return;
		}
		// The map acts as a set of rule types already shown, giving one tag per distinct type in
		// first-appearance order. Types [1, 2, 1] give two tags. Types other than 1, 2, 6 and 7
		// still get a tag, left with the layout's default text.
		Map<String, String> map = new HashMap<>();
		for (int i = 0; i < popinfosList.size(); i++) {
			QhGoodsPopinfos qhGoodsPopinfos = popinfosList.get(i);
			if (map.get(qhGoodsPopinfos.getRuletype()) == null) {
				View favourableView = LayoutInflater.from(weak.get()).inflate(R.layout.qh_category_goods_favourable_item, holder.activity_layout, false);
				TextView tv_type = (TextView) favourableView.findViewById(R.id.tv_type);
				if (TextUtils.equals("1", qhGoodsPopinfos.getRuletype())) {
					tv_type.setText(R.string.qh_goods_favourable_type_1);
				} else if (TextUtils.equals("2", qhGoodsPopinfos.getRuletype())) {
					tv_type.setText(R.string.qh_goods_favourable_type_2);
				} else if (TextUtils.equals("6", qhGoodsPopinfos.getRuletype())) {
					tv_type.setText(R.string.qh_goods_favourable_type_6);
				} else if (TextUtils.equals("7", qhGoodsPopinfos.getRuletype())) {
					tv_type.setText(R.string.qh_goods_favourable_type_7);
				}
				map.put(qhGoodsPopinfos.getRuletype(),qhGoodsPopinfos.getRuletype());
				holder.activity_layout.addView(favourableView);
			}
		}
	}

	/**
	 * Quantity of the goods in the cart, or 0 when there is no map or no entry for the sid.
	 */
	private int getGoodsNumber(String sid){
		if (cartGoodsBeanList != null && cartGoodsBeanList.get(sid) != null) {
			return cartGoodsBeanList.get(sid).getGoodsNumber();
		}
		return 0;
	}

	/**
	 * The pic field is untyped; only a Map is handled, and the first URL listed under key "10006"
	 * is returned. Any exception from the unchecked casts, or a missing or empty list, yields
	 * null.
	 */
	private String getImgUrl(QhGoodsInfoBean bean){
		try {
			if (bean.getPic() instanceof Map) {
				Map pics = (Map<String, List<String>>) bean.getPic();
				if (pics.get("10006") != null) {
					if (((List<String>) pics.get("10006")).size() != 0) {
						return ((List<String>) pics.get("10006")).get(0);
					}
				}
			}
		} catch (Throwable e) {
		}
		return null;
	}

	private QhCartGoodsBean getQhCartGoodsBean(QhGoodsInfoBean bean ){
		if (cartGoodsBeanList != null) {
			return cartGoodsBeanList.get(bean.getSid());
		}
		return null;
	}

	/**
	 * Keeps the caller's map by reference, then rebinds every row so counts and reduce buttons
	 * follow the new contents.
	 */
	public void setCartGoodsBeanList(Map<String, QhCartGoodsBean> cartGoodsBeanList) {
		this.cartGoodsBeanList = cartGoodsBeanList;
		notifyDataSetChanged();
	}

	/**
	 * Returns the same map instance the adapter reads from.
	 */
	public Map<String,QhCartGoodsBean> getCartGoodsBeanList(){
		return cartGoodsBeanList;
	}

	private String getString(int id){
		Context context = weak.get() ;
		if(context!=null){
			return context.getString(id);
		}else{
			return "";
		}
	}

	@Override
	public int getItemCount() {
		// A list of 5 goods gives 6 rows, with index 5 as the footer. An empty list gives 0 rows
		// and no footer.
		if (good_list.size()>0){
			return good_list.size() + 1;
		}
		return good_list.size();
	}

	public void setOnModifyGoodsNumberListener(OnModifyGoodsNumberListener onModifyGoodsNumberListener) {
		this.onModifyGoodsNumberListener = onModifyGoodsNumberListener;
	}

	class LoadFinishedViewHolder extends RecyclerView.ViewHolder {

		public LoadFinishedViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Caches the row's child views, looked up once when the holder is created.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder {

		private View itemView;
		private LinearLayout activity_layout;
		private View bottom_view;
		private ImageView img_add;
		private SimpleDraweeView img;
		private TextView tv_stock;
		private TextView tv_name;
		private TextView tv_restrictions;
		private TextView tv_total;
		private FrameLayout layout_reduce;
		private FrameLayout layout_add;
		private TextView tv_num;
		private TextView tv_base_price;

		public MyViewHolder(View view) {
			super(view);
			itemView = view;
			activity_layout = (LinearLayout) view.findViewById(R.id.activity_layout);
			bottom_view = view.findViewById(R.id.bottom_view);
			img_add = (ImageView) view.findViewById(R.id.img_add);
			img = (SimpleDraweeView) view.findViewById(R.id.img);
			tv_stock = (TextView) view.findViewById(R.id.tv_stock);
			tv_name = (TextView) view.findViewById(R.id.tv_name);
			tv_restrictions = (TextView) view.findViewById(R.id.tv_restrictions);
			tv_total = (TextView) view.findViewById(R.id.tv_total);
			layout_reduce = (FrameLayout) view.findViewById(R.id.layout_reduce);
			layout_add = (FrameLayout) view.findViewById(R.id.layout_add);
			tv_num = (TextView) view.findViewById(R.id.tv_num);
			tv_base_price = (TextView) view.findViewById(R.id.tv_base_price);
		}
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Its text is reset to qh_more on each bind.
	 */
	class MoreViewHodler extends RecyclerView.ViewHolder {

		TextView tv;
		public MoreViewHodler(View view) {
			super(view);
			tv = (TextView) view.findViewById(R.id.tvLoadMore);
		}
	}

	public boolean isMore() {
		return isMore;
	}

	/**
	 * Does not notify the adapter; the footer type changes only when that row is next laid out or
	 * rebound.
	 */
	public void setMore(boolean more) {
		isMore = more;
	}

	/**
	 * Add receives the listed goods bean, while reduce receives its cart entry, which can be null.
	 */
	public interface OnModifyGoodsNumberListener {

		void onAddyGoods(QhGoodsInfoBean bean, int num);

		void onReduceyGoods(QhCartGoodsBean qhGoodsInfoBean, int num);
	}
}
