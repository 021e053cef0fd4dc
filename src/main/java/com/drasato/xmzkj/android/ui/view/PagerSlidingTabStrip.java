/*
 * Keeps one TextView per page in a single horizontal LinearLayout, sized by equal weights.
 * setViewPager builds the tabs once from the adapter's count at that moment, and tabs added to the
 * adapter later are not shown. A page listener and the build itself both call updateTabs, which
 * restyles every tab from the pager's current item.
 */
package com.drasato.xmzkj.android.ui.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasato.xmzkj.android.R;

/**
 * Tab strip bound to a ViewPager: one tab per page with its title and, when the adapter is an
 * IconTabProvider, its icon above the title. The selected page's tab shows the selected icon.
 * Tapping a tab selects its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Gives the icons of each page.
     */
    public interface IconTabProvider {
        /**
         * Drawable resource ids placed above the title; 0 leaves the tab without an icon.
         */
        int getPageIconResId(int position);

        int getPageIconSelectedResId(int position);
    }

    /**
     * Text colour of unselected tabs; the selected one takes colorPrimary.
     */
    private static final int TEXT_COLOR_DEFAULT = 0xff999999;

    private final LinearLayout mTabsContainer;
    private ViewPager mPager;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the strip's width so the weighted tabs share it instead of
        // collapsing.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set before.
     */
    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // A new listener is added on each call and never removed.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });

        // Clears the tabs left from an earlier call so they are not doubled.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Final copy so each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 splits the space evenly: four tabs on a 360px strip get
            // 90px each.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabs();
    }

    private void updateTabs() {
        PagerAdapter adapter = mPager.getAdapter();
        // Compared with each child index, so the tabs must stay in page order.
        int current = mPager.getCurrentItem();
        int selectedColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == current;
            tab.setSelected(selected);
            tab.setTextColor(selected ? selectedColor : TEXT_COLOR_DEFAULT);
            // Plain adapters get text colour only; their tabs keep no icon.
            if (adapter instanceof IconTabProvider) {
                IconTabProvider provider = (IconTabProvider) adapter;
                int icon = selected ? provider.getPageIconSelectedResId(i) : provider.getPageIconResId(i);
                // Top slot puts the icon above the title.
                tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            }
        }
    }
}
