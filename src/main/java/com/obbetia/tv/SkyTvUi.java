/*
 * Holds one process-wide registry of UI callback implementations for a TV front end, grouped by
 * area: common signal and search events, analog channel info, digital channel and category lists,
 * player progress, utility dialogs and an order list. Callers get the single instance through
 * getInstance, register each implementation with its setter, and later fetch it with the matching
 * getter to push events to the UI. Each slot is independent and may stay unset; its getter then
 * logs an error and returns null, so a slot must be registered before the first event for it
 * arrives.
 */
package com.obbetia.tv;

import android.util.Log;

import com.obbetia.defines.SkyUIViewServiceCmdDefs;

import java.util.List;

public class SkyTvUi {
    private static final String TAG = "SkyTvUi";
    /**
     * Created lazily on the first getInstance call and kept for the life of the process; the
     * private constructor makes this the only instance.
     */
    private static SkyTvUi instance = null;

    /**
     * Each slot holds the implementation last passed to its setter; a later setter call replaces
     * the earlier one, and passing null clears the slot.
     */
    private ISkyTvCommonUi commonUi = null;
    private ISkyTvATVUi atvUi = null;
    private ISkyTvDTVUi dtvUi = null;
    private ISkyTvPlayerUi playerUi = null;
    private ISkyTvUtilUi utilUi = null;
    private ISkyTvOrderListUi orderlistUi = null;

    public static SkyTvUi getInstance() {
        if(instance == null) {
            instance = new SkyTvUi();
        }
        return instance;
    }

    private SkyTvUi() { }

    public void setCommonUi(ISkyTvCommonUi ui) {
        this.commonUi = ui;
    }

    public void setATVUi(ISkyTvATVUi ui) {
        this.atvUi = ui;
    }

    public void setDTVUi(ISkyTvDTVUi ui) {
        this.dtvUi = ui;
    }

    public void setPlayerUi(ISkyTvPlayerUi ui) {
        this.playerUi = ui;
    }

    public void setUtilUi(ISkyTvUtilUi ui) {
        this.utilUi = ui;
    }

    public void setOrderListUi(ISkyTvOrderListUi ui) {
        this.orderlistUi = ui;
    }

    /**
     * Returns whatever was last registered, or null after logging an error if nothing was; each of
     * the other getters follows the same rule for its own slot.
     */
    public ISkyTvCommonUi getCommonUi() {
        if(commonUi == null) {
            Log.e(TAG, "Do you forget to set a ISkyTvCommonUi??");
        }
        return commonUi;
    }

    public ISkyTvATVUi getATVUi() {
        if(atvUi == null) {
            Log.e(TAG, "Do you forget to set a ISkyTvATVUi??");
        }
        return atvUi;
    }

    public ISkyTvDTVUi getDTVUi() {
        if(dtvUi == null) {
            Log.e(TAG, "Do you forget to set a ISkyTvDTVUi??");
        }
        return dtvUi;
    }

    public ISkyTvPlayerUi getPlayerUi() {
        if(playerUi == null) {
            Log.e(TAG, "Do you forget to set a ISkyTvPlayerUi??");
        }
        return playerUi;
    }

    public ISkyTvUtilUi getUtilUi() {
        if(utilUi == null) {
            Log.e(TAG, "Do you forget to set a ISkyTvUtilUi??");
        }
        return utilUi;
    }

    public ISkyTvOrderListUi getOrderListUi() {
        if(orderlistUi == null) {
            Log.e(TAG, "Do you forget to set a ISkyTvOrderListUi??");
        }
        return orderlistUi;
    }

   /**
    * These interfaces are implemented by the UI side; this class only stores and hands out
    * implementations and never calls their methods itself.
    */
   public interface ISkyTvCommonUi {
        void onTvSignal(boolean signal);
        void onSearchStart();
        void onSearchStop();
        void onSearchInfo(String type, String name, String num, int progress, String programs);
    }

    public interface ISkyTvATVUi {
        void onChannelInfo(String program, String channelName, String channelNumber);
    }

    public interface ISkyTvDTVUi {
        void onChannelInfo(SkyTvObject.Channel c, List<SkyTvObject.Programme> p);

        void showChannelList(List<SkyTvObject.Channel> channelList, int mode);

        void showCategoryList(List<SkyTvObject.Category> categoryList, int mode);

        void showRelationList(List<SkyTvObject.Category> categoryList, int pos, boolean isShow);

        void updateChannelList(List<SkyTvObject.Channel> channelList);

        void hideChannelList();

        void showCategoryDataList(List<SkyTvObject.Programme> programmeList);

        void showChannelDataList(SkyTvObject.Channel channel);

        void stopShowChannelDataList();

        void showNumberSwitchRing(List<String> list, SkyUIViewServiceCmdDefs.UIViewCmdEnum data);
    }

    public interface ISkyTvPlayerUi {
        void showLoadingRing();

        void hideLoadingRing();

        void onProgressBarShow(String name, String from, String to, int start, int end);

        void onProgressChanged(String name, String to, int start, int end);

        void onProgressBarHide();

        void onShowPlayList(List<SkyTvObject.Programme> playList, SkyTvObject.Programme zyc);
    }

    public interface ISkyTvUtilUi {
        interface IMessageBox {
            void onButtonClick(int index);
        }

        void number(int num);
        void popupView(String view);
        void showCenterInfo(boolean newPage, String info);
        void clearCenterInfo();
        void messageBox(String title, String[] buttonName, IMessageBox ib);

        void showLoadingRing(String title, String message);
        void hideLoadingRing();
    }

    public interface ISkyTvOrderListUi {
        void hideOrderList();
        void onShowOrderlist(List<SkyTvObject.OrderItem> orderItem);
    }
}
