/*
 * Shows a long, centered toast with a background image and a white text overlay whose size scales
 * with the display width.
 */
package com.obbetia.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obbetia.utils.SkySystemUtil;

public class SkyWare3DGlassesToast extends Toast {
    private float scaleFactor = 1.0f;

    public SkyWare3DGlassesToast(Context context) {
        super(context);
        int displayWidth = SkySystemUtil.getDisplayWidth(context);
        // scaleFactor is 1920 divided by the display width, and the text size is 70 divided by
        // scaleFactor. Example: a 1280-wide display gives 1.5 and a size of about 46.7. A width of
        // 0 keeps 1.0 and avoids dividing by zero.
        if (0 != displayWidth)
            scaleFactor = 1920f / displayWidth;

        RelativeLayout wareglasses = new RelativeLayout(context);
        wareglasses.setFocusable(false);

        ImageView bg = new ImageView(context);
        // The background comes from SkyResourceManager.getImage, which returns null, so the image
        // view gets no bitmap.
        Bitmap bgimage = SkyResourceManager.getManager().getImage("@id/SKY_IMG_UPDATE_POPUP");
        bg.setImageBitmap(bgimage);
        // One params object, wrapping its content and centered, serves the layout and the image;
        // the text gets its own centered params, so the text sits over the middle of the image
        // (getImage may give none).
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        wareglasses.setLayoutParams(p);
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        wareglasses.addView(bg, p);

        TextView info = new TextView(context);
        // The text is looked up through the "@string/" prefix, so it comes from the currently
        // loaded language table and is null if the key is absent.
        info.setText(SkyResourceManager.getManager().getText("@string/SKY_MENU_TEXT_WARE_GLASSES"));
        info.setTextSize(70 / scaleFactor);
        info.setTextColor(Color.WHITE);
        info.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        infoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        wareglasses.addView(info, infoParams);
        setView(wareglasses);

        setDuration(Toast.LENGTH_LONG);
        setGravity(Gravity.CENTER, 0, 0);
    }
}
