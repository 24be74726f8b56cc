/*
 * Shows a full-width popup that lists the user's bank cards, plus an entry for adding a new one.
 * Each card map is turned into a display label. A tap on a row or on the add button first closes
 * the popup, then reports to whichever listener was set; with no listener set, the tap only closes
 * it.
 */
package com.ixrarex.bailianmobile.component.cashier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 快捷支付：选择银行卡或添加银行卡
 */
public class PCSafepassPopWindow extends PopupWindow {

    private OnAddClickListener onAddClickListener;
    private onListItemClickListener onListItemClickListener;

    public PCSafepassPopWindow(Context context, List<Map<String, String>> cards) {
        // The final true makes the popup focusable.
        super(LayoutInflater.from(context).inflate(R.layout.pc_safepass_pop, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        final List<String> names = new ArrayList<>();
        for (Map<String, String> card : cards) {
            String cardNo = card.get("bankCard");
            // The label is the bank name, the card type and the last four digits, e.g. CMB, 02 and
            // a card number ending 1234 give 招商银行 信用卡  (1234). Every card must therefore have a
            // bankCard of at least four characters.
            names.add(matchBank(card.get("bankAbbr")) + " " + getCardType(card.get("cardType"))
                    + "  (" + cardNo.substring(cardNo.length() - 4) + ")");
        }
        ListView list = (ListView) getContentView().findViewById(R.id.pc_safepass_list);
        list.setAdapter(new ArrayAdapter<>(context, R.layout.pc_safepass_pop_item, R.id.pc_safepass_card, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (onListItemClickListener != null) {
                    // position indexes names, which is built in the same order as cards, so the
                    // caller can map it back to its card list.
                    onListItemClickListener.onListClick(names.get(position), position);
                }
            }
        });
        getContentView().findViewById(R.id.pc_safepass_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onAddClickListener != null) {
                    onAddClickListener.onClickAddCard();
                }
            }
        });
    }

    /**
     * 卡类型：01 储蓄卡，02 信用卡
     */
    public static String getCardType(String cardType) {
        // Only 02 means a credit card; 01, any other code and null all display as a savings card.
        return "02".equals(cardType) ? "信用卡" : "储蓄卡";
    }

    /**
     * 银行简称对应的银行名称
     */
    public static String matchBank(String bankAbbr) {
        if (bankAbbr == null) {
            return "";
        }
        switch (bankAbbr) {
            case "ICBC":
                return "工商银行";
            case "ABC":
                return "农业银行";
            case "BOC":
                return "中国银行";
            case "CCB":
                return "建设银行";
            case "BOCOM":
                return "交通银行";
            case "CMB":
                return "招商银行";
            default:
                // An unknown abbreviation is shown as given, and null shows nothing.
                return bankAbbr;
        }
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        onAddClickListener = listener;
    }

    public void setOnListItemClickListener(onListItemClickListener listener) {
        onListItemClickListener = listener;
    }

    public interface OnAddClickListener {
        void onClickAddCard();
    }

    public interface onListItemClickListener {
        /**
         * order receives the row's display label, not a card number.
         */
        void onListClick(String order, int position);
    }
}
