/*
 * Holds an immutable copy of a list of FormatGroup entries and answers whether a group of a given
 * type has any selected flag set. Equality and hash code depend only on the copied list, so two
 * sets are equal when their groups match in order and content. EMPTY is a shared instance over an
 * empty list.
 */
package app.core;

import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class AdFormatSet {
    public static final AdFormatSet EMPTY;

    public final ImmutableList groups;

    static {
        EMPTY = new AdFormatSet(ImmutableList.of());
        Util.intToStringMaxRadix(0);
    }

    public AdFormatSet(List list) {
        this.groups = ImmutableList.copyOf(list);
    }

    /**
     * The first group whose selected array holds a true entry and whose info type equals n returns
     * true. A group with an empty or all-false array is skipped even when its type matches, and an
     * empty set returns false.
     */
    public final boolean hasMatchingGroup(int n) {
        for (int i = 0; i < this.groups.size(); ++i) {
            final FormatGroup group = (FormatGroup)this.groups.get(i);
            final boolean[] d = group.selected;
            final int length = d.length;
            int n2 = 0;
            int n3;
            while (true) {
                if (n2 >= length) {
                    n3 = 0;
                    break;
                }
                if (d[n2]) {
                    n3 = 1;
                    break;
                }
                ++n2;
            }
            if (n3 != 0 && group.info.type == n) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o != null && this.getClass() == o.getClass() && this.groups.equals(((AdFormatSet)o).groups));
    }

    @Override
    public final int hashCode() {
        return this.groups.hashCode();
    }
}
