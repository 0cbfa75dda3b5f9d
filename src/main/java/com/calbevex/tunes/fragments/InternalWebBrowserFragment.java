/*
 * Displays a web page inside the app. onCreateView inflates the bound layout, keeps page loads
 * inside its WebView with JavaScript enabled, and loads the URL stored under the "link" argument.
 */
package com.calbevex.tunes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calbevex.tunes.R;
import com.calbevex.tunes.base.BaseToolbarFragment;
import com.calbevex.tunes.databinding.FragmentInternalWebBrowserBinding;

/**
 * Shows the page of its "link" argument inside the app.
 */
public class InternalWebBrowserFragment extends BaseToolbarFragment {

  /**
   * Binding for the inflated layout. onCreateView assigns it and uses it to reach the WebView and
   * the root view it returns.
   */
  private FragmentInternalWebBrowserBinding mBinding;

  @Override
  public String getScreenName() {
    return "page_internal_web_browser";
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_internal_web_browser, container, false);
    // Pages open inside the WebView instead of handing the link to another app.
    mBinding.webView.setWebViewClient(new WebViewClient());
    mBinding.webView.getSettings().setJavaScriptEnabled(true);
    // When there is no arguments bundle or no "link" entry, the view is returned without loading
    // anything, so the WebView stays blank.
    String link = getArguments() == null ? null : getArguments().getString("link");
    if (link != null) {
      mBinding.webView.loadUrl(link);
    }
    return mBinding.getRoot();
  }
}
