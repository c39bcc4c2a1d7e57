/*
 * Fills a SourceReadChannel's buffer from its raw source until LazyFactory.remaining reports at
 * least minSize, and shuts the channel down once the source is exhausted. invoke builds a fresh
 * copy through create and runs invokeSuspend at once. invokeSuspend never returns the suspended
 * marker, so invoke always returns Unit.
 */
package calnetix;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import functions.Function2;

import scopes.CoroutineScope;

import bytes.Buffer;

import bytes.RawSource;

import io.ktor.utils.io.ClosedWriteChannel;

import util.LazyFactory;

import results.ResultHelper;

import stdlib.Unit;

import java.io.EOFException;

public final class ReadLoopSuspendLambda extends SuspendLambda implements Function2 {
    public final SourceReadChannel channel;

    public final int minSize;

    public ReadLoopSuspendLambda(SourceReadChannel channel, int minSize, Continuation $completion) {
        super(2, $completion);
        this.channel = channel;
        this.minSize = minSize;
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        CoroutineScope scope = (CoroutineScope) value;
        ReadLoopSuspendLambda lambda = (ReadLoopSuspendLambda) create((Continuation) $completion, scope);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation $completion, Object value) {
        return new ReadLoopSuspendLambda(channel, this.minSize, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SourceReadChannel channel = this.channel;
        RawSource _channel = channel.source;
        Buffer _writeBuffer = channel.buffer;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure($result);
        long read = 0L;
        // The loop stops once enough is buffered or a read comes back negative. If the buffer
        // already holds minSize or more, the loop never runs, read stays 0 and nothing is closed.
        while (LazyFactory.remaining(_writeBuffer) < this.minSize && read >= 0L) {
            // an EOFException leaves read at -1
            read = -1L;
            try {
                if (false) {
                    throw (EOFException) null;
                }
                // Long.MAX_VALUE asks for as much as the source gives in one call. For example,
                // with minSize 8 and 3 buffered, a read of 5 ends the loop with read = 5.
                read = _channel.readAtMostTo(_writeBuffer, Long.MAX_VALUE);
            } catch (EOFException e) {}
        }
        // Only -1 leads to shutdown: the source is closed, the channel's job is completed, and
        // closed is set to a ClosedWriteChannel built with null.
        if (read == -1L) {
            _channel.close();
            channel.job.complete();
            channel.closed = new ClosedWriteChannel(null);
        }
        return Unit.INSTANCE;
    }
}
