/*
 * Single-method callback that receives the e task it is notified about.
 */
package tasks;

import C4.e;

public interface OnCompleteListener {
    void onComplete(e task);
}
