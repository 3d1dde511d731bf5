package app.pictorial;

import android.content.Context;

public final class ImageLoaderProvider extends o9.j_2 implements n9.a_2 {
    public final Context context;

    public ImageLoaderProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override // n9.a_2
    public Object b() {
        Context applicationContext = this.context.getApplicationContext();
        r2.c_2.a_2 builder = new r2.c_2.a_2(applicationContext);
        builder.c = false;
        builder.b = 0.2d;
        return builder.a();
    }
}
