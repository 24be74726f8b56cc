/*
 * Bottom-anchored dialog for choosing a delivery day and then a time slot within that day. The
 * left list (DayAdapter) changes which day's slots the right list (PeriodAdapter) shows. A slot
 * click writes the pair into periodCheckedPos, builds a "day start-end" label, passes it to
 * OnTimelyDeliveryListener and closes the dialog. Both adapters' highlights come from the fields
 * dayCheckedPos and periodCheckedPos. Instances must come from newInstance, since the plain
 * constructor leaves the day list null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.DeliveryTime;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 即送达配送时间
 * */

public class QhTimelyDeliveryDialogFragment extends DialogFragment {

    // 选中的配送天
    private int dayCheckedPos = 0;

    // 选中的时间 数组 第一个记录配送天， 第二个记录时间段
    private int[] periodCheckedPos = {0, 0};

    /**
     * Found in onCreateView and set selected there; nothing else in this class writes to it.
     */
    private TextView mTxtTips;

    /**
     * If this is null, a slot click only moves the check mark and the dialog stays open.
     */
    private OnTimelyDeliveryListener onTimelyDeliveryListener;

    /**
     * 用于响应选定某一天， 或选中某个时间段的数据
     * */
    private interface OnClickItemListener {
        /**
         * Receives the adapter position of the row that was tapped, as captured when the row was
         * bound.
         */
        void onClick(int position);
    }

    /**
     * Set only by newInstance. It must hold at least one day, because the period list starts from
     * element 0.
     */
    private List<DeliveryTime.Day> dayList;

    /**
     * Kept as a field so the day-click handler can scroll it back to the top.
     */
    private RecyclerView rvPeriod;
    private DayAdapter dayAdapter;
    private PeriodAdapter periodAdapter;

    /**
     * No-arg constructor for framework recreation; such an instance has no days and dismisses
     * itself in onCreateView.
     */
    public QhTimelyDeliveryDialogFragment() {

    }

    /**
     * The array is stored by reference, not copied, so later slot clicks write straight into the
     * caller's array. A caller that passes back the last confirmed {day, slot} reopens with that
     * slot checked, when it is on day 0.
     */
    public static QhTimelyDeliveryDialogFragment newInstance(List<DeliveryTime.Day> dayList, int[] periodCheckedPos) {
        QhTimelyDeliveryDialogFragment fragment = new QhTimelyDeliveryDialogFragment();
        fragment.dayList = dayList;
        fragment.periodCheckedPos = periodCheckedPos;
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A dialog the system recreates (rotation, process restore) comes back through the empty
        // constructor without its days, so it closes itself.
        if (dayList == null) {
            dismiss();
            return null;
        }
        Dialog dialog = getDialog(); // 获取对话框
        // Title removal has to be requested before the dialog's content is attached, which is why
        // it happens here rather than in onStart.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  // 透明背景

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width and gravity anchor the dialog to the bottom edge. The height set here is replaced
        // later in onStart.
        params.gravity = Gravity.BOTTOM;

        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true); // 点击外部可取消

        View rootView = inflater.inflate(R.layout.dialog_fragment_qh_timely_delivery, container, false);
        mTxtTips = (TextView) rootView.findViewById(R.id.tv_tip);
        // A TextView only runs a marquee ellipsis while it is selected, so this starts scrolling
        // if the layout uses marquee.
        mTxtTips.setSelected(true);

        RecyclerView rvDay = (RecyclerView) rootView.findViewById(R.id.rv_day);
        rvPeriod = (RecyclerView) rootView.findViewById(R.id.rv_period);

        rvDay.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dayAdapter = new DayAdapter(getContext(), dayList);
        dayAdapter.setCheckedPosition(dayCheckedPos);

        dayAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClick(int position) {
                // Tapping the day that is already selected does nothing, so the slot list keeps
                // its scroll position.
                if (dayCheckedPos != position) {
                    dayCheckedPos = position;
                    dayAdapter.setCheckedPosition(dayCheckedPos);
                    dayAdapter.notifyDataSetChanged();

                    DeliveryTime.Day periodDay = dayList.get(position);

                    int oldPeriod;

                    // The check mark is kept only on the day whose slot was confirmed. Example:
                    // with periodCheckedPos {1, 3}, switching to day 0 passes -1 (no mark), and
                    // going back to day 1 passes 3.
                    if (periodCheckedPos[0] == dayCheckedPos) {
                        oldPeriod = periodCheckedPos[1];
                    } else {
                        oldPeriod = -1;
                    }

                    // 选择的是否当前已有数据的日子？
                    periodAdapter.refresh(oldPeriod, periodDay.getHours());

                    // 设置时间段回到顶部
                    rvPeriod.scrollToPosition(0);
                }
            }
        });

        rvDay.setAdapter(dayAdapter);

        rvPeriod.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // dayCheckedPos is still 0 here, so day 0's hours match the selected day. The ternary
        // shows the saved slot only if it belongs to day 0.
        periodAdapter = new PeriodAdapter(getContext(), dayList.get(0).getHours(), periodCheckedPos[0] == dayCheckedPos ? periodCheckedPos[1] : -1);
        periodAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClick(int position) {
                // 选中的配送天日期
                periodCheckedPos[0] = dayCheckedPos;
                // 选中的小时间段
                periodCheckedPos[1] = position;
                // Only the old and new rows are rebound, not the whole list.
                periodAdapter.refresh(position);

                if (onTimelyDeliveryListener != null) {
                    DeliveryTime.Day day = dayList.get(periodCheckedPos[0]);
                    DeliveryTime.Hour hour = dayList.get(periodCheckedPos[0]).getHours().get(periodCheckedPos[1]);
                    // Example: day "周一" with a slot from "09:00" to "10:00" gives "周一
                    // 09:00-10:00".
                    String txt = day.getDay() + " " + hour.getStartTime() + "-" + hour.getEndTime();

                    // The dialog passed here is the one captured at the top of onCreateView, so
                    // the listener can also close it itself.
                    onTimelyDeliveryListener.onConfirm(periodCheckedPos[0], periodCheckedPos[1], txt, dialog);
                    dismiss();
                }
            }
        });
        rvPeriod.setAdapter(periodAdapter);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // onStart runs after onCreateView, so this fixed height of 309dp overrides the
        // WRAP_CONTENT set there.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, QhDisplayHelper.dp2px(getContext(), 309));
    }

    static class DayVH extends RecyclerView.ViewHolder {

        TextView tvDay;

        public DayVH(View itemView) {
            super(itemView);
            tvDay = (TextView) itemView.findViewById(R.id.tv_day);
        }
    }

    /**
     * Draws the days as plain rows; the row equal to checkedPosition gets a white background and
     * bold text.
     */
    static class DayAdapter extends RecyclerView.Adapter<DayVH> {

        // 显示当前选中的配送天
        int checkedPosition;

        Context context;

        List<DeliveryTime.Day> dayList;

        OnClickItemListener onClickItemListener;

        public void setOnClickItemListener(OnClickItemListener listener) {
            this.onClickItemListener = listener;
        }

        public DayAdapter(Context context, List<DeliveryTime.Day> dayList) {
            this.context = context;
            this.dayList = dayList;
        }

        @Override
        public DayVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_qh_timely_delivery_day, parent, false);
            return new DayVH(view);
        }

        @Override
        public void onBindViewHolder(DayVH holder, final int position) {
            DeliveryTime.Day day = dayList.get(position);

            holder.tvDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time. This stays correct only because every
                    // selection change calls notifyDataSetChanged, which rebinds all rows.
                    if (onClickItemListener != null) {
                        onClickItemListener.onClick(position);
                    }
                }
            });

            boolean isSelectedDay = checkedPosition == position;

            // Both branches set the background and the text, so a reused row never keeps the
            // selected style from another day.
            holder.tvDay.setBackgroundColor(isSelectedDay ? Color.WHITE : Color.parseColor("#F9F9F9"));
            if (isSelectedDay) {
                SpannableString styledText = new SpannableString(day.getDay());
                // The span covers the whole day label, from 0 to its length.
                styledText.setSpan(new StyleSpan(Typeface.BOLD), 0, styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvDay.setText(styledText);
            } else {
                holder.tvDay.setText(day.getDay());
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows zero rows instead of failing.
            if (dayList != null) {
                return dayList.size();
            }
            return 0;
        }

        public void setCheckedPosition(int checkedPosition) {
            this.checkedPosition = checkedPosition;
        }

    }


    static class PeriodVH extends RecyclerView.ViewHolder {

        TextView tvPerid;
        ImageView ivChecked;
        RelativeLayout rlPeriod;

        public PeriodVH(View itemView) {
            super(itemView);
            rlPeriod = (RelativeLayout) itemView.findViewById(R.id.rl_period);
            ivChecked = (ImageView) itemView.findViewById(R.id.iv_checked);
            tvPerid = (TextView) itemView.findViewById(R.id.tv_perid);
        }
    }

    /**
     * Shows one day's time slots. checkedPosition -1 means no row carries the check mark.
     */
    static class PeriodAdapter extends RecyclerView.Adapter<PeriodVH> {

        Context context;

        List<DeliveryTime.Hour> hourList;

        // 选中的时间段 position
        int checkedPosition = -1;

        OnClickItemListener onClickItemListener;

        public void setOnClickItemListener(OnClickItemListener listener) {
            this.onClickItemListener = listener;
        }

        public PeriodAdapter(Context context, List<DeliveryTime.Hour> hourList, int checkedPosition) {
            this.context = context;
            // The hours are copied into a list owned by the adapter, so refresh can clear it
            // without emptying the Day object's own list.
            this.hourList = new ArrayList<>();
            if (null != hourList && !hourList.isEmpty()) {
                this.hourList.addAll(hourList);
            }
            this.checkedPosition = checkedPosition;
        }

        @Override
        public PeriodVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_qh_timely_delivery_period, parent, false);
            return new PeriodVH(view);
        }

        @Override
        public void onBindViewHolder(PeriodVH holder, final int position) {
            final DeliveryTime.Hour hour = hourList.get(position);

            holder.rlPeriod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickItemListener != null) {
                        onClickItemListener.onClick(position);
                    }
                }
            });

            // A non-empty fee must parse as an integer, or parseInt throws. Example: fee "5" shows
            // the hour text plus getFeeStr(); fee "0" or an empty fee shows the hour text alone.
            if (!TextUtils.isEmpty(hour.getFee()) && Integer.parseInt(hour.getFee()) > 0) {
                holder.tvPerid.setText(hour.getHour() + hour.getFeeStr());
            } else {
                holder.tvPerid.setText(hour.getHour());
            }

            // Resource id 0 clears the image, so rows other than the checked one show no check
            // mark.
            holder.ivChecked.setImageResource((checkedPosition == position) ? R.drawable.icon_addr_selected : 0);
        }

        @Override
        public int getItemCount() {
            if (hourList != null) {
                return hourList.size();
            }
            return 0;
        }

        /**
         * @param checkedPosition
         * @param hourList        选中哪天的配送时间
         */
        public void refresh(int checkedPosition, List<DeliveryTime.Hour> hourList) {
            // Replaces both the contents and the checked row in one pass, then rebinds every row.
            // This is used when the day changes.
            this.checkedPosition = checkedPosition;

            this.hourList.clear();
            if (null != hourList && !hourList.isEmpty()) {
                this.hourList.addAll(hourList);
            }

            notifyDataSetChanged();
        }

        public void refresh(int checkedPosition) {
            if (checkedPosition == -1) {
                // 重置
                this.checkedPosition = checkedPosition;
                notifyItemChanged(this.checkedPosition);
            } else if (checkedPosition > -1) {
                int temp = this.checkedPosition;
                this.checkedPosition = checkedPosition;

                notifyItemChanged(this.checkedPosition);
                notifyItemChanged(temp);
            }

        }
    }

    public interface OnTimelyDeliveryListener {
        /**
         * dayPosition and hourPosition index into the day list and that day's hours; text is the
         * label built in the slot click handler.
         */
        void onConfirm(int dayPosition, int hourPosition, String text, DialogInterface dialog);
    }

    public void setOnTimelyDeliveryListener(OnTimelyDeliveryListener onTimelyDeliveryListener) {
        this.onTimelyDeliveryListener = onTimelyDeliveryListener;
    }
}
