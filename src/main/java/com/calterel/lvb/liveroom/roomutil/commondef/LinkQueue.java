package com.calterel.lvb.liveroom.roomutil.commondef;

import java.util.LinkedList;

/**
 * 连麦排队队列: users waiting to link, first come first served. Users are matched by userID, as
 * callers look them up with a fresh AnchorInfo holding only the id.
 */
public class LinkQueue {

    private final LinkedList<AnchorInfo> list = new LinkedList<>();

    /**
     * Returns the live list, so anything added through it skips the duplicate and null checks in
     * enQueue.
     */
    public LinkedList<AnchorInfo> getList() {
        return list;
    }

    public int getQueueLength() {
        return list.size();
    }

    public boolean isQueueEmpty() {
        return list.isEmpty();
    }

    /** The head of the queue, or null when it is empty. */
    public AnchorInfo getQueuePeek() {
        return list.peekFirst();
    }

    /** Index of the user with anchorInfo's userID, -1 when he is not queued. */
    public int findIndex(AnchorInfo anchorInfo) {
        if (anchorInfo == null || anchorInfo.userID == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            // Only userID is compared; the other fields of the argument are ignored.
            if (anchorInfo.userID.equals(list.get(i).userID)) {
                return i;
            }
        }
        return -1;
    }

    /** Queues the user at the end unless he is queued already. */
    public void enQueue(AnchorInfo anchorInfo) {
        // findIndex also returns -1 for a null argument or id, so these checks are what keep null
        // and id-less entries out.
        if (findIndex(anchorInfo) == -1 && anchorInfo != null && anchorInfo.userID != null) {
            list.addLast(anchorInfo);
        }
    }

    /** Takes the user with anchorInfo's userID out of the queue. */
    public void deQueue(AnchorInfo anchorInfo) {
        int index = findIndex(anchorInfo);
        // A user who is not queued leaves the list unchanged.
        if (index > -1) {
            list.remove(index);
        }
    }

    public void clear() {
        list.clear();
    }
}
