// Stand-in for UGCKit's TCVideoFileInfo (vendor source module, not served): one local video file.
package com.tencent.qcloud.ugckit.module.picker.data;

import android.net.Uri;

public class TCVideoFileInfo {
    private long fileId;
    private Uri fileUri;
    private String filePath;
    private String fileName;
    /** Milliseconds. */
    private long duration;
    /** Bytes. */
    private long size;
    private boolean isSelected;

    public long getFileId() {
        return fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
