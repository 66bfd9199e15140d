/*
 * Base dialog that runs a config change on a worker thread while a progress dialog is shown.
 * setConfig wraps the value under "current" with SkyDataComposer and passes it to
 * SkyFactory.configService. The return code is posted to a handler, which dismisses the progress
 * dialog and calls getResult. getResult notifies any registered IFacDialog and treats any nonzero
 * code as success.
 */
package com.obbetia.factory.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.obbetia.factory.SkyFactory;
import com.obbetia.logger.Logger;
import com.obbetia.ui.SkyContext;
import com.obbetia.utils.SkyDataComposer;

public class FacDialog extends Dialog {
	protected Context mContext = null; // 上下文
	protected IFacDialog mIFacDialog = null;
	protected ProgressDialog mProgressDialog;

	private String configType = null;

	public FacDialog(Context context) {
		super(context);
		mContext = context;
		mProgressDialog = new ProgressDialog(mContext);
	}

	public FacDialog(Context context, int dialog) {
		super(context, dialog);
		mContext = context;
		mProgressDialog = new ProgressDialog(mContext);
	}

	public void setIFacDialog(IFacDialog ii) {
		mIFacDialog = ii;
	}

	protected boolean setConfig(final String cfg, final String value) {
		// 跳出进度条
		mProgressDialog.setTitle("处理中");
		mProgressDialog.setMessage("请稍候...");
		mProgressDialog.show();
		// successful() reads this field later to choose its message, so it must be set before the
		// worker thread starts.
		configType = value;
		Thread a = new Thread() {
			public void run() {
				SkyDataComposer composer = new SkyDataComposer();
				composer.addValue("current", value);
				int r = SkyFactory.configService.setConfig(cfg, composer.toString());
				Logger.i("dialog setconfig return:" + r);

				setDoneHandler.removeMessages(1);

				Message msg = setDoneHandler.obtainMessage(1);
				msg.arg1 = r;
				setDoneHandler.sendMessageDelayed(msg, 0);
			}
		};
		// The config call runs on a worker thread, so setConfig returns before it finishes.
		a.start();
		return true;
	}

	/*
	 * 结果处理函数
	 */
	protected void getResult(int i) {
		if (mIFacDialog != null) {
			mIFacDialog.onResult(i);
		}
		// Zero is the only failure code. A negative return still counts as success here.
		if (i != 0) {
			successful();
		} else {
			failed();
		}
	}

	/*
	 * 成功处理函数
	 */
	protected void successful() {
		// For this one value the prompt stays for 8 * 60 * 1000 = 480000 ms; every other value
		// gets a 1000 ms prompt.
		if (configType != null && configType.equals("Update 6M40")) {
			TextDialog prompt = new TextDialog(SkyContext.context, "升级6M40中，约8分钟，此间不要进行断电或者待机操作！", 8 * 60 * 1000);
			prompt.show();
		} else {
			new TextDialog(SkyContext.context, "设置成功", 1000).show();
		}
	}

	/*
	 * 失败处理函数
	 */
	protected void failed() {
		new TextDialog(SkyContext.context, "设置失败", 1000).show();
	}

	private Handler setDoneHandler = new Handler() {
		public void handleMessage(Message msg) {
			mProgressDialog.dismiss();
			getResult(msg.arg1);
			super.handleMessage(msg);
		};
	};
}
