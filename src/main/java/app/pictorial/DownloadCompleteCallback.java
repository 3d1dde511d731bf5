/*
 * Coil request listener that records a finished image download and then reports that data was
 * added. On success it marks the item downloaded (1), saves it through the DAO and notifies with
 * appContext and key. On error it notifies with the other context and name pair and leaves the
 * item unchanged. Start and cancel do nothing, so a cancelled request sends no notification at
 * all.
 */
package app.pictorial;

import android.content.Context;

import com.braranor.locklib.model.PictorialDao;
import com.braranor.locklib.model.PictorialItem;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

public final class DownloadCompleteCallback implements ImageRequest.Listener {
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

    @Override // coil.request.ImageRequest.Listener
    public void onStart(ImageRequest request) {
    }

    @Override // coil.request.ImageRequest.Listener
    public void onSuccess(ImageRequest request, SuccessResult result) {
        // The flag is set before update so the DAO writes the new downloaded state.
        this.item.setDownloaded(1);
        this.dao.update(this.item);
        PictorialUtils.INSTANCE.notifyDataAdded(this.appContext, this.key);
    }

    @Override // coil.request.ImageRequest.Listener
    public void onCancel(ImageRequest request) {
    }

    @Override // coil.request.ImageRequest.Listener
    public void onError(ImageRequest request, ErrorResult result) {
        PictorialUtils.INSTANCE.notifyDataAdded(this.context, this.name);
    }
}
