/*
 * Holds the pages of MediaServiceNode results for one browser level, together with the parent node
 * they belong to and the loader that fills them. addData appends pages one array at a time.
 * getSize, toItems and getPageNodeAt flatten the pages, while getSkyMediaItemAt indexes them
 * assuming 40 nodes per stored page. The public flags record load progress: clear resets them
 * along with the data, and resumeLoad calls the loader only while isLoadDone is false.
 */
package com.obbetia.filebrowser.base;

import java.util.ArrayList;

/**
 * 文件浏览数据
 */
public class FileBrowserData {
    /**
     * Each element is one page array as added. Arrays may differ in length, and getSize and
     * getPageCount sum their real lengths.
     */
    private ArrayList<MediaServiceNode[]> datas = null;// 存分页数据
    private MediaServiceNode mediaItem = null;
    private FileBrowserDataLoader1 loader = null; // 对应的加载器
    public boolean isPreLoading = false;//标记预加载是否在加载
    public boolean isPreLoadDone = false; //标记预加载是完结
    public boolean isLoadDone = false; // 加载完结
    public int level = 0;
    public FileBrowserData.UITYPE uitype = null;
    public boolean hasFilter = false;

    public enum UITYPE {
        PREVIEW, PREVIEW_CANEXPANSION, INFOGROUP
    }

    public FileBrowserData(FileBrowserData data) {
        datas = new ArrayList<MediaServiceNode[]>();
        this.loader = data.loader;
        this.mediaItem = data.mediaItem;
        level = data.level;
        this.hasFilter = data.hasFilter;

        // Only the list is new; the page arrays are shared. A change to an element of one array is
        // seen by both objects, while adding or clearing pages affects just one of them.
        datas.addAll(data.datas);
        isPreLoading = data.isPreLoading;
        isPreLoadDone = data.isPreLoadDone;
        isLoadDone = data.isLoadDone;

    }

    public FileBrowserData(FileBrowserDataLoader1 loader, MediaServiceNode item) {
        datas = new ArrayList<MediaServiceNode[]>();
        this.loader = loader;
        this.mediaItem = item;
    }

    public void setLevel(int lv) {
        this.level = lv;
    }

    public ArrayList<MediaServiceNode[]> getDatas() {
        return datas;
    }

    public int getCount() {
        return datas.size();
    }

    /**
     * 返回当前所有分页的数据条数
     */
    public int getSize() {
        int size = 0;
        for (MediaServiceNode[] data : datas) {
            size += data.length;
        }
        return size;
    }

    /**
     * 返回指定数据条目所在分页之前的分页数
     *
     * @param index
     */
    public int getPageCount(int index) {
        // For example, with pages of lengths 40, 40 and 15, index 50 passes the first page (size
        // 40, count 1) and stops in the second (size 80), returning 1. Any index at or beyond the
        // total returns the number of pages, here 3.
        int size = 0;
        int pageCount = 0;
        for (MediaServiceNode[] data : datas) {
            size += data.length;
            if (index < size) {
                break;
            }
            pageCount++;
        }
        return pageCount;
    }

    /**
     * 返回当前页的上一级（父级）
     */
    public MediaServiceNode getParentSkyMediaItem() {
        return mediaItem;
    }

    public FileBrowserDataLoader1 getLoader() {
        return loader;
    }

    public void addData(MediaServiceNode[] data) {
        datas.add(data);
    }

    public void clear() {
        // Resetting isLoadDone here means a later resumeLoad calls the loader again.
        datas.clear();

        isPreLoading = false;
        isPreLoadDone = false;
        isLoadDone = false;
    }

    /**
     * 根据分页序号（从0开始）获取对应分页
     *
     * @param index
     */
    public MediaServiceNode[] getSkyMediaItemsAt(int index) {
        return datas.get(index);
    }

    /**
     * 根据数据条目获取数据（每个分页40条）
     *
     * @param index
     */
    public MediaServiceNode getSkyMediaItemAt(int index) {
        // Page and slot come from dividing by 40. For example, index 85 reads page 2, slot 5. An
        // index past the data throws an index-out-of-bounds exception.
        return datas.get(index / 40)[index % 40];
    }

    /**
     * 转换成一个数组以便使用
     */
    public MediaServiceNode[] toItems() {
        // Nodes are copied in page order, so with full pages, position i matches
        // getSkyMediaItemAt(i).
        int count = getSize();
        MediaServiceNode[] item = new MediaServiceNode[count];
        if (count == 0) {
            return item;
        }
        int i = 0;
        for (MediaServiceNode[] items : datas) {
            for (MediaServiceNode it : items) {
                item[i++] = it;
            }
        }
        return item;
    }

    /**
     * 根据当前页码（从1开始）取对应的节点数组
     *
     * @param index
     */
    public MediaServiceNode[] getPageNodeAt(int index) {
        // Page numbers of 0 or below are served as page 1.
        if (index < 1) {
            index = 1;
        }
        int count = getSize();
        MediaServiceNode[] nodes;
        MediaServiceNode[] its;

        nodes = new MediaServiceNode[count];// 总的数据
        MediaServiceNode[] items = toItems();
        // For example, with a page size of 20 and 45 nodes, page 3 gives start 40 and end 60. The
        // middle branch then returns the last 5 nodes.
        int start = (index - 1) * FileBrowserDataLoader1.SEND_TO_UI_PAGE_SIZE;
        int end = index * FileBrowserDataLoader1.SEND_TO_UI_PAGE_SIZE;

        // A page wholly past the data yields an empty array, never null.
        if (count <= start) {
            its = new MediaServiceNode[0];
        } else if (count > start && count <= end) {
            its = new MediaServiceNode[count - start];
            for (int i = 0; i < count - start; i++) {
                its[i] = items[i + start];
            }
        } else {
            its = new MediaServiceNode[FileBrowserDataLoader1.SEND_TO_UI_PAGE_SIZE];
            for (int i = 0; i < FileBrowserDataLoader1.SEND_TO_UI_PAGE_SIZE; i++) {
                its[i] = items[i + start];
            }
        }
        return its;
    }

    /**
     * 继续加载数据
     */
    public void resumeLoad() {
        if (!isLoadDone) {
            // The loader receives this object itself, so it works on the same pages and flags.
            loader.resumeLoad(this);
        }
    }
}
