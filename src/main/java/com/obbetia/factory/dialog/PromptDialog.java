/*
 * Asks for confirmation in an AlertDialog that shows the content text, and on confirm runs the
 * function through a CallFunctionDialog with no parameters. If the content contains the
 * factory-reset phrase, a dialog with its own title and message replaces the default one, and it
 * shows "OutSet OK" for 2000 ms once the call finishes. Cancel only closes the prompt.
 */
package com.obbetia.factory.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.obbetia.factory.provider.Function;

public class PromptDialog {

	private AlertDialog.Builder builder = null;
	private CallFunctionDialog mCallFunctionDialog = null;

	public PromptDialog(Context context, String content, Function function) {
		mCallFunctionDialog = new CallFunctionDialog(context, function);
		// The default dialog built just above is replaced in this case, so only the second one is
		// used.
		if (content.contains("恢复出厂状态")) {
			mCallFunctionDialog = new CallFunctionDialog(context, function,
					"出厂中", "请稍后……");
			mCallFunctionDialog.setCompletedDisplayTextTime("OutSet OK", 2000);
		}
		builder = new AlertDialog.Builder(context);
		builder.setTitle("确定进行如下操作吗？");
		builder.setMessage(content);
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				mCallFunctionDialog.call();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
}
