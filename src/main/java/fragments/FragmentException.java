/*
 * Unchecked exception that carries the s_2 fragment it concerns along with its message.
 */
package fragments;

import M3.i_2;

import X.s_2;

public final class FragmentException extends RuntimeException {
    public final s_2 fragment;

    public FragmentException(s_2 fragment, String message) {
        super(message);
        i_2.e(fragment, "fragment");
        this.fragment = fragment;
    }
}
