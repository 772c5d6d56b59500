/*
 * Extends FileProvider without adding or overriding any member, so it behaves exactly as its base
 * class.
 */
package com.lorlabex.yingpai.provider;

import androidx.core.content.FileProvider;

public final class AppFileProvider extends FileProvider {}
