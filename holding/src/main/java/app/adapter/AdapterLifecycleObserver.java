package app.adapter;

import androidx.lifecycle.j_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.o_2;

import se.velrivik.pitch.utils.adapter.FragmentPagedAdapter;

public final class AdapterLifecycleObserver implements m_2 {
    public final FragmentPagedAdapter.PageHolder owner;

    public AdapterLifecycleObserver(FragmentPagedAdapter.PageHolder pageHolder) {
        this.owner = pageHolder;
    }

    @Override
    public final void c(o_2 source, j_2.a_2 event) {
        // Any lifecycle event, whatever its type, marks the page inactive.
        this.owner.setActive(false);
    }
}
