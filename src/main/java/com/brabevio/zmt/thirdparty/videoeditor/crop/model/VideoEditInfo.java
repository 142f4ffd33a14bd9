/*
 * Carries the path and time of a cropped video as a Serializable value; toString prints both, with
 * the time wrapped in quotes.
 */
package com.brabevio.zmt.thirdparty.videoeditor.crop.model;

import java.io.Serializable;

/**
 * 使用 VideoEditor 裁剪后返回的信息
 */

public class VideoEditInfo implements Serializable {
    /**
     * 视频文件路径
     */
    public String path;
    /**
     * 时间
     */
    public long time;

    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
