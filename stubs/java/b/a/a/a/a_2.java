/*
 * Stand-in for one option value of an outside library's configuration (b.a.a.a.a_2.a), given to
 * b_2.a(..).
 */
package b.a.a.a;

public class a_2 {
    public static final a_2 a = new a_2();
}
