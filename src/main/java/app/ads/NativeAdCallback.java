package app.ads;

public final class NativeAdCallback extends f7.q.a_2 {

    @Override
    public final void a() {

    }
}
