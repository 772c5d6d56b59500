package com.lorlabex.yingpai.provider;

import d1.c_2;

/**
 * Adds no members of its own, so every behaviour of this provider comes from its superclass.
 */
public final class AppFileProvider extends c_2 {}
