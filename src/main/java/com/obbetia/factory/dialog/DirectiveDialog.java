/*
 * Building one writes config cfg with an empty value at once, and show() does nothing.
 */
package com.obbetia.factory.dialog;

import android.content.Context;

public class DirectiveDialog extends FacDialog {

    public DirectiveDialog(Context context, final String cfg) {
        super(context);
        setConfig(cfg, "");
    }

    public void show() {

    }

}
