/*
 * Keeps the home reply JSON as one preference string and parses it again on every read.
 */
package app.main;

import com.lvdou.android.tv.lvdou.bean.Adm;

import storage.PrefStore;

/**
* The last home data from the backend, kept in PrefStore "adm_data".
*/
public final class SiteConfigStore {
  public static void save(String json) {
    PrefStore.putString("adm_data", json);
  }

  public static Adm.DataBean getData() {
    String json = PrefStore.getString("adm_data", "");
    // With nothing saved, parsing is skipped; each getter returns null when its level is missing
    // instead of throwing.
    Adm adm = json.isEmpty() ? null : Adm.objectFromData(json);
    return adm == null ? null : adm.getData();
  }

  public static Adm.DataBean.SiteConfigBean getSiteConfig() {
    Adm.DataBean data = getData();
    return data == null ? null : data.getSite_config();
  }
}
