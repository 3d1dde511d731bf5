package app.pictorial;

import android.content.Context;

import com.braranor.locklib.model.PictorialDao;
import com.braranor.locklib.model.PictorialItem;

/**
 * Download callback that marks its item as downloaded and reports that data was added.
 */
public final class DownloadCompleteCallback implements t2.g_2.b_2 {
    public final Context context;
    public final String name;
    public final PictorialItem item;
    public final PictorialDao dao;
    public final Context appContext;
    public final String key;

    public DownloadCompleteCallback(Context context, String str, PictorialItem pictorialItem, PictorialDao pictorialDao, Context context2, String str2) {
        this.context = context;
        this.name = str;
        this.item = pictorialItem;
        this.dao = pictorialDao;
        this.appContext = context2;
        this.key = str2;
    }

    @Override // t2.g_2.b_2
    public void a(t2.g_2 request) {
    }

    @Override // t2.g_2.b_2
    public void b(t2.g_2 request, t2.n_2 result) {
        this.item.setDownloaded(1);
        this.dao.update(this.item);
        PictorialUtils.notifyDataAdded(PictorialUtils.instance, this.appContext, this.key);
    }

    @Override // t2.g_2.b_2
    public void c(t2.g_2 request) {
    }

    @Override // t2.g_2.b_2
    public void d(t2.g_2 request, t2.d_2 result) {
        PictorialUtils.notifyDataAdded(PictorialUtils.instance, this.context, this.name);
    }
}
