/*
 * Shows one filtered, paged list of product comments and lets the user like a comment. onCreate
 * turns the tab title from its arguments into filter fields on a Params object, lazyLoad starts
 * the first request, and the scroll listener calls loadMore, which bumps pageNo and reruns
 * queryComment. Each response becomes adapter rows: page one replaces the list and appends a
 * footer row, and later pages are inserted above that footer. The loading and hasNextPage flags
 * gate further loads, and every request is kept in apiCalls so onPause can cancel them.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhLazyLoadFragmentForViewPager;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsCommentBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPageCommentBean;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.CommentTabAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhLoadingRingView;

import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the adapter's like callback so taps on a comment's like icon reach clickLike.
 */
public class CommenTabFragment extends QhLazyLoadFragmentForViewPager implements CommentTabAdapter.OnClickLikeListener {
	/**
	 * Rows backing the adapter: comment rows followed by one TYPE_BOTTOM footer row once the first
	 * non-empty page has arrived; created in onCreateView.
	 */
	private List<CommentTabAdapter.ItemData> mDatas;
	private CommentTabAdapter adapter;
	private QhLoadingRingView lrvLoading;
	private LinearLayout llNoData;
	/**
	 * True while a comment query is in flight; the scroll listener checks it so a fast scroll does
	 * not start a second page request.
	 */
	private boolean loading;
	/**
	 * Set from each response and true only when a full page came back, which is the only signal
	 * that more pages may exist.
	 */
	private boolean hasNextPage;
	/**
	 * Request body reused across pages; queryComment serializes its current state, so pageNo must
	 * be set before each call.
	 */
	private Params mParams = new Params();

	/**
	 * Every request started here, kept in a list created on first use.
	 */
	private List<ApiCall> apiCalls;

