/*
 * Shows one menu page as a title TextView above a ScrollView whose vertical LinearLayout holds one
 * SettingItem row per visible entry. The constructor builds only empty views. initScene must run
 * next: it takes the title from the first entry and builds rows from the rest, and the page-number
 * getters depend on it. Focus moves among the rows with wrap-around, skipping rows that are not
 * focusable.
 */
package com.obbetia.factory.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obbetia.factory.staticdata.StaticMethod;
import com.obbetia.factory.view.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class Scene extends LinearLayout {
    private MenuItem mSkyMenuItemTitle;
    private List<MenuItem> mSkyMenuItemlist;
    private Context mContext;
    private TextView mTextView;
    private LinearLayout mLinearLayout;
    private ScrollView mScrollView;
    private List<SettingItem> mSettingItemList = new ArrayList<SettingItem>();
    private SettingItem mCurSettingItem;
    public boolean isLoadingDone = false;
    public  boolean isHidden = false;
    public Scene(Context context, List<MenuItem> smil) {
        super(context);

        mSkyMenuItemlist = smil;
        mContext = context;
        mTextView = new TextView(mContext);
        // The title text is one and a half times the size returned by StaticMethod.getOneWordSize,
        // in pixels.
        mTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, (float) (StaticMethod.getOneWordSize(mContext) * 1.5));
        mTextView.setTextColor(Color.argb(0xff, 0x80, 0xff, 0xff));
        mTextView.setLayoutParams(new LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));

        mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mLinearLayout.setLayoutParams(new LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
        mScrollView = new ScrollView(mContext);
        mScrollView.setLayoutParams(new LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.addView(mLinearLayout);

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(mTextView);
        addView(mScrollView);
    }

    public void onSettingItemChanged(SettingItem s) {
        mCurSettingItem = s;
    }

    public int getCurrentPageNr() {
        return mSkyMenuItemTitle.getCurrentPageNr();
    }

    public int getPrevPageNr() {
        return mSkyMenuItemTitle.getPrevPageNr();
    }

    public void updateScene() {
        for (int i = 0; i < mSettingItemList.size(); i++) {
            if (mSettingItemList.get(i) != null) {
                mSettingItemList.get(i).updateUI();
            }
        }
    }

    public void initScene() {
        // The list must be non-empty, and its first entry is the title, so rows start at index 1.
        // When ViewManager.bShowHidden is false, a title icon of "hide" marks the whole scene
        // hidden and builds no rows; otherwise each row with a "hide" icon is skipped. In that
        // mode every entry needs a non-null icon.
        mSkyMenuItemTitle = mSkyMenuItemlist.get(0);
        mTextView.setText(mSkyMenuItemTitle.getText());
        if(!ViewManager.bShowHidden && "hide".equals(mSkyMenuItemlist.get(0).getIcon().toString())){
            isHidden = true;
        } else {
            for (int i = 1; i < mSkyMenuItemlist.size(); i++) {
                if (!ViewManager.bShowHidden &&  "hide".equals(mSkyMenuItemlist.get(i).getIcon().toString())){
                    continue;
                }
                SettingItem tt = SettingItem.getInstance(mContext, mSkyMenuItemlist.get(i), this);
                mSettingItemList.add(tt);
                mLinearLayout.addView(tt);
            }
        }
        // Set even when the scene is hidden and has no rows.
        isLoadingDone = true;
    }

    /**
     * Prefers the row last reported through onSettingItemChanged. Otherwise it focuses the first
     * focusable row, or the scene itself when there are no rows. If rows exist but none is
     * focusable, nothing requests focus.
     */
    public void setFocus() {
        if (mCurSettingItem == null) {
            if (mSettingItemList.size() > 0) {
                for (int i = 0; i < mSettingItemList.size(); i++) {
                    if (mSettingItemList.get(i).isFocusable()) {
                        mSettingItemList.get(i).requestFocus();
                        break;
                    }
                }
            } else {
                requestFocus();
            }
        } else {
            mCurSettingItem.requestFocus();
        }
    }

    public void toNextItem(SettingItem item) {
        // Tries at most size() rows forward from the given one, wrapping to 0 past the end. With
        // four rows and the item at index 3, row 0 is checked first. An item not in the list gives
        // -1, so the search starts at row 0.
        int index = mSettingItemList.indexOf(item);

        for (int i = 0; i < mSettingItemList.size(); i++) {
            index++;
            if (index >= mSettingItemList.size()) {
                index = 0;
            }
            if (mSettingItemList.get(index).isFocusable()) {
                mSettingItemList.get(index).requestFocus();
                break;
            }
        }
    }

    public void toPrevItem(SettingItem item) {
        // Mirrors toNextItem but moves backward, wrapping to the last row below 0. An item not in
        // the list gives -1, which steps to -2 and wraps, so the search starts at the last row.
        int index = mSettingItemList.indexOf(item);

        for (int i = 0; i < mSettingItemList.size(); i++) {
            index--;
            if (index < 0) {
                index = mSettingItemList.size() - 1;
            }
            if (mSettingItemList.get(index).isFocusable()) {
                mSettingItemList.get(index).requestFocus();
                break;
            }
        }
    }
}
