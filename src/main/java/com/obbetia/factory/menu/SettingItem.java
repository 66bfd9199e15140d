package com.obbetia.factory.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbetia.factory.dialog.InputNumberDialog;
import com.obbetia.factory.dialog.PromptDialog;
import com.obbetia.factory.provider.Function;
import com.obbetia.factory.staticdata.DataManager;
import com.obbetia.factory.staticdata.FunctionManager;
import com.obbetia.factory.staticdata.StaticMethod;
import com.obbetia.factory.view.MenuView;

/**
 * One row of a Scene: the item's text and its value. DataManager gives the kind of value (info,
 * enum, switch, range, single, input) and FunctionManager's provider functions read (index 0) and
 * write (index 1) it. Up/down move between rows, left/right step the value, Enter asks and runs a
 * single item, edits an input item or opens a custom item's page; Menu goes to the next page and
 * Back to the previous one.
 */
public class SettingItem extends LinearLayout implements View.OnKeyListener, View.OnFocusChangeListener {
    private static final int COLOR = Color.argb(0xff, 0x80, 0xff, 0xff);
    private final MenuItem mItem;
    private final Scene mScene;
    private final String mId;
    private final TextView mTitle;
    private final TextView mValue;
    private Object mCurrent;

    private SettingItem(Context context, MenuItem item, Scene scene) {
        super(context);
        mItem = item;
        mScene = scene;
        mId = item.getMenuId();
        mTitle = new TextView(context);
        mTitle.setText(item.getText());
        mValue = new TextView(context);
        mValue.setGravity(Gravity.RIGHT);
        for (TextView t : new TextView[] { mTitle, mValue }) {
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, StaticMethod.getOneWordSize(context));
            t.setTextColor(COLOR);
            addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        }
        setFocusable(true);
        setOnKeyListener(this);
        setOnFocusChangeListener(this);
        updateUI();
    }

    public static SettingItem getInstance(Context context, MenuItem item, Scene scene) {
        return new SettingItem(context, item, scene);
    }

    /**
     * Reads the value again; a single item's function is its action, so it is not run here.
     */
    public void updateUI() {
        Function[] f = FunctionManager.getProviderFunctions(mId);
        mCurrent = f != null && f.length > 0 && !"single".equals(DataManager.getType(mId)) ? f[0].execute() : null;
        String[] names = DataManager.getEnumString(mId);
        if (mCurrent == null) {
            mValue.setText("");
        } else if (names != null) {
            mValue.setText(names[index()]);
        } else if ("HEX".equals(DataManager.getDisplayType(mId)) && mCurrent instanceof Integer) {
            mValue.setText(Integer.toHexString((Integer) mCurrent).toUpperCase());
        } else {
            mValue.setText(String.valueOf(mCurrent));
        }
    }

    // an on/off value read as a Boolean is index 1 / 0 of its labels
    private int index() {
        return mCurrent instanceof Boolean ? ((Boolean) mCurrent ? 1 : 0) : (Integer) mCurrent;
    }

    /**
     * A range steps by its step within min..max; an enum or switch moves round its labels.
     */
    private void change(int step) {
        Function[] f = FunctionManager.getProviderFunctions(mId);
        String type = DataManager.getType(mId);
        if (mCurrent == null || f == null || f.length < 2) {
            return;
        }
        Object value;
        if ("range".equals(type)) {
            int[] maxMin = DataManager.getMaxMin(mId);
            value = Math.max(maxMin[1], Math.min(maxMin[0], (Integer) mCurrent + step * maxMin[2]));
        } else if ("enum".equals(type) || "switch".equals(type)) {
            int n = DataManager.getEnumString(mId).length;
            int i = (index() + step + n) % n;
            value = mCurrent instanceof Boolean ? (Object) (i == 1) : (Object) i;
        } else {
            return;
        }
        f[1].execute(value);
        updateUI();
    }

    private void enter() {
        Function[] f = FunctionManager.getProviderFunctions(mId);
        String type = DataManager.getType(mId);
        if (mItem.getType() == MenuItem.MenuItemType.SKY_MENUITEM_CUSTOM) {
            MenuView.getInstance().gotoScene(mItem.getNextPageNr());
        } else if (f != null && f.length > 0 && "single".equals(type)) {
            new PromptDialog(getContext(), mItem.getText(), f[0]);
        } else if (f != null && f.length > 1 && mCurrent != null && "input".equals(type)) {
            int radix = "HEX".equals(DataManager.getDisplayType(mId)) ? 16 : 10;
            new InputNumberDialog(getContext(), f,
                    StaticMethod.ObjectToString(mCurrent, mCurrent.getClass(), radix).length(), radix);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_UP:
            mScene.toPrevItem(this);
            return true;
        case KeyEvent.KEYCODE_DPAD_DOWN:
            mScene.toNextItem(this);
            return true;
        case KeyEvent.KEYCODE_DPAD_LEFT:
        case KeyEvent.KEYCODE_DPAD_RIGHT:
            change(keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1);
            return true;
        case KeyEvent.KEYCODE_DPAD_CENTER:
        case KeyEvent.KEYCODE_ENTER:
            enter();
            return true;
        case KeyEvent.KEYCODE_MENU:
            MenuView.getInstance().gotoNextPage();
            return true;
        case KeyEvent.KEYCODE_BACK:
            // on the first page Back is left to the activity
            return mScene.getCurrentPageNr() != 0 && MenuView.getInstance().gotoScene(mScene.getPrevPageNr());
        default:
            return false;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int color = hasFocus ? Color.argb(0xff, 0xff, 0xff, 0) : COLOR;
        mTitle.setTextColor(color);
        mValue.setTextColor(color);
        if (hasFocus) {
            mScene.onSettingItemChanged(this);
        }
    }
}
