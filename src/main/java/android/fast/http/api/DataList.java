package android.fast.http.api;

import java.util.List;

/** One page of a list: {"datas": [...], "count": total}. */
public class DataList<T> {
    private List<T> datas;
    private int count;

    public List<T> getDatas() {
        return datas;
    }

    public int getCount() {
        return count;
    }
}
