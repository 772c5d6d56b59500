package app.model;

import android.fast.http.api.DataExt;

/**
 * Ext part of the works list answer (RaldeRa.getTaskListV2); the app reads none of its fields.
 */
public final class WorkListExtra extends DataExt {
}
