/*
 * Handles file work on external storage: building directory trees under the storage root,
 * creating, appending to, reading, deleting and copying files, and copying an app asset to a path.
 * Methods that read or write close their streams before returning, except getFileInput, whose
 * stream the caller owns. Caught errors are printed or logged rather than thrown, so callers see a
 * failure only as a null, an empty or partial string, or a file left unchanged.
 */
package com.evbetra.intelligence.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

/**
 * SD卡辅助类
 */
public class SDcardUtil {

    /**
     * Absolute path of the external storage root, read once when the class loads; CreateDirectory
     * builds its paths from it.
     */
    public static final String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath().toString();


    /**
     * dirpath is relative to the storage root. Each segment is appended and created in order
     * because mkdir makes only one level: "a/b" creates SDCARD/a and then SDCARD/a/b. The results
     * of mkdir are not checked.
     */
    public static void CreateDirectory(String dirpath) {
        String[] dirs = dirpath.split("/");
        String tempPath = SDCARD;
        for (int i = 0; i < dirs.length; i++) {
            tempPath = tempPath + "/" + dirs[i];
            File file = new File(tempPath);
            if (!file.exists()) {
                file.mkdir();
            }
        }
    }

    /**
     * 在SDcard上创建文件
     */
    public static File MakeFilePath(String filePath, String fileName) {
        // The File is returned whether or not creation succeeded; a failure is only printed.
        File file = null;

        try {
            // The two parts are joined with no separator, so filePath must end with one.
            // createNewFile does not create missing parent directories.
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * 往SDcard写入文件
     */
    public static void WriteTxtToFile(String strcontent, String filePath) {
        // 每次写入时，都换行写
        String strContent = strcontent + "\r\n";
        try {
            File file = new File(filePath);
            // A missing file gets its parent directories and then itself created first, so a
            // nested path can be used.
            if (!file.exists()) {
                Log.d("TestFile", "Create the file:" + filePath);
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // Mode rwd writes file content through to storage on each write, and seeking to the
            // current length turns the write into an append.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            try {
                raf.seek(file.length());
                // getBytes uses the platform default charset.
                raf.write(strContent.getBytes());
            } finally {
                raf.close();
            }
        } catch (Exception e) {
            Log.e("TestFile", "Error on write File:" + e);
        }
    }

    /**
     * 删除文件
     */
    public static void DeleteFile(String filePath) {
        try {
            File file = new File(filePath);

            // A missing file is skipped without logging; the result of delete is not checked
            // before the log line.
            if (file.exists()) {
                file.delete();
                Log.d("TestFile", "delete the file:" + filePath);
            }
        } catch (Exception e) {
            Log.e("TestFile", "Error on delete File:" + e);
        }
    }

    // 读取文本文件中的内容
    public static String ReadSDFile(String filePath) {
        StringBuffer str = new StringBuffer();
        File file = new File(filePath);

        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The bytes are decoded as UTF-8 and appended one char at a time until read returns
            // -1.
            InputStreamReader reader = new InputStreamReader(in, "UTF-8");
            // 逐字符读取
            int size = reader.read();
            while (size != -1) {
                str.append((char) size);
                size = reader.read();
            }
        } catch (FileNotFoundException e) {
            // A missing file or a read error keeps whatever was read so far, so the method returns
            // an empty string or partial text instead of failing.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the underlying stream is enough because the reader only wraps it.
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return str.toString();
    }

    /**
     * 利用输入输出流，把Assets文件夹内的文件复制到SDcard上
     */
    public static void CopyAssetsToSDcard(Context context, String filePath, String ASSETS_NAME) {
        InputStream myInput = null;
        FileOutputStream myOutput = null;
        try {
            File file = new File(filePath);
            // A missing file is created first. Its parent directory must already exist, or
            // createNewFile throws and nothing is copied.
            if (!file.exists() && !file.isFile()) {
                file.createNewFile();
            }

            myInput = context.getAssets().open(ASSETS_NAME);

            // Opening the output truncates an existing file, so the asset replaces its content.
            myOutput = new FileOutputStream(file);

            // The copy runs in 1 KB chunks until read returns -1.
            byte[] buffer = new byte[1024];
            int length = myInput.read(buffer);
            while (length != -1) {
                myOutput.write(buffer, 0, length);
                length = myInput.read(buffer);
            }

            myOutput.flush();
            myInput.close();
            myOutput.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes both streams again, so they are released when an exception
            // skips the closes above.
            try {
                if (myOutput != null) {
                    myOutput.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (myInput != null) {
                    myInput.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取本地文件的输入流
     *
     * @param filePath 文件路径
     * @return InputStream
     */
    public static InputStream getFileInput(String filePath) {
        File file = new File(filePath);
        // Returns null for a missing path, a directory, or a failed open; otherwise the caller
        // must close the stream.
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        InputStream is = null;
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return is;
    }


    public static void copyFile(String oldPath, String newPath) {
        InputStream inStream = null;
        FileOutputStream fs = null;
        try {
            int byteRead;
            File oldFile = new File(oldPath);
            // A missing source does nothing and leaves newPath untouched.
            if (oldFile.exists()) { //文件存在时
                inStream = new FileInputStream(oldPath); //读入原文件
                // The destination is created or truncated, and its parent directory must already
                // exist.
                fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                while ((byteRead = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteRead);
                }
                fs.flush();
                // flush and then sync force the copied bytes onto the storage device before the
                // streams close.
                fs.getFD().sync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fs != null) {
                    fs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (inStream != null) {
                    inStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

}
