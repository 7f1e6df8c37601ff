/*
 * Gathers the app's file locations and media output in one place: AR model files under filesDir,
 * temporary processed images under cacheDir, JPEG saves into the shared DCIM/Vlum gallery folder,
 * and downloads handed to the system DownloadManager. The temp-file creators make sure their
 * directory exists before File.createTempFile runs. getArModelFile only builds a path. Gallery
 * saving goes through the MediaStore alone on Android 10 and later; on older versions it writes
 * the file directly and then registers it.
 */
package co.meldalix.android.utils

import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64

import co.meldalix.android.ui.model.camera.ArModel
import co.meldalix.android.utils.common.FileUtil
import co.meldalix.android.utils.common.log.DlLog

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import org.threeten.bp.Instant

object VlumFile {

    const val MIME_IMAGE_JPEG = "image/jpeg"

    private const val DCIM_DIR = "Vlum"
    private const val EXT_JPG = "jpg"
    private const val EXT_GLB = "glb"
    private const val FILE_DIR_AR_MODEL = "ar_models"
    private const val FILE_DIR_PROCESSED_MEDIA = "processed_media"
    private const val EXT_TEMP_FILE = "tmp"

    private const val TAG = "VlumFile"

    /**
     * Resolves to <filesDir>/ar_models, which both the temp-file creator and getArModelFile use,
     * so downloads and final model files sit in the same directory.
     */
    private fun getArModelDirPath(context: Context): String {
        return context.filesDir.path + File.separator + FILE_DIR_AR_MODEL
    }

    @kotlin.jvm.Throws(IOException::class)
    fun createArModelDownloadTempFile(context: Context): File {
        // createTempFile puts a generated unique part between the prefix and the suffix, and it
        // throws IOException if the file cannot be created.
        return File.createTempFile(
            "ar_model_",
            ".${EXT_TEMP_FILE}",
            FileUtil.makeDirIfNotExist(getArModelDirPath(context))
        )
    }

    fun getArModelFile(context: Context, arModel: ArModel): File {
        // The model path is encoded as URL-safe Base64 with no padding or line breaks, so
        // separators in the path cannot create subdirectories; for example, path a/b becomes
        // YS9i.glb.
        val fileName = Base64.encodeToString(arModel.path.encodeToByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP).trim()
        val path = getArModelDirPath(context) + File.separator + fileName + "." + EXT_GLB
        // Nothing is created here, so the returned file may not exist yet.
        return File(path)
    }

    @kotlin.jvm.Throws(FileNotFoundException::class)
    fun saveToGallery(context: Context, bitmap: Bitmap, fileName: String) {
        val uri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //  android os 10 이상
            // SDK_INT has 10 or more
            val extension = EXT_JPG
            val imageFileName = fileName + "." + extension

            val resolver = context.contentResolver
            val contentValues = ContentValues()

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, MIME_IMAGE_JPEG)
            // RELATIVE_PATH places the entry under DCIM/Vlum, and the MediaStore creates both the
            // row and its storage.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + DCIM_DIR)
            contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())

            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // If the insert fails it returns null, and this assertion turns that into a
            // NullPointerException.
            uri!!

            val fos = resolver.openOutputStream(uri)
            fos!!

            fos.use {
                // The image is saved as JPEG at quality 100, and use closes the stream even if
                // compress throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
        } else { //  안드로이드 OS 9 이하버전
            // SDK_INT is 9 or less
            val extension = EXT_JPG
            val imageFileName = fileName + "." + extension

            val imageFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + File.separator + DCIM_DIR
            val imageFileTempPath = File(imageFilePath)
            // On these versions the app writes to shared storage itself, so DCIM/Vlum and any
            // missing parent folders are created first.
            if(!imageFileTempPath.exists()) imageFileTempPath.mkdirs()

            val image = File(imageFilePath, imageFileName) // 파일 객체 생성

            DlLog.d(TAG, "imageFilePath: ${image.absolutePath}")
            FileOutputStream(image).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) // bitmap을 파일로 저장
            }
            val resolver = context.contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, MIME_IMAGE_JPEG)
            contentValues.put(MediaStore.MediaColumns.BUCKET_ID, imageFileName)
            // DATA points the MediaStore row at the file already written above; the insert result
            // is only logged.
            contentValues.put(MediaStore.MediaColumns.DATA, image.absolutePath)
            contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())

            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        }

        // On the path for Android 9 and lower, uri can still be null here if the insert failed.
        DlLog.i(TAG, "saveToGallery, uri: $uri")
    }

    private fun getProcessedMediaDirPath(context: Context): String {
        return context.cacheDir.path + File.separator + FILE_DIR_PROCESSED_MEDIA
    }

    fun createPostSubmitProcessedMediaTempFile(context: Context): File {
        return File.createTempFile(
            "processed_media_",
            ".${EXT_JPG}",
            FileUtil.makeDirIfNotExist(getProcessedMediaDirPath(context))
        )
    }

    @kotlin.jvm.Throws(IOException::class)
    fun createProcessedConfigurableMediaTempFile(context: Context): File {
        return File.createTempFile(
            "configurable_media_",
            ".${EXT_JPG}",
            FileUtil.makeDirIfNotExist(getProcessedMediaDirPath(context))
        )
    }

    fun downloadFile(context: Context, uri: Uri) {
        // Falls back to the current epoch milliseconds when the URI has no path segments.
        val fileName = uri.lastPathSegment ?: run { Instant.now().toEpochMilli().toString() }

        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(uri)
        // The file goes into the public Downloads folder under that name. The id returned by
        // enqueue is not kept, so progress is not tracked here.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setAllowedOverMetered(true)
        manager.enqueue(request)
    }

}
