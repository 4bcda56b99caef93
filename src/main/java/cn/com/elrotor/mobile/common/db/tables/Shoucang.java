package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A news item the user saved as a favourite; a larger id is a later favourite. */
@DatabaseTable(tableName = "Shoucang")
public class Shoucang {
    @DatabaseField(generatedId = true, columnName = "id")
    public int id;
    @DatabaseField
    public String newsID;
    @DatabaseField
    public String ClassID;
    @DatabaseField
    public String zt;
    @DatabaseField
    public String ClassCn;
    @DatabaseField
    public String flag;
    @DatabaseField
    public String IsAtlas;
    @DatabaseField
    public String IsPic;
    @DatabaseField
    public String pic;
    @DatabaseField
    public String PublishTime;
    @DatabaseField
    public String title;
    @DatabaseField
    public String Url;
    @DatabaseField
    public String IsBigPic;
    @DatabaseField
    public String BigPic;
    @DatabaseField
    public String from;
    @DatabaseField
    public int itemType;
    @DatabaseField
    public String video;
    @DatabaseField
    public String livePackage;
}
