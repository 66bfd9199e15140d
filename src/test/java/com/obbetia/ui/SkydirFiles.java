/*
 * Copies test data to its path under /skydir and remembers each directory and file it creates, in
 * creation order, so clear can delete them newest first.
 */
package com.obbetia.ui;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/** Puts data files (from src/main/device/skydir unless named) at their device path under /skydir and removes what it made. */
public class SkydirFiles {
    private final List<File> made = new ArrayList<File>();

    public File place(String rel) throws Exception {
        return place(rel, "src/main/device/skydir/" + rel);
    }

    public File place(String rel, String from) throws Exception {
        File target = new File("/skydir", rel);
        List<File> dirs = new ArrayList<File>();
        // Walks up to the first existing ancestor and inserts each missing directory at the front,
        // so the list runs from the outermost new directory inward.
        for (File d = target.getParentFile(); !d.exists(); d = d.getParentFile()) {
            dirs.add(0, d);
        }
        target.getParentFile().mkdirs();
        made.addAll(dirs);
        // A file that already exists is overwritten but not recorded, so clear leaves it in place
        // with the copied content.
        if (!target.exists()) {
            made.add(target);
        }
        Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return target;
    }

    public void clear() {
        // Going in reverse deletes each file before its directory, since File.delete fails on a
        // non-empty directory.
        for (int i = made.size() - 1; i >= 0; i--) {
            made.get(i).delete();
        }
        made.clear();
    }
}
