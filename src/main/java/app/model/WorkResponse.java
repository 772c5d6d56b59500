package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's works (RaldeRa.getTaskListV2 / getTaskByOwner): its id, the task behind it and
 * the task's status ("waiting", "doing", "success", "fail"), the template it was made from and the
 * video size. inSelectionMode and checked are list state only (My works edit mode).
 */
public final class WorkResponse {
    @SerializedName("id")
    private String id;

    @SerializedName("taskId")
    private String taskId;

    @SerializedName("status")
    private String status;

    @SerializedName("task")
    private VideoTask task;

    @SerializedName("template")
    private Template template;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    public transient boolean inSelectionMode;

    public transient boolean checked;

    public final String getId() {
        return this.id;
    }

    public final String getTaskId() {
        return this.taskId;
    }

    public final String getStatus() {
        return this.status;
    }

    public final VideoTask getTask() {
        return this.task;
    }

    public final void setTask(VideoTask task) {
        this.task = task;
    }

    public final Template getTemplate() {
        return this.template;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }
}
