/*
 * Gson maps the home reply into these beans by field name, so each field name must match its JSON
 * key exactly, including snake_case keys such as vod_source. Keys missing from the reply leave
 * their fields null or 0. objectFromData uses the app's shared Gson, so App must already be
 * created.
 */
package com.lvdou.android.tv.lvdou.bean;

import com.lvdou.android.tv.App;

import java.util.List;

import bean.VodSource;

/**
* The backend's home reply: {"code", "msg", "data": {home_config, notice_list, vod_source, site_config}}.
*/
public class Adm {
  private int code;
  private String msg;
  private DataBean data;

  public static Adm objectFromData(String str) {
    // Malformed JSON throws here; unlike AdmUser.objectFromData, nothing is caught.
    return App.instance.gson.fromJson(str, Adm.class);
  }

  public int getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }

  public DataBean getData() {
    return data;
  }

  public static class DataBean {
    private List<HomeConfigBean> home_config;
    private List<NoticeListBean> notice_list;
    /**
     * Gson fills these as VodSource objects through their id and name fields, and VodSource.getAll
     * reads them.
     */
    private List<VodSource> vod_source;
    private SiteConfigBean site_config;

    public List<HomeConfigBean> getHome_config() {
      return home_config;
    }

    public List<NoticeListBean> getNotice_list() {
      return notice_list;
    }

    public List<VodSource> getVod_source() {
      return vod_source;
    }

    public SiteConfigBean getSite_config() {
      return site_config;
    }

    public static class HomeConfigBean {
      private String title;
      private String parameter;
      private String coverimage;

      public String getTitle() {
        return title;
      }

      public String getParameter() {
        return parameter;
      }

      public String getCoverimage() {
        return coverimage;
      }
    }

    public static class NoticeListBean {
      private int id;
      private String title;
      private String content;

      public int getId() {
        return id;
      }

      public String getTitle() {
        return title;
      }

      public String getContent() {
        return content;
      }
    }

    public static class SiteConfigBean {
      private String logo;
      private AppConfigBean app_config;

      public String getLogo() {
        return logo;
      }

      public AppConfigBean getApp_config() {
        return app_config;
      }

      public static class AppConfigBean {
        /**
         * operationmode is kept as the raw string; nothing here interprets its values.
         */
        private String operationmode;

        public String getOperationmode() {
          return operationmode;
        }
      }
    }
  }
}
