/*
 * A single predicate usable with both the RxJava 2 and RxJava 3 interfaces. Its test ignores type,
 * so all three constants pass only the HiddenState singleton by identity.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

import app.events.HiddenState;



public final class StateMatcher
    implements io.reactivex.rxjava3.functions.Predicate<Object>, io.reactivex.functions.Predicate<Object> {

  public static final StateMatcher ACTIVE = new StateMatcher(1);
  public static final StateMatcher PRIMARY = new StateMatcher(2);
  public static final StateMatcher SECONDARY = new StateMatcher(3);

  public final int type;

  @Override
  public boolean test(Object o) {
    Intrinsics.checkNotNullParameter(o, "it");
    return o == HiddenState.INSTANCE;
  }

  public StateMatcher(int type) {
    this.type = type;
  }
}
