package app.raldera;

import java.util.List;

import app.model.Template;

/** One page of a user's templates (or its error); mask bits 1, 2, 4 leave isRefresh, data, errMsg at their defaults. */
public final class UserTemplateState {
    public final boolean isRefresh;
    public final List<Template> data;
    public final String errMsg;

    public UserTemplateState(boolean isRefresh, List<Template> data, String errMsg, int mask) {
        this.isRefresh = (mask & 1) == 0 && isRefresh;
        this.data = (mask & 2) != 0 ? null : data;
        this.errMsg = (mask & 4) != 0 ? null : errMsg;
    }
}
