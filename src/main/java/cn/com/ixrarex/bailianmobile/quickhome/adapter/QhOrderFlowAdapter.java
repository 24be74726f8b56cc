/*
 * Shows order tracking entries as a vertical timeline, where each row holds a date, a dot, the
 * entry text and a connecting line. The first entry gets a distinct dot and text color, the last
 * hides its line, and the first eleven-digit run in the text becomes a QhMyUrlSpan. Each row's
 * vertical divider is sized from its first and last flags.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.flow.QhFlowInfo;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhMyUrlSpan;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QhOrderFlowAdapter extends BaseAdapter {

    /**
     * Must not be null, since getCount and getItem call it directly.
     */
    private List<QhFlowInfo> datas;
    /**
     * Weak so the adapter does not keep the context alive; used for inflation and dp conversions.
     */
    private WeakReference<Context> ctx;

    public QhOrderFlowAdapter(List<QhFlowInfo> datas, Context c) {
        this.datas = datas;
        this.ctx = new WeakReference<>(c);
    }

    public void setDatas(List<QhFlowInfo> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        ViewHold h;
        // A new view gets its holder stored as its tag, and a recycled one has it read back, so
        // both paths bind the same way.
        if (convertView == null) {
            v = View.inflate(ctx.get(), R.layout.item_qh_order_flow, null);
            h = new ViewHold(v);
            v.setTag(h);
        } else {
            v = convertView;
            h = (ViewHold) v.getTag();
        }
        h.bind(datas.get(position));
        return v;
    }

    private class ViewHold {
        TextView item_logistics_info;
        View vertical_divider;
        ImageView img_state;
        TextView content;
        View line;
        public ViewHold(View v) {
            item_logistics_info = (TextView) v.findViewById(R.id.item_logistics_info);
            vertical_divider =   v.findViewById(R.id.vertical_divider);
            img_state = (ImageView) v.findViewById(R.id.img_state);
            content = (TextView) v.findViewById(R.id.content);
            line = v.findViewById(R.id.line);
        }

        public void bind(QhFlowInfo flowInfo) {
            content.setText(flowInfo.getDate());
            if(flowInfo.isFirst()){
                img_state.setBackgroundResource(R.drawable.qh_icon_flow_point);
                item_logistics_info.setTextColor(Color.parseColor("#e6133c"));
            }else{
                img_state.setBackgroundResource(R.drawable.qh_flow_point_shape);
                item_logistics_info.setTextColor(Color.parseColor("#FF666666"));
            }
            if(flowInfo.isLast()){
                line.setVisibility(View.INVISIBLE);
            }else{
                line.setVisibility(View.VISIBLE);
            }
            // Any eleven digits match, not only ones starting with 1, and only the first match is
            // linked because the pattern has no groups, so count is 1. Example: info "tel "
            // followed by eleven digits gets normal style over 0 to 4 and the link over 4 to 15.
            String regex = "\\d{11}";
            String info = flowInfo.getInfo();
            Pattern compile = Pattern.compile(regex);
            Matcher matcher = compile.matcher(info);
            if (matcher.find()) {
                // group 0 is the whole match
                int count = matcher.groupCount() + 1;
                SpannableString spannableString = new SpannableString(info);
                for (int i = 0; i < count; i++) {
                    StyleSpan normalSpan = new StyleSpan(Typeface.NORMAL);
                    if (i == 0)
                        spannableString.setSpan(normalSpan, 0, matcher.start(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    else {
                        spannableString.setSpan(normalSpan, matcher.end(i - 1), matcher.start(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (i == count - 1) {
                        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), matcher.end(i), info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    QhMyUrlSpan myUrlSpan = new QhMyUrlSpan(matcher.group(i));
                    spannableString.setSpan(myUrlSpan, matcher.start(i), matcher.end(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                item_logistics_info.setText(spannableString);
            } else {
                item_logistics_info.setText(info);
            }


            // The divider is 0.5 dp wide. The first row gets full height with a 15 dp top margin,
            // the last row a fixed 18 dp height, and other rows full height. A row that is both
            // first and last takes the first branch. The 5 dp left margin is set after the branch,
            // so the replaced params of the last row keep it.
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(QhDisplays.dp2px(ctx.get(), 0.5F), ViewGroup.LayoutParams.MATCH_PARENT);
            if(flowInfo.isFirst()){
                p.topMargin = QhDisplays.dp2px(ctx.get(), 15);
            }else if(flowInfo.isLast()){
                p = new FrameLayout.LayoutParams(QhDisplays.dp2px(ctx.get(), 0.5F), QhDisplays.dp2px(ctx.get(), 18));
            }
            p.leftMargin = QhDisplays.dp2px(ctx.get(), 5);
            vertical_divider.setLayoutParams(p);

        }
    }
}
