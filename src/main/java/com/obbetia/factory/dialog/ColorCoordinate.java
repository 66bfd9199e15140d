/*
 * A factory dialog for editing eight chromaticity values: x and y for red, green, blue and white,
 * kept as one slash-separated string under the name "current" in a config item. The constructor
 * runs initData, which reads the config and creates, fills and numbers the views, and then initUI,
 * which arranges them in a grid. Every field gets a watcher that rejects text with more than nine
 * decimal places or text that does not begin with "0.", and restores the previous text. All eight
 * watchers share lastValue and showAlertDlg. The button joins the fields back into the stored
 * string and writes it.
 */
package com.obbetia.factory.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbetia.factory.SkyFactory;
import com.obbetia.utils.SkyDataComposer;
import com.obbetia.utils.SkyDataDecomposer;

public class ColorCoordinate extends FacDialog {
    private RelativeLayout layout;
    private LinearLayout linearLayout;
    private Button btnSet;
    /**
     * Config key read by initData and written by the button listener. The record stored under it
     * holds the values under the name "current".
     */
    private final String COLOR_COORDINAT_CONFIG = "SKY_CFG_TV_FACTORY_SETUP_XVYCC";

    /**
     * Row captions. Index 0 to 3 means red, green, blue and white in every parallel array here,
     * and this is also the order of the pairs in the stored string.
     */
    private String[] xNames = new String[]{
            "RedX", "GreenX", "BlueX", "WhiteX"
    };
    private String[] yNames = new String[]{
            "RedY", "GreenY", "BlueY", "WhiteY"
    };
    /**
     * Sized from the name arrays but filled only in initData, so initUI must not run before it.
     */
    private TextView[] xLabels = new TextView[xNames.length];
    private TextView[] yLabels = new TextView[yNames.length];
    private EditText[] xFields = new EditText[xNames.length];
    private EditText[] yFields = new EditText[yNames.length];
    /**
     * 屏蔽重复提示框标志
     */
    private boolean showAlertDlg = false;
    /**
     * 修改输入框过程中，最近一次(上一次)的值
     */
    private String lastValue = "";

    private Context mContent;

    public ColorCoordinate(Context context) {
        super(context);
        mContent = context;
        // initData must come first. It creates the views and gives them their ids, and initUI's
        // layout rules refer to those ids. With the calls swapped, initUI would add null views.
        initData();
        initUI();
    }

