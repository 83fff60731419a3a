/*
 * Stand-in for a kotlinx-coroutines scheduler internal that the released jar no longer has: the
 * context of a scheduled task, its mode (c) and the hook run after it (b).
 */
package kotlinx.coroutines.scheduling;

public interface i_2 {
    int c();

    void b();
}
