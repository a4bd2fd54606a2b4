package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import f.f.b.b.a.a0.b;

/**
 * Holds the values the callback needs; every field is final and set once in the constructor.
 */
public final class AdLoadCallback implements b.c {

    public final Integer index;
    public final l.p.b.l_2 listener;
    public final Context context;
    public final FrameLayout container;

    public AdLoadCallback(Integer index, l.p.b.l_2 listener, Context context, FrameLayout container) {
        this.index = index;
        this.listener = listener;
        this.context = context;
        this.container = container;
    }
}
