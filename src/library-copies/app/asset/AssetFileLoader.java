/*
 * Holds what is needed to load one named asset file: the target File, the executor that listener
 * callbacks go through, the listener, and a header byte array picked once in the constructor from
 * the running SDK level. openAssetStream opens an asset by path through the AssetManager's file
 * descriptor and reports compressed-asset failures to the listener. notifyListener posts a
 * DispatchTask carrying this loader, a code and a payload onto the executor. Here loaded starts
 * false, headerBytes starts null and instances is left unset.
 */
package app.asset;

import android.content.res.AssetManager;
import android.os.Build;

import app.backpress.DispatchTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public final File file;
    public AssetInstance[] instances;
    public final Executor mainExecutor;
    public final String name;
    public final analysisListener analysisListener;
    public final byte[] sdkHeader;
    public boolean loaded = false;
    public byte[] headerBytes = null;

    public AssetFileLoader(AssetManager assetManager, Executor executor, analysisListener analysislistener, String name, File file) {
        byte[] header;
        this.mainExecutor = executor;
        this.analysisListener = analysislistener;
        this.name = name;
        this.file = file;
        // Pick the header bytes matching the running SDK level; unsupported levels get none.
        int sdkInt = Build.VERSION.SDK_INT;
        // Levels 31 and above share one header. Below that, 24–25 map to headerApi24 and 28–30 to
        // headerApi28, so SDK 29 gets headerApi28, while SDK 23 falls to the default and gets
        // null.
        if (sdkInt >= 31) {
            header = KSerializerObject.headerApi31;
        } else {
            switch (sdkInt) {
                case 24:
                case 25:
                    header = KSerializerObject.headerApi24;
                    break;
                case 26:
                    header = KSerializerObject.headerApi26;
                    break;
                case 27:
                    header = KSerializerObject.headerApi27;
                    break;
                case 28:
                case 29:
                case 30:
                    header = KSerializerObject.headerApi28;
                    break;
                default:
                    header = null;
                    break;
            }
        }
        this.sdkHeader = header;
    }

    /**
     * openFd throws FileNotFoundException for assets stored compressed in the package. When the
     * exception message mentions "compressed", the listener is told through onCompressedAsset
     * before the method returns.
     */
    public final FileInputStream openAssetStream(AssetManager assetManager, String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                analysisListener.onCompressedAsset();
            }
            // Any FileNotFoundException, compressed or not, yields null instead of propagating, so
            // callers must check for null. Other IOExceptions still propagate.
            return null;
        }
    }

    public final void notifyListener(int code, Serializable data) {
        Executor executor = this.mainExecutor;
        // Delivery always goes through mainExecutor, so the listener runs on whatever thread that
        // executor chooses.
        executor.execute(new DispatchTask(this, code, data, 1));
    }
}
