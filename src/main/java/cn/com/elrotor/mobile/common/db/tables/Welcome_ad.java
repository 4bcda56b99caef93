/*
 * A stored splash ad whose equality covers only the ad's content. equals and hashCode use the same
 * seven fields (image URL, link URL, type, direct, banner, width and height), so two rows that
 * differ only in ID or hasShow count as one ad in a HashSet or a contains check.
 */
package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

/**
 * One stored splash ad; equal when the ad's content is the same (ID and hasShow aside).
 */
@DatabaseTable(tableName = "Welcome_ad")
public class Welcome_ad {
    @DatabaseField(generatedId = true)
    public int ID;
    @DatabaseField
    public String ImageUrl;
    @DatabaseField
    public String url;
    @DatabaseField
    public int type;
    @DatabaseField
    public int direct;
    @DatabaseField
    public int banner;
    @DatabaseField
    public int width;
    @DatabaseField
    public int height;
    @DatabaseField(columnName = "hasShow")
    public boolean hasShow;

    @Override
    public boolean equals(Object o) {
        // Also false for null, since instanceof fails on it.
        if (!(o instanceof Welcome_ad)) {
            return false;
        }
        Welcome_ad ad = (Welcome_ad) o;
        return type == ad.type && direct == ad.direct && banner == ad.banner && width == ad.width && height == ad.height
                && Objects.equals(ImageUrl, ad.ImageUrl) && Objects.equals(url, ad.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ImageUrl, url, type, direct, banner, width, height);
    }
}
