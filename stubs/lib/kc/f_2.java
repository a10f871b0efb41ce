// Stand-in for a Firebase consumer type (R8 package kc), with its callback (a_2).
package kc;

public interface f_2 {
    interface a_2 {
        void accept(Object value);
    }
}
