package dialog;

import com.tencent.smtt.sdk.WebViewClient;

/** Keeps the links of a page inside its web view, as any set client does by default. */
public final class AdWebViewClient extends WebViewClient {
}
