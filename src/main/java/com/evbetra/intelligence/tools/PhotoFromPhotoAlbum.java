/*
 * Turns a picked image Uri into a file path in one of three ways. A documents Uri is resolved
 * through MediaStore by its image id, a content Uri is queried directly for its data column, and a
 * file Uri gives its own path. Any other Uri, or a query that finds no row, yields null.
 */
package com.evbetra.intelligence.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 从相册选图后，根据返回的Uri取得图片的文件路径
 */
public class PhotoFromPhotoAlbum {

    public static String getRealPathFromUri(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 相册文档：id为"image:123"，按_id到媒体库查路径
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // Only ids of the form 'image:<n>' are handled. For example, 'image:42' queries _id
            // 42, while 'video:7' or an id without a colon returns null.
            if (split.length < 2 || !"image".equals(split[0])) {
                return null;
            }
            String id = split[1];
            return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{id});
        } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            // With no selection, whatever the provider returns first for this Uri supplies the
            // path.
            return getDataColumn(context, uri, null, null);
        } else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    // 查询_data列，查不到时返回null
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        // The projection holds only the data column, so the cursor has a single column.
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } finally {
                // Closing in finally releases the cursor even when getColumnIndexOrThrow throws
                // because a provider lacks the data column.
                cursor.close();
            }
        }
        return path;
    }
}
