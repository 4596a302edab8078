/*
 * Carries one program's beacon id, numeric id, name and thumbnail URL, and can be passed between
 * Android components as a Parcelable.
 */
package com.taldavio.p2n.xunbao._common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramInfo implements Parcelable {

    private String beaconId;
    private int programId;
    private String programName;
    private String programThumbUrl;

    public ProgramInfo() {
    }

    protected ProgramInfo(Parcel in) {
        // Reads the four fields in exactly the order writeToParcel writes them; adding or
        // reordering a field means changing both places together.
        this.beaconId = in.readString();
        this.programId = in.readInt();
        this.programName = in.readString();
        this.programThumbUrl = in.readString();
    }

    public String getProgramName() {
        return programName;
    }

    public String getProgramInitial() {
        // Returns the first character of the name, or the fallback 宝 when the name is null or
        // empty; "ABC" gives "A".
        return programName != null && programName.length() > 0 ? programName.substring(0, 1) : "宝";
    }

    public void setBeaconId(String beaconId) {
        this.beaconId = beaconId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setProgramThumbUrl(String programThumbUrl) {
        this.programThumbUrl = programThumbUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.beaconId);
        dest.writeInt(this.programId);
        dest.writeString(this.programName);
        dest.writeString(this.programThumbUrl);
    }

    /**
     * Android looks up this public static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ProgramInfo> CREATOR = new ProgramInfoCreator();
}
