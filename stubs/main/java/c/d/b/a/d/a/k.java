// Stand-in for Play services' Api (com.google.android.gms.common.api); keeps the client builder.
package c.d.b.a.d.a;

public final class k<O> {
    public final a_2 b;

    public <C extends i> k(String name, a_2<C, O> builder, j<C> key) {
        // Name and key are dropped; the real Api keeps them.
        this.b = builder;
    }
}
