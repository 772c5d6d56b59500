package callback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 结果回调
 */
public interface ResultCallback {

    /**
     * 成功进行回调
     *
     * @param refreshLayout 刷新对象
     */
    void onSuccess(RefreshLayout refreshLayout);
}
