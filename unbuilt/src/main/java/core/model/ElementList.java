/*
 * A raw ArrayList whose contains, indexOf, lastIndexOf and remove(Object) return false or -1
 * without searching when the argument is non-null and not an Element. A null argument still goes
 * to ArrayList.
 */
package core.model;

import java.util.ArrayList;

import graph.Element;

public final class ElementList extends ArrayList implements ElementCollection {

    @Override
    public final boolean contains(Object o) {
        // Example: a String gives false, while null reaches super.contains(null).
        return (o == null ? false : !(o instanceof Element)) ? false : super.contains((Element) o);
    }

    @Override
    public final int indexOf(Object o) {
        return (o == null ? false : !(o instanceof Element)) ? -1 : super.indexOf((Element) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        return (o == null ? false : !(o instanceof Element)) ? -1 : super.lastIndexOf((Element) o);
    }

    @Override
    public final boolean remove(Object o) {
        return (o == null ? false : !(o instanceof Element)) ? false : super.remove((Element) o);
    }
}
