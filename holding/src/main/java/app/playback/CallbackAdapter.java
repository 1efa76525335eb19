/*
 * Adapts many single-method callback interfaces onto one class: each constructor stores a
 * different receiver in target and tags it with a kind from 0 to 9. Every callback method casts
 * target to the receiver type it needs and forwards its arguments. An instance must therefore be
 * registered only for the callback that matches the constructor that built it. The auth callback
 * chooses between reusing the current user and sending a new request, then attaches the holder and
 * emitter to the resulting task.
 */
package app.playback;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.binding2.StoriesFragment;
import app.quiz2.AuthFailureListener;
import app.quiz2.FirebaseAuthHolder;

import com.google.android.gms.internal.firebase_auth_api.zzqd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import ag.SingleEmitter;
import ai.BinaryFunction;
import og.Emitters;
import o3.Intrinsics;
import z2.BillingResult;

import se.velrivik.pitch.ui.fragment.TopicDetailsFragment;
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew;

import x7.d2_2;
import x7.m2_2;

public final class CallbackAdapter implements
        com.google.android.exoplayer2.j_2.e_2,
        n5.a_2.d_2,
        com.google.android.exoplayer2.source.rtsp.c_2.a_2,
        z2.i_2,
        ag.w_2,
        fe.d_2.d_3,
        Toolbar.OnMenuItemClickListener,
        com.google.android.exoplayer2.source.e_2.a_2 {
    /**
     * Receiver given to the constructor; its runtime type decides which callback methods can run
     * without a ClassCastException.
     */
    public final Object target;
    /**
     * Set once by each constructor, from 0 to 9 in declaration order; only onMenuItemClick reads
     * it.
     */
    public final int kind;

    @Override
    public final void b(JSONObject object, fe.g_2 response) {
        // Valid only for an adapter built with the BinaryFunction constructor; both arguments
        // reach the function unchanged.
        BinaryFunction function = (BinaryFunction) target;
        Intrinsics.e(function, "$tmp0");
        function.invoke(object, response);
    }

    @Override
    public void e(BillingResult result, List purchases) {
        SingleEmitter emitter = (SingleEmitter) target;
        Intrinsics.e(emitter, "$emitter");

        // A null purchase list emits nothing, and the billing result is never inspected, so the
        // emitter only ever receives non-null lists; it must be a DefaultEmitter for the cast to
        // succeed.
        if (purchases != null) {
            ((Emitters.DefaultEmitter) emitter).b(purchases);
        }
    }

    @Override
    public void f(SingleEmitter emitter) {
        FirebaseAuthHolder holder = (FirebaseAuthHolder) target;
        Intrinsics.e(holder, "this$0");
        Intrinsics.e(emitter, "emitter");

        FirebaseAuth auth = holder.auth;
        ua.g_2 user = auth.f;

        Task task;

        // When a current user exists and its G1 check passes, that user object is reused instead
        // of issuing a request.
        if (user != null && user.G1()) {
            va.e0_2 absPhoneAuthCredential = (va.e0_2)
                    auth.f;
            // The user is reread from auth.f and must be a va.e0_2; its k flag is cleared before
            // it is wrapped in a task.
            absPhoneAuthCredential.k = false;
            task = Tasks.e(new va.z_2(absPhoneAuthCredential));
        } else {
            oa.c_2 listener = auth.a;
            zzqd zzqd = auth.e;
            ua.g0_2 o = new ua.g0_2(auth);
            String uid = auth.i;
            // Throws NullPointerException when auth.e is null, before any request object is built.
            Objects.requireNonNull(zzqd);
            // The request carries auth.i, the auth listener and a g0_2 bound to auth, and is then
            // sent through auth.e.
            m2_2 d2 = new d2_2(uid);
            d2.b(listener);
            d2.d(o);
            Task task1 = zzqd.b(d2);
            task = task1;
        }

        // Both branches meet here: whichever task was chosen gets two handlers that hold the same
        // holder and emitter.
        task
                .d(new AuthFailureListener(holder, emitter, 0))
                .b(new MultiActionHandler(holder, emitter));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled;
        Object fragment;
        // Kinds 6 and 7 pick their own fragments, and every other kind falls to default and casts
        // to TopicDetailsFragmentNew, so only adapters of kinds 6 to 8 make a usable menu
        // listener. The fragment's own result is returned as the handled flag.
        switch(kind) {
            case 6:
                fragment = (StoriesFragment) target;
                Intrinsics.e(fragment, "this$0");
                Intrinsics.d(item, "it");
                handled = ((StoriesFragment) fragment).onOptionsItemSelected(item);
                break;
            case 7:
                fragment = (TopicDetailsFragment) target;
                Intrinsics.e(fragment, "this$0");
                Intrinsics.d(item, "it");
                handled = ((TopicDetailsFragment) fragment).onOptionsItemSelected(item);
                break;
            default:
                fragment = (TopicDetailsFragmentNew) target;
                Intrinsics.e(fragment, "this$0");
                Intrinsics.d(item, "it");
                handled = ((TopicDetailsFragmentNew) fragment).onOptionsItemSelected(item);
        }

        return handled;
    }

    public CallbackAdapter(com.google.android.exoplayer2.h_2 var) {
        this.kind = 0;
        this.target = var;
    }

    public CallbackAdapter(n5.r_2 var) {
        this.kind = 1;
        this.target = var;
    }

    @Override
    public final long a(long value) {
        return ((n5.r_2) this.target).g(value);
    }

    public CallbackAdapter(com.google.android.exoplayer2.source.rtsp.i_2.d_2 var) {
        this.kind = 2;
        this.target = var;
    }

    public CallbackAdapter(SingleEmitter var) {
        this.kind = 3;
        this.target = var;
    }

    public CallbackAdapter(FirebaseAuthHolder var) {
        this.kind = 4;
        this.target = var;
    }

    public CallbackAdapter(BinaryFunction var) {
        this.kind = 5;
        this.target = var;
    }

    public CallbackAdapter(StoriesFragment var) {
        this.kind = 6;
        this.target = var;
    }

    public CallbackAdapter(TopicDetailsFragment var) {
        this.kind = 7;
        this.target = var;
    }

    public CallbackAdapter(TopicDetailsFragmentNew var) {
        this.kind = 8;
        this.target = var;
    }

    public CallbackAdapter(com.google.android.exoplayer2.source.ads.b_2 var) {
        this.kind = 9;
        this.target = var;
    }
}
