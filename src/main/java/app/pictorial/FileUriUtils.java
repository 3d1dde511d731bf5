package app.pictorial;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {
    public static Uri getUriForFile(Context context, File file) {
        // From API 24 the URI comes through FileProvider; older releases get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, "com.braranor.wallpaper.nubia.new.provider", file);
        }
        return Uri.fromFile(file);
    }
}