    public void initUI() {
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout = new RelativeLayout(mContent);
        layout.setLayoutParams(rlp);
        RelativeLayout.LayoutParams p0 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // An empty anchor pinned to the top. The first row is placed BELOW it in the same way
        // later rows are placed below the row above.
        TextView ghost1 = new TextView(mContext);
        ghost1.setId(VIEWID.ID_HIDE.ordinal());
        p0.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layout.addView(ghost1, p0);
        //红X(以下表示方法类推)
        RelativeLayout.LayoutParams rrp1 = new RelativeLayout.LayoutParams(80, 50);//tv
        rrp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rrp1.addRule(RelativeLayout.BELOW, VIEWID.ID_HIDE.ordinal());
        layout.addView(xLabels[0], rrp1);
        // Each row is: x label at the left, x field right of it, y label right of the x field, y
        // field right of the y label. Sizes are in pixels. All four views share one BELOW rule, so
        // they line up on one row.
        RelativeLayout.LayoutParams rrp2 = new RelativeLayout.LayoutParams(150, 50);//edittext
        rrp2.addRule(RelativeLayout.RIGHT_OF, VIEWID.ID_RED_X.ordinal());
        rrp2.addRule(RelativeLayout.BELOW, VIEWID.ID_HIDE.ordinal());
        layout.addView(xFields[0], rrp2);
        RelativeLayout.LayoutParams rrp3 = new RelativeLayout.LayoutParams(80, 50);
        rrp3.addRule(RelativeLayout.RIGHT_OF, VIEWID.ID_RED_XVALUE.ordinal());
        rrp3.addRule(RelativeLayout.BELOW, VIEWID.ID_HIDE.ordinal());
        layout.addView(yLabels[0], rrp3);
        RelativeLayout.LayoutParams rrp4 = new RelativeLayout.LayoutParams(150, 50);
        rrp4.addRule(RelativeLayout.RIGHT_OF, VIEWID.ID_RED_Y.ordinal());
        rrp4.addRule(RelativeLayout.BELOW, VIEWID.ID_HIDE.ordinal());
        layout.addView(yFields[0], rrp4);

        //绿X
        RelativeLayout.LayoutParams grp1 = new RelativeLayout.LayoutParams(80, 50);
        grp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Each later row sits below the previous row's x field.
        grp1.addRule(RelativeLayout.BELOW, VIEWID.ID_RED_XVALUE.ordinal());
        layout.addView(xLabels[1], grp1);
        RelativeLayout.LayoutParams grp2 = new RelativeLayout.LayoutParams(150, 50);
        grp2.addRule(RelativeLayout.RIGHT_OF, VIEWID.ID_GREEN_X.ordinal());
        grp2.addRule(RelativeLayout.BELOW, VIEWID.ID_RED_XVALUE.ordinal());
        layout.addView(xFields[1], grp2);
        RelativeLayout.LayoutParams grp3 = new RelativeLayout.LayoutParams(80, 50);
        grp3.addRule(RelativeLayout.RIGHT_OF, VIEWID.ID_GREEN_XVALUE.ordinal());
        grp3.addRule(RelativeLayout.BELOW, VIEWID.ID_RED_XVALUE.ordinal());
        layout.addView(yLabels[1], grp3);
        RelativeLayout.LayoutParams grp4 = new RelativeLayout.LayoutParams(150, 50);
        grp4.addRule(RelativeLayout.RIGHT_OF, VIEWID.ID_GREEN_Y.ordinal());
        grp4.addRule(RelativeLayout.BELOW, VIEWID.ID_RED_XVALUE.ordinal());
        layout.addView(yFields[1], grp4);

        //蓝X
        RelativeLayout.LayoutParams brp1 = new RelativeLayout.LayoutParams(80, 50);
        brp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        brp1.addRule(RelativeLayout.BELOW, VIEWID.ID_GREEN_XVALUE.ordinal());
        layout.addView(xLabels[2], brp1);
        RelativeLayout.LayoutParams brp2 = new RelativeLayout.LayoutParams(150, 50);
        brp2.addRule(RelativeLayout.RIGHT_OF, VIEWID.ID_BLUE_X.ordinal());
        brp2.addRule(RelativeLayout.BELOW, VIEWID.ID_GREEN_XVALUE.ordinal());
        layout.addView(xFields[2], brp2);
        RelativeLayout.LayoutParams brp3 = new RelativeLayout.LayoutParams(80, 50);
        brp3.addRule(RelativeLayout.RIGHT_OF, VIEWID.ID_BLUE_XVALUE.ordinal());
        brp3.addRule(RelativeLayout.BELOW, VIEWID.ID_GREEN_XVALUE.ordinal());
        layout.addView(yLabels[2], brp3);
        RelativeLayout.LayoutParams brp4 = new RelativeLayout.LayoutParams(150, 50);
        brp4.addRule(RelativeLayout.RIGHT_OF, VIEWID.ID_BLUE_Y.ordinal());
        brp4.addRule(RelativeLayout.BELOW, VIEWID.ID_GREEN_XVALUE.ordinal());
        layout.addView(yFields[2], brp4);

        //白X
        RelativeLayout.LayoutParams wrp1 = new RelativeLayout.LayoutParams(80, 50);
        wrp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        wrp1.addRule(RelativeLayout.BELOW, VIEWID.ID_BLUE_XVALUE.ordinal());
        layout.addView(xLabels[3], wrp1);
        RelativeLayout.LayoutParams wrp2 = new RelativeLayout.LayoutParams(150, 50);
        wrp2.addRule(RelativeLayout.RIGHT_OF, VIEWID.ID_WHITE_X.ordinal());
        wrp2.addRule(RelativeLayout.BELOW, VIEWID.ID_BLUE_XVALUE.ordinal());
        layout.addView(xFields[3], wrp2);
        RelativeLayout.LayoutParams wrp3 = new RelativeLayout.LayoutParams(80, 50);
        wrp3.addRule(RelativeLayout.RIGHT_OF, VIEWID.ID_WHITE_XVALUE.ordinal());
        wrp3.addRule(RelativeLayout.BELOW, VIEWID.ID_BLUE_XVALUE.ordinal());
        layout.addView(yLabels[3], wrp3);
        RelativeLayout.LayoutParams wrp4 = new RelativeLayout.LayoutParams(150, 50);
        wrp4.addRule(RelativeLayout.RIGHT_OF, VIEWID.ID_WHITE_Y.ordinal());
        wrp4.addRule(RelativeLayout.BELOW, VIEWID.ID_BLUE_XVALUE.ordinal());
        layout.addView(yFields[3], wrp4);

        linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(layout);
        btnSet = new Button(mContent);
        btnSet.setText("确定");
        // listener is an instance field. Field initializers run before the constructor body, so it
        // is already set here even though it is declared further down.
        btnSet.setOnClickListener(listener);
        linearLayout.addView(btnSet);

        this.setTitle("输入的数据必须为小数，且不超过小数点后9位:");
        this.setContentView(linearLayout);
    }

