/*
 * Holds one shared o_2 instance, created when the class loads.
 */
package tasks;

import D0.o_2;

public abstract class TaskUtils {

    public static final o_2 sentinel = new o_2();
}
