/*
 * Launches the system camera, the image picker and the crop screen for a result, and turns a
 * picked image's Uri into a file path. The camera and crop intents write into Uris that the caller
 * supplies. getPath handles file Uris directly and resolves media-document, downloads-document and
 * other content Uris through a single query of the DATA column in getDataColumn.
 */
package com.landerix.study.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 拍照、相册、裁剪
 */
public class PhotoUtils {

    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // On API 24 and above, the grant flags give the receiving camera app read and write access
        // to the Uris carried by the intent.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY, int width, int height, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // Asks the crop screen to write the result to desUri as JPEG rather than return it as a
        // Bitmap extra.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /** 相册返回的 uri 转文件路径 */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids have a type, a colon and a row id, for example "image:42".
                // The part after the colon is looked up by _id in the external images table.
                String id = docId.split(":")[1];
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{id});
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A downloads document id may be "raw:" followed by an absolute path, and that
                // path is returned as is.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // Numeric ids are appended to public_downloads and looked up there. A
                    // non-numeric id throws NumberFormatException, which falls through to querying
                    // the original Uri.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    // 非数字 id，按原 uri 查询
                }
            }
        }
        // Any other Uri, including a non-document content Uri, is queried directly. The method
        // returns null when no row comes back.
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor even when getColumnIndexOrThrow throws because the
        // DATA column is absent.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }
}