    private void initData() {
        String curValue = new SkyDataDecomposer(SkyFactory.configService.getConfig(COLOR_COORDINAT_CONFIG)).getStringValue("current");
        String[] val = null;
        boolean notFoundAll = false;
        if (null != curValue) {
            val = curValue.trim().split("/");
        }
        // The stored string is all or nothing: fewer than eight parts sets every field to zero.
        // For "0.1/0.2/0.3/0.4/0.5/0.6/0.7/0.8/" the split drops the trailing empty part and gives
        // 8 parts. j then steps 0, 2, 4, 6, so field i gets val[2i] and val[2i+1]. Parts past the
        // eighth are ignored.
        if (null == val || val.length < 8) {
            notFoundAll = true;
        }
        int j = 0;
        for (int i = 0; i < xLabels.length; i++, j += 2) {
            xLabels[i] = new TextView(mContext);
            yLabels[i] = new TextView(mContext);
            xFields[i] = new EditText(mContext);
            yFields[i] = new EditText(mContext);
            xLabels[i].setText(xNames[i]);
            yLabels[i].setText(yNames[i]);
            if (notFoundAll) {
                xFields[i].setText("0.000000000");
                yFields[i].setText("0.000000000");
            } else {
                xFields[i].setText(val[j]);
                yFields[i].setText(val[j + 1]);
            }
            // The text is set before the watchers are attached, so loaded values are never checked
            // and raise no alert.
            xFields[i].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            yFields[i].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editTextSetTextWatcher(xFields[i]);
            editTextSetTextWatcher(yFields[i]);

        }
        // Ids are enum ordinals. The RIGHT_OF and BELOW rules in initUI refer to exactly these
        // numbers.
        xLabels[0].setId(VIEWID.ID_RED_X.ordinal());
        xLabels[1].setId(VIEWID.ID_GREEN_X.ordinal());
        xLabels[2].setId(VIEWID.ID_BLUE_X.ordinal());
        xLabels[3].setId(VIEWID.ID_WHITE_X.ordinal());

        yLabels[0].setId(VIEWID.ID_RED_Y.ordinal());
        yLabels[1].setId(VIEWID.ID_GREEN_Y.ordinal());
        yLabels[2].setId(VIEWID.ID_BLUE_Y.ordinal());
        yLabels[3].setId(VIEWID.ID_WHITE_Y.ordinal());

        xFields[0].setId(VIEWID.ID_RED_XVALUE.ordinal());
        xFields[1].setId(VIEWID.ID_GREEN_XVALUE.ordinal());
        xFields[2].setId(VIEWID.ID_BLUE_XVALUE.ordinal());
        xFields[3].setId(VIEWID.ID_WHITE_XVALUE.ordinal());

        yFields[0].setId(VIEWID.ID_RED_YVALUE.ordinal());
        yFields[1].setId(VIEWID.ID_GREEN_YVALUE.ordinal());
        yFields[2].setId(VIEWID.ID_BLUE_YVALUE.ordinal());
        yFields[3].setId(VIEWID.ID_WHITE_YVALUE.ordinal());
    }

