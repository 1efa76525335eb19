/*
 * Keeps seven controllers built over the application context and a task executor, and does all
 * work on them under one lock object. A work spec id counts as constrained when some controller
 * has a non-null b that passes c and lists the id in its a set. New specs are swapped in over
 * three passes: every controller is detached from this tracker, then handed the specs, then
 * reattached with the tracker stored in its d field. Clearing empties each non-empty a set and
 * reports it through that controller's c.
 */
package work;

import a2.o_2;

import android.content.Context;

import r1.h_2;

import x1.e_2;
import x1.f_2;
import x1.g_2;

public class WorkConstraintsTracker implements x1.c_2.a_2 {
    public static final String TAG = h_2.e("WorkConstraintsTracker");
    public final w1.c_2 tracker;
    public final x1.c_2[] controllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, d2.a_2 taskExecutor, w1.c_2 tracker) {
        Context appContext = context.getApplicationContext();
        this.tracker = tracker;
        this.controllers = new x1.c_2[]{new x1.a_2(appContext, taskExecutor), new x1.b_2(appContext, taskExecutor), new x1.h_2(appContext, taskExecutor), new x1.d_2(appContext, taskExecutor), new g_2(appContext, taskExecutor), new f_2(appContext, taskExecutor), new e_2(appContext, taskExecutor)};
        this.lock = new Object();
    }

    /**
     * Stops at the first controller that matches and logs it. For example, if only the fourth
     * controller lists "w1" and its b passes c, the call returns false. An id listed by no
     * controller returns true, as does any id while every b is null.
     */
    public boolean areAllConstraintsMet(String workSpecId) {
        synchronized(this.lock) {
            x1.c_2[] all = this.controllers;
            int count = all.length;

            for(int i = 0; i < count; ++i) {
                x1.c_2 controller = all[i];
                Object currentValue = controller.b;
                boolean matchesConstraint = currentValue != null && controller.c(currentValue) && controller.a.contains(workSpecId);
                if (matchesConstraint) {
                    h_2.c().a(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }

            return true;
        }
    }

    public void replaceWorkSpecs(Iterable<o_2> workSpecs) {
        synchronized(this.lock) {
            x1.c_2[] all = this.controllers;
            int count = all.length;

            int i;
            x1.c_2 controller;
            for(i = 0; i < count; ++i) {
                controller = all[i];
                // e runs only when d actually changes, so a controller already detached is not
                // notified again.
                if (controller.d != null) {
                    controller.d = null;
                    controller.e(null, controller.b);
                }
            }

            all = this.controllers;
            count = all.length;

            for(i = 0; i < count; ++i) {
                controller = all[i];
                controller.d(workSpecs);
            }

            all = this.controllers;
            count = all.length;

            for(i = 0; i < count; ++i) {
                controller = all[i];
                if (controller.d != this) {
                    controller.d = this;
                    controller.e(this, controller.b);
                }
            }

        }
    }

    public void reset() {
        synchronized(this.lock) {
            x1.c_2[] all = this.controllers;
            int count = all.length;

            for(int i = 0; i < count; ++i) {
                x1.c_2 controller = all[i];
                if (!controller.a.isEmpty()) {
                    controller.a.clear();
                    controller.c.b(controller);
                }
            }

        }
    }
}
