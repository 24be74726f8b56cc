/*
 * Drives a confirm-order RecyclerView with one header row, a run of goods rows and one footer row.
 * The rows are built from data-binding layouts and share one QhConfirmOrderVM view model. The
 * header collects the pickup name and phone, shows the delivery options and payment toggles, and
 * forwards taps to optional callback interfaces set by the host. Checkbox changes and points input
 * go to the view model's money helper. Settings such as the pay type, the tip text and section
 * visibility are kept in fields, applied at once if the header is bound, and applied again on each
 * header bind, so callers may set them before or after the list shows. The row count follows the
 * view model's unfolded flag, which the header sum tap and the footer close tap flip before
 * refreshing the whole list.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemConfirmOrderBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhConfirmOrderFooterBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhConfirmOrderHeaderBinding;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhAlignMiddleImageSpan;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM;

import java.util.List;

/**
 * Row layout: position 0 is the header, the last position is the footer, and each position between
 * them shows datas at that position minus one.
 */
public class QhConfirmOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_GOODS = 2;
    /**
     * The goods list is held by reference. updateGoodsInfo clears and refills this same list, and
     * getDatas returns it, so the caller and the adapter work on one list object.
     */
    private List<QhGoodsBean> datas;
    private Context context;
    private ClickChooseAddressCallback clickChooseAddressCallback;

    private ClickCouponCallback clickCouponCallback;
    private ClickFreeDelicveryCallback clickFreeDelicveryCallback;
    private ClickDeliveryTypeCallback clickDeliveryTypeCallback;
    private ClickNotifyResourceCallback clickNotifyResourceCallback;
    private ClickUseCardCallback clickUseCardCallback;
    private ClickSevenTipCallback clickSevenTipCallback;
    private ClickPayTypeCallback clickPayTypeCallback;
    private ClickMapCallback clickMapCallback;
    private ClickECPCallback clickECPCallback;
    private ClickDeliveryTimeCallback clickDeliveryTimeCallback;
    /**
     * Stays null until the first header bind. The public setters check it before touching views;
     * setSelfState and setLogisticeState do not, so they only run from the header bind or from
     * view-model callbacks registered there.
     */
    private QhConfirmOrderHeaderBinding headerBinding;
    private QhConfirmOrderFooterBinding footerBinding;
    /**
     * Holds the points-input watcher made by the latest header bind, so the next bind can detach
     * it before adding its own.
     */
    private TextWatcher integralWatcher;
    private QhConfirmOrderVM mQhConfirmOrderVM;
    /**
     * Cached values that are applied again on every header bind, so calls made while no header is
     * bound are not lost.
     */
    private String payType;
    private boolean showIntegral = true;
    private boolean showEcp = true;
    private boolean showBlcard = true;
    private boolean showBalance = true;
    /**
     * Receives every payment toggle and every edit of the points input.
     */
    private QhConfirmOrderVM.IOrderMoneyLinkageHelper mOrderMoneyHelper;
    private String businessTip;
    private String username;
    private String userphone;
    /**
     * Starts false, so the ECP row stays hidden until setHasEcp(true) is called and showEcp is
     * also true.
     */
    private boolean hasEcp = false;

    public QhConfirmOrderAdapter(Context context, List<QhGoodsBean> datas, QhConfirmOrderVM qhConfirmOrderVM) {
        this.context = context;
        this.datas = datas;
        mQhConfirmOrderVM = qhConfirmOrderVM;
        // The helper is fetched once here, and the adapter keeps using this instance afterwards.
        mOrderMoneyHelper = mQhConfirmOrderVM.getIOrderMoneyLinkageHelper();
    }

    public List<QhGoodsBean> getDatas() {
        return datas;
    }

    /**
     * A null or empty list leaves datas empty, so getItemCount returns 2 and only the header and
     * footer show.
     */
    public void updateGoodsInfo(List<QhGoodsBean> list) {
        datas.clear();
        if (list != null && !list.isEmpty()) {
            datas.addAll(list);
        }
        // A full refresh is needed because the row count and every goods position may change.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type outside the three constants, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        switch (viewType) {
            case TYPE_HEADER:
                view = LayoutInflater.from(context).inflate(R.layout.qh_confirm_order_header, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;

            case TYPE_FOOTER:
                view = LayoutInflater.from(context).inflate(R.layout.qh_confirm_order_footer, parent, false);
                viewHolder = new FooterViewHolder(view);
                break;

            case TYPE_GOODS:
                view = LayoutInflater.from(context).inflate(R.layout.item_confirm_order, parent, false);
                viewHolder = new GoodsViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            // Kept in a field so the public setters and the delivery-state methods can reach the
            // header after this bind.
            headerBinding = ((HeaderViewHolder) holder).binding;

            headerBinding.tvResourceInfo.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (clickNotifyResourceCallback != null) {
                        clickNotifyResourceCallback.clickNotifyResource();
                    }
                }
            });

            // Only a change to true has an effect: the resource text is marked selected and
            // focusable. A change to false leaves both flags as they were.
            mQhConfirmOrderVM.showResource.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (headerBinding != null && headerBinding.tvResourceInfo != null) {
                        if (mQhConfirmOrderVM.showResource.get()) {
                            headerBinding.tvResourceInfo.setSelected(true);
                            headerBinding.tvResourceInfo.setFocusable(true);
                        }
                    }
                }
            });

            headerBinding.ivDeleteResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mQhConfirmOrderVM.showResource.set(false);
                }
            });

            // Copies the name into username on every edit, so it survives rebinding and
            // getSelfUserName can return it while no header is bound. The clear icon shows only
            // while the field has focus and is not empty.
            headerBinding.etUserName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    username = headerBinding.etUserName.getText().toString();
                    headerBinding.ivClearUserName.setVisibility(headerBinding.etUserName.isFocused() && !TextUtils.isEmpty(username) ? View.VISIBLE : View.INVISIBLE);
                }
            });

            // Runs after the watcher is attached, so restoring the cached name also updates the
            // clear icon through the watcher.
            headerBinding.etUserName.setText(TextUtils.isEmpty(username) ? "" : username);

            headerBinding.ivClearUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerBinding.etUserName.setText("");
                }
            });

            // Sets the starting state of the clear icon, because the focus listener below only
            // reacts to later focus changes.
            headerBinding.ivClearUserName.setVisibility(headerBinding.etUserName.isFocused() && !TextUtils.isEmpty(headerBinding.etUserName.getText()) ? View.VISIBLE : View.INVISIBLE);
            headerBinding.etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    headerBinding.ivClearUserName.setVisibility(hasFocus && !TextUtils.isEmpty(headerBinding.etUserName.getText()) ? View.VISIBLE : View.INVISIBLE);
                }
            });

            // Same handling as the name field: each edit is cached in userphone and updates the
            // phone's clear icon.
            headerBinding.etUserPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    userphone = headerBinding.etUserPhone.getText().toString();
                    headerBinding.ivClearUserPhone.setVisibility(headerBinding.etUserPhone.isFocused() && !TextUtils.isEmpty(userphone) ? View.VISIBLE : View.INVISIBLE);
                }
            });
            // Restores the cached phone through the watcher just attached.
            headerBinding.etUserPhone.setText(TextUtils.isEmpty(userphone) ? "" : userphone);

            headerBinding.ivClearUserPhone.setVisibility(headerBinding.etUserPhone.isFocused() && !TextUtils.isEmpty(headerBinding.etUserPhone.getText()) ? View.VISIBLE : View.INVISIBLE);
            headerBinding.etUserPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    headerBinding.ivClearUserPhone.setVisibility(hasFocus && !TextUtils.isEmpty(headerBinding.etUserPhone.getText()) ? View.VISIBLE : View.INVISIBLE);
                }
            });
            headerBinding.ivClearUserPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerBinding.etUserPhone.setText("");
                }
            });

            headerBinding.ivSelfDeliveryMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickMapCallback != null) {
                        clickMapCallback.callback();
                    }
                }
            });

            // Draws both delivery options from the current view-model state before the change
            // callbacks below take over.
            setLogisticeState();
            setSelfState();

            headerBinding.rlTimelyDelivery.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (clickDeliveryTimeCallback != null) {
                        clickDeliveryTimeCallback.callback();
                    }
                }
            });

            // A change in availability touches only its own option, while a change of deliveryType
            // redraws both, because it decides which option shows as selected.
            mQhConfirmOrderVM.isDelevery.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    setLogisticeState();
                }
            });

            mQhConfirmOrderVM.isTakenBySelf.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    setSelfState();
                }
            });
            mQhConfirmOrderVM.deliveryType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    setLogisticeState();
                    setSelfState();
                }
            });

            // Taps are ignored while deliveryType is 1, the same value setSelfState treats as the
            // self option being chosen.
            headerBinding.rlUserAddressInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickChooseAddressCallback != null && mQhConfirmOrderVM.deliveryType.get() != 1) {
                        clickChooseAddressCallback.callback();
                    }
                }
            });
            headerBinding.rlConpon.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (clickCouponCallback != null) {
                        clickCouponCallback.callback();
                    }
                }
            });
            // Flips the unfolded flag. getItemCount reads that flag, so the whole list is
            // refreshed. For example, with 5 goods the list has 3 rows while folded and 7 rows
            // while unfolded.
            headerBinding.llySum.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    boolean isUnfolded = mQhConfirmOrderVM.isUnfolded.get();
                    mQhConfirmOrderVM.isUnfolded.set(!isUnfolded);
                    notifyDataSetChanged();
                }
            });

            // Detaches the previous bind's watcher, so the input does not end up feeding the
            // helper through two listeners.
            if (integralWatcher != null) {
                headerBinding.etInputIntegral.removeTextChangedListener(integralWatcher);
            }
            // One instance is stored both in the field and in a final local. The checked listener
            // adds and removes this exact object, since removeTextChangedListener only removes the
            // instance it is given.
            final TextWatcher watcher = integralWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit passes the whole text to the helper as a string, including an
                    // empty one.
                    mOrderMoneyHelper.changeInputIntegral(s.toString());
                }
            };
            // The watcher is attached only if the box is already checked at bind time.
            if (headerBinding.cbIntegral.isChecked()) {
                headerBinding.etInputIntegral.addTextChangedListener(watcher);
            }

            // The watcher replaces the one of the last bind while the box stays checked; otherwise
            // it is added on a checked change.
            headerBinding.cbIntegral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The helper learns the new state first, and then the points input is
                    // connected or disconnected.
                    mOrderMoneyHelper.selectIntegral(isChecked);
                    if (isChecked) {
                        headerBinding.etInputIntegral.addTextChangedListener(watcher);
                    } else {
                        headerBinding.etInputIntegral.removeTextChangedListener(watcher);
                    }
                }
            });

            // The ECP, balance and card boxes each just forward their checked state to the
            // matching helper method.
            headerBinding.cbEcp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mOrderMoneyHelper.selectECP(isChecked);
                }
            });

            headerBinding.cbBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mOrderMoneyHelper.selectBalance(isChecked);
                }
            });

            headerBinding.cbBlcard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mOrderMoneyHelper.selectBLCard(isChecked);
                }
            });

            headerBinding.llBlcard.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (clickUseCardCallback != null) {
                        clickUseCardCallback.callback();
                    }
                }
            });
            // Hands the view model to the header layout's binding variable.
            headerBinding.setQhConfirmOrderVM(mQhConfirmOrderVM);

            // Applies the cached flags and texts again, since this bind may be a freshly created
            // header holder.
            showIntegral(showIntegral);
            refreshEcpVisibility();
            showBlcard(showBlcard);
            showBalance(showBalance);
            showBusinessTip(businessTip);

            // Underlines the whole tip text. Tapping the tip goes to the ECP callback.
            SpannableString spannableString = new SpannableString("(部分商品不支持ECP支付)");
            UnderlineSpan us = new UnderlineSpan();
            spannableString.setSpan(us, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            headerBinding.tvEcpTip.setText(spannableString);
            headerBinding.tvEcpTip.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (clickECPCallback != null) {
                        clickECPCallback.callback();
                    }
                }
            });
            // Applies the cached pay-type text again.
            setPayType(payType);

            // Colours the text by fixed character offsets. With goodsNumber 3 the text is
            // "查看所有3件商品": offsets 0 to 4 are the four leading characters, 4 to 6 are "3件", and the
            // rest is "商品". With goodsNumber 12, offsets 4 to 6 cover "12".
            String goodsNum = "查看所有" + mQhConfirmOrderVM.goodsNumber.get() + "件商品";
            SpannableString viewMoreGoodsNumber = new SpannableString(goodsNum);
            viewMoreGoodsNumber.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2f2f2f")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewMoreGoodsNumber.setSpan(new ForegroundColorSpan(Color.parseColor("#ff19B5BE")), 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewMoreGoodsNumber.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2f2f2f")), 6, viewMoreGoodsNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            headerBinding.tvTotalGoodsNumber.setText(viewMoreGoodsNumber);

        } else if (holder instanceof FooterViewHolder) {
            footerBinding = ((FooterViewHolder) holder).binding;
            // Hands the view model to the footer layout's binding variable.
            footerBinding.setQhConfirmOrderVM(mQhConfirmOrderVM);
            footerBinding.tvFreeMail.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (clickFreeDelicveryCallback != null) {
                        clickFreeDelicveryCallback.callback();
                    }
                }
            });
            footerBinding.llSevenTip.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (clickSevenTipCallback != null) {
                        clickSevenTipCallback.clickSevenTip();
                    }
                }
            });
            // Performs the same fold toggle as the header's sum tap, so either row can expand or
            // collapse the goods list.
            footerBinding.tvCloseGoods.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    boolean isUnfolded = mQhConfirmOrderVM.isUnfolded.get();
                    mQhConfirmOrderVM.isUnfolded.set(!isUnfolded);
                    notifyDataSetChanged();
                }
            });

            // The coupon line is built only when the hint is not empty; otherwise the line is
            // hidden.
            String couponHint = mQhConfirmOrderVM.couponHint.get();
            if (!TextUtils.isEmpty(couponHint)) {
                String couponTip = "支付成功后，您将获得以下优惠券：" + couponHint + "赶紧下单咯~";
                SpannableString ss = new SpannableString(couponTip);
                // The fixed prefix is 16 characters long, so the hint is coloured from 16 to 16
                // plus its length. For a 5-character hint that is 16 to 21, and the trailing text
                // runs from 21 to the end.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#353535")), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6B57")), 16, couponHint.length() + 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#353535")), couponHint.length() + 16, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                footerBinding.tvReturnTicket.setText(ss);
                footerBinding.tvReturnTicket.setVisibility(View.VISIBLE);
            } else {
                footerBinding.tvReturnTicket.setVisibility(View.GONE);
            }

        } else if (holder instanceof GoodsViewHolder) {
            initGoodsViewHolder((GoodsViewHolder) holder, position);
        }
    }

    /**
     * Position counts the header, so goods index equals position minus one. The divider is hidden
     * only on position 1, the first goods row.
     */
    private void initGoodsViewHolder(GoodsViewHolder holder, int position) {
        ItemConfirmOrderBinding binding = holder.binding;

        binding.vLine.setVisibility(position == 1 ? View.INVISIBLE : View.VISIBLE);
        QhGoodsBean bean = datas.get(position - 1);
        binding.setQhGoodsBean(bean);
        binding.tvGoodsName.setText(QhUtil.goodsName(bean.getGoodsName()));
        // Any exception while building the gift text is printed and skipped; the picture and
        // attributes below are still set.
        try {
            List<QhGoodsBean.GiftInfoBean> giftInfoList = bean.getGiftInfoList();

            if (giftInfoList != null && giftInfoList.size() > 0) {
                StringBuilder giftGoods = new StringBuilder();
                // Each gift becomes one line made of the gift label, a space, the name, "X" and
                // the count. Lines are joined by newlines with none after the last, so two gifts
                // give exactly two lines.
                for (int i = 0; i < giftInfoList.size(); i++) {
                    giftGoods.append(context.getString(R.string.qh_gift));
                    giftGoods.append(" ");
                    giftGoods.append(giftInfoList.get(i).getGifName());
                    giftGoods.append("X");
                    giftGoods.append(giftInfoList.get(i).getGoodsNumber());
                    if (i != giftInfoList.size() - 1) {
                        giftGoods.append("\n");
                    }
                }
                binding.tvGiftInfo.setText(giftGoods);
                binding.tvGiftInfo.setVisibility(View.VISIBLE);
            } else {
                // Hiding the view on a null or empty list stops a recycled row from showing an
                // earlier item's gifts.
                binding.tvGiftInfo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.sdvGoodsPic.setImageURI(bean.getGoodsPicUrl());
        initAttribute(bean.getAttrList(), bean.getMemo(), binding.tvGoodsRemark);
    }

    /**
     * A null list returns at once and leaves the text as it was. With exactly one attribute, a
     * value containing "null" anywhere clears the text; otherwise the value is shown, followed by
     * "/" and the remarks when there are any.
     */
    private void initAttribute(List<QhGoodsBean.AttrBean> attrList, List<String> goodsRemark, TextView tvAttrbuite) {
        if (attrList == null) return;
        int size = attrList.size();
        if (size == 1) {
            if (attrList.get(0).getValue() != null && attrList.get(0).getValue().contains("null")) {
                tvAttrbuite.setText(null);
            } else {
                tvAttrbuite.setText(TextUtils.isEmpty(remark(goodsRemark)) ? attrList.get(0).getValue() : attrList.get(0).getValue() + "/" + remark(goodsRemark));
            }
        } else {
            // Any other size joins at most the first two values. For example,
            // ["Red","XL","Cotton"] gives "Red/XL", and with remarks ["No ice"] the result is
            // "Red/XL/No ice". An empty list leaves the attribute part as "".
            String attribute = "";
            for (int i = 0; i < attrList.size(); i++) {
                QhGoodsBean.AttrBean attrBean = attrList.get(i);
                if (i == 2) {
                    break;
                }
                if (i == 0) {
                    attribute += attrBean.getValue() + "/";
                } else {
                    attribute += attrBean.getValue();
                }
            }
            tvAttrbuite.setText(TextUtils.isEmpty(remark(goodsRemark)) ? attribute : attribute + "/" + remark(goodsRemark));
        }
    }

    //用"/"拼接商品备注
    private String remark(List<String> goodsRemark) {
        // Returns "" for a null or empty list, which the callers test with TextUtils.isEmpty. For
        // example, ["A","B","C"] joins to "A/B/C".
        if (goodsRemark == null || goodsRemark.size() <= 0) return "";
        StringBuffer stringBuffer = new StringBuffer();
        int size = goodsRemark.size();
        for (int i = 0; i < size; i++) {
            if (i == size - 1) {
                stringBuffer.append(goodsRemark.get(i));
            } else {
                stringBuffer.append(goodsRemark.get(i) + "/");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * The self option has three states. If isTakenBySelf is false, the tap listener is removed and
     * the disabled icon shows. If it is true and deliveryType is 1, the selected icon shows;
     * otherwise the selectable icon shows. A new listener is made on each call.
     */
    private void setSelfState() {
        final OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickDeliveryTypeCallback != null) {
                    clickDeliveryTypeCallback.clickSelf();
                }
            }
        };
        if (mQhConfirmOrderVM.isTakenBySelf.get()) {
            headerBinding.llDeliverySelf.setOnClickListener(onSingleClickListener);
            if (mQhConfirmOrderVM.deliveryType.get() == 1) {
                headerBinding.ivDeliverySelf.setImageResource(R.drawable.icon_addr_selected);
            } else {
                headerBinding.ivDeliverySelf.setImageResource(R.drawable.icon_addr_selectable);
            }
        } else {
            headerBinding.llDeliverySelf.setOnClickListener(null);
            headerBinding.ivDeliverySelf.setImageResource(R.drawable.icon_addr_dis_select);
        }
    }

    /**
     * Mirrors setSelfState for the logistics option, driven by isDelevery, with deliveryType 0
     * counting as selected.
     */
    private void setLogisticeState() {
        final OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickDeliveryTypeCallback != null) {
                    clickDeliveryTypeCallback.clickLogistics();
                }
            }
        };
        if (mQhConfirmOrderVM.isDelevery.get()) {
            headerBinding.llDeliveryLogistics.setOnClickListener(onSingleClickListener);
            if (mQhConfirmOrderVM.deliveryType.get() == 0) {
                headerBinding.ivDeliveryLogistics.setImageResource(R.drawable.icon_addr_selected);
            } else {
                headerBinding.ivDeliveryLogistics.setImageResource(R.drawable.icon_addr_selectable);
            }
        } else {
            headerBinding.llDeliveryLogistics.setOnClickListener(null);
            headerBinding.ivDeliveryLogistics.setImageResource(R.drawable.icon_addr_dis_select);
        }
    }

    /**
     * Null datas gives 0 rows, and an empty list gives 2 rows (header and footer). Otherwise the
     * count is all goods plus 2 while unfolded, and 3 while folded, which shows only the first
     * goods item.
     */
    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        } else if (datas.size() == 0) {
            return 2;
        } else if (mQhConfirmOrderVM.isUnfolded.get()) {
            return datas.size() + 2;
        } else {
            return 3;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int allCount = getItemCount();
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == allCount - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_GOODS;
        }
    }

    /**
     * Each holder binds its view once, on creation, and bind calls reuse that binding.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        QhConfirmOrderHeaderBinding binding;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        QhConfirmOrderFooterBinding binding;

        public FooterViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

    }

    private static class GoodsViewHolder extends RecyclerView.ViewHolder {
        ItemConfirmOrderBinding binding;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Inside business time, the resource string is formatted with the note and coloured from
     * character 6 up to 7 characters before the end. These offsets depend on the wording of that
     * string resource. Outside business time the formatted text is shown without spans.
     */
    private void setDeliveryPrompt(TextView tvDeliveryPrompt, boolean isBusinessTime, String saleshopfutureNote) {
        if (isBusinessTime) {
            String deliveryPromDive = context.getString(R.string.delivery_prompt_in_business, saleshopfutureNote);
            SpannableString ss = new SpannableString(deliveryPromDive);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#e67e43")), 6, ss.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDeliveryPrompt.setText(ss);
        } else {
            String deliveryPromDive = context.getString(R.string.delivery_prompt_not_in_business, saleshopfutureNote);
            tvDeliveryPrompt.setText(deliveryPromDive);
        }
    }

    /**
     * Every callback is optional: each tap handler checks for null, so a tap with no callback set
     * does nothing.
     */
    public interface ClickChooseAddressCallback {
        void callback();
    }

    public interface ClickFreeDelicveryCallback {
        void callback();
    }

    public interface ClickCouponCallback {
        void callback();
    }

    /**
     * Split into two methods, one for each delivery option's row.
     */
    public interface ClickDeliveryTypeCallback {
        void clickSelf();

        void clickLogistics();
    }

    public interface ClickUseCardCallback {
        void callback();
    }

    public interface ClickNotifyResourceCallback {
        void clickNotifyResource();
    }

    public interface ClickSevenTipCallback {
        void clickSevenTip();
    }

    public interface ClickPayTypeCallback {
        void callback();
    }

    public interface ClickMapCallback {
        void callback();
    }

    public interface ClickECPCallback {
        void callback();
    }

    public interface ClickDeliveryTimeCallback {
        void callback();
    }

    /**
     * Returns true only for the exact string "1". Null or any other value gives false, because
     * equals is called on the literal.
     */
    public static boolean sevenRefund(String suitflag) {
        return "1".equals(suitflag);
    }

    /**
     * The setters only store the callback. Tap handlers read the field when tapped, so a callback
     * set after binding takes effect without rebinding.
     */
    public void setClickFreeDelicveryCallback(ClickFreeDelicveryCallback clickFreeDelicveryCallback) {
        this.clickFreeDelicveryCallback = clickFreeDelicveryCallback;
    }

    public void setClickChooseAddressCallback(ClickChooseAddressCallback clickChooseAddressCallback) {
        this.clickChooseAddressCallback = clickChooseAddressCallback;
    }

    public void setClickCouponCallback(ClickCouponCallback clickCouponCallback) {
        this.clickCouponCallback = clickCouponCallback;
    }

    public void setClickUseCardCallback(ClickUseCardCallback clickUseCardCallback) {
        this.clickUseCardCallback = clickUseCardCallback;
    }

    public void setClickDeliveryTypeCallback(ClickDeliveryTypeCallback clickDeliveryTypeCallback) {
        this.clickDeliveryTypeCallback = clickDeliveryTypeCallback;
    }

    public void setClickNotifyResourceCallback(ClickNotifyResourceCallback clickNotifyResourceCallback) {
        this.clickNotifyResourceCallback = clickNotifyResourceCallback;
    }

    public void setClickSevenTipCallback(ClickSevenTipCallback clickSevenTipCallback) {
        this.clickSevenTipCallback = clickSevenTipCallback;
    }

    public void setClickPayTypeCallback(ClickPayTypeCallback clickPayTypeCallback) {
        this.clickPayTypeCallback = clickPayTypeCallback;
    }

    public void setClickMapCallback(ClickMapCallback clickMapCallback) {
        this.clickMapCallback = clickMapCallback;
    }

    public void setClickECPCallback(ClickECPCallback clickECPCallback) {
        this.clickECPCallback = clickECPCallback;
    }

    public void setClickDeliveryTimeCallback(ClickDeliveryTimeCallback clickDeliveryTimeCallback) {
        this.clickDeliveryTimeCallback = clickDeliveryTimeCallback;
    }

    /**
     * Stores the flag, then shows or hides the divider and the row together if a header is bound.
     */
    public void showIntegral(boolean showIntegral) {
        this.showIntegral = showIntegral;
        if (headerBinding != null && headerBinding.vLineIntegral != null && headerBinding.rlIntegral != null) {
            headerBinding.vLineIntegral.setVisibility(showIntegral ? View.VISIBLE : View.GONE);
            headerBinding.rlIntegral.setVisibility(showIntegral ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * showEcp and setHasEcp both store their flag and share refreshEcpVisibility.
     */
    public void showEcp(boolean showEcp) {
        this.showEcp = showEcp;
        refreshEcpVisibility();
    }

    public void setHasEcp(boolean hasEcp) {
        this.hasEcp = hasEcp;
        refreshEcpVisibility();
    }

    /**
     * The ECP divider and row show only when hasEcp and showEcp are both true; for example, hasEcp
     * true with showEcp false keeps them hidden.
     */
    private void refreshEcpVisibility() {
        if (headerBinding != null && headerBinding.vLineEcp != null && headerBinding.rlEcp != null) {
            headerBinding.vLineEcp.setVisibility(hasEcp && showEcp ? View.VISIBLE : View.GONE);
            headerBinding.rlEcp.setVisibility(hasEcp && showEcp ? View.VISIBLE : View.GONE);
        }
    }

    public void showBlcard(boolean showBlcard) {
        this.showBlcard = showBlcard;
        if (headerBinding != null && headerBinding.vLineBlcard != null && headerBinding.rlBlcard != null) {
            headerBinding.vLineBlcard.setVisibility(showBlcard ? View.VISIBLE : View.GONE);
            headerBinding.rlBlcard.setVisibility(showBlcard ? View.VISIBLE : View.GONE);
        }
    }

    public void showBalance(boolean showBalance) {
        this.showBalance = showBalance;
        if (headerBinding != null && headerBinding.vLineBalance != null && headerBinding.rlBalance != null) {
            headerBinding.vLineBalance.setVisibility(showBalance ? View.VISIBLE : View.GONE);
            headerBinding.rlBalance.setVisibility(showBalance ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Prefers the live text of the bound field and falls back to the cached value when no header
     * is bound.
     */
    public String getSelfUserName() {
        if (headerBinding != null && headerBinding.etUserName != null) {
            return headerBinding.etUserName.getText().toString();
        } else {
            return username;
        }
    }

    /**
     * Same lookup as getSelfUserName, for the phone field.
     */
    public String getSelfUserPhone() {
        if (headerBinding != null && headerBinding.etUserPhone != null) {
            return headerBinding.etUserPhone.getText().toString();
        } else {
            return userphone;
        }
    }

    /**
     * Stores the name and, if bound, sets the field. That fires the name watcher, which writes the
     * same text back into username.
     */
    public void showUserName(String userName) {
        this.username = userName;
        if (headerBinding != null && headerBinding.etUserName != null) {
            headerBinding.etUserName.setText(TextUtils.isEmpty(username) ? "" : username);
        }
    }

    public void showUserPhone(String userPhone) {
        this.userphone = userPhone;
        if (headerBinding != null && headerBinding.etUserPhone != null) {
            headerBinding.etUserPhone.setText(TextUtils.isEmpty(userphone) ? "" : userphone);
        }
    }

    /**
     * The six-character "[icon]" placeholder is covered by an image span, and the tip text follows
     * it. The drawable's bounds are set to its intrinsic size before the span is built.
     */
    public void showBusinessTip(String businessTip) {
        this.businessTip = businessTip;
        if (headerBinding != null && headerBinding.tvBusinessTip != null) {
            Drawable mDrawable = ContextCompat.getDrawable(context, R.drawable.qh_white_exclamation_mark);
            SpannableString spanStr = new SpannableString("[icon]" + businessTip);
            mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
            QhAlignMiddleImageSpan span = new QhAlignMiddleImageSpan(mDrawable, -100, 1.3f);
            spanStr.setSpan(span, 0, "[icon]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            headerBinding.tvBusinessTip.setText(spanStr);
        }
    }

    /**
     * Stores the text and shows it at once if the header is bound; onBindViewHolder applies the
     * stored value on later binds.
     */
    public void setPayType(String payType) {
        this.payType = payType;
        if (headerBinding != null && headerBinding.tvPayType != null) {
            headerBinding.tvPayType.setText(payType);
        }
    }
}
