// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), which no registry serves: every call
// is accepted and recorded in memory, and nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Unlike Umeng, which uploads events, each call here only appends a string such as eventId:label
 * or pageStart:page to a private list.
 */
public class MobclickAgent {
    private static final List<String> recorded = Collections.synchronizedList(new ArrayList<>());

    public static void onEvent(Context context, String eventId) {
        recorded.add(eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        recorded.add(eventId + ":" + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        recorded.add(eventId + ":" + attributes);
    }

    public static void onPageStart(String page) {
        recorded.add("pageStart:" + page);
    }

    public static void onPageEnd(String page) {
        recorded.add("pageEnd:" + page);
    }

    public static void onResume(Context context) {
        recorded.add("resume:" + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        recorded.add("pause:" + context.getClass().getSimpleName());
    }
}
