/*
 * Receives broadcasts on behalf of a PictorialView and acts on four actions: adding newly
 * downloaded items to the view's adapter, resuming after an update, handling a back press, and
 * exiting. The context stored at construction, not the one passed to onReceive, decides whether an
 * activity is finished. Back and exit both reset PictorialUtils before finishing the activity, and
 * exit also turns off the closing transition.
 */
package app.pictorial;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braranor.locklib.PictorialView;
import com.braranor.locklib.PrivacyPromptDialog;
import com.braranor.locklib.model.PictorialDB;
import com.braranor.locklib.model.PictorialDao;
import com.braranor.locklib.model.PictorialItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class PictorialReceiver extends BroadcastReceiver {
    /**
     * Set at construction. The back and exit actions do anything only when this context is an
     * Activity.
     */
    public final Context context;
    public final PictorialView view;

    public PictorialReceiver(PictorialView pictorialView, Context context) {
        this.view = pictorialView;
        this.context = context;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // A null intent or a null action is ignored.
        if (intent != null) {
            PictorialView pictorialView = this.view;
            Context context2 = this.context;
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "com.braranor.broadcast.addListData":
                        // The dataSign extra is stored as the view's current category, and a
                        // missing extra becomes the text "null". The value "-1" ends the action
                        // here without a query.
                        if (!Intrinsics.areEqual(pictorialView.currentCategory = String.valueOf(intent.getStringExtra("dataSign")), "-1")) {
                            String dataSign = pictorialView.currentCategory;
                            PictorialDB.Companion companion = PictorialDB.Companion;
                            Context applicationContext = pictorialView.getContext().getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                            // The database is opened from the application context. getNowDownload
                            // is queried by the default locale's language and the category.
                            PictorialDao pictorialDao = companion.getDB(applicationContext).getPictorialDao();
                            String language = Locale.getDefault().getLanguage();
                            Intrinsics.checkNotNullExpressionValue(language, "local.language");
                            // Each returned item is checked against the whole current adapter
                            // list, so the work grows with both sizes.
                            List<PictorialItem> nowDownload = pictorialDao.getNowDownload(language, dataSign);
                            ArrayList arrayList = new ArrayList();
                            // Keep only downloaded items whose disId is not in the list yet
                            for (PictorialItem pictorialItem : nowDownload) {
                                Iterator<PictorialAdItem> it = pictorialView.adapter.items.iterator();
                                boolean found = false;
                                while (it.hasNext()) {
                                    PictorialAdItem next = it.next();
                                    // A match needs equal ids that are both non-null. A downloaded
                                    // item with a null disId is therefore never treated as listed
                                    // and is always added.
                                    if (Intrinsics.areEqual(pictorialItem.getDisId(), next.getDisId()) && pictorialItem.getDisId() != null && next.getDisId() != null) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    arrayList.add(pictorialItem);
                                }
                            }
                            // When every downloaded item is already listed, nothing is inserted
                            // and no refresh happens.
                            if (arrayList.size() > 0) {
                                PictorialAdapter pictorialAdapter = pictorialView.adapter;
                                PictorialUtils pictorialUtils = PictorialUtils.INSTANCE;
                                // New items go right after index furthestPage. With furthestPage 2
                                // they are inserted at index 3 when the list holds at least 3
                                // items, otherwise appended at the end.
                                int i = PictorialUtils.furthestPage + 1;
                                if (pictorialAdapter.items.size() >= i) {
                                    pictorialAdapter.items.addAll(i, arrayList);
                                } else {
                                    pictorialAdapter.items.addAll(arrayList);
                                }
                                // After the insert the whole list is refreshed, and
                                // lastPageReached is cleared because the list has grown.
                                pictorialAdapter.notifyDataSetChanged();
                                PictorialUtils.lastPageReached = false;
                                return;
                            }
                            return;
                        }
                        return;
                    case "com.braranor.broadcast.UpdateComplete":
                        pictorialView.onRefreshResume();
                        return;
                    case "com.braranor.broadcast.onBackPressed":
                        // When the stored context is not an Activity, a back press does nothing.
                        if (context2 instanceof Activity) {
                            PictorialUtils pictorialUtils2 = PictorialUtils.INSTANCE;
                            // A showing privacy dialog is dismissed and cleared from the view
                            // first. If the activity is already finishing or destroyed, the action
                            // returns without a reset or a finish.
                            PrivacyPromptDialog dialog = pictorialView.getDialog();
                            if (dialog != null) {
                                Activity activity = (Activity) context2;
                                if (activity.isFinishing() || activity.isDestroyed()) {
                                    return;
                                }
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                    pictorialView.setDialog(null);
                                }
                            }
                            pictorialUtils2.reset();
                            ((Activity) context2).finish();
                            return;
                        }
                        return;
                    case "com.braranor.broadcast.exit":
                        PictorialUtils pictorialUtils3 = PictorialUtils.INSTANCE;
                        // When the stored context is not an Activity, exit does nothing, including
                        // the reset.
                        if (context2 instanceof Activity) {
                            pictorialUtils3.reset();
                            ((Activity) context2).finish();
                            ((Activity) context2).overridePendingTransition(0, 0);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
