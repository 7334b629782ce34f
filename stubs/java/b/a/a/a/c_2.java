/*
 * Stand-in for one option value of an outside library's configuration (b.a.a.a.c_2.a), given to
 * b_2.a(..).
 */
package b.a.a.a;

public class c_2 {
    public static final c_2 a = new c_2();
}
