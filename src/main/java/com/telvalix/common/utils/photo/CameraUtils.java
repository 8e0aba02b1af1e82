package com.telvalix.common.utils.photo;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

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
 * Takes a photo or picks a picture from the album. The activity must hand its results to
 * onActivityResult. The picture is scaled down to at most MAX_SIDE pixels and comes back through
 * onCompressPath: every caller asks to compress one picture.
 */
public class CameraUtils {
    private static final int REQUEST_CAMERA = 0x3101;
    private static final int REQUEST_ALBUM = 0x3102;
    private static final int MAX_SIDE = 1280;

    private static Context sContext;
    private static PicturePath sPicturePath;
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
                start(activity, intent, REQUEST_CAMERA, picturePath);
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
        start(activity, intent, REQUEST_ALBUM, picturePath);
    }

    private static void start(Activity activity, Intent intent, int requestCode, PicturePath picturePath) {
        sContext = activity.getApplicationContext();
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
        Uri uri = requestCode == REQUEST_CAMERA ? Uri.fromFile(sCameraFile) : data == null ? null : data.getData();
        if (uri == null) {
            picturePath.onError("没有获取到图片");
            return;
        }
        try {
            picturePath.onCompressPath(readPicture(uri));
        } catch (IOException e) {
            picturePath.onError("图片读取失败");
        }
    }

    private static File newCacheFile(Context context) {
        return new File(context.getCacheDir(), "picture_" + System.nanoTime() + ".jpg");
    }

    /**
     * Copies the picture at uri into a new cache file, scaled down and as JPEG.
     */
    private static File readPicture(Uri uri) throws IOException {
        ContentResolver resolver = sContext.getContentResolver();
        File file = newCacheFile(sContext);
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
         * The paths of uncompressed pictures: no caller asks for those, so it is not called.
         */
        void onPath(ArrayList<String> paths);
    }
}
