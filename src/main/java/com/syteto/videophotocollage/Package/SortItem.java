/*
 * Orders SliderItemDate entries by Date label, earliest first; both labels must be non-null.
 */
package com.syteto.videophotocollage.Package;

import java.util.Comparator;

public class SortItem implements Comparator<SliderItemDate> {
    @Override
    public int compare (SliderItemDate o1, SliderItemDate o2) {
        return o1.getLabel().compareTo(o2.getLabel());
    }
}
