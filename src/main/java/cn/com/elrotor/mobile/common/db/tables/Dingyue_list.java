package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A column the user has subscribed to: its source ("from") and whether it is an area column. */
@DatabaseTable(tableName = "Dingyue_list")
public class Dingyue_list {
    @DatabaseField(id = true)
    public int ID;
    @DatabaseField
    public String from;
    @DatabaseField
    public int IsArea;

    public String getFrom() {
        return from;
    }

    public int getIsArea() {
        return IsArea;
    }
}
