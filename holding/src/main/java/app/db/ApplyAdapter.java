/*
 * Runs one of two actions chosen by kind. Kind 0 treats target as a SQL string passed to the
 * input, and any other kind calls target as a LiveData-returning function.
 */
package app.db;

import androidx.lifecycle.LiveData;

public final class ApplyAdapter implements m.a_2 {
  public final int kind;
  public final Object target;

  public ApplyAdapter(ai.l_2 target) {
    // The only constructor sets kind 1, so these instances take the default branch.
    this.kind = 1;
    this.target = target;
  }

  @Override
  public final Object apply(Object input) {
    switch (kind) {
      default: {
        ai.l_2 function = (ai.l_2) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (LiveData) function.invoke(input);
      }
      case 0: {
        String sql = (String) target;
        ((i1.a_2) input).V(sql);
        return null;
      }
    }
  }
}
