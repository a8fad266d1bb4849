/*
 * Interface of two methods, each taking no arguments and returning nothing.
 */
package d_2;

public interface c {
    void a();

    void b();
}
