/*
 * Starts MainActivity under Robolectric with a faked WebView package, then checks through the
 * bridge WebView's shadow the first loaded URL and the JavaScript evaluated in reply to a posted
 * plugin message.
 */
package com.galtero.daw;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  ShadowWebView web;
  @Before public void launch() {
    var info = new android.content.pm.PackageInfo();
    info.packageName = "com.android.webview";
    info.versionName = "120";
    ShadowWebView.setCurrentWebViewPackage(info);
    web = Shadows.shadowOf(Robolectric.setupActivity(MainActivity.class).getBridge().getWebView());
  }
  @Test public void loadsStartPage() {
    Assert.assertEquals("https://localhost", web.getLastLoadedUrl());
  }
  @Test public void answersPluginCall() throws Exception {
    ((com.getcapacitor.MessageHandler) web.getJavascriptInterface("androidBridge")).postMessage("{callbackId:1,pluginId:WebView,methodName:getServerBasePath}");
    // Concatenating with an empty string turns a null result into "null", so contains never throws
    // before a reply arrives.
    for (int i = 0; !(web.getLastEvaluatedJavascript() + "").contains("{\"path\":\"public\"}"); i++) {
      // Caps the wait at 99 rounds of 20 ms, about two seconds.
      Assert.assertTrue(i < 99);
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
  }
}
