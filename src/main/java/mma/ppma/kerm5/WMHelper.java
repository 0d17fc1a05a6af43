/*
 * Static helpers that read bundled assets: an image decoder, a reader for a JSON asset, and a
 * copier that puts an asset in a folder under the public Downloads directory. Each one reaches
 * assets through WMApp.wmApp, so WMApp.onCreate must have run first.
 */
package mma.ppma.kerm5;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class WMHelper {

    public static Bitmap getWMImgResource(String fileName) throws IOException {
        // Images live under the toastmaster asset folder; the stream closes on return, and
        // BitmapFactory returns null for data it cannot decode.
        try (InputStream wmStream = WMApp.wmApp.getAssets().open("toastmaster/" + fileName)) {
            return BitmapFactory.decodeStream(wmStream);
        }
    }

    public static String loadAllData() {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        String readLine;

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(WMApp.wmApp.getAssets().open("geography.json")));

            while ((readLine = bufferedReader.readLine()) != null) {
                // Lines are joined with no separator, which leaves JSON meaning intact because
                // newlines there are only whitespace.
                stringBuilder.append(readLine);
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            // On a read error the text read so far is returned, which is empty if the file could
            // not be opened.
            return stringBuilder.toString();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void instMyMods(String wmFile) {
        AssetManager assetManager = WMApp.wmApp.getAssets();
        InputStream input = null;
        OutputStream output = null;
        try {
            input = assetManager.open("toastmaster/" + wmFile);
            final File modsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/WMM/");
            if (!modsDir.exists()) {
                // mkdir creates only the last folder, so the Downloads folder itself must already
                // exist.
                modsDir.mkdir();
            }
            final File modFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/WMM/", wmFile);
            // An existing file of the same name is overwritten from the start.
            output = new FileOutputStream(modFile);
            copyStream(input, output);
        } catch (IOException e) {

        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        // Copies in 1024-byte chunks; e.g. 2500 bytes are written as 1024, 1024 and 452.
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }
}
