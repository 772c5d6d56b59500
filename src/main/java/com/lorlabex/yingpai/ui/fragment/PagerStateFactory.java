/*
 * A shared no-argument factory that makes a new PagingLoadMonitor each time it is invoked; the
 * fragment's lazy holder calls it at most once per fragment.
 */
package com.lorlabex.yingpai.ui.fragment;

import app.gallery.paging.PagingLoadMonitor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PagerStateFactory extends Lambda implements Function0 {
  public static final PagerStateFactory INSTANCE = new PagerStateFactory();

  public PagerStateFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    return new PagingLoadMonitor(0, 1);
  }
}
