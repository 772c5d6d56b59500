// Stand-in for Firebase's measurement connector (com.google.firebase.analytics.connector), which no
// registry here serves: the interface the analytics core implements; no member is called here.
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}
