/*
 * Reads a tab-separated text file into a map from each line's first field to an SVNInfo that holds
 * the second field as its version. Any failure, including a missing file or a line with fewer than
 * two fields, is logged and returns null rather than a partial map.
 */
package com.obbetia.utils;

import com.obbetia.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;

public class SVNReader {

    public static class SVNInfo {
        public String SVNPath;
        public String SVNVersion;
        public String SVNServer;
    }

    public static HashMap<String, SVNInfo> getSVNInfo() {
        HashMap<String, SVNInfo> SVNlist = null;
        try (BufferedReader bf = new BufferedReader(new FileReader("/skydir" + File.separator + "svn.txt"))) {
            String line;
            SVNlist = new HashMap<>();

            while ((line = bf.readLine()) != null) {
                String[] infos = line.split("\t");
                SVNInfo si = new SVNInfo();
                String name = infos[0];
                si.SVNVersion = infos[1];
                // A name repeated on a later line replaces the earlier entry.
                SVNlist.put(name, si);
            }
        } catch (Exception e) {
            Logger.warning("failed to read svn info:" + e.toString());
            SVNlist = null;
        }
        return SVNlist;
    }
}
