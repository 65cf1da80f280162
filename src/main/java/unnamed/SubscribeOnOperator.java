/*
 * Subscribes to the upstream source on a scheduler worker instead of the calling thread.
 * subscribeActual hands the subscriber to downstream first, so downstream can request or cancel,
 * and then schedules it. Its run method records the worker thread and subscribes upstream.
 * Requests made before upstream arrives accumulate in requested and are forwarded once onSubscribe
 * sets it. Completion, error and cancel all dispose the worker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnOperator<T> extends AbstractFlowableOperator<T, T> {
  public final Scheduler scheduler;
  public final boolean nonScheduledRequests;

  public SubscribeOnOperator(Flowable<T> source, Scheduler scheduler, boolean nonScheduledRequests) {
    super(source);
    this.scheduler = scheduler;
    this.nonScheduledRequests = nonScheduledRequests;
  }

  @Override
  public void subscribeActual(ResultObserver<? super T> s) {
    Scheduler.Worker w = scheduler.createWorker();

    SubscribeOnSubscriber<T> sos = new SubscribeOnSubscriber<T>(s, w, source, nonScheduledRequests);

    s.onSubscribe(sos);

    w.schedule(sos);
  }

  public static final class SubscribeOnSubscriber<T> extends AtomicReference<Thread>
      implements SubscriptionObserver<T>, Cancelable, Runnable {

    public static final long serialVersionUID = 8094547886072529208L;

    public final ResultObserver<? super T> downstream;

    public final Scheduler.Worker worker;

    public final AtomicReference<Cancelable> upstream;

    public final AtomicLong requested;

    public Source2<T> source;

    public final boolean requestOnWorker;

    public SubscribeOnSubscriber(ResultObserver<? super T> actual, Scheduler.Worker worker,
                                 Source2<T> source, boolean requestOnWorker) {
      this.downstream = actual;
      this.worker = worker;
      this.source = source;
      this.upstream = new AtomicReference<Cancelable>();
      this.requested = new AtomicLong();
      // The flag is stored inverted. With nonScheduledRequests true, requests made off the worker
      // thread are scheduled onto the worker; with false, they go straight upstream.
      this.requestOnWorker = !requestOnWorker;
    }

    @Override
    public void onSubscribe(Cancelable s) {
      if (SubscriptionHelper.setOnce(this.upstream, s)) {
        // getAndSet(0) hands the amount accumulated before upstream arrived to exactly one caller.
        long r = this.requested.getAndSet(0L);
        if (r != 0L) {
          requestUpstream(r, s);
        }
      }
    }

    @Override
    public void setDeadline(final long n) {
      if (SubscriptionHelper.validate(n)) {
        Cancelable s = this.upstream.get();
        if (s != null) {
          requestUpstream(n, s);
        } else {
          CoroutineUtils.add(this.requested, n);

          // Upstream is read again after the add because onSubscribe may have run in between.
          // Whichever side wins getAndSet forwards the total, so no amount is lost or sent twice.
          s = this.upstream.get();
          if (s != null) {
            long r = this.requested.getAndSet(0L);
            if (r != 0L) {
              requestUpstream(r, s);
            }
          }
        }
      }
    }

    public void requestUpstream(final long n, final Cancelable s) {
      // get() is the worker thread recorded by run, or null before run; in that case the request
      // goes straight upstream only when requestOnWorker is set.
      if (this.requestOnWorker || Thread.currentThread() == get()) {
        s.setDeadline(n);
      } else {
        this.worker.schedule(new UpstreamRequest(s, n));
      }
    }

    @Override
    public void cancel() {
      SubscriptionHelper.cancel(this.upstream);
      this.worker.dispose();
    }

    @Override
    public void onNext(T t) {
      this.downstream.onNext(t);
    }

    @Override
    public void onComplete() {
      this.downstream.onComplete();
      this.worker.dispose();
    }

    @Override
    public void onError(Throwable t) {
      this.downstream.onError(t);
      this.worker.dispose();
    }

    @Override
    public void run() {
      // The thread is recorded before subscribing, so requests made during upstream's subscribe
      // call go directly instead of being rescheduled.
      lazySet(Thread.currentThread());

      Source2<T> src = this.source;
      // Drops the reference so the subscriber no longer holds the source once subscribed.
      this.source = null;
      src.subscribe(this);
    }

    public static final class UpstreamRequest implements Runnable {

      public final Cancelable s;

      public final long n;

      public UpstreamRequest(Cancelable s, long n) {
        this.s = s;
        this.n = n;
      }

      public void run() {
        s.setDeadline(n);
      }
    }

  }
}
