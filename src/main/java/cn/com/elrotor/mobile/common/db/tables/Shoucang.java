package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A favourited news entry kept on this device (the fields of its News_list; itemType is its list style). */
@DatabaseTable(tableName = "Shoucang")
public class Shoucang {
    @DatabaseField(generatedId = true, columnName = "id")
    public int id;
    @DatabaseField
    public String newsID, ClassID, zt, ClassCn, flag, IsAtlas, IsPic, pic, PublishTime, title, Url, IsBigPic, BigPic, from, video, livePackage;
    @DatabaseField
    public int itemType;
}
