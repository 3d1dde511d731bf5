/*
 * Coil request listener that records a finished image download and then signals completion. On
 * success it marks the item downloaded (1), saves it through the DAO and calls
 * notifyDownloadComplete with appContext. On error it signals with the other context and leaves
 * the item unchanged. Cancelled requests send nothing.
 */
package app.pictorial;

import android.content.Context;

import com.braranor.locklib.model.PictorialDao;
import com.braranor.locklib.model.PictorialItem;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

public final class ImageDownloadCallback implements ImageRequest.Listener {
    public final Context context;
    public final PictorialItem item;
    public final PictorialDao dao;
    public final Context appContext;

    public ImageDownloadCallback(Context context, PictorialItem pictorialItem, PictorialDao pictorialDao, Context context2) {
        this.context = context;
        this.item = pictorialItem;
        this.dao = pictorialDao;
        this.appContext = context2;
    }

    @Override // coil.request.ImageRequest.Listener
    public void onStart(ImageRequest request) {
    }

    @Override // coil.request.ImageRequest.Listener
    public void onSuccess(ImageRequest request, SuccessResult result) {
        // The flag is set before update so the DAO writes the new downloaded state.
        this.item.setDownloaded(1);
        this.dao.update(this.item);
        PictorialUtils.INSTANCE.notifyDownloadComplete(this.appContext);
    }

    @Override // coil.request.ImageRequest.Listener
    public void onCancel(ImageRequest request) {
    }

    @Override // coil.request.ImageRequest.Listener
    public void onError(ImageRequest request, ErrorResult result) {
        PictorialUtils.INSTANCE.notifyDownloadComplete(this.context);
    }
}
