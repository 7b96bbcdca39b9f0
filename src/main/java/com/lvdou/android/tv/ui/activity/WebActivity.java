package com.lvdou.android.tv.ui.activity;

import android.os.Bundle;
import com.tencent.smtt.sdk.WebView;
import component.HostActivity;
import dialog.AdWebViewClient;
import dialogs.X5Dialog;
import utils.X5Files;

/** Shows the page of the Intent's "url"; offers the X5 core download while its file is missing. */
public class WebActivity extends HostActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WebView webView = new WebView(this);
    setContentView(webView);
    // Set before loadUrl so the client also handles the first page.
    webView.setWebViewClient(new AdWebViewClient());
    webView.loadUrl(getIntent().getStringExtra("url"));
    // The X5 dialog is shown only while the apk file is missing, after loading has started.
    if (!X5Files.getApkFile().exists()) new X5Dialog(this);
  }
}
