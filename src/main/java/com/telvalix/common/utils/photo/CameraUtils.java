package com.telvalix.common.utils.photo;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.telvalix.common.utils.FileUtils;
import com.telvalix.common.utils.permit.AndPermissionAction;
import com.telvalix.common.utils.permit.AndPermissionUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a photo or picks pictures from the album. The activity must hand its results to
 * onActivityResult. With compress the pictures are scaled down to at most MAX_SIDE pixels and
 * come back one by one through onCompressPath; without, copies come back through onPath.
 */
public class CameraUtils {
    private static final int REQUEST_CAMERA = 0x3101;
    private static final int REQUEST_ALBUM = 0x3102;
    private static final int MAX_SIDE = 1280;

    private static Context sContext;
    private static PicturePath sPicturePath;
    private static boolean sCompress;
    private static File sCameraFile;

    public static void openCamera(Activity activity, boolean compress, PicturePath picturePath) {
        AndPermissionUtils.camera(activity, new AndPermissionAction() {
            @Override
            public void onGranted(List<String> permissions) {
                // The camera app writes the photo through the file provider of AndPermission.
                File file = newCacheFile(activity);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, AndPermission.getFileUri(activity, file));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sCameraFile = file;
                start(activity, intent, REQUEST_CAMERA, compress, picturePath);
            }

            @Override
            public void onDenied(List<String> permissions) {
                picturePath.onError("没有相机权限");
            }
        });
    }

    public static void selectPicture(Activity activity, boolean compress, boolean multiple, PicturePath picturePath) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        start(activity, intent, REQUEST_ALBUM, compress, picturePath);
    }

    private static void start(Activity activity, Intent intent, int requestCode, boolean compress, PicturePath picturePath) {
        sContext = activity.getApplicationContext();
        sCompress = compress;
        sPicturePath = picturePath;
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Ends the request started here when requestCode is ours; a cancelled one calls nothing.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) || sPicturePath == null) {
            return;
        }
        PicturePath picturePath = sPicturePath;
        sPicturePath = null;
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (requestCode == REQUEST_CAMERA) {
            uris.add(Uri.fromFile(sCameraFile));
        } else if (data != null && data.getClipData() != null) {
            ClipData clipData = data.getClipData();
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            picturePath.onError("没有获取到图片");
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                File file = readPicture(uri, sCompress);
                if (sCompress) {
                    picturePath.onCompressPath(file);
                } else {
                    paths.add(file.getAbsolutePath());
                }
            }
        } catch (IOException e) {
            picturePath.onError("图片读取失败");
            return;
        }
        if (!sCompress) {
            picturePath.onPath(paths);
        }
    }

    private static File newCacheFile(Context context) {
        return new File(context.getCacheDir(), "picture_" + System.nanoTime() + ".jpg");
    }

    /**
     * Copies the picture at uri into a new cache file, scaled down and as JPEG with compress.
     */
    private static File readPicture(Uri uri, boolean compress) throws IOException {
        ContentResolver resolver = sContext.getContentResolver();
        File file = newCacheFile(sContext);
        if (!compress) {
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                FileUtils.copy(in, out);
            }
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not a picture: " + uri);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        bitmap.recycle();
        return file;
    }

    public interface PicturePath {
        /**
         * One compressed picture.
         */
        void onCompressPath(File file);

        void onError(String message);

        /**
         * The paths of all pictures, when not compressed.
         */
        void onPath(ArrayList<String> arrayList);
    }
}
