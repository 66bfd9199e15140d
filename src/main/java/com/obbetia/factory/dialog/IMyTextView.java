/*
 * Callbacks a MyTextView digit uses to cancel or commit its dialog.
 */
package com.obbetia.factory.dialog;

public interface IMyTextView {
	public void onKeyBack();
	public void setValue();
}
