package com.ixronix.bongdatv.bd247;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.colorlife360.commonLibs.view.SlidingTabLayout;

public class MainActivity___ViewBinding implements Unbinder {
  private MainActivity__ target;

  private View btnMenuView;

  public MainActivity___ViewBinding(MainActivity__ target, View source) {
    this.target = target;

    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTabs'", SlidingTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnMenu, "field 'btnMenu' and method 'click'");
    target.btnMenu = view;
    btnMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity__ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabs = null;
    target.btnMenu = null;
    target.mViewPager = null;
    target.adViewContainer = null;

    btnMenuView.setOnClickListener(null);
    btnMenuView = null;
  }
}
