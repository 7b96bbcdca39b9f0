/*
 * A play source that Gson parses from the stored home data; getAll reads that data again on each
 * call and gives an empty list when none is stored.
 */
package bean;

import com.lvdou.android.tv.lvdou.bean.Adm;

import java.util.Collections;
import java.util.List;

import app.main.SiteConfigStore;

/**
* A play source of the home data ("vod_source": id and name).
*/
public class VodSource {
  private int id;
  private String name;

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public static List<VodSource> getAll() {
    Adm.DataBean data = SiteConfigStore.getData();
    return data == null || data.getVod_source() == null ? Collections.emptyList() : data.getVod_source();
  }

  public static VodSource find(int id) {
    // A linear scan that returns the first source with a matching id, or null.
    for (VodSource source : getAll()) if (source.id == id) return source;
    return null;
  }
}
