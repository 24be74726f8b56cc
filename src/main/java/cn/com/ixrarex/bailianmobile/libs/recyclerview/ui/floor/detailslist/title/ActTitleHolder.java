/*
 * Binds a floor whose data is a plain string to the act_title text view.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.title;

import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

/**
 * 活动标题行
 */
public class ActTitleHolder extends BaseFloorHolder<Floor<String>> {

    private final TextView actTitle;

    public ActTitleHolder(View itemView) {
        super(itemView);
        // The view is looked up once per holder, so rebinding a recycled holder only sets the
        // text.
        actTitle = (TextView) itemView.findViewById(R.id.act_title);
    }

    @Override
    public void bind(Floor<String> floor) {
        // Null data leaves the title empty.
        actTitle.setText(floor.getData());
    }
}
