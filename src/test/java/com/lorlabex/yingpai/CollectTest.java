/*
 * Plain JUnit tests, without Robolectric, of ToStringHelper's Name{key=value, ...} format and of
 * ImmutableList2.copyIntoArray on a sub-list.
 */
package com.lorlabex.yingpai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.util.collect.ImmutableList2;
import app.util.collect.ToStringHelper;

import org.junit.Test;

/** The read-only list and the toString builder of app.util.collect. */
public class CollectTest {
    @Test
    public void toStringKeepsEachFieldsValue() {
        assertEquals("Face{id=7, name=Ann}", new ToStringHelper("Face").addField("id", 7).addField("name", "Ann").toString());
    }

    @Test
    public void subListCopiesFromTheOffset() {
        ImmutableList2 list = ImmutableList2.asImmutableList(new Object[] {"a", "b", "c"}, 3).subList(1, 3);
        Object[] dst = new Object[4];
        // subList(1, 3) holds "b" and "c"; copying at offset 1 fills dst[1] and dst[2] and returns
        // 3, the index after the last slot written.
        assertEquals(3, list.copyIntoArray(dst, 1));
        assertArrayEquals(new Object[] {null, "b", "c", null}, dst);
    }
}
