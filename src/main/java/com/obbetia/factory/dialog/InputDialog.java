/*
 * Prompts for a new value of one config item in an AlertDialog built from a stored Builder,
 * showing the item's current value as the hint. The overridden show creates and shows that
 * AlertDialog rather than this dialog's own window. OK passes the typed text to setConfig under
 * the given item name; Cancel only closes.
 */
package com.obbetia.factory.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obbetia.factory.SkyFactory;
import com.obbetia.utils.SkyDataDecomposer;

/**
 * FAC使用到的输入对话框
 * 
 * @see FacDialog
 * */
public class InputDialog extends FacDialog implements View.OnFocusChangeListener{
	protected AlertDialog.Builder builder = null;
	protected EditText mEditText = null;
    private String curValue;

    /**
     * 构造
     * 
     * @param context   			上下文
     * @param cfg       			配置项名称
     * @param title     			提示信息
     * */
	public InputDialog(Context context, final String cfg, String title) {
		super(context);
		this.builder = new AlertDialog.Builder(context);
		
		// The config string is parsed by SkyDataDecomposer, and only its "current" field is used,
		// as the hint.
		String strDef = SkyFactory.configService.getConfig(cfg);   // 获取配置项值
		SkyDataDecomposer sdd = new SkyDataDecomposer(strDef);
		curValue = sdd.getStringValue("current");

		mEditText = new EditText(context);
		mEditText.setHint(curValue);
		mEditText.setOnFocusChangeListener(this);
		mEditText.setInputType(48);
		this.builder.setTitle("请输入");
		this.builder.setMessage(title);
		this.builder.setView(mEditText);
		// The AlertDialog is closed before setConfig runs; an empty field passes an empty string,
		// not the hint.
		this.builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				setConfig(cfg, mEditText.getText().toString());
			}
		});
		this.builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
	}
	
	/**
	 * Gaining focus toggles the soft keyboard so it appears for typing.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus) {
            InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	/**
	 * Each call builds a fresh AlertDialog from the same builder.
	 */
	public void show() {
		AlertDialog ad = builder.create();
		ad.show();
	}
}
