/*
 * Stand-in for an outside library's configuration holder (b.a.a.a.b_2): it keeps the options
 * given to a(..) (the static option values a_2.a and c_2.a), in the order given.
 */
package b.a.a.a;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    final List<Object> options = new ArrayList<Object>();

    public b_2 a(Object option) {
        options.add(option);
        return this;
    }
}
