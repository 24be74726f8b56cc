/*
 * Hosts the product comment screen: a header with back, product picture and share, above a pager
 * of five comment tabs. onCreate parses the per-category counts from its string arguments into
 * TabData entries in a fixed order. onResume builds the pager once, creating one CommenTabFragment
 * per entry with the entry's title as its filter. The tab strip reads the same list for its titles
 * and counts, and switches pages on tap.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhViewPagerAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseFragment;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.IGoodsDetailView;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.widget.CommentPagerTitleView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class GoodsCommentFragment extends QhBaseFragment {
	private String goodsId;
	private String picUrl;
	/**
	 * Five tabs in a fixed order; each title also selects the comment filter inside
	 * CommenTabFragment, so the titles here and there must match.
	 */
	private List<TabData> mDatas;

	private MagicIndicator magicIndicator;
	private ViewPager vpComment;

	/**
	 * Counts arrive as strings and are parsed in onCreate.
	 */
	public static GoodsCommentFragment newInstance(String goodsId, String picUrl, String allComment, String
			goodComment, String normalComment, String badComment, String picComment) {
		Bundle bundle = new Bundle();
		bundle.putString("goodsId", goodsId);
		bundle.putString("picUrl", picUrl);
		bundle.putString("allCount", allComment);
		bundle.putString("goodCount", goodComment);
		bundle.putString("generalCount", normalComment);
		bundle.putString("badCount", badComment);
		bundle.putString("picCount", picComment);
		GoodsCommentFragment fragment = new GoodsCommentFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every count stays 0 when there are no arguments.
		int allCount = 0;
		int goodCount = 0;
		int normalCount = 0;
		int badCount = 0;
		int picCount = 0;
		Bundle bundle = getArguments();
		if (bundle != null) {
			goodsId = bundle.getString("goodsId");
			picUrl = bundle.getString("picUrl");
			allCount = parseInt(bundle.getString("allCount"));
			goodCount = parseInt(bundle.getString("goodCount"));
			normalCount = parseInt(bundle.getString("generalCount"));
			badCount = parseInt(bundle.getString("badCount"));
			picCount = parseInt(bundle.getString("picCount"));
		}

		// The order of this list is both the pager order and the tab strip order.
		mDatas = new ArrayList<>();
		TabData tabData = new TabData();
		tabData.title = "\u5168\u90e8";
		tabData.num = allCount;
		mDatas.add(tabData);

		tabData = new GoodsCommentFragment.TabData();
		tabData.title = "\u597d\u8bc4";
		tabData.num = goodCount;
		mDatas.add(tabData);

		tabData = new GoodsCommentFragment.TabData();
		tabData.title = "\u4e2d\u8bc4";
		tabData.num = normalCount;
		mDatas.add(tabData);

		tabData = new GoodsCommentFragment.TabData();
		tabData.title = "\u5dee\u8bc4";
		tabData.num = badCount;
		mDatas.add(tabData);

		tabData = new GoodsCommentFragment.TabData();
		tabData.title = "\u6709\u56fe";
		tabData.num = picCount;
		mDatas.add(tabData);
	}

	/**
	 * Falls back to 0 for null or non-numeric text, since Integer.parseInt throws
	 * NumberFormatException for both and it is caught here; for example "12" gives 12 and "" gives
	 * 0.
	 */
	private int parseInt(String num) {
		int count = 0;
		try {
			count = Integer.parseInt(num);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
			savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_qh_goods_comment, container, false);
		ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
		SimpleDraweeView ivPic = (SimpleDraweeView) view.findViewById(R.id.sdv_small_goods_pic);
		ImageView ivShare = (ImageView) view.findViewById(R.id.iv_share);
		magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
		vpComment = (ViewPager) view.findViewById(R.id.vp_comment);


		final View.OnClickListener onBackClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentActivity activity = getActivity();
				if (activity != null) {
					activity.onBackPressed();
				}
			}
		};
		ivBack.setOnClickListener(onBackClickListener);

		if (!TextUtils.isEmpty(picUrl)) {
			ivPic.setImageURI(picUrl);
			// The picture doubles as a back button.
			ivPic.setOnClickListener(onBackClickListener);
		} else {
			// Without a picture URL the thumbnail is hidden.
			ivPic.setVisibility(View.GONE);
		}

		ivShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentActivity activity = getActivity();
				// Sharing is delegated to the host activity when it implements IGoodsDetailView;
				// otherwise the tap does nothing.
				if (activity instanceof IGoodsDetailView) {
					((IGoodsDetailView) activity).shareGoods();
				}
			}
		});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The navigator is null only before the first initView, so the pager and tabs are built
		// once even though onResume runs on every return to this fragment.
		if (magicIndicator.getNavigator() == null) {
			initView();
		}
	}

	private void initView() {
		List<Fragment> fragments = new ArrayList<>();
		for (TabData tabData : mDatas) {
			// Each tab gets the product id, its title as the filter and its count.
			fragments.add(CommenTabFragment.newInstance(goodsId, tabData.title, tabData.num));
		}
		QhViewPagerAdapter adapter = new QhViewPagerAdapter(getChildFragmentManager(), fragments, null);
		vpComment.setAdapter(adapter);
		// Keeping as many offscreen pages as there are tabs keeps all five tab fragments alive, so
		// each keeps its loaded comments while the user switches tabs.
		vpComment.setOffscreenPageLimit(mDatas.size());

		magicIndicator.setBackgroundColor(Color.parseColor("#FBFBFB"));
		CommonNavigator commonNavigator = new CommonNavigator(getContext());
		// Adjust mode spreads the titles to fill the width of the strip.
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return mDatas.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				final GoodsCommentFragment.TabData tabData = mDatas.get(index);
				CommentPagerTitleView titleView = new CommentPagerTitleView(context);
				titleView.setTitle(tabData.title);
				titleView.setNum(String.valueOf(tabData.num));
				titleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Jumps to the tapped tab without a scroll animation.
						vpComment.setCurrentItem(index, false);
					}
				});
				return titleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				// No indicator line is drawn under the selected tab.
				return null;
			}
		});
		magicIndicator.setNavigator(commonNavigator);
		// Binding keeps the strip's selection in step with pager swipes.
		ViewPagerHelper.bind(magicIndicator, vpComment);
	}

	@Override
	protected void lazyLoad() {
	}

	/**
	 * One tab: its title and the comment count shown next to it.
	 */
	public static class TabData {
		String title;
		int num;
	}
}