	public static CommenTabFragment newInstance(String goodsId, String type, int allCount) {
		Bundle bundle = new Bundle();
		bundle.putString("goodsId", goodsId);
		bundle.putString("commentType", type);
		bundle.putInt("maxCount", allCount);
		CommenTabFragment fragment = new CommenTabFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String goodsId = "";
		String commentType = "";
		Bundle bundle = getArguments();
		if (bundle != null) {
			goodsId = bundle.getString("goodsId");
			commentType = bundle.getString("commentType");
		}
		mParams.channelId = "53";
		mParams.setPageNo(1);
		mParams.setPageSize(20);
		mParams.setDsphh(goodsId);
		// The token is read once at creation and reused for every page request.
		mParams.setMemberToken(YKUserInfoUtil.getMemberToken());
		hasNextPage = false;
		int type = 0;
		// The five titles matched here are the tab titles GoodsCommentFragment creates, in its
		// order: its first tab maps to 0, the second to 1, the third to 2, the fourth to 3 and the
		// fifth to 4, while any other title gives -1.
		switch (commentType) {
			case "\u597d\u8bc4":
				type = 1;
				break;
			case "\u4e2d\u8bc4":
				type = 2;
				break;
			case "\u5dee\u8bc4":
				type = 3;
				break;
			case "\u6709\u56fe":
				type = 4;
				break;
			case "\u5168\u90e8":
				type = 0;
				break;
			default:
				type = -1;
				break;
		}
		// Types 0 and -1 match no case below, so tscoreList stays null and tscore stays unset;
		// Gson omits null fields by default, so such a request carries no score filter.
		List<Integer> tscoreList = null;
		// good: scores 5 and 4, medium: 3, bad: 2 and 1; tscore "-1" selects comments with pictures
		switch (type) {
			case 1:
				tscoreList = new ArrayList<>();
				tscoreList.add(5);
				tscoreList.add(4);
				break;
			case 2:
				tscoreList = new ArrayList<>();
				tscoreList.add(3);
				break;
			case 3:
				tscoreList = new ArrayList<>();
				tscoreList.add(2);
				tscoreList.add(1);
				break;
			case 4:
				mParams.setTscore("-1");
				break;
		}
		mParams.setTscoreList(tscoreList);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
			savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_qh_goods_comment_tab, container, false);
		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		mDatas = new ArrayList<>();
		adapter = new CommentTabAdapter(getContext(), mDatas);
		adapter.setOnClickLikeListener(this);
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Only a downward scroll, while another page is expected and none is loading, can
				// trigger a request.
				if (hasNextPage && !loading && dy > 0) {
					RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
					if (manager != null && manager instanceof LinearLayoutManager) {
						LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
						int itemCount = linearLayoutManager.getItemCount();
						int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
						// Prefetches three rows before the end: with 20 comments plus the footer,
						// itemCount is 21, so reaching lastPosition 18 gives 21 >= 21 and page 2
						// is requested.
						if (lastPosition + 3 >= itemCount) {
							loadMore();
						}
					}
				}
			}
		});
		lrvLoading = (QhLoadingRingView) view.findViewById(R.id.lrv_loading);
		llNoData = (LinearLayout) view.findViewById(R.id.ll_no_data);
		return view;
	}

	@Override
	public void lazyLoad() {
		// The ring is shown for the first request only; later pages rely on the footer row's
		// loading state instead.
		lrvLoading.startAnimation();
		queryComment();
	}

	private void loadMore() {
		// pageNo advances before the request, so queryComment sends the next page number.
		mParams.setPageNo(mParams.getPageNo() + 1);
		queryComment();
	}

	public void queryComment() {
		// Set before the request is sent and cleared in both callbacks.
		loading = true;
		JSONObject jsonObject = null;
		try {
			// Serialized from the current Params state, so the filters and the page number go out
			// together under the field names.
			String commentStr = new Gson().toJson(mParams);
			jsonObject = new JSONObject(commentStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ApiCallback<QhGoodsPageCommentBean> callback =
				new ApiCallback<QhGoodsPageCommentBean>() {

					@Override
					public void onSuccess(QhGoodsPageCommentBean data) {
						hideLoading();
						loading = false;
						// Each returned row is wrapped as a TYPE_COMMENT item; a null body or null
						// rows yields an empty list.
						List<CommentTabAdapter.ItemData> items = new ArrayList<>();
						if (data != null && data.getRows() != null) {
							for (QhGoodsCommentBean qhGoodsCommentBean : data.getRows()) {
								CommentTabAdapter.ItemData itemData = new CommentTabAdapter.ItemData();
								itemData.setType(CommentTabAdapter.TYPE_COMMENT);
								itemData.setQhGoodsCommentBean(qhGoodsCommentBean);
								items.add(itemData);
							}
						}

						// A full page means more may follow: 20 rows against pageSize 20 gives
						// true, and 13 rows gives false.
						hasNextPage = items.size() == mParams.getPageSize();
						if (mParams.getPageNo() == 1) {
							// An empty first page shows the no-data view and leaves mDatas and the
							// adapter untouched.
							if (items.isEmpty()) {
								llNoData.setVisibility(View.VISIBLE);
							} else {
								mDatas.clear();
								mDatas.addAll(items);

								// footer item showing the load-more state
								CommentTabAdapter.ItemData itemData = new CommentTabAdapter.ItemData();
								itemData.setType(CommentTabAdapter.TYPE_BOTTOM);
								itemData.setLoading(hasNextPage);
								mDatas.add(itemData);

								adapter.notifyDataSetChanged();
							}
						} else {
							// Later pages search from the end for the footer row and insert the
							// new comments just above it, so the footer stays last.
							for (int i = mDatas.size() - 1; i >= 0; i--) {
								CommentTabAdapter.ItemData itemData = mDatas.get(i);
								if (itemData.getType() == CommentTabAdapter.TYPE_BOTTOM) {
									if (items.size() > 0) {
										mDatas.addAll(i, items);
										itemData.setLoading(hasNextPage);
										adapter.notifyItemRangeInserted(i, items.size());
									} else {
										hasNextPage = false;
										itemData.setLoading(hasNextPage);
										adapter.notifyItemChanged(i);
									}
									break;
								}
							}
						}
					}

					@Override
					public void onError(Exception e) {
						hideLoading();
						loading = false;
						// Clearing hasNextPage stops the scroll listener from requesting again
						// after a failure.
						hasNextPage = false;
						QhToastUtil.showShort(getContext(), e.getMessage());
					}
				};
		ApiCall apiCall = ApiManager.queryYkApi("/product/query.htm", jsonObject, callback);
		// Registered so onPause can cancel it.
		putApiCall(apiCall);
	}

	private void hideLoading() {
		// Hides the ring and cancels any view Animation attached to it; this runs on every
		// response, including later pages when the ring is already gone.
		if (lrvLoading.getVisibility() == View.VISIBLE) {
			lrvLoading.setVisibility(View.GONE);
		}

		Animation animation = lrvLoading.getAnimation();
		if (animation != null) {
			animation.cancel();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancels all pending requests whenever the fragment pauses.
		cancelAllApiCall();
	}

	@Override
	public void clickLike(final View view, final CommentTabAdapter.ItemData itemData, final int position) {
		// Logged-out users are sent to login and nothing else happens.
		if (!YKUserInfoUtil.isLogin()) {
			YKJumpUtil.jump2Login(getContext());
			return;
		}

		if (itemData == null || itemData.getQhGoodsCommentBean() == null) {
			return;
		}

		// The icon switches to the liked image at once, before the server answers.
		if (view instanceof ImageView) {
			((ImageView) view).setImageResource(R.drawable.qh_icon_like_orange);
		}

		// The three animators run together for 1500 ms: the icon grows to twice its size and back
		// while fading to half opacity and back.
		final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 2f, 1f);
		final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 2f, 1f);
		final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f, 1f);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(1500);
		animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
		animatorSet.start();

		JSONObject data = new JSONObject();
		try {
			// The request body is the comment's id and its ip.
			data.put("commentId", itemData.getQhGoodsCommentBean().getId());
			data.put("ip", itemData.getQhGoodsCommentBean().getIp());
		} catch (Exception e) {
			e.printStackTrace();
		}

		ApiCall apiCall = ApiManager.queryYkApi("/product/supportComment.htm", data, new ApiCallback<String>() {
			@Override
			public void onSuccess(String good) {
				// On success the comment is marked liked with "01", and its vote count takes the
				// response string.
				itemData.getQhGoodsCommentBean().setIsLike("01");
				QhGoodsCommentBean.VotesBean votesBean = itemData.getQhGoodsCommentBean().getVotes();
				if (votesBean != null) {
					votesBean.setGood(good);
				}
				// refresh the item only after the like animation has finished
				if (scaleXAnimator.isRunning()) {
					// Listening on scaleXAnimator alone is enough, because all three animators
					// share one duration and start together.
					scaleXAnimator.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							adapter.notifyItemChanged(position);
						}
					});
				} else {
					adapter.notifyItemChanged(position);
				}
			}

			@Override
			public void onError(Exception e) {
				// A failed like shows the error message and still refreshes the row.
				QhToastUtil.showShort(getContext(), e.getMessage());
				// refresh the item only after the like animation has finished
				if (scaleXAnimator.isRunning()) {
					scaleXAnimator.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							adapter.notifyItemChanged(position);
						}
					});
				} else {
					adapter.notifyItemChanged(position);
				}
			}
		});
		putApiCall(apiCall);
	}

	/**
	 * Cancels each call not already cancelled, then empties the list so later requests start a
	 * fresh record.
	 */
	public void cancelAllApiCall() {
		if (apiCalls != null) {
			for (ApiCall apiCall : apiCalls) {
				if (!apiCall.isCanceled()) {
					apiCall.cancel();
				}
			}
			apiCalls.clear();
		}
	}

	/**
	 * Creates the list on first use; entries are removed only by cancelAllApiCall.
	 */
	public void putApiCall(ApiCall apiCall) {
		if (apiCalls == null) {
			apiCalls = new ArrayList<>();
		}
		apiCalls.add(apiCall);
	}

	/**
	 * Gson serializes these fields under their exact names, so renaming a field changes the JSON
	 * key the server receives; tscore and tscoreList are set only for filtered tabs.
	 */
	static class Params {
		String channelId;
		int pageNo;
		int pageSize;
		String tscore;
		List<Integer> tscoreList;
		String dsphh;
		String memberToken;

		public String getChannelId() {
			return channelId;
		}

		public void setChannelId(String channelId) {
			this.channelId = channelId;
		}

		public int getPageNo() {
			return pageNo;
		}

		public void setPageNo(int pageNo) {
			this.pageNo = pageNo;
		}

		public int getPageSize() {
			return pageSize;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public List<Integer> getTscoreList() {
			return tscoreList;
		}

		public void setTscoreList(List<Integer> tscoreList) {
			this.tscoreList = tscoreList;
		}

		public String getTscore() {
			return tscore;
		}

		public void setTscore(String tscore) {
			this.tscore = tscore;
		}

		public String getDsphh() {
			return dsphh;
		}

		public void setDsphh(String dsphh) {
			this.dsphh = dsphh;
		}

		public String getMemberToken() {
			return memberToken;
		}

		public void setMemberToken(String memberToken) {
			this.memberToken = memberToken;
		}
	}
}
