/*
 * A yes/no confirmation for a menu item. The title is the resource text for the item's text. The
 * message is the resource text for the item's icon string when that string is non-empty, and
 * otherwise the text again. Confirming calls setConfig with the item's menu id and its icon
 * string. Cancelling only dismisses.
 */
package com.obbetia.factory.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.obbetia.factory.SkyFactory;
import com.obbetia.factory.menu.MenuItem;

public class ConfigDialog extends FacDialog {
    protected AlertDialog.Builder builder = null;
    private MenuItem cSkyMenuItem = null;
    private Object Icon = null;

    public ConfigDialog(Context context, final MenuItem smi) {
        super(context);
        final String iconText = smi.getIcon();
        builder = new AlertDialog.Builder(context);
        cSkyMenuItem = smi;
        Icon = cSkyMenuItem.getIcon().toString();
        this.builder.setTitle(SkyFactory.skyresmanager.getText(smi.getText()));
        if (!Icon.equals("")) {
            this.builder.setMessage(SkyFactory.skyresmanager.getText(smi.getIcon()));
        } else {
            this.builder.setMessage(SkyFactory.skyresmanager.getText(smi.getText()));
        }
        this.builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog is dismissed before the config is written. iconText was captured at
                // construction.
                setConfig(cSkyMenuItem.getMenuId(), iconText);
            }
        });
        this.builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
            }
        });
    }

    /**
     * Shows only the dialog built from builder, not this FacDialog itself.
     */
    public void show() {
        this.builder.create().show();
    }

}
