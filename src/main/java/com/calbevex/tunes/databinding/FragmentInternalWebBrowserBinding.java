/*
 * Declares the binding for the web-browser layout, exposing its WebView and offering static
 * factories that inflate the layout or bind an existing view. Every overload funnels into
 * inflateInternal or the data-binding bind lookup with this layout's id and a component. That
 * component is the default one unless the caller passes one, and the result is cast to this type.
 */
package com.calbevex.tunes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbevex.tunes.R;

public abstract class FragmentInternalWebBrowserBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Subclasses pass the WebView they located; the local field count goes straight to
   * ViewDataBinding.
   */
  protected FragmentInternalWebBrowserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentInternalWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched at call time, so one set later through DataBindingUtil is
    // picked up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternalWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed on unchanged, so attaching is left to the inflater.
    return ViewDataBinding.<FragmentInternalWebBrowserBinding>inflateInternal(inflater, R.layout.fragment_internal_web_browser, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInternalWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternalWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInternalWebBrowserBinding>inflateInternal(inflater, R.layout.fragment_internal_web_browser, null, false, component);
  }

  public static FragmentInternalWebBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternalWebBrowserBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInternalWebBrowserBinding)bind(component, view, R.layout.fragment_internal_web_browser);
  }
}
