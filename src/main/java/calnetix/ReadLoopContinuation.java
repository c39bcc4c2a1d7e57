/*
 * Keeps the state of a suspended SourceReadChannel.awaitBytes call in label, channel and
 * savedMinSize. On resume it stores the result, sets the top bit of label and calls awaitBytes(0,
 * this) again.
 */
package calnetix;

import continuations.ContinuationImpl;

public final class ReadLoopContinuation extends ContinuationImpl {
    public final SourceReadChannel owner;
    public Object result;

    public int label;

    public SourceReadChannel channel;

    public int savedMinSize;

    public ReadLoopContinuation(SourceReadChannel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.awaitBytes(0, this);
    }
}
