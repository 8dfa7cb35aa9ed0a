/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (its library is not served): the first
 * request for a URL starts a download into the app's cache folder and answers the URL itself; once
 * the copy is complete, the local file's URL is answered instead.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private final File cacheDir;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Set<String> pending = ConcurrentHashMap.newKeySet();

    public HttpProxyCacheServer(Context context) {
        // No size limit here, unlike the library, whose default cache evicts old files past 512
        // MB.
        cacheDir = new File(context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
    }

    public String getProxyUrl(String url) {
        File file = new File(cacheDir, UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)).toString());
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        if (pending.add(url)) {
            executor.execute(() -> fetch(url, file));
        }
        return url;
    }

    private void fetch(String url, File file) {
        File part = new File(file.getPath() + ".part");
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            part.delete();
        } finally {
            pending.remove(url);
        }
    }
}
