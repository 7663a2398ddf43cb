// Stand-in for the common library's tab strip (not served): a title a page of a ViewPager, the selected one marked.
package com.colorlife360.commonLibs.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends LinearLayout {
    private ViewPager viewPager;
    private int titleColor = Color.BLACK;
    private int dividerColor = Color.GRAY;
    private int indicatorColor = Color.BLUE;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (i > 0)
                addView(new View(getContext()), 2, LayoutParams.MATCH_PARENT);
            TextView title = new TextView(getContext());
            title.setText(pager.getAdapter().getPageTitle(i));
            title.setPadding(24, 24, 24, 24);
            int page = i;
            title.setOnClickListener(v -> pager.setCurrentItem(page));
            addView(title);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refresh();
            }
        });
        refresh();
    }

    public void setTabTitleColor(int color) {
        titleColor = color;
        refresh();
    }

    public void setDividerColors(int... colors) {
        dividerColor = colors[0];
        refresh();
    }

    public void setSelectedIndicatorColors(int... colors) {
        indicatorColor = colors[0];
        refresh();
    }

    // titles stand at the even places, dividers at the odd ones
    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i % 2 == 0)
                ((TextView) child).setTextColor(titleColor);
            child.setBackgroundColor(i % 2 == 1 ? dividerColor : i / 2 == viewPager.getCurrentItem() ? indicatorColor : Color.TRANSPARENT);
        }
    }
}
