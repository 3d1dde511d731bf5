package app.pictorial;

import android.content.Context;

import java.io.File;

public final class DiskCacheProvider extends o9.j_2 implements n9.a_2 {
    public final Context context;

    public DiskCacheProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override // n9.a_2
    public Object b() {
        m2.a_2.a_3 builder = new m2.a_2.a_3();
        File filesDir = this.context.getApplicationContext().getFilesDir();
        File file = m9.b_2.a(filesDir, "image_cache");
        builder.a = pa.y_2.a_2.b(pa.y_2.s, file, false, 1);
        builder.c = 1.0;
        // 512 MiB
        builder.e = 536870912L;
        builder.d = 536870912L;
        return builder.a();
    }
}
