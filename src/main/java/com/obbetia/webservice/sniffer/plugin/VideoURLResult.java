/*
 * Holds up to three playback addresses for one video, at low, standard and high definition, each
 * with a format tag, plus an optional video id. Setting a URL also derives its format from the
 * address text, and a later setFormat call can override that. Setting the format first and the URL
 * afterwards overwrites the chosen format. Equality and hashCode look only at the three URLs, so
 * results that differ only in format or id compare equal.
 */
package com.obbetia.webservice.sniffer.plugin;

import java.util.Arrays;

/**
 * 视频播放地址 （不同清晰度）
 *
 */
public class VideoURLResult {
    private String videoURLLD = null;
    private String videoFormatLD = null;
    private String videoURLSD = null;
    private String videoFormatSD = null;
    private String videoURLHD = null;
    private String videoFormatHD = null;
    private String videoId = null;

    /**
     * url must be non-null: checkFormat calls contains on it, so passing null throws
     * NullPointerException before either field is usable.
     */
    public void setURLLD(String url) {
        videoURLLD = url;
        videoFormatLD = checkFormat(url);
    }

    public String getVideoURLLD() {
        return videoURLLD;
    }

    public void setFormatLD(String format) {
        videoFormatLD = format;
    }

    public String getFormatLD() {
        return videoFormatLD;
    }

    /**
     * Any non-null value counts as present, even one whose format could not be derived.
     */
    public boolean hasURLLD() {
        return (null != videoURLLD);
    }

    public void setURLSD(String url) {
        videoURLSD = url;
        videoFormatSD = checkFormat(url);
    }

    public String getVideoURLSD() {
        return videoURLSD;
    }

    public void setFormatSD(String format) {
        videoFormatSD = format;
    }

    public String getFormatSD() {
        return videoFormatSD;
    }

    public boolean hasURLSD() {
        return (null != videoURLSD);
    }

    public void setURLHD(String url) {
        videoURLHD = url;
        videoFormatHD = checkFormat(url);
    }

    public String getVideoURLHD() {
        return videoURLHD;
    }

    public void setFormatHD(String format) {
        videoFormatHD = format;
    }

    public String getFormatHD() {
        return videoFormatHD;
    }

    public boolean hasURLHD() {
        return (null != videoURLHD);
    }

    public void setVideoId(String vid) {
        videoId = vid;
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * True only when none of the three URLs is set; the id and formats play no part.
     */
    public boolean isEmpty() {
        return ((!hasURLHD()) && (!hasURLSD()) && (!hasURLLD()));
    }

    /**
     * Matches by substring anywhere in the URL and tests .m3u8 before .mp4. For example,
     * list.m3u8?f=.mp4 gives m3u8, v.mp4 gives mp4, and v.flv gives null.
     */
    private String checkFormat(String url) {
        String format = null;
        if (url.contains(".m3u8")) {
            format = "m3u8";
        } else if (url.contains(".mp4")) {
            format =  "mp4";
        }
        return format;
    }

    /**
     * Builds a new instance field by field instead of calling super.clone, so no Cloneable
     * declaration is needed. Copying the string references is enough because strings are
     * immutable.
     */
    protected Object clone() throws CloneNotSupportedException {
        VideoURLResult obj = new VideoURLResult();
        obj.videoURLLD = videoURLLD;
        obj.videoFormatLD = videoFormatLD;
        obj.videoURLSD = videoURLSD;
        obj.videoFormatSD = videoFormatSD;
        obj.videoURLHD = videoURLHD;
        obj.videoFormatHD = videoFormatHD;
        obj.videoId = videoId;

        return obj;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof VideoURLResult)) {
            return false;
        }
        VideoURLResult vur = (VideoURLResult)obj;
        return (sameURL(videoURLLD, vur.videoURLLD)&&
                sameURL(videoURLSD, vur.videoURLSD)&&
                sameURL(videoURLHD, vur.videoURLHD));
    }

    /**
     * Two nulls match, and a null never matches a non-null value.
     */
    private static boolean sameURL(String first, String second) {
        return (first == null) ? (second == null) : first.equals(second);
    }

    /**
     * Hashes the same three URLs that equals compares, so equal results always produce equal hash
     * codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[] {videoURLLD, videoURLSD, videoURLHD});
    }

    public String toString() {
        String string = "";
        if (hasURLLD()) {
            string = string + "LD("+videoFormatLD+"): " + videoURLLD + "\n";
        }

        if (hasURLSD()) {
            string = string + "SD("+videoFormatSD+"): " + videoURLSD + "\n";
        }

        if (hasURLHD()) {
            string = string + "HD("+videoFormatHD+"): " + videoURLHD + "\n";
        }

        // trim drops the newline after the last entry. For example, with only SD set to x.mp4 the
        // result is "SD(mp4): x.mp4".
        string = string.trim();

        // When no URL is set, a fixed message is returned instead of an empty string.
        if(string.isEmpty())
            string = "No URL is existed!";

        return string;
    }

}
