package api;

import storage.PrefStore;

/**
* Addresses on the backend named by the stored "adm_url" setting.
*/
public final class ApiConfig {
  public String getUrl(String path) {
    return PrefStore.getString("adm_url", "") + path;
  }

  public String getFileUrl(String path) {
    // A leading slash keeps the path; otherwise it goes under /file/, e.g. "a.jpg" becomes
    // "/file/a.jpg".
    return getUrl(path.startsWith("/") ? path : "/file/" + path);
  }

  public String getPageUrl(int tab) {
    return getUrl("/index/page?tab=" + tab);
  }

  public static final class Holder {
    public static final ApiConfig INSTANCE = new ApiConfig();
  }
}
