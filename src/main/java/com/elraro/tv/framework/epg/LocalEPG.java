/*
 * Abstract EPG base that forwards local update events to the inherited updateListener. It supplies
 * defaults: a DefaultCategoryEPG created per instance, channel and category binding enabled, and
 * event times passed through unchanged. Subclasses call the protected notify methods when their
 * data changes.
 */
package com.elraro.tv.framework.epg;

import com.elraro.tv.define.object.Channel;
import com.elraro.tv.define.object.TvTime;
import com.elraro.tv.framework.epg.i.ICategoryEPG;

import java.util.List;

public abstract class LocalEPG extends EPG {

    private ICategoryEPG categoryEPG = new DefaultCategoryEPG();

    protected void onChannelListUpdate() {
        // Tags the notification with a fixed two-element String array.
        updateListener.onEPGUpdate(this, new String[]{"LocalEPG", "update"});
    }

    protected void onEpgeventUpdate(Channel channel) {
        updateListener.onEPGUpdate_EpgEvent(this, channel);
    }

    protected void onEpgEventFromNowUpdate(Channel channel) {
        updateListener.onEPGUpdate_EpgEventFromNow(this, channel);
    }


    @Override
    public ICategoryEPG getCategoryEPG() {
        return this.categoryEPG;
    }

    public boolean enableBindChannel() {
        return true;
    }

    /**
     * Returns the same list instance unchanged and ignores the channel. Subclasses can override it
     * to adjust times.
     */
    public List<TvTime> getModifiedTimeEvent(List<TvTime> eventList,
                                             Channel channel) {
        return eventList;
    }

    public boolean enableBindChannelCategory() {
        return true;
    }
}
