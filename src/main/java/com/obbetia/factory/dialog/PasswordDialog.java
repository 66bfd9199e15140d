/*
 * Asks for a password in an AlertDialog built from a reused Builder. OK closes it and, when the
 * input equals the menu item's getIconSelected() text, moves the Scene to the item's next page;
 * Cancel only closes it. Each show() builds a new AlertDialog around the same EditText.
 */
package com.obbetia.factory.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obbetia.factory.factorymenu.Scene;
import com.obbetia.factory.menu.MenuItem;

public class PasswordDialog extends FacDialog  implements View.OnFocusChangeListener
{
	protected AlertDialog.Builder builder = null; 
    private EditText mEditText = null;
    private MenuItem pSkyMenuItem = null;
    private Scene mScene = null;

	public PasswordDialog(Context context,MenuItem smi,Scene s) 
	{
		super(context);
		builder = new AlertDialog.Builder(context);
		pSkyMenuItem = smi;
		mScene = s;
		
        mEditText  = new EditText(mContext);
        mEditText.setOnFocusChangeListener(this);
        
        builder.setTitle("请输入密码");
        builder.setView(mEditText);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() 
        { 
            public void onClick(DialogInterface dialog, int whichButton) { 
                dialog.dismiss();

                String password = mEditText.getText().toString();
                
                // An exact, case-sensitive match is needed; on a mismatch the dialog has already
                // closed and nothing else happens.
                if(password.equals(pSkyMenuItem.getIconSelected().toString()))
            	{
            		mScene.gotoPage(pSkyMenuItem.getNextPageNr());
            	}
            } 
         }); 
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
			}
        	
        });
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) 
	{
		if(hasFocus)
		{
	        InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
	        // toggleSoftInput flips the keyboard's visibility, so each focus gain shows or hides
	        // it depending on its current state.
	        im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	@Override
	public void show()
	{
		// A View can have only one parent and the earlier AlertDialog still holds the EditText, so
		// without this removal, adding it to the new dialog would throw IllegalStateException.
		if(mEditText.getParent() != null)
		{
			((ViewGroup) mEditText.getParent()).removeView(mEditText);
		}
		builder.create().show();
	}
}
