/*
 * Describes one entry in a file browser listing, local or online. Its public fields hold its
 * identity, display data, child counts and filter data. getIdentifity returns a random UUID
 * created on the first call and kept afterwards, separate from the id field. getSkyMediaItem
 * copies the shared fields into a new SkyMediaItem. For network file nodes it also copies the
 * fields of the NetFileExtra held in extraFeature.
 */
package com.obbetia.filebrowser.base;

import com.obbetia.api.AttributeEnums;
import com.obbetia.media.SkyMediaItem;
import com.obbetia.media.SkyMediaType;

import java.util.List;
import java.util.UUID;

public class MediaServiceNode {

    public static enum SkyMediaItemType {
        FILEBROWSER, DISK, DIR, FILE, PHOTO, WEB
    }

    public static enum DataFromType {
        DEFAULT, LOCAL, LOCALAPP, ONLINE, ONLINE_NEWS
    }

    public static enum MediaServiceNodeType {
        NETFILE, NETSEARCHFILE, NETSEARCHAPP, OTHER
    }

    /**
     * Null until getIdentifity first runs, after which it stays fixed for this node.
     */
    private String Identifity = null;
    public MediaServiceNode parentMediaServiceNode = null; //记录父级的MediaServiceNode
    public MediaServiceNodeType nodeType = MediaServiceNodeType.OTHER; //用于区分子项的类型


    /**
     * These counts start at -1, which sets them apart from any real count of zero or more.
     */
    public int chaseDramaCurrentCount = -1;
    public int chaseDramaTotalCount = -1;
    public boolean bTotalCountSearch = false;
    public int totalChildCount = -1; //子项count总数
    public int searchTotalChildCount = -1;//子项搜索到的资源子项count总数
    public int totalNetChildCount = -1;//子项的子项count总数
    public int searchTotalNetChildCount = -1;//子项搜索到的资源的子项count总数


    public int CategoryUpdateCount = -1;    //可更新的分类栏目数

    public boolean hasFilter = false;
    public DataFromType datafrom = DataFromType.DEFAULT;
    public SkyMediaItemType itemtype = SkyMediaItemType.DISK;
    public List<AttributeEnums> filter = null;
    public String[][] fliterString = null;
    public String filterextra = "";
    public String price = "";
    public String parentID = "";
    public String id = "";
    public String name = "";
    public String url = "";
    public String iconurl = "";
    public SkyMediaType type = SkyMediaType.MEDIA_ERROR;
    public int size = 0;
    public String caption = "";
    public String extra = "";
    public String description = "";
    public String userSelectFilter = "";
    public String action = "";
    public Object extraFeature = null;


    /**
     * The UUID is unrelated to id and parentID and is not copied into SkyMediaItem.
     */
    public String getIdentifity() {
        if (Identifity == null) {
            Identifity = UUID.randomUUID().toString();
        }
        return Identifity;
    }

    /**
     * 根据nodetype取到对应类型的值，用来表答当前的MediaServiceNode
     */
    public SkyMediaItem getSkyMediaItem() {
        // A new SkyMediaItem is built on each call, so assigning its fields afterwards does not
        // change this node.
        SkyMediaItem item = new SkyMediaItem();

        item.parentID = this.parentID;
        item.id = this.id;
        item.name = this.name;
        item.url = this.url;
        item.iconurl = this.iconurl;
        item.type = this.type;
        item.size = this.size;
        item.caption = this.caption;
        item.extra = this.extra;
        item.description = this.description;

        item.parentID = this.parentID;
        item.id = this.id;
        item.name = this.name;
        item.url = this.url;
        item.iconurl = this.iconurl;
        item.type = this.type;
        item.size = this.size;
        item.caption = this.caption;
        item.extra = this.extra;
        item.description = this.description;
        item.action = this.action;

        // Only NETFILE and NETSEARCHFILE nodes copy the extra fields, and for them extraFeature
        // must hold a NetFileExtra. Any other object there throws ClassCastException, and a null
        // throws NullPointerException at the first field read.
        switch (this.nodeType) {
            case NETFILE:
            case NETSEARCHFILE:
                NetFileExtra netFile = ((NetFileExtra) this.extraFeature);
                item.preUrl = netFile.preUrl;
                item.parseStatus = netFile.parseStatus;
                item.checkDataBase = netFile.checkDataBase;
                item.playUrlCheckStatus = netFile.playUrlCheckStatus;
                item.bill = netFile.bill;
                item.memorytime = netFile.memorytime;
                item.preLrcUrl = netFile.preLrcUrl;
                item.dir = netFile.dir;
                item.subTitleList = netFile.subTitleList;
                item.listSubName = netFile.listSubName;
                item.level = netFile.level;
                item.movieStart = netFile.movieStart;
                item.movieEnd = netFile.movieEnd;
                break;
            default:
                break;
        }
        return item;
    }

}
