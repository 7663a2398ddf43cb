// Stand-in for the common library's bottom tab bar (not served): icon-and-title tabs, the selected one marked.
package com.colorlife360.commonLibs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabBar extends LinearLayout {
    public interface OnTabSelectListener {
        void onTabSelected(int index);
    }

    private int inactiveColor;
    private int activeColor;
    private OnTabSelectListener listener;

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTab(String title, int icon) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        int index = getChildCount();
        tab.setOnClickListener(v -> {
            setSelectedTabIndex(index);
            listener.onTabSelected(index);
        });
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void addTabRes(int title, int icon) {
        addTab(getContext().getString(title), icon);
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
    }

    public void setActiveColor(int color) {
        activeColor = color;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedTabIndex(int index) {
        for (int i = 0; i < getChildCount(); i++)
            ((TextView) getChildAt(i)).setTextColor(i == index ? activeColor : inactiveColor);
    }
}
