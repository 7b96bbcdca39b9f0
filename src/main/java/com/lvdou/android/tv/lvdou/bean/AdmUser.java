/*
 * Gson bean of the user reply. objectFromData returns null instead of throwing when the body
 * cannot be parsed, so callers must check for null before reading code or data.
 */
package com.lvdou.android.tv.lvdou.bean;

import com.lvdou.android.tv.App;

/**
* The backend's user reply: {"code", "msg", "data": {"userinfo": {id, username, token, vipendtime}}}.
*/
public class AdmUser {
  private int code;
  private String msg;
  private DataBean data;

  public static AdmUser objectFromData(String str) {
    try {
      return App.instance.gson.fromJson(str, AdmUser.class);
    } catch (RuntimeException e) {
      return null;
    }
  }

  public int getCode() {
    return code;
  }

  public DataBean getData() {
    return data;
  }

  public static class DataBean {
    private UserinfoBean userinfo;

    public UserinfoBean getUserinfo() {
      return userinfo;
    }

    public static class UserinfoBean {
      /**
       * id is parsed but has no getter.
       */
      private int id;
      private String username;
      private String token;
      private long vipendtime;

      public String getUsername() {
        return username;
      }

      public String getToken() {
        return token;
      }

      public long getVipendtime() {
        return vipendtime;
      }
    }
  }
}
