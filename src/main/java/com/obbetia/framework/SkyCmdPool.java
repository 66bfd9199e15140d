package com.obbetia.framework;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Commands waiting to be handled: the highest priority first, in arrival order within a priority.
 */
public class SkyCmdPool {
    private final LinkedList<SkyCmd> cmds = new LinkedList<SkyCmd>();

    public synchronized void putCmd(SkyCmd cmd) {
        cmds.add(cmd);
    }

    /** Takes the next command out of the pool, or gives null when it is empty. */
    public synchronized SkyCmd getCmd() {
        SkyCmd next = null;
        for (SkyCmd cmd : cmds) {
            if (next == null || cmd.getPriority().ordinal() < next.getPriority().ordinal()) {
                next = cmd;
            }
        }
        if (next != null) {
            cmds.remove(next);
        }
        return next;
    }

    /** Drops every queued command with this name. */
    public synchronized void removeAllCmd(String name) {
        for (Iterator<SkyCmd> it = cmds.iterator(); it.hasNext();) {
            if (it.next().getCmd().equals(name)) {
                it.remove();
            }
        }
    }

    public synchronized int getSize() {
        return cmds.size();
    }
}