    /** BACK on an error dialog restores the field and clears the flag, as its OK button does. */
    private DialogInterface.OnCancelListener rollBack(final EditText edit) {
        return new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                // This uses the same order as the OK button: setText runs the watcher again while
                // the flag is still true, so the restored text cannot open a second alert.
                edit.setText(lastValue);
                showAlertDlg = false;
            }
        };
    }

    /**
     * Only one alert can be open at a time across all eight fields, because the flag is shared.
     * lastValue is shared too, so it holds whatever field changed last.
     */
    private void editTextSetTextWatcher(final EditText edit) {
        edit.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: "0.1234567890" splits into "0" and "1234567890". That is 10 fractional
                // digits, so the alert opens. Text with no '.' splits into one part and skips the
                // check.
                String[] sArray = s.toString().trim().split("\\.");
                if (sArray.length > 1) {
                    if (sArray[1].length() > 9) {
                        if (!showAlertDlg) {
                            new AlertDialog.Builder(mContext).setTitle("输入小数位数超过9位！").setOnCancelListener(rollBack(edit)).
                                    setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            edit.setText(lastValue);
                                            dialog.dismiss();
                                            showAlertDlg = false;
                                        }
                                    }).show();
                            // The flag is set right after show(). afterTextChanged for the same
                            // edit runs next, sees the flag, and does not add a second alert.
                            showAlertDlg = true;
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the text before each change so that OK or BACK can restore it.
                lastValue = s.toString().trim();
            }

            public void afterTextChanged(final Editable s) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                boolean notDecimal = false;
                String[] sArray = s.toString().split("\\.");
                // Text passes only when the '.' is at index 1 and the part before it is "0", so it
                // must begin "0.". "1.5", "0", "" and ".5" all fail.
                int index = s.toString().indexOf(".");
                if (index != 1) {
                    notDecimal = true;
                }
                if (sArray.length > 0) {
                    if (!sArray[0].equals("0")) {
                        notDecimal = true;
                    }
                }
                if (notDecimal && !showAlertDlg) {
                    builder.setTitle("必须输入为小数！").setOnCancelListener(rollBack(edit)).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // This is called before the flag is cleared, so the watcher run it
                            // triggers is silenced.
                            edit.setText(lastValue);
                            dialog.dismiss();
                            showAlertDlg = false;
                        }
                    }).show();
                    showAlertDlg = true;
                }
            }
        });
    }

    /**
     * setId and the layout rules both read ordinal(), so reordering these constants changes the
     * numbers but keeps every id and rule paired.
     */
    private enum VIEWID {ID_HIDE, ID_RED_X, ID_RED_XVALUE, ID_RED_Y,
        ID_RED_YVALUE, ID_GREEN_X, ID_GREEN_XVALUE, ID_GREEN_Y, ID_GREEN_YVALUE,
        ID_BLUE_X, ID_BLUE_XVALUE, ID_BLUE_Y, ID_BLUE_YVALUE, ID_WHITE_X, ID_WHITE_XVALUE, ID_WHITE_Y, ID_WHITE_YVALUE}

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Builds "x0/y0/x1/y1/x2/y2/x3/y3/". The trailing slash is dropped by initData's
            // split. Field text is written exactly as it stands, with no further check here.
            String setValue = "";
            for (int i = 0; i < xLabels.length; i++) {
                String oneCfg = xFields[i].getText().toString() + "/" +
                        yFields[i].getText().toString() + "/";
                setValue += oneCfg;
            }
            SkyDataComposer sdc = new SkyDataComposer();
            sdc.addValue("current", setValue);
            // Replaces the whole record with one holding only "current".
            SkyFactory.configService.setConfig(COLOR_COORDINAT_CONFIG, sdc.toString());
        }
    };
}
