/*
 * Stand-in for Firebase Dynamic Links (a link service on Google's server, reached through Play
 * services; neither can be had here): the service's work done in process. A short link is made
 * under the given domain prefix from the long link and remembered with it for the life of the
 * process; an intent whose data is such a short link resolves to its long link, any other intent
 * to no link data.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private static final String SUFFIX_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    // short link -> long link
    private final Map<String, Uri> links = new HashMap<>();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    public synchronized Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri link = links.get(intent.getDataString());
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(link));
    }

    // The short link's path is the shortest start of the long link's digest that no other long
    // link under this prefix has taken; the same long link keeps its short link.
    synchronized Uri shorten(String domainUriPrefix, Uri link) {
        String digest = digest(link.toString());
        for (int length = 4; ; length++) {
            String shortLink = domainUriPrefix + "/" + digest.substring(0, length);
            Uri known = links.putIfAbsent(shortLink, link);
            if (known == null || known.equals(link)) {
                return Uri.parse(shortLink);
            }
        }
    }

    private static String digest(String text) {
        try {
            StringBuilder chars = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                chars.append(SUFFIX_CHARS.charAt((b & 0xff) % SUFFIX_CHARS.length()));
            }
            return chars.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
