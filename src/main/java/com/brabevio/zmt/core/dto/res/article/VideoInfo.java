package com.brabevio.zmt.core.dto.res.article;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The video of a video post: its cover and, for a video of the VDP service, its id there.
 */
public class VideoInfo implements Parcelable {
    public String videoVdpId;
    public String videoCoverResourceUrl;

    public VideoInfo() {
    }

    protected VideoInfo(Parcel in) {
        videoVdpId = in.readString();
        videoCoverResourceUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoVdpId);
        dest.writeString(videoCoverResourceUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}
