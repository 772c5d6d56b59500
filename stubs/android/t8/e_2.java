// Stand-in for an internal class of Google Play services measurement (shipped inside
// play-services-measurement under this shortened name), which no registry here serves. Only what
// app.util.collect.CommonUtils calls.
package t8;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/** A sparse array script value: o() length, v(i) has element, p(i) get, u(i, v) set, r() indexes. */
public final class e_2 implements o_2 {
    private final TreeMap<Integer, o_2> elements = new TreeMap<>();
    private int length;

    public int o() {
        return length;
    }

    public boolean v(int index) {
        return elements.containsKey(index);
    }

    public o_2 p(int index) {
        o_2 value = elements.get(index);
        return value != null ? value : new g_2();
    }

    public void u(int index, o_2 value) {
        elements.put(index, value);
        length = Math.max(length, index + 1);
    }

    public Iterator<Integer> r() {
        List<Integer> indexes = new ArrayList<>(elements.keySet());
        return indexes.iterator();
    }

    @Override
    public Boolean g() {
        return Boolean.TRUE;
    }
}
